/*
 * Every thread from one factory joins the single group created in the constructor, and takes its
 * name and minimum priority from the factory's fields.
 */
package app.analytics;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Creates minimum-priority threads in the "HttpRequestManager" thread group.
 */
public final class HttpThreadFactory implements ThreadFactory {

    public final ThreadGroup threadGroup;
    public final int priority;

    public HttpThreadFactory() {
        threadGroup = new ThreadGroup("HttpRequestManager");
        priority = Thread.MIN_PRIORITY;
    }

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        // The thread is created but not started; starting it is left to the caller.
        final Thread thread = new Thread(threadGroup, r);
        // Names look like HttpRequestManager:42, where 42 is the id of the new thread.
        thread.setName(threadGroup.getName() + ":" + thread.getId());
        thread.setPriority(priority);
        return thread;
    }

}
