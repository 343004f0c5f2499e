/*
 * Creates one handler context on the main looper when the object is initialized. Any exception
 * while building it leaves instance null instead of failing initialization.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.InvocationTargetException

object MainThreadHandler {
    val instance: HandlerContext? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * On API 28 and later, the public static createAsync is called through reflection. Older
     * versions try the hidden constructor that takes a looper, a callback and an async flag,
     * passing true. If that constructor does not exist, an ordinary handler is returned. Other
     * reflection errors propagate, and the instance initializer turns them into null.
     */
    fun createHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            // Hidden async constructor; falls back to a plain handler when it is missing.
            @Suppress("PrivateApi")
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }

    @Volatile
    private var choreographer: Choreographer? = null
}
