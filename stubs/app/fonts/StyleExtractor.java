// Stands in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (private there): reads the
// weight and italic flag of a font entry so the closest match to a requested style can be picked.
package app.fonts;

public interface StyleExtractor<T> {
    int getWeight(T t);

    boolean isItalic(T t);
}
