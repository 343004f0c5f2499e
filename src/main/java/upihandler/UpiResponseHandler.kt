/*
 * One nullable slot shared across the whole process. @JvmStatic gives Java callers static
 * accessors for it.
 */
package upihandler

import io.PaymentCallback

/**
 * Where a UPI launch reports back. The screen stores its listener here just before it launches
 * a UPI app; a later launch replaces it.
 */
object UpiResponseHandler {
    @JvmStatic
    var listener: PaymentCallback? = null
}
