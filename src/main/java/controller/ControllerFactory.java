/*
 * Bundles the six final collaborators an image controller is made with, plus one mutable flag.
 */
package controller;

import android.content.res.Resources;

import cache.ImageCache;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import support.FactoryList;

import java.util.concurrent.Executor;

/**
 * Holds what each new image controller is built with: resources, the deferred releaser, the
 * animated drawable factory, the UI thread executor, the memory cache and the custom drawable
 * factories. featureEnabled stays null unless a flag source set it.
 */
public final class ControllerFactory {
    public final Resources resources;
    public final DeferredReleaser releaseQueue;
    public final DrawableFactory animationFactory;
    public final Executor uiThreadExecutor;
    public final ImageCache imageCache;
    public final FactoryList factoryList;
    /**
     * The flag is boxed so that null can mean unset, distinct from an explicit false. Code that
     * reads it must check for null before unboxing, or a NullPointerException follows.
     */
    public Boolean featureEnabled;

    public ControllerFactory(Resources resources, DeferredReleaser releaseQueue, DrawableFactory animationFactory,
                             Executor uiThreadExecutor, ImageCache imageCache, FactoryList factoryList) {
        this.resources = resources;
        this.releaseQueue = releaseQueue;
        this.animationFactory = animationFactory;
        this.uiThreadExecutor = uiThreadExecutor;
        this.imageCache = imageCache;
        this.factoryList = factoryList;
    }
}
