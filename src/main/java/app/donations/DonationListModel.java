/*
 * Holds only the immutable source name; this class stores no options.
 */
package app.donations;

/** A list of donation options and the source it was loaded from. */
public class DonationListModel {
    public final String source;

    public DonationListModel(String source) {
        this.source = source;
    }
}
