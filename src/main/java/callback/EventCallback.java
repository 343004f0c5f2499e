/*
 * Adds a progress report to the rotation listener's callbacks.
 */
package callback;

/**
 * Told how far a running job has got, as a fraction from 0 to 1.
 */
public interface EventCallback extends app.rotation.BaseRotationListener {
    void showProgressPercent(float progress);
}
