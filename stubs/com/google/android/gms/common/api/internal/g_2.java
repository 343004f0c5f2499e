// Stand-in for play-services-base's connection callbacks of an API manager (shrunk g_2).
package com.google.android.gms.common.api.internal;

/** Told when the client connects (onConnected) or is suspended with a cause (b). */
public interface g_2 {
    void onConnected();

    void b(int cause);
}
