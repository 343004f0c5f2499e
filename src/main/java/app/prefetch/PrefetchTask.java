/*
 * Runnable whose run only sets the volatile ran flag, so another thread sees it true once the task
 * has run.
 */
package app.prefetch;

/**
 * A start-up task named by a code. Code 11 names no work this app shows; running it only records
 * that it ran.
 */
public final class PrefetchTask implements Runnable {
    public final int code;
    public volatile boolean ran;

    public PrefetchTask(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        ran = true;
    }
}
