// Stand-in for ExoPlayer's ExoMediaDrm (ExoPlayer is not served; the shrinker moved it to this
// package, with short method names): a DRM scheme's sessions, key and provisioning requests.
package app.drm;

import android.media.MediaDrmException;

import app.crypto.CryptoConfig;
import app.ui.handlers.MultiActionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ExoPlayer's ExoMediaDrm also has property and metrics methods that this stub lacks.
 */
public interface ExoMediaDrm {
    /** Takes a reference (acquire). */
    void a();

    /** The key status of a session (queryKeyStatus). */
    Map b(byte[] sessionId);

    /** The request that provisions the device (getProvisionRequest). */
    ProvisionRequest c();

    /** Sets the listener of DRM events (setOnEventListener). */
    void d(MultiActionHandler listener);

    /** The crypto configuration of a session (createCryptoConfig). */
    CryptoConfig e(byte[] sessionId);

    /** Opens a session and returns its id (openSession). */
    byte[] f() throws MediaDrmException;

    /** Restores offline keys into a session (restoreKeys). */
    void g(byte[] sessionId, byte[] keySetId);

    /** Closes a session (closeSession). */
    void h(byte[] sessionId);

    /** Hands the license response to a session; returns the key set id (provideKeyResponse). */
    byte[] j(byte[] scope, byte[] response);

    /** Hands the provisioning response over (provideProvisionResponse). */
    void k(byte[] response);

    /** The license request for a session or key set (getKeyRequest). */
    KeyRequest l(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters);

    /** The kind of crypto configuration the sessions give (getCryptoType). */
    int m();

    /** Whether content needs a secure decoder (requiresSecureDecoder). */
    boolean n(String mimeType, byte[] sessionId);

    /** Drops a reference; the last one frees the DRM (release). */
    void release();
}
