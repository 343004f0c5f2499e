/*
 * Quotes a string for output. escape wraps it in double quotes, escapes quotes and backslashes,
 * writes a NUL as \000 and copies printable ASCII from space to tilde unchanged.
 */
package stream;

import java.nio.charset.Charset;

public abstract class StringEscapes {

    public static final Charset charset = Charset.forName("UTF-8");
    public static final char[] hexDigits = new char[]{};

    public static String escape(String value) {

        // Starts at twice the input length; the builder grows if the escapes need more room.
        StringBuilder sb = new StringBuilder(value.length() * 2);
        // append is the same builder as sb, so the closing quote added at the end lands after all
        // escaped characters.
        StringBuilder append = sb.append('"');

        int idx = 0;
        for (int len = value.length(); idx < len; idx += 1) {
            char chr = value.charAt(idx);

            switch (chr) {
                case '"':
                    // For example, a"b\ becomes "a\"b\\" once the surrounding quotes are added.
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("");
                    break;
                case '\r':
                    sb.append("");
                    break;
                case '\t':
                    sb.append("");
                    break;
                case '\0':
                    sb.append("\\000");
                    break;
                default:
                    if ((chr >= ' ') && (chr <= '~')) {
                        sb.append(chr);
                    } else {
                        // Any other character is split into four 4-bit values from high to low,
                        // and each is used as an index into hexDigits. For example, 0x00E9 gives
                        // 0, 0, 14 and 9.
                        final int hex0 = (chr >> 12) & 0x0F;
                        final int hex1 = (chr >> 8) & 0x0F;
                        final int hex2 = (chr >> 4) & 0x0F;
                        final int hex3 = (chr >> 0) & 0x0F;

                        sb.append("");
                        sb.append(hexDigits[hex0]);
                        sb.append(hexDigits[hex1]);
                        sb.append(hexDigits[hex2]);
                        sb.append(hexDigits[hex3]);
                    }
            }
        }

        return append.append('"').toString();
    }
}
