package app.compat

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.KeyEventDispatcher



import br.j0_2

import com.facebook.react.bridge.ReadableArray
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.horcrux.svg.b0_2
import com.horcrux.svg.h1_2
import com.razorpay.R


import java.io.Reader
import java.io.StringWriter
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.Future


import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

import kq.q0_2

import nq.s0_2

import o0.a1_2
import o0.b1_2

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import com.google.common.collect.ImmutableList

import zr.a0_2
import zr.f1_2
import zr.l0_2
import zr.l1_2
import zr.n1_2
import zr.q1_2

@JvmField
var sharedInstance: cb.a_2? = null

// Cleared once the hidden suppressLayout method turns out to be missing
@JvmField
var suppressLayoutSupported: Boolean = true

@JvmField
var actionBarMenuMethodFetched: Boolean = false

@JvmField
var actionBarMenuMethod: Method? = null

@JvmField
var dialogKeyListenerFieldFetched: Boolean = false

@JvmField
var dialogKeyListenerField: Field? = null

@JvmField
var appContext: Context? = null

@Throws(XmlPullParserException::class)
fun isEndTagNamed(parser: XmlPullParser, tagName: String): Boolean = parser.eventType == XmlPullParser.END_TAG && parser.name == tagName

@Throws(XmlPullParserException::class)
fun isStartTagNamed(parser: XmlPullParser, tagName: String): Boolean = isStartTag(parser) && parser.name == tagName

@Throws(XmlPullParserException::class)
fun isStartTag(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_TAG

/**
 * Returns the first attribute with a matching name, or null when none matches.
 */
fun findAttributeValue(parser: XmlPullParser, attributeName: String): String? {
    val attributeCount = parser.attributeCount
    for (index in 0 until attributeCount) {
        if (parser.getAttributeName(index) == attributeName) {
            return parser.getAttributeValue(index)
        }
    }
    return null
}

suspend fun joinAll(jobs: List<*>) {
    for (item in jobs) {
        val job = item as Job
        while (true) {
            if (job.isCompleted) {
                // Already completed: rethrow the cancellation of the calling job, if any
                val currentJob = coroutineContext[Job]
                if (currentJob != null && !currentJob.isActive) {
                    // Throws the calling job's cancellation exception
                    currentJob.ensureActive()
                }
                break
            }
            // Starts the job if it is still new; start() retries internally on a changed state.
            job.start()
            // Suspends until this job completes, then moves to the next job. Jobs are awaited in
            // list order.
            suspendCancellableCoroutine<Unit> { continuation ->
                val registration = job.invokeOnCompletion { continuation.resume(Unit) }
                continuation.invokeOnCancellation { registration.dispose() }
            }
            break
        }
    }
}

fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
    val ordinal = mode.ordinal
    val lazy: Lazy<Any?>
    // Ordinals 0, 1 and 2 select the synchronized, safe-publication and unsafe implementations
    // respectively. Any other ordinal throws.
    if (ordinal != 0) {
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw NoWhenBranchMatchedException()
            }
            lazy = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
        } else {
            lazy = kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
        }
    } else {
        lazy = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
    }
    return lazy
}

fun readAll(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    while (true) {
        // read returns -1 at end of input. Chunks of up to 8192 chars are appended until then.
        val read = reader.read(buffer)
        if (read < 0) {
            break
        }
        writer.write(buffer, 0, read)
    }
    return writer.toString()
}

fun refreshIconTintForState(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
    val drawable = button.drawable
    // Tint is only refreshed for stateful tints and when the button has a drawable.
    if (button.drawable != null && tint != null && tint.isStateful) {
        // Combine the layout's state with the button's own state
        val layoutState = layout.drawableState
        val buttonState = button.drawableState
        val length = layoutState.size
        // The merged state holds the layout's states first, then the button's.
        val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
        System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
        val colorForState = tint.getColorForState(mergedState, tint.defaultColor)
        val mutated = drawable.mutate()
        DrawableCompat.setTintList(mutated, ColorStateList.valueOf(colorForState))
        button.setImageDrawable(mutated)
    }
}

