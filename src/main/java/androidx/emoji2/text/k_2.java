/*
 * Declares the single entry point that begins a load and later reports through the given callback.
 */
package androidx.emoji2.text;

import com.facebook.imagepipeline.nativecode.c_2;

/**
 * EmojiCompat's metadata loader under its shrunk name: b starts loading and reports to the
 * callback (c_2.u with the loaded repo, c_2.t with the failure).
 */
public interface k_2 {
    void b(c_2 callback);
}
