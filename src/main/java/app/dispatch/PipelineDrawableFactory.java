package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.anim.backend.FrameBackend;
import app.anim.backend.FrameStrategy;
import app.imagecache.CacheAccess;
import app.anim.caching.FrameCacheWrapper;
import app.anim.drawable.DrawableCreator;
import app.anim.executors.ExecutorPool;
import app.anim.executors.ScheduledExecutorPool;
import app.anim.frame.FrameDrawable;
import app.dispatch2.SwitchingHolder;
import app.anim.image.ImageData;
import app.anim.image.ImageRef;
import app.anim.input.ImageContainer;
import app.anim.input.ImageInput;
import app.anim.noop.NoOpStrategy;
import app.anim.pool.BitmapPool;
import app.anim.prepare.BitmapCache;
import app.anim.prepare.FrameLimit;
import app.anim.scheduling.ScheduledFrameBackend;
import app.anim.simple.SimpleStrategy;
import app.anim.source.FrameSource;
import app.anim.source.PipelineBase;
import app.anim.strategy.FrameKey;
import app.anim.strategy.FrameStrategyWrapper;
import app.sysavan.ui.AppCallbacks;
import app.handlers.MultiTypeHandler;
import app.time.MillisClock;

import com.facebook.common.time.RealtimeSinceBootClock;

import io.Supplier;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a frame-scheduled drawable from an ImageContainer, with a strategy chosen by cacheMode
 * and frame preparation enabled when cacheSize is positive.
 */
public final class PipelineDrawableFactory implements DrawableCreator {
    public final PipelineBase pipeline;
    public final ScheduledExecutorService scheduledExecutor;
    public final ExecutorService executor;
    public final MillisClock clock;
    public final BitmapPool bitmapPool;
    public final CacheAccess platformDecoder;
    public final Supplier cacheMode;
    public final Supplier cacheSize;

    public PipelineDrawableFactory(
            AppCallbacks pipeline,
            ScheduledExecutorPool scheduledExecutor,
            ExecutorPool executor,
            RealtimeSinceBootClock clock,
            BitmapPool bitmapPool,
            CacheAccess platformDecoder,
            ModeSupplier cacheMode,
            ModeSupplier cacheSize) {
        this.pipeline = pipeline;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
        this.clock = clock;
        this.bitmapPool = bitmapPool;
        this.platformDecoder = platformDecoder;
        this.cacheMode = cacheMode;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Drawable createDrawable(ImageInput input) {
        ImageData imageData;
        ImageContainer imageContainer = (ImageContainer) input;
        // The bitmap config comes from this read, while bounds and keys come from the second read
        // below.
        synchronized (imageContainer) {
            ImageRef imageRef = imageContainer.imageRef;
            imageData = imageRef == null ? null : imageRef.imageData;
        }
        ImageRef imageRef2 = null;
        synchronized (imageContainer) {
            imageRef2 = imageContainer.imageRef;
        }
        // Throws NullPointerException when the container holds no ref, before any backend is
        // built.
        imageRef2.getClass();
        // With no image data the config stays null, and preparation later falls back to ARGB_8888.
        Bitmap.Config config = imageData != null ? imageData.getBitmapConfig() : null;
        ImageData imageData2 = imageRef2.imageData;
        Rect bounds = new Rect(0, 0, imageData2.getWidth(), imageData2.getHeight());
        FrameSource createBackend = this.pipeline.createFrameSource(imageRef2, bounds);
        Integer cm = (Integer) this.cacheMode.get();
        FrameStrategy renderStrategy = null;
        // 1 and 2 share a holder keyed by the ref's hashCode and differ only in the wrapper flag.
        // 3 uses SimpleStrategy, and any other value uses NoOpStrategy.
        int choice = cm.intValue();
        if (choice != 1) {
            if (choice != 2) {
                if (choice != 3) {
                    renderStrategy = new NoOpStrategy(17);
                } else {
                    renderStrategy = new SimpleStrategy(4);
                }
            } else {
                renderStrategy = new FrameStrategyWrapper(new SwitchingHolder(new FrameKey(imageRef2.hashCode(), false), this.platformDecoder), false);
            }
        } else {
            renderStrategy = new FrameStrategyWrapper(new SwitchingHolder(new FrameKey(imageRef2.hashCode(), false), this.platformDecoder), true);
        }
        FrameCacheWrapper cachingStrategy = new FrameCacheWrapper(renderStrategy, createBackend);
        FrameLimit frameLimit = null;
        BitmapCache cacheControl = null;
        // Unboxing throws if the supplier returns null. A value of 0 or less leaves frameLimit and
        // cacheControl null. A ModeSupplier always yields 2 or 3 here, so both are built.
        int cacheSizeValue = (Integer) this.cacheSize.get();
        if (cacheSizeValue > 0) {
            frameLimit = new FrameLimit(cacheSizeValue);
            Bitmap.Config searchConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
            cacheControl = new BitmapCache(this.bitmapPool, cachingStrategy, searchConfig, this.executor);
        }
        // The same renderStrategy instance is given both to the backend and, through
        // cachingStrategy, to preparation.
        FrameBackend backend = new FrameBackend(this.bitmapPool, renderStrategy, new MultiTypeHandler(createBackend, 18), cachingStrategy, frameLimit, cacheControl);
        // Frames are timed with the boot-time clock and scheduled on the scheduled executor.
        return new FrameDrawable(new ScheduledFrameBackend(backend, backend, this.clock, this.scheduledExecutor));
    }

    @Override
    public final boolean canCreateDrawable(ImageInput input) {
        return input instanceof ImageContainer;
    }
}
