/*
 * Runs a one-shot emoji metadata load; kind is stored but run never reads it. It builds the
 * default config from the loader's target context and sets the given executor as its loading
 * executor. It then bridges EmojiCompat's loader callback to callback.u on success and callback.t
 * on failure. On every ending path, the executor is shut down after the callback has been told.
 */
package androidx.emoji2.text;

import android.content.Context;

import com.facebook.imagepipeline.nativecode.c_2;

import java.util.concurrent.ThreadPoolExecutor;

import handlers.ResponseHandler;

/**
 * Kind 0: EmojiCompat's default background load. It builds the default font-provider config for
 * the loader's context, loads the emoji metadata on the executor and reports the result to the
 * callback; the executor is shut down once the result is in.
 */
public final class m_2 implements Runnable {
    public final ResponseHandler loader;
    public final c_2 callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public m_2(ResponseHandler loader, c_2 callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // The loader's target is the application context (ResponseHandler(Context), kind 7).
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create((Context) loader.target);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            config.getMetadataRepoLoader().load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        callback.u(metadataRepo);
                    } finally {
                        // The finally block shuts the executor down even when the callback throws,
                        // so its threads do not outlive the load.
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.t(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable throwable) {
            // Any failure before or while starting the load, including the missing font provider
            // above, is reported the same way as a load failure.
            callback.t(throwable);
            executor.shutdown();
        }
    }
}
