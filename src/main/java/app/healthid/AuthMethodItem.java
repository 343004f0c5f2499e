/*
 * An immutable pair whose toString is the label, so an ArrayAdapter of these shows labels while
 * the caller keeps the code.
 */
package app.healthid;

/**
 * One way to authenticate a health ID being linked (MOBILE_OTP, PASSWORD, DEMOGRAPHICS), built as
 * (label, code). The dropdown shows the label (toString); the chosen code is sent with the OTP
 * request.
 */
public final class AuthMethodItem {
    public final String label;
    public final String code;

    public AuthMethodItem(String label, String code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public final String toString() {
        return label;
    }
}
