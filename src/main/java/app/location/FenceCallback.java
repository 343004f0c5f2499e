package app.location;

/**
 * Receives geofence results and provider loss from FenceLocationListener.
 */
public interface FenceCallback {
  void onLocationUnavailable();

  /**
   * Updates whether the user is inside the app's geofenced region.
   */
  public void onInsideFenceChanged(boolean inside);
}
