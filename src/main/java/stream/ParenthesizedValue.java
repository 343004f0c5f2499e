/*
 * Base for values that can be visited and encoded into an EncodeContext. toString encodes kind 0
 * values between parentheses through encodeInto and falls back to Object's toString for any other
 * kind.
 */
package stream;

import app.response2.EncodeContext;

import codec.Visitor;

public abstract class ParenthesizedValue {

    public final int kind;

    public ParenthesizedValue(int tk) {
        kind = tk;
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 0:
                // Encodes this value wrapped in parentheses
                StringBuilder bldr = new StringBuilder();
                EncodeContext encCtx0 = new EncodeContext();

                encCtx0.flag = false;
                encCtx0.sink = bldr;

                // The parenthesis goes into the same builder that encCtx0.sink points to, so
                // encodeInto appends after it. flag is false while encoding and set to true only
                // after the closing parenthesis.
                bldr.append("(");
                encCtx0.flag = false;
                encodeInto(encCtx0);
                ((StringBuilder) encCtx0.sink).append(")");
                encCtx0.flag = true;

                return bldr.toString();
        }
    }

    abstract public void visit(Visitor visitor);

    abstract public void encodeInto(EncodeContext encCtx);

}
