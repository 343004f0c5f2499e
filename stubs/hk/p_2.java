// Stand-in for the reCAPTCHA SDK's RecaptchaException (shrunk hk.p_2).
package hk;

public class p_2 extends Exception {
    public p_2(String message) {
        super(message);
    }
}
