// Stand-in for Google Pay's CommonWalletObject (play-services-wallet, not served). Only the type
// is used: the MultiTypeHandler of kind 28 holds one.
package com.google.android.gms.wallet.wobs;

public class CommonWalletObject {
}
