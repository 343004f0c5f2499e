/*
 * Compares a typed card month and two-digit year with the current date from Calendar.
 */
package app.validation

import java.util.Calendar

/**
 * Checks the MM/YY expiry of a payment card against today's date: the card stays valid through the
 * last day of its expiry month.
 */
object ExpiryDateValidator {
    /**
     * month is 1 to 12 and year the two-digit year as typed ("27" for 2027). A month outside 1..12
     * is never valid.
     */
    @JvmStatic
    fun isValidExpiry(month: Int, year: Int): Boolean {
        if (month < 1 || month > 12) return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR) % 100
        // Calendar.MONTH counts from zero, so the +1 makes it match the typed month.
        val currentMonth = now.get(Calendar.MONTH) + 1
        // If the current month is June of year 25: (6, 25) passes, (5, 25) fails, (1, 26) passes.
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }
}
