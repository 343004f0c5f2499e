/*
 * Computes an erased upper bound for source with the OutcomeResolver taken from host.resolver,
 * using attributes derived from query. Those attributes carry the default type of context's
 * declaration descriptor, or null when it has none, together with the raw flag read from session.
 */
package app.payment.state

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as UpiResultCallback
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as UpiPaymentController
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes as ResultAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver as PaymentOutcomeRouter
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as PaymentSource
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser as OutcomeResolver
import kotlin.reflect.jvm.internal.impl.types.SimpleType as OutcomeType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as PaymentContext

class PaymentResultLambda(
    private val host: PaymentOutcomeRouter,
    private val source: PaymentSource,
    private val query: ResultAttributes,
    private val context: PaymentContext,
    private val session: UpiPaymentController
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        // host.resolver must be an OutcomeResolver; the cast throws otherwise.
        val activity = host.resolver as OutcomeResolver

        val descriptor = context.declarationDescriptor
        var responseUrl: OutcomeType? = null

        if (descriptor != null) {
            responseUrl = descriptor.defaultType
        }

        // session must also be a UpiResultCallback, otherwise ClassCastException is thrown; only
        // its isRaw flag is used.
        val safeQuery = query.withDefaultType(responseUrl).markIsRaw((session as UpiResultCallback).isRaw)

        return activity.getErasedUpperBound(source, safeQuery)
    }
}
