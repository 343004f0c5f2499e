/*
 * Wraps one ZXing writer, chosen at construction, and forwards encode calls to it.
 */
package encoder

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws text as a 2-D code on ZXing's writers. Kind 2 is the QR writer (the one the checkout's
 * QR screen re-encodes a scanned code with); any other kind picks the writer by format.
 */
class QrEncoder(private val kind: Int) {

    /**
     * Chosen once; QRCodeWriter rejects any format other than QR_CODE with
     * IllegalArgumentException, while MultiFormatWriter picks a writer for each format.
     */
    private val writer: Writer = if (kind == 2) QRCodeWriter() else MultiFormatWriter()

    /**
     * Null hints use the four-argument overload; ZXing's WriterException passes through to the
     * caller.
     */
    fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix = if (hints == null) writer.encode(contents, format, width, height)
    else writer.encode(contents, format, width, height, hints)
}
