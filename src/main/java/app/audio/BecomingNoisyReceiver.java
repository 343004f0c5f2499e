/*
 * Handles one of two broadcast kinds, chosen by the constructor used. Built from a Context, it
 * forwards ACTION_AUDIO_BECOMING_NOISY intents to the shared NoisyCallback helper. Built from a
 * d0_2 object, it waits for an intent whose data names the Google Play services package. It then
 * sets a nested holder to null, posts message 3 on a Handler reached through that object,
 * dismisses the Dialog it holds and unregisters itself. The final mode field fixes which branch
 * onReceive takes for the receiver's whole lifetime.
 */
package app.audio;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.d0_2;
import com.google.android.gms.common.api.internal.e0_2;
import com.google.android.gms.common.api.internal.y0_2;

/**
 * Receiver with two modes: reports audio becoming "noisy" (e.g. headphones
 * unplugged) to a callback, or reacts to a change of the Google Play services
 * package by dismissing the pending dialog and unregistering itself.
 */
public final class BecomingNoisyReceiver extends BroadcastReceiver {

    public Context appContext;
    public Object target;
    /**
     * 0 selects the audio branch; any other value selects the package branch.
     */
    public final int mode;

    public BecomingNoisyReceiver(Context context) {
    mode = 0;
    // Only this constructor sets appContext, and the package branch unregisters against that
    // context.
    target = (NoisyCallback) NoisyCallback.helper;
    this.appContext = context.getApplicationContext();
    }
    
    /**
     * This leaves appContext null, so the unregister step in onReceive runs only if a caller
     * assigns appContext afterwards.
     */
    public BecomingNoisyReceiver(d0_2 encoderTarget) {
        this.target = encoderTarget;
    mode = 1;
    }
    
    @Override
    public void onReceive(final Context context, Intent responseIntent) {
        
    switch (mode) {
    case 0:{
    // Any other action delivered in mode 0 is ignored.
    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(responseIntent.getAction())) {
            ((NoisyCallback) this.target).onBecomingNoisy();
        }
        return;
    }
            
    default: {
        // For a URI such as package:x the scheme-specific part is x. An intent with no data yields
        // null, which fails the comparison below.
        final String packageName = responseIntent.getData() != null ? responseIntent
                .getData().getSchemeSpecificPart() : null;
        if (GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE.equals(packageName)) {
            d0_2 encoderTarget = (d0_2) this.target;
            ((e0_2) ((y0_2) encoderTarget.b)
                    .c).b.set(null);
            Handler subscriptionHandler = ((e0_2) ((y0_2) encoderTarget.b)
                    .c).f.H;
            subscriptionHandler.sendMessage(subscriptionHandler.obtainMessage(3));
            final Dialog dialog = (Dialog) encoderTarget.a;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Locking makes reading, unregistering and clearing appContext one step, so a second
            // delivery sees null and does not unregister again.
            synchronized(this) {
                final Context applicationContext = this.appContext;
                if (applicationContext != null) {
                    applicationContext.unregisterReceiver(this);
                }
                this.appContext = null;
            }
        }
        return;
    }
    }
    }
    
   
}
