/*
 * Builds its exponent and logarithm tables once in the constructor; every other operation is a
 * table lookup, and multiplication becomes adding logarithms modulo size - 1. GfPoly keeps a field
 * and calls back into it for coefficient arithmetic, and its methods return the shared zero and
 * one.
 */
package app.reedsolomon;

/**
 * A Galois field GF(size) built from a primitive polynomial, with the exponent and logarithm tables
 * that ScannerCallbacks.correctErrors uses for Reed-Solomon decoding. DEFAULT_FIELD is the field of
 * DataMatrix codes: GF(256) with primitive x^8 + x^5 + x^3 + x^2 + 1 and generator base 1.
 */
public final class GaloisField {
    public static final GaloisField DEFAULT_FIELD = new GaloisField(0x012D, 256, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GfPoly zero;
    public final GfPoly one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                // Once doubling reaches size, XOR with primitive reduces the value and the mask
                // keeps it below size; for GF(256), 128 doubles to 256, and (256 ^ 0x12D) & 255
                // gives 45.
                x ^= primitive;
                x &= size - 1;
            }
        }
        // The loop stops before index size - 1, whose entry wraps round to 1, so log(1) stays 0;
        // logTable[0] is never set, which is why log rejects 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GfPoly(this, new int[]{0});
        one = new GfPoly(this, new int[]{1});
    }

    /** The polynomial coefficient * x^degree. */
    public GfPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GfPoly(this, coefficients);
    }

    public int exp(int a) {
        return expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // The logs sum to at most 2(size - 2), and exponents repeat every size - 1 steps, so the
        // sum is taken modulo size - 1.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
