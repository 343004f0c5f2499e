package app.payment.state

import app.checkout.UpiPaymentListener as UpiResultCallback
import app.tasks2.UpiPaymentController
import descriptors.PaymentSource
import kotlin.jvm.internal.Lambda
import types.OutcomeResolver
import types.OutcomeType
import types.PaymentContext

class PaymentResultLambda(
    private val host: PaymentOutcomeRouter,
    private val source: PaymentSource,
    private val query: ResultAttributes,
    private val context: PaymentContext,
    private val session: UpiPaymentController
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        val activity = host.resolver as OutcomeResolver

        // The outcome type stays null when the context has no descriptor.
        val descriptor = context.descriptor()
        var responseUrl: OutcomeType? = null

        if (descriptor != null) {
            responseUrl = descriptor.outcomeType()
        }

        // The query is copied twice: first with the outcome type, then with the session's current
        // state. The session must also be a UpiResultCallback, or the cast throws.
        val safeQuery = ResultAttributes.copyWith(
            ResultAttributes.copyWith(query, 0, false, null, responseUrl, 31),
            0,
            (session as UpiResultCallback).currentState(),
            null,
            null,
            59
        )

        return activity.resolve(source, safeQuery)
    }
}
