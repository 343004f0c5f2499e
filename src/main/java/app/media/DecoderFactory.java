/*
 * A lazily created shared instance serves three unrelated roles: an empty start, stop and
 * dialog-button listener; a factory that picks a metadata decoder from a track's MIME type; and a
 * helper that keeps a CardView's rounded drawable and padding in step with its elevation. The two
 * decoder methods must accept the same five MIME types. The card methods share state only through
 * the ResponseHandler holder, whose host must be a CardView and whose payload must be a
 * q.RoundedCardDrawable. applyCardElevation always ends by calling updateCardPadding, so padding
 * is recomputed even when the drawable itself was left unchanged.
 */
package app.media;

import androidx.cardview.widget.CardView;

import callbacks.PaymentCallback;

import kf.Id3Decoder;

import me.TrackFormat;

import app.callback2.ResponseHandler;

public final class DecoderFactory implements StateListener, ff.DecoderProvider, PaymentCallback {
    public static DecoderFactory instance;

    /**
     * Synchronized so that two threads calling at once both receive the same object rather than
     * each creating one.
     */
    public static synchronized DecoderFactory getInstance() {
        if (instance == null) {
            instance = new DecoderFactory();
        }
        return instance;
    }

    /**
     * onStart and onStop do nothing.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    // As the web view dialog's listener: its buttons and the back key need nothing more.
    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onSecondaryAction() {
    }

    /**
     * Each supported MIME type maps to a new decoder. AIT and emsg share gf.SectionDecoder and
     * differ only in the constructor argument 0 or 1. A null or unlisted type skips the switch and
     * throws, so callers should check supportsMimeType first.
     */
    public d3.MetadataReader createDecoder(TrackFormat capability) {
        String mimeType = capability.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new gf.SectionDecoder(0);
                case "application/x-icy":
                    return new jf.IcyMetadataDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new gf.SectionDecoder(1);
                case "application/x-scte35":
                    return new mf.Scte35Decoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
    }

    /**
     * The drawable is rebuilt and redrawn only when the elevation or one of the two CardView flags
     * differs from what it already holds. Padding is recomputed every time, because it also
     * depends on the current compat-padding flag.
     */
    public void applyCardElevation(ResponseHandler holder, float elevation) {
        q.RoundedCardDrawable roundedRectangleDrawable = (q.RoundedCardDrawable) holder.payload;
        boolean useCompatPadding = ((CardView) holder.host).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) holder.host).getPreventCornerOverlap();

        // Update the drawable properties if they need to change
        if (elevation != roundedRectangleDrawable.elevation || roundedRectangleDrawable.useCompatPadding != useCompatPadding || roundedRectangleDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundedRectangleDrawable.elevation = elevation;
            roundedRectangleDrawable.useCompatPadding = useCompatPadding;
            roundedRectangleDrawable.preventCornerOverlap = preventCornerOverlap;
            roundedRectangleDrawable.updateBounds(null);
            roundedRectangleDrawable.invalidateSelf();
        }
        updateCardPadding(holder);

    }

        /**
         * This must list exactly the types handled in createDecoder; otherwise a type reported as
         * supported would make createDecoder throw. A null type returns false.
         */
        public boolean supportsMimeType(TrackFormat capability) {
            String mimeType = capability.mimeType;
            return "application/id3".equals(mimeType)
                    || "application/x-emsg".equals(mimeType)
                    || "application/x-scte35".equals(mimeType)
                    || "application/x-icy".equals(mimeType)
                    || "application/vnd.dvb.ait".equals(mimeType);
        }

    /**
     * Without compat padding the card gets no extra padding. With it, the shadow extent is rounded
     * up with Math.ceil, so a computed 2.3 becomes 3 pixels and the shadow is never cut off by a
     * fractional shortfall. The same horizontal value is applied to left and right, and the
     * vertical value to top and bottom.
     */
    public void updateCardPadding(ResponseHandler holder) {
        // If the CardView doesn't use compat padding, set padding to zero
        if (!((CardView) holder.host).getUseCompatPadding()) {
            holder.setCardPadding(0, 0, 0, 0);
            return;
        }

        // Retrieve the drawable properties
        q.RoundedCardDrawable drawable = (q.RoundedCardDrawable) holder.payload;

        // Calculate the horizontal and vertical padding needed based on the card's elevation, corner radius, and whether it prevents corner overlap
        float elevation = drawable.elevation;
        float cornerRadius = drawable.cornerRadius;
        boolean preventCornerOverlap = ((CardView) holder.host).getPreventCornerOverlap();
        int paddingHorizontal = (int) Math.ceil(q.CardShadowMetrics.horizontalPadding(elevation, cornerRadius, preventCornerOverlap));
        int paddingVertical = (int) Math.ceil(q.CardShadowMetrics.verticalPadding(elevation, cornerRadius, preventCornerOverlap));

        // Set padding around the card
        holder.setCardPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

}
