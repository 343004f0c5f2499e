/*
 * Creates named threads whose body first sets the given process priority and then runs the task.
 */
package androidx.emoji2.text;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of EmojiCompat's background loader: threads carry the given name and run at the
 * given process priority.
 */
public final class a_2 implements ThreadFactory {
    public final String name;
    public final int priority;

    public a_2(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // setThreadPriority affects the calling thread, so it must run inside the new thread's
            // body rather than in newThread itself.
            Process.setThreadPriority(priority);
            runnable.run();
        }, name);
    }
}