internal fun appendTypeProjections(
    arguments: ArrayList<*>,
    type: a0_2): a0_2 {
    type.A0().size
    arguments.size
    val approximations = ArrayList<Any?>(jp.n_2.f0(arguments))
    for (item in arguments) {
        val c = item as es.d_2
        val checker = `as`.d_2.a
        val lower = c.b
        val upper = c.c
        checker.b(lower, upper)
        // Equal bounds, and parameters declared IN_VARIANCE, keep just the lower bound with no
        // projection.
        val approximation = if (lower != upper) {
            val parameter = c.a
            if (parameter.G() != q1_2.IN_VARIANCE) {
                if (hq.k_2.E(lower) && parameter.G() != q1_2.IN_VARIANCE) {
                    l0_2(upper, if (q1_2.OUT_VARIANCE == parameter.G()) q1_2.INVARIANT else q1_2.OUT_VARIANCE)
                } else if (hq.k_2.x(upper) && upper.D0()) {
                    l0_2(lower, if (q1_2.IN_VARIANCE == parameter.G()) q1_2.INVARIANT else q1_2.IN_VARIANCE)
                } else {
                    l0_2(upper, if (q1_2.OUT_VARIANCE == parameter.G()) q1_2.INVARIANT else q1_2.OUT_VARIANCE)
                }
            } else {
                l0_2(lower)
            }
        } else {
            l0_2(lower)
        }
        approximations.add(approximation)
    }

    return com.facebook.imagepipeline.nativecode.b_2.R(type, approximations, null, 6)
}

fun updateIconClickability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
    b1_2.a
    val hasOnClickListeners = button.hasOnClickListeners()
    val hasLongClickListener = listener != null
    // The button is focusable when it has either kind of listener, clickable only with a click
    // listener, and long-clickable only with the given listener.
    val focusable = hasOnClickListeners || hasLongClickListener
    button.isFocusable = focusable
    button.isClickable = hasOnClickListeners
    button.setPressable(hasOnClickListeners)
    button.isLongClickable = hasLongClickListener
    // A button with no listeners is hidden from accessibility.
    button.importantForAccessibility =
        if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

fun setLayoutSuppressed(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        group.suppressLayout(suppress)
    } else if (suppressLayoutSupported) {
        try {
            // Below 29 the call may not exist. The first NoSuchMethodError disables further
            // attempts for the whole process, so layout suppression silently does nothing
            // afterwards.
            group.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            suppressLayoutSupported = false
        }
    }
}

fun stripPrefix(name: ir.c_2, prefix: ir.c_2): ir.c_2 {
    var result = name
    // A name is stripped only when the next character after the prefix is '.'. For example "a.b.c"
    // with prefix "a.b" becomes "c", while "a.bc" is returned as is.
    if (result != prefix && !prefix.d()) {
        val fullName = result.b()
        val prefixName = prefix.b()
        if (!fullName.startsWith(prefixName, false) || fullName[prefixName.length] != '.') {
            return result
        }
    }
    if (!prefix.d()) {
        // A name equal to the prefix becomes ir.c_2.c. When prefix.d() holds, the name is always
        // returned unchanged.
        if (result == prefix) {
            result = ir.c_2.c
        } else {
            ir.c_2.c
            val tail = result.b().substring(prefix.b().length + 1)
            result = ir.c_2(tail)
        }
    }
    return result
}

fun buildTypeAttributes(
    kind: Int,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    typeParameter: nq.k_2?,
    defaultsMask: Int,
): xq.a_2 {
    // Bits of defaultsMask mark arguments that fall back to their defaults
    val first = if ((defaultsMask and 1) != 0) false else primaryFlag
    val second = if ((defaultsMask and 2) != 0) false else secondaryFlag
    val owner = if ((defaultsMask and 4) != 0) null else typeParameter
    val bounds = if (owner != null) bt.a_2.D(owner) else null
    return xq.a_2(kind, second, first, bounds, 34)
}

/**
 * Input holds the six values a..f in index order and is written as the rows [a c e] and [b d f],
 * with only the translations e and f multiplied by scale. Any other size leaves matrix untouched
 * and returns that size.
 */
