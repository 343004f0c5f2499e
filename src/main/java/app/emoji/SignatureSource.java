/*
 * A one-method interface; implementations throw NameNotFoundException when the package is not
 * installed.
 */
package app.emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads the signing certificates of an installed package (the way depends on the API level). */
public interface SignatureSource {
    Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
