/*
 * Reads a package's signatures through the GET_SIGNATURES flag. A missing package surfaces to the
 * caller as NameNotFoundException.
 */
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.emoji.SignatureSource;

/** Signatures of a package below API 28: PackageInfo.signatures. */
public class c_2 implements SignatureSource {
    @Override
    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