fun fillMatrixValues(array: ReadableArray, matrix: FloatArray, scale: Float): Int {
    val size = array.size()
    if (size != 6) {
        return size
    }
    matrix[0] = array.getDouble(0).toFloat()
    matrix[1] = array.getDouble(2).toFloat()
    matrix[2] = array.getDouble(4).toFloat() * scale
    matrix[3] = array.getDouble(1).toFloat()
    matrix[4] = array.getDouble(3).toFloat()
    matrix[5] = array.getDouble(5).toFloat() * scale
    return 6
}

fun eventsToBundles(events: ArrayList<*>): ArrayList<Bundle> {
    val bundles = ArrayList<Bundle>()
    for (item in events) {
        val event = item as sj.j_2
        val bundle = Bundle()
        // Each bundle holds only "event_type" and "event_timestamp".
        bundle.putInt("event_type", event.a)
        bundle.putLong("event_timestamp", event.b)
        bundles.add(bundle)
    }
    return bundles
}

fun tintIconDrawable(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?, mode: PorterDuff.Mode?) {
    var drawable = button.drawable
    if (drawable != null) {
        drawable = drawable.mutate()
        if (tint != null && tint.isStateful) {
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tint.getColorForState(mergedState, tint.defaultColor)))
        } else {
            DrawableCompat.setTintList(drawable, tint)
        }
        if (mode != null) {
            DrawableCompat.setTintMode(drawable, mode)
        }
    }
    // mutate() may return the same instance, in which case the drawable is not set again.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

fun process(type: a0_2): es.a_2 {
    if (com.facebook.imagepipeline.nativecode.b_2.F(type)) {
        val lowerApproximation = process(com.facebook.imagepipeline.nativecode.b_2.J(type))
        val upperApproximation = process(com.facebook.imagepipeline.nativecode.b_2.d0(type))
        val lower = wf.a_2.V(
            zr.f_2.i(
                com.facebook.imagepipeline.nativecode.b_2.J(lowerApproximation.a as a0_2),
                com.facebook.imagepipeline.nativecode.b_2.d0(upperApproximation.a as a0_2)
            ), type
        )
        val upper = wf.a_2.V(
            zr.f_2.i(
                com.facebook.imagepipeline.nativecode.b_2.J(lowerApproximation.b as a0_2),
                com.facebook.imagepipeline.nativecode.b_2.d0(upperApproximation.b as a0_2)
            ), type
        )
        return es.a_2(lower, upper)
    }
    val typeConstructor = type.C0()

    if (type.C0() is mr.b_2) {
        val typeProjection = (typeConstructor as mr.b_2).d()
        val projectedType = n1_2.i(typeProjection.type, type.D0())
        // Only captured projections with variance ordinal 1 or 2 are expected. Any other ordinal
        // is an assertion failure.
        return when (typeProjection.a().ordinal) {
            1 -> {
                val upper = to.i_2.m(type).o()
                es.a_2(projectedType, upper)
            }

            2 -> {
                val nothing = to.i_2.m(type).n()
                val lower = n1_2.i(nothing, type.D0())
                es.a_2(lower, projectedType)
            }

            else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
        }
    }

    // Types without arguments, or whose argument count differs from the parameter count,
    // approximate to themselves.
    if (type.A0().isEmpty() || type.A0().size != typeConstructor.parameters.size)
        return es.a_2(type, type)

    val substitutionToOutside: ArrayList<es.d_2> = arrayListOf<es.d_2>()
    val substitutionToInside: ArrayList<es.d_2> = arrayListOf<es.d_2>()
    // Pair each type argument with its type parameter
    val joined = jp.q_2.V0(type.A0() as Iterable<*>, typeConstructor.parameters as Iterable<*>)

    for (item in joined as Iterable<*>) {
        val pair = item as ip.h_2
        val argument = pair.a as f1_2
        val parameter = pair.b as kq.z0_2

        val parameterVariance = parameter.G()
        l1_2.b
        // Star projections are treated as OUT_VARIANCE regardless of the parameter's declared
        // variance.
        val variance = if (argument.c()) q1_2.OUT_VARIANCE else l1_2.b(parameterVariance, argument.a())

        val substitution: es.d_2 = when (variance.ordinal) {
            0 -> es.d_2(parameter, argument.type, argument.type)
            1 -> es.d_2(parameter, argument.type, pr.d_2.e(parameter).o())
            2 -> es.d_2(parameter, pr.d_2.e(parameter).n(), argument.type)
            else -> throw androidx.fragment.app.w_2()
        }
        if (argument.c()) {
            // star projection
            substitutionToOutside.add(substitution)
            substitutionToInside.add(substitution)
            continue
        }
        val lowerApproximation = process(substitution.b)
        val upperApproximation = process(substitution.c)
        val lowerOfLower = lowerApproximation.a as a0_2
        val upperOfLower = lowerApproximation.b as a0_2
        val lowerOfUpper = upperApproximation.a as a0_2
        val upperOfUpper = upperApproximation.b as a0_2
        val typeParameter = substitution.a

        // The outside substitution takes the upper of the lower and the lower of the upper. The
        // inside substitution takes the widest pair.
        substitutionToOutside.add(es.d_2(typeParameter, upperOfLower, lowerOfUpper))
        substitutionToInside.add(es.d_2(typeParameter, lowerOfLower, upperOfUpper))
    }

    // Any inconsistent projection leaves Nothing as the lower bound
    val hasInconsistentProjection = substitutionToOutside.any { !`as`.d_2.a.b(it.b, it.c) }

    val lower: a0_2 =
        if (hasInconsistentProjection) {
            to.i_2.m(type).n()
        } else {
            appendTypeProjections(substitutionToOutside, type)
        }
    val upper = appendTypeProjections(substitutionToInside, type)
    return es.a_2(lower, upper)
}

