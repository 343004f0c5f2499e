/*
 * A plain holder with no behaviour. sink is typed as Object, so the encoder must cast it before
 * appending.
 */
package app.response2;

/**
 * State of one encoding pass: the sink the text goes to (a StringBuilder or other Appendable) and
 * a flag the encoder sets once the current part is complete.
 */
public final class EncodeContext {
    public boolean flag;
    public Object sink;
}
