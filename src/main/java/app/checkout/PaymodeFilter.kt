package app.checkout

import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

// Kind 0 accepts mappings with paymode id 8, any other kind those with paymode id 7.
class PaymodeFilter(
    private val kind: Int
) : (ActiveMapping?) -> Boolean {

    fun matches(mapping: ActiveMapping?): Boolean = when (this.kind) {
        0 -> mapping?.paymode?.paymodeId == 8
        else -> mapping?.paymode?.paymodeId == 7
    }

    /**
     * Lets the filter be used as a (ActiveMapping?) -> Boolean. A null mapping or null paymode
     * never matches.
     */
    override fun invoke(mapping: ActiveMapping?): Boolean {
        return matches(mapping)
    }

    companion object {
        val paymodeEightFilter: PaymodeFilter = PaymodeFilter(0)

        val paymodeSevenFilter: PaymodeFilter = PaymodeFilter(1)
    }
}