suspend fun awaitAllResults(deferreds: Array<Deferred<*>>): Any? {
    // With no deferreds the result is returned without suspending.
    if (deferreds.isEmpty()) {
        return emptyList<Any?>()
    }
    // Starts every job, waits until all are complete (or the first fails) and returns their
    // results in order; cancelling the caller disposes the completion handlers.
    return awaitAll(*deferreds)
}

fun requireNoNullElements(count: Int, elements: Array<out Any?>) {
    // Only the first count elements are checked. A count larger than the array throws before any
    // null is found.
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException(jo.c_2.p("at index ", index))
        }
    }
}

fun requireEntryNotNull(key: Any?, value: Any?) {
    if (key == null) {
        throw NullPointerException("null key in entry: null=$value")
    }
    if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

fun requireNonNegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

fun composeAnnotations(first: lq.j_2, second: lq.j_2): lq.j_2 {
    // An empty side yields the other one unchanged. Only two non-empty sides are combined, first
    // before second.
    if (first.isEmpty()) {
        return second
    }
    if (!second.isEmpty()) {
        return lq.k_2(arrayOf(first, second))
    }
    return first
}

fun expandUnderlyingType(type: cs.e_2, visited: HashSet<Any?>): cs.e_2? {
    val context = `as`.p_2.a
    val typeConstructor = context.b0(type)
    // Guards against cycles through type parameters and underlying types
    if (!visited.add(typeConstructor)) {
        return null
    }
    val typeParameter = d3.c_2.Y(typeConstructor)
    val expanded: cs.e_2
    if (typeParameter != null) {
        val bound = d3.c_2.V(typeParameter)
        // A bound that cannot be expanded makes the whole result null.
        expanded = expandUnderlyingType(bound, visited) ?: return null
        val boundIsSpecial = d3.c_2.m0(context.b0(bound)) || (bound is cs.f_2 && d3.c_2.t0(bound))
        if (expanded is cs.f_2 && d3.c_2.t0(expanded) && d3.c_2.s0(type) && boundIsSpecial) {
            return context.p0(bound)
        }
        if (d3.c_2.s0(expanded) || !context.o0(type)) {
            return expanded
        }
    } else {
        // Types whose constructor fails m0 are returned unchanged.
        if (!d3.c_2.m0(typeConstructor)) {
            return type
        }
        val underlying = d3.c_2.Z(type) ?: return null
        expanded = expandUnderlyingType(underlying, visited) ?: return null
        if (!d3.c_2.s0(type)) {
            return expanded
        }
        if (d3.c_2.s0(expanded) || expanded is cs.f_2 && d3.c_2.t0(expanded)) {
            return type
        }
    }
    return context.p0(expanded)
}

fun renderSignature(
    sig: kq.v_2,
    flags: Int,
): String {
    // Bit 1 renders the return type, bit 2 the name
    val renderReturn = (flags and 1) != 0
    val name = (flags and 2) != 0
    return buildString {

        if (name) {
            // Constructors are rendered as "<init>" and always return "V" when the return type is
            // requested.
            val nm = if (sig is kq.j_2) "<init>"
            else (sig as nq.p_2).name.b()

            append(nm)
        }
        append("(")
        // The receiver type, if present, comes first inside the parentheses. Parameter types
        // follow with no separators.
        val receiver = sig.Z()
        val tyRender = gs.c_2.a
        if (receiver != null) {
            append(wf.a_2.h0(receiver.type, j0_2.k, tyRender) as br.w_2)
        }
        for (parameter in sig.R()) {
            append(wf.a_2.h0((parameter as nq.b1_2).type, j0_2.k, tyRender) as br.w_2)
        }
        append(")")

        if (renderReturn) {
            if (sig !is kq.j_2) {
                val returnType = sig.returnType!!
                hq.k_2.e
                if (hq.k_2.D(returnType, hq.o_2.d)) {
                    if (!n1_2.f(sig.returnType!!) && sig !is q0_2) append("V")
                    else append(wf.a_2.h0(sig.returnType!!, j0_2.k, tyRender) as br.w_2)
                } else append(wf.a_2.h0(sig.returnType!!, j0_2.k, tyRender) as br.w_2)
            } else append("V")
        }
    }
}

fun kq.b_2.getFunctionFqName(): String? {
    // Null is returned for any case that has no plain parent class or no s0_2 original.
    if (lr.f_2.o(this)) return null
    val parent = this.h_3() as? kq.f_2 ?: return null
    if (parent.name.b) return null
    val original = this.a() as? s0_2 ?: return null
    return to.i_2.P(parent, renderSignature(original, 3))
}

/**
 * Value 4 and any unknown value map to CENTER.
 */
fun toScaleType(value: Int): ImageView.ScaleType = when (value) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
    b1_2.a
    val sdkInt = Build.VERSION.SDK_INT
    var handled = false
    if (sdkInt < 28) {
        a1_2.d
        var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as a1_2?
        if (manager == null) {
            manager = a1_2()
            manager.a = null
            manager.b = null
            manager.c = null
            view.setTag(R.id.tag_unhandled_key_event_manager, manager)
        }
        val lastEvent = manager.c
        // Each event is handled only once
        if (lastEvent == null || lastEvent.get() !== event) {
            manager.c = WeakReference(event)
            if (manager.b == null) {
                manager.b = SparseArray()
            }
            val capturedKeys = manager.b
            var reference: Reference<*>? = null
            if (event.action == KeyEvent.ACTION_UP) {
                val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                if (indexOfKey >= 0) {
                    reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                    capturedKeys.removeAt(indexOfKey)
                }
            }
            if (reference == null) {
                reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
            }
            if (reference != null) {
                val target = reference.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            h1_2.s(listeners[last])
                            throw NullPointerException()
                        }
                    }
                }
                handled = true
            }
        }
    }
    return handled
}

