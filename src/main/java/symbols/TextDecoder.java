/*
 * Holds the lookup tables that map C40 and Text values to characters, plus two arithmetic helpers.
 * splitPair unpacks three values from a codeword pair, and unrandomize reverses the Base 256
 * scrambling. Values 0 to 2 of the base tables are the shift codes, shown as '*'.
 */
package symbols;

/** The DataMatrix C40 and Text character sets and the helpers of their decoding. */
public final class TextDecoder {
    public static final char[] C40_BASE = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    public static final char[] C40_SHIFT_TWO = {
            '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.',
            '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_'
    };
    public static final char[] TEXT_BASE = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
    };
    /**
     * Text uses the same Shift 2 set as C40, so this is the very same array, not a copy.
     */
    public static final char[] TEXT_SHIFT_TWO = C40_SHIFT_TWO;
    public static final char[] TEXT_SHIFT_THREE = {
            '`', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '{', '|', '}', '~', (char) 127
    };

    private TextDecoder() {
    }

    /** Two codewords hold three values: (first * 256 + second - 1) in base 40. */
    public static void splitPair(int first, int second, int[] result) {
        // The -1 undoes the +1 added in encoding; for example, codewords 0 and 41 give 40, which
        // splits into 0, 1, 0.
        int fullBitValue = (first << 8) + second - 1;
        // 1600 = 40 × 40, so result[0] is the top base-40 digit.
        int temp = fullBitValue / 1600;
        result[0] = temp;
        fullBitValue -= temp * 1600;
        temp = fullBitValue / 40;
        result[1] = temp;
        result[2] = fullBitValue - temp * 40;
    }

    /** Undoes the 255-state randomising of a Base 256 codeword at the given 1-based position. */
    public static int unrandomize(int randomizedBase256Codeword, int base256CodewordPosition) {
        // The subtracted value depends only on the 1-based position and lies in 1 to 255; for
        // example, position 1 gives 149 % 255 + 1 = 150.
        int pseudoRandomNumber = ((149 * base256CodewordPosition) % 255) + 1;
        int tempVariable = randomizedBase256Codeword - pseudoRandomNumber;
        // Adding 256 wraps a negative difference back into 0 to 255; for example, codeword 10 at
        // position 1 gives 10 - 150 + 256 = 116.
        return tempVariable >= 0 ? tempVariable : tempVariable + 256;
    }
}
