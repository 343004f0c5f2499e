/*
 * Closes streams without throwing IOException. closeQuietly ignores null and logs any IOException
 * from close as a warning.
 */
package io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class StreamUtils {

  public static final Logger logger = Logger.getLogger(StreamUtils.class.getName());

  public static void closeQuietly(
      Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ioe) {
      // The exception is logged and swallowed, so callers continue after a failed close.
      logger.log(Level.WARNING, "IOException thrown while closing Closeable.", ioe);
    }
  }

  /** @see #closeQuietly(Closeable). */
  public static void closeQuietlyOrThrow(InputStream stream) {
    try {
      // Never taken; keeps the IOException catch below valid.
      if (false) {
        throw (IOException) null;
      }
      // An IOException from close is logged inside closeQuietly and does not reach the catch
      // below.
      closeQuietly(stream);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