fun dispatchKeyEventCompat(root: KeyEventDispatcher.Component?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    if (root == null) {
        return false
    }
    if (Build.VERSION.SDK_INT >= 28) {
        return root.superDispatchKeyEvent(event)
    }
    // Order matters: user interaction, action bar menu key, window, unhandled-key listeners, then
    // the callback itself.
    if (callback is Activity) {
        callback.onUserInteraction()
        val window = callback.window
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = callback.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // The lookup runs at most once per process. The flag is set even when the method
                // is absent, so a failed lookup is never retried.
                if (!actionBarMenuMethodFetched) {
                    try {
                        actionBarMenuMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                    }
                    actionBarMenuMethodFetched = true
                }
                val method = actionBarMenuMethod
                if (method != null) {
                    // Failures while invoking are ignored and dispatch continues to the window.
                    try {
                        val result = method.invoke(actionBar, event)
                        if (result != null && result as Boolean) {
                            return true
                        }
                    } catch (e: IllegalAccessException) {
                    } catch (e: InvocationTargetException) {
                    }
                }
            }
        }
        if (window.superDispatchKeyEvent(event)) {
            return true
        }
        val decorView = window.decorView
        if (b1_2.c(decorView, event)) {
            return true
        }
        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
    }
    if (callback is Dialog) {
        // Reads the dialog's private key listener once via reflection. If the field is missing,
        // the listener step is skipped for every dialog.
        if (!dialogKeyListenerFieldFetched) {
            try {
                val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                dialogKeyListenerField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            dialogKeyListenerFieldFetched = true
        }
        val field = dialogKeyListenerField
        val listener: DialogInterface.OnKeyListener? = if (field != null) {
            try {
                field.get(callback) as DialogInterface.OnKeyListener?
            } catch (e: IllegalAccessException) {
                null
            }
        } else {
            null
        }
        if (listener != null && listener.onKey(callback, event.keyCode, event)) {
            return true
        }
        val window = callback.window
        if (window.superDispatchKeyEvent(event)) {
            return true
        }
        val decorView = window.decorView
        if (b1_2.c(decorView, event)) {
            return true
        }
        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
    }
    // Without an Activity or Dialog callback, view listeners get the event before the root.
    return view != null && b1_2.c(view, event) || root.superDispatchKeyEvent(event)
}

