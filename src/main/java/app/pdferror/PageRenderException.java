/*
 * Checked exception carrying an int code beside the cause it passes to super.
 */
package app.pdferror;

/**
 * A PDF page could not be rendered; code is the page number.
 */
public class PageRenderException extends Exception {
    public final int code;

    public PageRenderException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
