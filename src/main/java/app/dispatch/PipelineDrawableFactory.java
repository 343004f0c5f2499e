/*
 * Builds animated drawables for images held in an ImageContainer. createDrawable reads the
 * container's image reference under its lock and derives the frame bounds and a backend from the
 * pipeline. It picks a frame strategy from cacheMode and, when cacheSize is positive, adds a frame
 * limit and a bitmap cache that runs on the executor. The pieces are joined into a FrameBackend,
 * scheduled with the clock and the scheduled executor, and wrapped in a FrameDrawable.
 * createDrawable casts without checking, so supportsImageType must pass first.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.anim.backend.FrameBackend;
import app.anim.backend.FrameStrategy;
import app.imagecache.CacheAccess;
import app.anim.caching.AnimatedFrameCache;
import app.anim.caching.FrameCacheWrapper;
import app.anim.frame.FrameDrawable;
import app.anim.input.ImageContainer;
import app.anim.noop.NoOpStrategy;
import app.anim.prepare.BitmapCache;
import app.anim.prepare.FrameLimit;
import app.anim.scheduling.ScheduledFrameBackend;
import app.anim.simple.SimpleStrategy;
import app.anim.strategy.FrameKey;
import app.anim.strategy.FrameStrategyWrapper;
import app.sysavan.ui.AppCallbacks;
import app.handlers.MultiTypeHandler;

import com.facebook.common.executors.DefaultSerialExecutorService;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClock;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import e9.c_2;
import e9.d_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class PipelineDrawableFactory implements DrawableFactory {
    public final g9.b_2 pipeline;
    public final ScheduledExecutorService scheduledExecutor;
    public final ExecutorService executor;
    public final MonotonicClock clock;
    public final PlatformBitmapFactory bitmapPool;
    public final CacheAccess platformDecoder;
    public final Supplier cacheMode;
    public final Supplier cacheSize;

    public PipelineDrawableFactory(
            AppCallbacks pipeline,
            UiThreadImmediateExecutorService scheduledExecutor,
            DefaultSerialExecutorService executor,
            RealtimeSinceBootClock clock,
            PlatformBitmapFactory bitmapPool,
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
    public final Drawable createDrawable(CloseableImage input) {
        c_2 imageData;
        ImageContainer imageContainer = (ImageContainer) input;
        // Each read of imageRef holds the container's monitor. This first read only supplies the
        // bitmap config and tolerates null.
        synchronized (imageContainer) {
            d_2 imageRef = imageContainer.imageRef;
            imageData = imageRef == null ? null : imageRef.a;
        }
        d_2 imageRef2 = null;
        synchronized (imageContainer) {
            imageRef2 = imageContainer.imageRef;
        }
        // Throws NullPointerException when the container holds no image, before any strategy is
        // built.
        imageRef2.getClass();
        Bitmap.Config config = imageData != null ? imageData.getBitmapConfig() : null;
        c_2 imageData2 = imageRef2.a;
        // a() and b() are the image's width and height.
        Rect bounds = new Rect(0, 0, imageData2.a(), imageData2.b());
        g9.a_2 createBackend = this.pipeline.f(imageRef2, bounds);
        Integer cm = (Integer) this.cacheMode.get();
        FrameStrategy renderStrategy = null;
        int choice = cm.intValue();
        // Values 1 and 2 build a cache-backed wrapper keyed by the image reference's hash code,
        // differing only in the boolean flag; 3 builds a SimpleStrategy, and any other value a
        // NoOpStrategy. A ModeSupplier yields 2 or 3 here.
        if (choice != 1) {
            if (choice != 2) {
                if (choice != 3) {
                    renderStrategy = new NoOpStrategy(17);
                } else {
                    renderStrategy = new SimpleStrategy(4);
                }
            } else {
                renderStrategy = new FrameStrategyWrapper(new AnimatedFrameCache(new FrameKey(imageRef2.hashCode(), false), this.platformDecoder), false);
            }
        } else {
            renderStrategy = new FrameStrategyWrapper(new AnimatedFrameCache(new FrameKey(imageRef2.hashCode(), false), this.platformDecoder), true);
        }
        // The same strategy instance feeds this wrapper and the FrameBackend below.
        FrameCacheWrapper cachingStrategy = new FrameCacheWrapper(renderStrategy, createBackend);
        FrameLimit frameLimit = null;
        BitmapCache cacheControl = null;
        int cacheSizeValue = (Integer) this.cacheSize.get();
        // A zero or negative size leaves frameLimit and cacheControl null; a ModeSupplier returns
        // 2 or 3, so with one both are built.
        if (cacheSizeValue > 0) {
            frameLimit = new FrameLimit(cacheSizeValue);
            // With no config from the first read, bitmaps are looked up as ARGB_8888.
            Bitmap.Config searchConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
            cacheControl = new BitmapCache(this.bitmapPool, cachingStrategy, searchConfig, this.executor);
        }
        FrameBackend backend = new FrameBackend(this.bitmapPool, renderStrategy, new MultiTypeHandler(createBackend, 18), cachingStrategy, frameLimit, cacheControl);
        // ScheduledFrameBackend gets the backend in both of its first two positions, along with
        // the clock and the scheduled executor.
        return new FrameDrawable(new ScheduledFrameBackend(backend, backend, this.clock, this.scheduledExecutor));
    }

    @Override
    public final boolean supportsImageType(CloseableImage input) {
        return input instanceof ImageContainer;
    }
}