fun fromBundles(converter: me.g_2, bundles: ArrayList<*>): ImmutableList<Any> {
    val builder = ImmutableList.builder<Any>()
    // Every element must be a Bundle. Order is kept in the built result.
    for (index in 0 until bundles.size) {
        val bundle = bundles[index] as Bundle
        builder.add(converter.b(bundle))
    }
    return builder.build()
}

fun lengthToPixels(length: b0_2?, relative: Double, scale: Double, fontSize: Double): Double {
    if (length == null) {
        return 0.0
    }
    val ordinal = length.b.ordinal
    val value = length.a
    val pixels = when (ordinal) {
        // Ordinals 1 and 5 both mean one unit per pixel before scale; any ordinal not listed also
        // falls back to value * scale.
        1, 5 -> value * 1.0 * scale
        // Percentages scale against relative only and ignore scale, e.g. 50 with relative 300
        // gives 150.0.
        2 -> value / 100.0 * relative
        3 -> value * fontSize * scale
        4 -> value * (fontSize / 2.0) * scale
        6 -> value * 35.43307 * scale
        7 -> value * 3.543307 * scale
        8 -> value * 90.0 * scale
        9 -> value * 1.25 * scale
        10 -> value * 15.0 * scale
        else -> value * scale
    }
    return pixels + 0.0
}

fun parseLengthToPixels(text: String, relative: Double, scale: Double, fontSize: Double): Double {
    val trimmed = text.trim { it <= ' ' }
    var end = trimmed.length
    val last = end - 1
    // Empty text and "normal" both give 0.0. For example "50%" with relative 200 gives 100.0 and
    // is not multiplied by scale, while "2in" with scale 1 gives 180.0.
    if (end != 0 && trimmed != "normal") {
        if (trimmed.codePointAt(last) == '%'.code) {
            return trimmed.substring(0, last).toDouble() / 100.0 * relative
        }
        val unitStart = end - 2
        val value: Double
        // Text of one or two characters skips suffix detection and is parsed whole, so "12" works
        // but a bare "em" cannot parse.
        if (unitStart > 0) {
            // Two-letter unit suffix; "em" keeps the given font size as its factor
            var unitScale = fontSize
            when (trimmed.substring(unitStart)) {
                "cm" -> {
                    unitScale = 35.43307
                    end = unitStart
                }
                "em" -> end = unitStart
                "in" -> {
                    unitScale = 90.0
                    end = unitStart
                }
                "mm" -> {
                    unitScale = 3.543307
                    end = unitStart
                }
                "pc" -> {
                    unitScale = 15.0
                    end = unitStart
                }
                "pt" -> {
                    unitScale = 1.25
                    end = unitStart
                }
                "px" -> {
                    end = unitStart
                    unitScale = 1.0
                }
                else -> unitScale = 1.0
            }
            value = trimmed.substring(0, end).toDouble() * unitScale
        } else {
            value = trimmed.toDouble()
        }
        return value * scale
    }
    return 0.0
}

