package app.payment

import android.view.View
import okhttp3.Response

// kind 0 forwards a view, kind 1 returns the result as text, any other kind
// returns the produced exception only if it keeps the original message
class DispatchFunction(val kind: Int, val function: (Any?) -> Any?): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                function.invoke(p1 as View)
                Unit
            }
            1 -> function.invoke(p1 as Response).toString()
            else -> {
                // This cast is outside the try, so non-Throwable input throws ClassCastException.
                val original = p1 as Throwable
                try {
                    // A non-Throwable result fails the cast inside the try and yields null, as
                    // does any exception from function.
                    val r1 = function.invoke(original) as Throwable
                    r1.takeIf { original.message == r1.message || r1.message == original.toString() }
                } catch (e:Throwable){
                    null
                }
            }
        }

    }
}
