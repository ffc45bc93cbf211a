/*
 * Singleton Runnable that turns DebouncedClickListener.clickEnabled back on when its posted
 * message runs.
 */
package veldavex;

/**
 * 在 View 的下一次消息处理时恢复点击许可。
 */
public final class VeldaVexReset implements Runnable {
    public static final VeldaVexReset INSTANCE = new VeldaVexReset();

    @Override
    public void run() {
        DebouncedClickListener.clickEnabled = true;
    }
}
