/*
 * Lets one matching routine compare two different font types. Each method first checks for a
 * provider FontInfo and otherwise treats the object as a resource FontFileResourceEntry; b returns
 * the weight and e returns the italic flag.
 */
package app.callbacks2;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Reads weight and italic of a font candidate for CallbackDispatcher's best-match search: a font
 * file entry of a font family resource, or a font from a font provider.
 */
public final class FontStyleExtractor implements g0.q_2 {
    public final CallbackDispatcher owner;
    public final int kind;

    public FontStyleExtractor(CallbackDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int b(Object font) {
        if (font instanceof FontsContractCompat.FontInfo) {
            return ((FontsContractCompat.FontInfo) font).getWeight();
        }
        // Anything that is not a FontInfo is cast as a resource entry, so any other type throws
        // ClassCastException.
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
    }

    @Override
    public boolean e(Object font) {
        if (font instanceof FontsContractCompat.FontInfo) {
            return ((FontsContractCompat.FontInfo) font).isItalic();
        }
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
    }
}
