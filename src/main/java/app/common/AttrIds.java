/*
 * Holds one process-wide array of fifteen int ids under a single static field.
 */
package app.common;

public abstract class AttrIds {
    public static final int[] attributeIds = {16842965, 16842966, 16842967, 16842968, 16842969, 16843296, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411};
}
