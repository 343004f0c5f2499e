package app.profile.listeners;

/**
 * The screen that receives what the camera scanner view decodes (set with
 * BarcodeScannerView.setResultHandler). The view posts a decoded frame to the main thread as
 * DispatchTask kind 10, which stops the preview and hands the text to the scanning screen
 * (SimpleScannerActivity); a frame without a code re-arms the preview callback instead.
 */
public interface ResultHandler {
}
