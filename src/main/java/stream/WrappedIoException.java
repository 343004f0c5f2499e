/*
 * Concrete IoException that IoUtils.readAll throws around a failed read or write.
 */
package stream;

public final class WrappedIoException extends IoException {
    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}
