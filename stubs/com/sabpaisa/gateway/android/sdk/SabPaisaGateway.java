package com.sabpaisa.gateway.android.sdk;

// Stand-in for the payment SDK's SabPaisaGateway (the SDK is not served): only the switches the
// checkout screens read. The SDK's entry point (builder, init) is not stood in: nothing in the app
// calls it.

public final class SabPaisaGateway {

    /** Show the gateway's own success / failure screens before returning to the caller. */
    public static boolean SHOW_SABPAISA_PAYMENT_SCREEN = true;

    /** Show the waiting dialog a few seconds after a payment is handed to the bank. */
    public static boolean INTERMEDIATE_LOADING = false;

    /** The page the gateway redirects to when a payment ends; its query carries encResponse. */
    public static String CALLBACK_URL = "";

    /** Load payment mode logos from the network instead of the bundled drawables. */
    public static boolean dynamicImageLoadingEnabled = false;

    private SabPaisaGateway() {
    }
}
