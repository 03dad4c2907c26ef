/*
 * Hashes a package name together with that package's signing certificate. The SHA-256 digest can
 * come back as raw bytes or as Base64 text, and the text form uses either the caller's flags or
 * flags 0. At every level the result is null when the package is not installed or SHA-256 is
 * unavailable.
 */
package exam.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatures {
    // SHA-256 over "<package> <first signature>" of the given package.
    public static byte[] computeSignatureDigest(Context context,
                                                String callingPackage) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        // The hashed text is the package name, one space, then the character form of only the
        // first signature, trimmed and encoded as US-ASCII bytes. Changing this format changes
        // every digest.
        md.update(
            String.format(
                "%s %s", callingPackage, pi.signatures[0].toCharsString()
            )
            .trim()
            .getBytes(Charset.forName("US-ASCII"))
        );
        return md.digest();
    }

    public static String computeEncodedSignatureDigest(
        Context context,
        String callingPackage,
        int flags
    ) {
        byte[] digest = computeSignatureDigest(context, callingPackage);
        // A 32-byte SHA-256 digest encodes to 44 Base64 characters before flags adjust wrapping or
        // padding.
        return digest == null ? null : Base64.encodeToString(digest, flags);
    }

    public static String getEncodedSignatureDigest(Context context,
                                                   String callingPackage) {
        return computeEncodedSignatureDigest(context, callingPackage, 0);
    }
}
