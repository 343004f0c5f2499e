// Stand-in for React Native's DevLoadingModule (React Native is not served): the "Loading from
// Metro" banner; a() gives its view controller, null when there is none.
package com.facebook.react.modules.devloading;

public final class DevLoadingModule {
    private final LoadingView loadingView;

    public DevLoadingModule(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public static LoadingView a(DevLoadingModule module) {
        return module.loadingView;
    }

    /** The banner's controller. */
    public interface LoadingView {
        void hide();

        void showMessage(String message);
    }
}
