/*
 * Plain mutable holder for a label's flag, code, titles and level.
 */
package app.model4;

public final class LabelInfo {
    public boolean enabled;
    public String code;
    public String title;
    public int level;
    public String subtitle;
}