fun awaitDoneFuture(future: Future<*>) {
    if (!future.isDone) {
        throw IllegalStateException(com.google.common.base.Strings.lenientFormat("Future was expected to be done: %s", future))
    }
    // The future is already done, so get() cannot block. An interrupt only makes it retry, and the
    // flag is restored before returning or rethrowing.
    var interrupted = false
    while (true) {
        try {
            future.get()
        } catch (e: InterruptedException) {
            interrupted = true
            continue
        } catch (e: Throwable) {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw e
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return
    }
}

fun KClassifier.toJvmErasure(): KClass<*> {
    if (this is KClass<*>) {
        return this
    }
    if (this !is KTypeParameter) {
        throw ip.g_2("Cannot calculate JVM erasure for type: $this", 2)
    }
    val typeParameter = this
    val upperBounds = typeParameter.upperBounds
    // Prefer a bound whose classifier is a class that is neither an interface nor an annotation class
    var chosen: KType? = null
    for (item in upperBounds) {
        val bound = item
        val descriptor = bound.classifier
        if (descriptor is KClass<*> && !descriptor.java.isInterface && !descriptor.java.isAnnotation) {
            chosen = bound
            break
        }
    }
    val erasureSource = chosen ?: upperBounds.firstOrNull()
    return if (erasureSource != null) erasureSource.erasureOfType() else kotlin.jvm.internal.w_2.a.b(Any::class.java)
}

fun KType.erasureOfType(): KClass<*> =
    this.classifier?.toJvmErasure() ?: throw ip.g_2("Cannot calculate JVM erasure for type: $this", 2)

fun queryMaxTextureSize(): Int {
    val display = EGL14.eglGetDisplay(0)
    val version = IntArray(2)
    // The major and minor EGL version are written to version[0] and version[1].
    EGL14.eglInitialize(display, version, 0, version, 1)
    val configAttributes = intArrayOf(12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344)
    val configs = arrayOfNulls<EGLConfig>(1)
    val configCount = IntArray(1)
    EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0)
    // No matching config means 0 is returned, with the display left initialised.
    if (configCount[0] == 0) {
        return 0
    }
    val config = configs[0]
    // A small offscreen surface is enough to make a context current
    val surface = EGL14.eglCreatePbufferSurface(display, config, intArrayOf(12375, 64, 12374, 64, 12344), 0)
    val contextAttributes = intArrayOf(12440, 2, 12344)
    val context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
    EGL14.eglMakeCurrent(display, surface, surface, context)
    val maxTextureSize = IntArray(1)
    GLES20.glGetIntegerv(3379, maxTextureSize, 0)
    val noSurface = EGL14.EGL_NO_SURFACE
    // The context is unbound before the surface and context are destroyed and the display
    // terminated.
    EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
    EGL14.eglDestroySurface(display, surface)
    EGL14.eglDestroyContext(display, context)
    EGL14.eglTerminate(display)
    return maxTextureSize[0]
}

fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Every registered handler is called even if an earlier one fails. A handler failure goes to
    // the current thread's handler, wrapped unless it is the same exception.
    for (item in ls.f_2.a as Collection<*>) {
        val handler = item as CoroutineExceptionHandler
        try {
            handler.handleException(context, exception)
        } catch (e: Throwable) {
            val reported: Throwable
            if (exception === e) {
                reported = exception
            } else {
                reported = RuntimeException("Exception while trying to handle coroutine exception", e)
                reported.addSuppressed(exception)
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
        }
    }
    // Failing to attach the context must not stop the exception from being reported below.
    try {
        exception.addSuppressed(ls.g_2(context))
    } catch (e: Throwable) {
    }
    // The exception reaches the thread's uncaught handler after all registered handlers, whatever
    // they did.
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

fun isSpecialBuiltInClass(descriptor: kq.f_2): Boolean {
    hq.e_2.a
    if (lr.f_2.l(descriptor)) {
        // Only classes that pass lr.f_2.l are matched against the known class ids, and a null
        // class id never matches.
        val knownClasses = hq.e_2.a
        val classId = pr.d_2.f(descriptor)
        if (jp.q_2.m0(knownClasses, classId?.g())) {
            return true
        }
    }
    return false
}
