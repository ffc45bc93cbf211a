/*
 * Drops clicks while a static flag shared by every instance is off: the first click clears it,
 * posts VeldaVexReset to the view's queue to restore it, then runs onDebouncedClick.
 */
package veldavex;

import android.view.View;

// 统一点击防抖入口：抽象类强制业务实现点击逻辑。
// 全局共享 clickEnabled，防止短时间内重复点击。
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static boolean clickEnabled = true; // 全局共享防抖标记

    @Override
    public final void onClick(View v) {
        if (!clickEnabled) {
            return;
        }

        clickEnabled = false;

        // 简单防抖逻辑：在投递的恢复任务执行前忽略重复点击。
        v.post(VeldaVexReset.INSTANCE);

        // 业务层具体点击逻辑。
        onDebouncedClick(v);
    }

    /**
     * 🔑 业务层实现这里的具体点击逻辑。
     */
    public abstract void onDebouncedClick(View v);
}
