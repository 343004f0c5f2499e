/*
 * Overrides the pre-28 lookup to ask for GET_SIGNING_CERTIFICATES and return the APK content
 * signers from the package's signing info.
 */
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Signatures of a package from API 28: the signers of its APK contents. */
public class d_2 extends c_2 {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
