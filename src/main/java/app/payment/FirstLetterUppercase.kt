/*
 * Returns just the input's first character uppercased in the root locale; empty input throws.
 */
package app.payment

import java.util.Locale

object FirstLetterUppercase :  (String) -> String {

    override fun invoke(input: String) : String {
        val firstLetter = input.first().toString()
        return firstLetter.uppercase(Locale.ROOT)
    }
}
