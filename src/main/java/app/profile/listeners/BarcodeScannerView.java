/*
 * Decodes barcodes from camera preview frames with ZXing. For each frame, onPreviewFrame reads the
 * preview size. In portrait it rotates the frame data, and it swaps width and height when the
 * rotation count is odd. It then crops the frame to the framing rectangle and tries a normal
 * decode followed by an inverted one. A hit is posted to the main looper as a DispatchTask; a miss
 * re-registers the one-shot preview callback so the camera delivers the next frame. The reader
 * used for decoding is built by setFormats, with the chosen formats as a hint.
 */
package app.profile.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

import app.task.DispatchTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.DecodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import scanner.ScannerViewBase;
import screen.ViewExtensions;

/**
 * A view that uses the {@link android.hardware.Camera} to capture video from the device's camera,
 * and attempts to decode barcodes in the video.
 */
public final class BarcodeScannerView extends ScannerViewBase {
  /**
   * Default format list, returned by getFormats while formats is null.
   */
  public static final ArrayList SUPPORTED_FORMATS = new ArrayList();

  static {
    SUPPORTED_FORMATS.add(BarcodeFormat.AZTEC);
    SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
    SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
    SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
    SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
    SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
    SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
    SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
    SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
    SUPPORTED_FORMATS.add(BarcodeFormat.MAXICODE);
    SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
    SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
    SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
    SUPPORTED_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
    SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
    SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
    SUPPORTED_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
  }

  /**
   * Replaced by a new reader on every setFormats call, carrying the POSSIBLE_FORMATS hint.
   */
  public MultiFormatReader reader;
  public ResultHandler resultHandler;
  /**
   * Null means every entry in SUPPORTED_FORMATS is allowed.
   */
  public List formats;

  /**
   * Gets a list of supported formats, or all possible formats if formats are unset.
   */
  public Collection<BarcodeFormat> getFormats() {
    if (formats == null) {
      return SUPPORTED_FORMATS;
    } else {
      return formats;
    }
  }

  @Override
  public final void onPreviewFrame(byte[] data, Camera camera) {
    // Without a handler the frame is dropped, and this method requests no further frame.
    if (resultHandler == null) {
      return;
    }
    int width;
    int height;
    Rect rect;
    try {
      Camera.Size size = camera.getParameters().getPreviewSize();
      width = size.width;
      height = size.height;

      // Swap example: a 1280x720 preview with rotation count 1 becomes width 720 and height 1280,
      // matching the rotated buffer.
      if (ViewExtensions.getScreenOrientation(getContext()) ==
          Configuration.ORIENTATION_PORTRAIT) {
        int rotationCount = getRotationCount();
        if (rotationCount == 1 || rotationCount == 3) {
          int tmp = width;
          width = height;
          height = tmp;
        }
        data = getRotatedData(data, camera);
      }

      // Crop area in preview coordinates; a null result skips decoding for this frame.
      rect = getFramingRectInPreview(width, height);
    } catch (RuntimeException re) {
      re.toString();
      return;
    }

    PlanarYUVLuminanceSource source = null;
    if (rect != null) {
      try {
        // The source takes the luminance plane cropped to rect; a rect that falls outside the data
        // throws, and source stays null.
        source = new PlanarYUVLuminanceSource(
            data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
      } catch (Exception e) {
        // No source; this frame is not decoded.
      }
    }

    Result rawResult = null;
    if (source != null) {
      try {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
          rawResult = reader.decode(bitmap);
        } catch (ReaderException re) {
          // continue
        } catch (NullPointerException npe) {
          // continue
        } catch (ArrayIndexOutOfBoundsException aoe) {
          // continue
        } finally {
          // Resetting in finally clears reader state, whether or not the decode succeeded.
          reader.reset();
        }

        // Retry with the inverted image.
        if (rawResult == null) {
          // Inverting lets light-on-dark codes decode with the same reader.
          InvertedLuminanceSource invertedSource = new InvertedLuminanceSource(source);
          BinaryBitmap invertedBitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
          try {
            rawResult = reader.decode(invertedBitmap);
          } catch (NotFoundException re) {
            // continue
          } finally {
            reader.reset();
          }
        }
      } catch (RuntimeException re) {
        re.toString();
        return;
      }
    }

    final Result finalRawResult = rawResult;

    try {
      if (finalRawResult != null) {
        // Posting to the main looper delivers the result on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchTask(10, this, finalRawResult));
      } else {
        // The callback is one-shot, so it must be set again to receive the next frame.
        camera.setOneShotPreviewCallback(this);
      }
    } catch (RuntimeException re) {
      re.toString();
    }
  }

  /**
   * Passing null restores all supported formats, because getFormats falls back to
   * SUPPORTED_FORMATS.
   */
  public void setFormats(List<BarcodeFormat> formats) {
    this.formats = formats;
    EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
    reader = new MultiFormatReader();
    reader.setHints(hints);
  }

  public void setResultHandler(ResultHandler resultHandler) {
    this.resultHandler = resultHandler;
  }

  public BarcodeScannerView(Context context) {
    super(context);
  }
}
