package app.clicks;

/**
 * A view that can switch between its normal and its full-screen layout; ClickDispatcher kind 0
 * toggles it.
 */
public interface FullscreenView {
    boolean isFullscreen();

    void setFullscreen(boolean fullscreen);
}
