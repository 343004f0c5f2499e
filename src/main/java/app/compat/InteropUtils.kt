/*
 * A collection of standalone helpers that many callers share, covering XML pull parsing, coroutine
 * waiting, Android view tinting and key dispatch, Kotlin reflection type approximation and JVM
 * signature rendering, SVG length conversion, and an EGL query. The helpers do not call each other
 * much, except in three groups: process feeds appendTypeProjections, getFunctionFqName calls
 * renderSignature, and toJvmErasure and erasureOfType recurse into each other. The only state they
 * share is the top-level fields. Those fields cache reflective lookups and the outcome of a
 * hidden-method probe for the life of the process, so the first call decides what every later call
 * does.
 */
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

import o0.a1_2
import o0.b1_2

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import com.google.common.collect.ImmutableList

import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds

@JvmField
var sharedInstance: Any? = null

// Cleared once the hidden suppressLayout method turns out to be missing
@JvmField
var suppressLayoutSupported: Boolean = true

/**
 * Set after the first lookup of onMenuKeyEvent, whether it succeeded or not, so a missing method
 * is never looked up again.
 */
@JvmField
var actionBarMenuMethodFetched: Boolean = false

/**
 * The cached onMenuKeyEvent method, or null when the lookup failed. It is looked up on the first
 * action bar class seen and is then reused for every later action bar.
 */
@JvmField
var actionBarMenuMethod: Method? = null

/**
 * Set after the first attempt to read Dialog's mOnKeyListener field, so the reflective lookup runs
 * at most once per process.
 */
@JvmField
var dialogKeyListenerFieldFetched: Boolean = false

/**
 * The accessible mOnKeyListener field, or null when Dialog has no such declared field.
 */
@JvmField
var dialogKeyListenerField: Field? = null

@JvmField
var appContext: Context? = null

/**
 * True only when the parser sits on an end tag with exactly this name, so callers can stop a read
 * loop at the matching close tag.
 */
@Throws(XmlPullParserException::class)
fun isEndTagNamed(parser: XmlPullParser, tagName: String): Boolean = parser.eventType == XmlPullParser.END_TAG && parser.name == tagName

/**
 * The event type is checked before the name, so the name is only compared on start tags.
 */
@Throws(XmlPullParserException::class)
fun isStartTagNamed(parser: XmlPullParser, tagName: String): Boolean = isStartTag(parser) && parser.name == tagName

@Throws(XmlPullParserException::class)
fun isStartTag(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_TAG

/**
 * Scans the attributes in parser order and returns the value of the first one whose name matches
 * exactly. It returns null when none match or when the current event carries no attributes.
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

/**
 * Waits for the jobs one after another in list order, so the total wait ends when the slowest job
 * finishes. Each item must be a Job, or the cast throws ClassCastException. If the caller is
 * cancelled while suspended, suspendCancellableCoroutine throws and the completion handler is
 * disposed, so the remaining jobs are not waited on.
 */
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
            // Suspends until this job completes. Only the resume matters, so the job's own failure
            // is not rethrown here.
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

/**
 * Copies the reader to a string in chunks of up to 8192 characters until read returns a negative
 * count. The reader is left open for the caller to close.
 */
fun readAll(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    while (true) {
        val read = reader.read(buffer)
        if (read < 0) {
            break
        }
        writer.write(buffer, 0, read)
    }
    return writer.toString()
}

/**
 * A null drawable, a null tint or a non-stateful tint leaves the button unchanged. Otherwise the
 * stateful list is collapsed to the single color it picks for the combined state, and that color
 * becomes the button's tint.
 */
fun refreshIconTintForState(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
    val drawable = button.drawable
    if (button.drawable != null && tint != null && tint.isStateful) {
        // Combine the layout's state with the button's own state
        val layoutState = layout.drawableState
        val buttonState = button.drawableState
        val length = layoutState.size
        // The layout's states come first and the button's are appended. For example, layout states
        // [a, b] and button states [c] give [a, b, c].
        val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
        System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
        val colorForState = tint.getColorForState(mergedState, tint.defaultColor)
        // The drawable is mutated before tinting so the tint does not reach other users of the
        // same drawable state.
        val mutated = drawable.mutate()
        DrawableCompat.setTintList(mutated, ColorStateList.valueOf(colorForState))
        button.setImageDrawable(mutated)
    }
}

/**
 * Rebuilds type with one new projection per entry of arguments, in order, so arguments must line
 * up with type's parameters. Each entry's b and c serve as its lower and upper type and a as its
 * parameter. When the two types are equal, the projection is invariant on that type.
 */
internal fun appendTypeProjections(
    arguments: ArrayList<*>,
    type: KotlinType): KotlinType {
    type.arguments.size
    arguments.size
    val approximations = ArrayList<TypeProjection>(arguments.size)
    for (item in arguments) {
        val c = item as es.d_2
        val checker = KotlinTypeChecker.DEFAULT
        val lower = c.b
        val upper = c.c
        checker.isSubtypeOf(lower, upper)
        val approximation = if (lower != upper) {
            val parameter = c.a
            if (parameter.variance != Variance.IN_VARIANCE) {
                if (KotlinBuiltIns.isNothing(lower) && parameter.variance != Variance.IN_VARIANCE) {
                    TypeProjectionImpl(if (Variance.OUT_VARIANCE == parameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE, upper)
                } else if (KotlinBuiltIns.isAnyOrNullableAny(upper) && upper.isMarkedNullable) {
                    TypeProjectionImpl(if (Variance.IN_VARIANCE == parameter.variance) Variance.INVARIANT else Variance.IN_VARIANCE, lower)
                } else {
                    TypeProjectionImpl(if (Variance.OUT_VARIANCE == parameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE, upper)
                }
            } else {
                TypeProjectionImpl(lower)
            }
        } else {
            TypeProjectionImpl(lower)
        }
        approximations.add(approximation)
    }

    // The same projection list is passed both as the new arguments and as the substitution list.
    return TypeSubstitutionKt.replace(type, approximations, type.annotations, approximations)
}

/**
 * Derives focus, click and accessibility flags from the listeners. With a click listener and no
 * long-click listener, the button is focusable, clickable and pressable but not long-clickable.
 * With neither, it is not focusable and is hidden from accessibility.
 */
fun updateIconClickability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
    b1_2.a
    val hasOnClickListeners = button.hasOnClickListeners()
    val hasLongClickListener = listener != null
    val focusable = hasOnClickListeners || hasLongClickListener
    button.isFocusable = focusable
    button.isClickable = hasOnClickListeners
    button.setPressable(hasOnClickListeners)
    button.isLongClickable = hasLongClickListener
    button.importantForAccessibility =
        if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

/**
 * On API 29 and above the public call is used directly. Below that the same method is tried, and
 * the first NoSuchMethodError disables every later attempt for the process.
 */
fun setLayoutSuppressed(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        group.suppressLayout(suppress)
    } else if (suppressLayoutSupported) {
        try {
            group.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            suppressLayoutSupported = false
        }
    }
}

/**
 * Removes prefix plus the following dot from name. For example, name "a.b.c" with prefix "a.b"
 * gives "c", and a name equal to prefix gives ir.c_2.c. When the string of name does not start
 * with the prefix string followed by '.', or when prefix.d() is true, name comes back unchanged.
 */
fun stripPrefix(name: ir.c_2, prefix: ir.c_2): ir.c_2 {
    var result = name
    if (result != prefix && !prefix.d()) {
        val fullName = result.b()
        val prefixName = prefix.b()
        if (!fullName.startsWith(prefixName, false) || fullName[prefixName.length] != '.') {
            return result
        }
    }
    if (!prefix.d()) {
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

/**
 * Each set bit in defaultsMask replaces one argument: bit 1 sets primaryFlag to false, bit 2 sets
 * secondaryFlag to false, and bit 4 sets typeParameter to null. For example, a mask of 5 keeps
 * only secondaryFlag as given. The flexibility is always INFLEXIBLE, and the two flags reach the
 * constructor as second then first.
 */
fun buildTypeAttributes(
    kind: TypeUsage,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    typeParameter: TypeParameterDescriptor?,
    defaultsMask: Int,
): JavaTypeAttributes {
    // Bits of defaultsMask mark arguments that fall back to their defaults
    val first = if ((defaultsMask and 1) != 0) false else primaryFlag
    val second = if ((defaultsMask and 2) != 0) false else secondaryFlag
    val owner = if ((defaultsMask and 4) != 0) null else typeParameter
    // A kept type parameter becomes a one-element set, and a missing one becomes null rather than
    // an empty set.
    val bounds = if (owner != null) setOf(owner) else null
    return JavaTypeAttributes(kind, JavaTypeFlexibility.INFLEXIBLE, second, first, bounds, null)
}

/**
 * Only a six-element array is copied, and the element count is returned. Any other size returns
 * that size and leaves matrix untouched. The array is read in column order [a, b, c, d, e, f] and
 * written as rows [a, c, e*scale, b, d, f*scale], so only the two translation terms are scaled.
 * For example, [1, 0, 0, 1, 10, 20] with scale 2 gives [1, 0, 20, 0, 1, 40].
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

/**
 * Produces one Bundle per event in input order, storing the event's a and b under the keys
 * event_type and event_timestamp. Any item that is not an sj.j_2 makes the cast throw.
 */
fun eventsToBundles(events: ArrayList<*>): ArrayList<Bundle> {
    val bundles = ArrayList<Bundle>()
    for (item in events) {
        val event = item as sj.j_2
        val bundle = Bundle()
        bundle.putInt("event_type", event.a)
        bundle.putLong("event_timestamp", event.b)
        bundles.add(bundle)
    }
    return bundles
}

/**
 * Unlike refreshIconTintForState, this always mutates a non-null drawable. A non-stateful tint, or
 * a null tint, is applied as given instead of being collapsed to one color.
 */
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
        // A null mode keeps the drawable's current tint mode.
        if (mode != null) {
            DrawableCompat.setTintMode(drawable, mode)
        }
    }
    // The image is set again only when mutate returned a different instance, which avoids a
    // needless drawable swap.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

/**
 * Computes a lower and an upper type around type, recursing through flexible bounds, captured
 * projections and each type argument. A type with no arguments, or with an argument count that
 * differs from its constructor's parameter count, is its own lower and upper bound.
 */
fun process(type: KotlinType): ApproximationBounds<KotlinType> {
    if (FlexibleTypesKt.isFlexible(type)) {
        // Both ends of a flexible type are approximated separately, then the lower results and the
        // upper results are recombined into new flexible types.
        val lowerApproximation = process(FlexibleTypesKt.lowerIfFlexible(type))
        val upperApproximation = process(FlexibleTypesKt.upperIfFlexible(type))
        val lower = TypeWithEnhancementKt.inheritEnhancement(
            KotlinTypeFactory.flexibleType(
                FlexibleTypesKt.lowerIfFlexible(lowerApproximation.lower),
                FlexibleTypesKt.upperIfFlexible(upperApproximation.lower)
            ), type
        )
        val upper = TypeWithEnhancementKt.inheritEnhancement(
            KotlinTypeFactory.flexibleType(
                FlexibleTypesKt.lowerIfFlexible(lowerApproximation.upper),
                FlexibleTypesKt.upperIfFlexible(upperApproximation.upper)
            ), type
        )
        return ApproximationBounds(lower, upper)
    }
    val typeConstructor = type.constructor

    if (type.constructor is CapturedTypeConstructor) {
        val typeProjection = (typeConstructor as CapturedTypeConstructor).projection
        val projectedType = TypeUtils.makeNullableIfNeeded(typeProjection.type, type.isMarkedNullable)
        // For projection kind ordinal 1 the bounds run from the projected type up to nullable Any.
        // For ordinal 2 they run from Nothing, made nullable if type is marked nullable, up to the
        // projected type.
        return when (typeProjection.projectionKind.ordinal) {
            1 -> {
                val upper: KotlinType = TypeUtilsKt.getBuiltIns(type).nullableAnyType
                ApproximationBounds(projectedType, upper)
            }

            2 -> {
                val nothing = TypeUtilsKt.getBuiltIns(type).nothingType
                val lower = TypeUtils.makeNullableIfNeeded(nothing as KotlinType, type.isMarkedNullable)
                ApproximationBounds(lower, projectedType)
            }

            else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
        }
    }

    if (type.arguments.isEmpty() || type.arguments.size != typeConstructor.parameters.size)
        return ApproximationBounds(type, type)

    val substitutionToOutside: ArrayList<es.d_2> = arrayListOf<es.d_2>()
    val substitutionToInside: ArrayList<es.d_2> = arrayListOf<es.d_2>()
    // Pair each type argument with its type parameter
    val joined = type.arguments.zip(typeConstructor.parameters)

    for (item in joined) {
        val pair = item
        val argument = pair.first
        val parameter = pair.second

        val parameterVariance = parameter.variance
        // A star projection is treated as OUT_VARIANCE. Otherwise the parameter's declared
        // variance is combined with the argument's projection kind.
        val variance = if (argument.isStarProjection) Variance.OUT_VARIANCE else TypeSubstitutor.combine(parameterVariance, argument.projectionKind)

        // Ordinal 0 pins both ends to the argument type. Ordinal 1 gives the argument type up to
        // nullable Any. Ordinal 2 gives Nothing up to the argument type.
        val substitution: es.d_2 = when (variance.ordinal) {
            0 -> es.d_2(parameter, argument.type, argument.type)
            1 -> es.d_2(parameter, argument.type, DescriptorUtilsKt.getBuiltIns(parameter).nullableAnyType)
            2 -> es.d_2(parameter, DescriptorUtilsKt.getBuiltIns(parameter).nothingType, argument.type)
            else -> throw NoWhenBranchMatchedException()
        }
        if (argument.isStarProjection) {
            // star projection
            substitutionToOutside.add(substitution)
            substitutionToInside.add(substitution)
            continue
        }
        // Each end is approximated recursively. The outside substitution takes the narrower pair,
        // upper-of-lower to lower-of-upper, and the inside substitution takes the wider pair,
        // lower-of-lower to upper-of-upper.
        val lowerApproximation = process(substitution.b)
        val upperApproximation = process(substitution.c)
        val lowerOfLower = lowerApproximation.lower
        val upperOfLower = lowerApproximation.upper
        val lowerOfUpper = upperApproximation.lower
        val upperOfUpper = upperApproximation.upper
        val typeParameter = substitution.a

        substitutionToOutside.add(es.d_2(typeParameter, upperOfLower, lowerOfUpper))
        substitutionToInside.add(es.d_2(typeParameter, lowerOfLower, upperOfUpper))
    }

    // Any inconsistent projection leaves Nothing as the lower bound
    val hasInconsistentProjection = substitutionToOutside.any { !KotlinTypeChecker.DEFAULT.isSubtypeOf(it.b, it.c) }

    val lower: KotlinType =
        if (hasInconsistentProjection) {
            TypeUtilsKt.getBuiltIns(type).nothingType
        } else {
            appendTypeProjections(substitutionToOutside, type)
        }
    val upper = appendTypeProjections(substitutionToInside, type)
    return ApproximationBounds(lower, upper)
}

/**
 * An empty array returns an empty list at once without suspending.
 */
suspend fun awaitAllResults(deferreds: Array<Deferred<*>>): Any? {
    if (deferreds.isEmpty()) {
        return emptyList<Any?>()
    }
    // Starts every job, waits until all are complete (or the first fails) and returns their
    // results in order; cancelling the caller disposes the completion handlers.
    return awaitAll(*deferreds)
}

/**
 * Checks only the first count slots. If count exceeds the array size, the indexing throws
 * ArrayIndexOutOfBoundsException.
 */
fun requireNoNullElements(count: Int, elements: Array<out Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

/**
 * The key is checked first, so an entry with both parts null reports the null key.
 */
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

/**
 * An empty side is dropped. When both sides are non-empty, they are wrapped together in lq.k_2,
 * with first before second.
 */
fun composeAnnotations(first: lq.j_2, second: lq.j_2): lq.j_2 {
    if (first.isEmpty()) {
        return second
    }
    if (!second.isEmpty()) {
        return lq.k_2(arrayOf(first, second))
    }
    return first
}

/**
 * Follows type parameters through their representative upper bound and inline classes through
 * their underlying type, until it reaches a type that is neither. Nullability is carried along the
 * way: a nullable wrapper over a non-null result becomes nullable, except for the kept or returned
 * cases below. It returns null when a cycle is found or when an underlying type is missing.
 */
fun expandUnderlyingType(type: KotlinTypeMarker, visited: HashSet<Any?>): KotlinTypeMarker? {
    val context = SimpleClassicTypeSystemContext.INSTANCE
    val typeConstructor = context.typeConstructor(type)
    // Guards against cycles through type parameters and underlying types
    if (!visited.add(typeConstructor)) {
        return null
    }
    val typeParameter = context.getTypeParameterClassifier(typeConstructor)
    val expanded: KotlinTypeMarker
    if (typeParameter != null) {
        val bound = context.getRepresentativeUpperBound(typeParameter)
        expanded = expandUnderlyingType(bound, visited) ?: return null
        val boundIsSpecial = context.isInlineClass(context.typeConstructor(bound)) || (bound is SimpleTypeMarker && context.isPrimitiveType(bound))
        // A nullable type parameter whose bound is an inline class or a primitive keeps the bound
        // itself, made nullable, rather than the expanded primitive.
        if (expanded is SimpleTypeMarker && context.isPrimitiveType(expanded) && context.isNullableType(type) && boundIsSpecial) {
            return context.makeNullable(bound)
        }
        if (context.isNullableType(expanded) || !context.isMarkedNullable(type)) {
            return expanded
        }
    } else {
        // Types whose constructor is not an inline class are returned unchanged.
        if (!context.isInlineClass(typeConstructor)) {
            return type
        }
        val underlying = context.getUnsubstitutedUnderlyingType(type) ?: return null
        expanded = expandUnderlyingType(underlying, visited) ?: return null
        if (!context.isNullableType(type)) {
            return expanded
        }
        // A nullable inline class whose expansion is already nullable or is primitive stays as the
        // inline class type.
        if (context.isNullableType(expanded) || expanded is SimpleTypeMarker && context.isPrimitiveType(expanded)) {
            return type
        }
    }
    return context.makeNullable(expanded)
}

/**
 * Writes a JVM-style descriptor. For example, flags 3 on fun foo(x: Int): Unit gives foo(I)V, and
 * flags 0 gives only (I). An extension receiver comes before the value parameters.
 */
fun renderSignature(
    sig: FunctionDescriptor,
    flags: Int,
): String {
    // Bit 1 renders the return type, bit 2 the name
    val renderReturn = (flags and 1) != 0
    val name = (flags and 2) != 0
    return buildString {

        if (name) {
            val nm = if (sig is ConstructorDescriptor) "<init>"
            else sig.name.asString()

            append(nm)
        }
        append("(")
        val receiver = sig.extensionReceiverParameter
        if (receiver != null) {
            append(MethodSignatureMappingKt.mapToJvmType(receiver.type))
        }
        for (parameter in sig.valueParameters) {
            append(MethodSignatureMappingKt.mapToJvmType(parameter.type))
        }
        append(")")

        // Constructors always end in V. A Unit return ends in V unless it is nullable or belongs
        // to a property getter, in which case the mapped type is written instead.
        if (renderReturn) {
            if (sig !is ConstructorDescriptor) {
                val returnType = sig.returnType!!
                if (KotlinBuiltIns.isUnit(returnType)) {
                    if (!TypeUtils.isNullableType(sig.returnType!!) && sig !is PropertyGetterDescriptor) append("V")
                    else append(MethodSignatureMappingKt.mapToJvmType(sig.returnType!!))
                } else append(MethodSignatureMappingKt.mapToJvmType(sig.returnType!!))
            } else append("V")
        }
    }
}

fun CallableDescriptor.getFunctionFqName(): String? {
    // Null is returned for any case that has no plain parent class or no function original.
    if (DescriptorUtils.isLocal(this)) return null
    val parent = this.containingDeclaration as? ClassDescriptor ?: return null
    if (parent.name.isSpecial) return null
    val original = this.original as? FunctionDescriptor ?: return null
    // Renders the descriptor with both the name and return type bits set, placed after the
    // internal name of the containing class.
    return SignatureBuildingComponents.INSTANCE.signature(MethodSignatureMappingKt.getInternalName(parent), renderSignature(original, 3))
}

/**
 * The value 4 and any unlisted value map to CENTER.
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

/**
 * On API 28 and above this always returns false. Below that, it returns true when a view reference
 * is stored for the event's key code in the manager kept in the view's tag.
 */
fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
    b1_2.a
    val sdkInt = Build.VERSION.SDK_INT
    var handled = false
    if (sdkInt < 28) {
        a1_2.d
        // The manager is created lazily per view and stored under a tag id, so it lives as long as
        // the view does.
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
            // The event is held weakly, so the duplicate check does not keep old events alive.
            manager.c = WeakReference(event)
            if (manager.b == null) {
                manager.b = SparseArray()
            }
            val capturedKeys = manager.b
            var reference: Reference<*>? = null
            // On key up the stored entry is removed, so a key-down and key-up pair is matched
            // once.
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

/**
 * Reproduces the platform key dispatch order on older APIs. Activities try the action bar menu,
 * then the window, then the view, then KeyEvent.dispatch. Dialogs try their key listener first.
 * Any other callback tries the view, then falls back to root. A null root returns false.
 */
fun dispatchKeyEventCompat(root: KeyEventDispatcher.Component?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    if (root == null) {
        return false
    }
    if (Build.VERSION.SDK_INT >= 28) {
        return root.superDispatchKeyEvent(event)
    }
    if (callback is Activity) {
        // Called first, as the platform does, so a key press counts as user interaction even when
        // nothing handles it.
        callback.onUserInteraction()
        val window = callback.window
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = callback.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                if (!actionBarMenuMethodFetched) {
                    try {
                        actionBarMenuMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                    }
                    actionBarMenuMethodFetched = true
                }
                val method = actionBarMenuMethod
                if (method != null) {
                    try {
                        val result = method.invoke(actionBar, event)
                        // A null or false result from the reflective call falls through to window
                        // dispatch, and so do reflection failures.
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
        if (!dialogKeyListenerFieldFetched) {
            try {
                // The listener field is private in Dialog, so it is read reflectively and made
                // accessible once.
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
    return view != null && b1_2.c(view, event) || root.superDispatchKeyEvent(event)
}

/**
 * Converts each bundle in order with converter.b. The Guava builder rejects null results with a
 * NullPointerException, and a non-Bundle item fails the cast.
 */
fun fromBundles(converter: me.g_2, bundles: ArrayList<*>): ImmutableList<Any> {
    val builder = ImmutableList.builder<Any>()
    for (index in 0 until bundles.size) {
        val bundle = bundles[index] as Bundle
        builder.add(converter.b(bundle))
    }
    return builder.build()
}

/**
 * The ordinal of length.b selects the factor for length.a. Ordinals 6 to 10 use the same factors
 * that parseLengthToPixels assigns to cm, mm, in, pt and pc. For example, ordinal 2 with value 50
 * and relative 200 gives 100, which is a percentage and ignores scale. A null length gives 0.
 */
fun lengthToPixels(length: b0_2?, relative: Double, scale: Double, fontSize: Double): Double {
    if (length == null) {
        return 0.0
    }
    val ordinal = length.b.ordinal
    val value = length.a
    val pixels = when (ordinal) {
        1, 5 -> value * 1.0 * scale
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

/**
 * Whitespace and control characters are trimmed first. Empty text and "normal" give 0. A trailing
 * '%' gives a share of relative without applying scale. Malformed numbers throw
 * NumberFormatException.
 */
fun parseLengthToPixels(text: String, relative: Double, scale: Double, fontSize: Double): Double {
    val trimmed = text.trim { it <= ' ' }
    var end = trimmed.length
    val last = end - 1
    if (end != 0 && trimmed != "normal") {
        if (trimmed.codePointAt(last) == '%'.code) {
            return trimmed.substring(0, last).toDouble() / 100.0 * relative
        }
        val unitStart = end - 2
        val value: Double
        // A unit is only looked for when the text has at least three characters, so "12" is parsed
        // whole. For example, "12pt" with scale 2 gives 12 * 1.25 * 2 = 30, and "2em" with
        // fontSize 16 and scale 1 gives 32. An unknown suffix such as "00" in "100" keeps the
        // whole text with a factor of 1.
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

/**
 * The future must already be done, or IllegalStateException is thrown. Interrupts during get are
 * swallowed and retried, then the thread's interrupt flag is restored before returning or
 * rethrowing. Failures from get, such as ExecutionException, pass to the caller, and the result is
 * discarded.
 */
fun awaitDoneFuture(future: Future<*>) {
    if (!future.isDone) {
        throw IllegalStateException(com.google.common.base.Strings.lenientFormat("Future was expected to be done: %s", future))
    }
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

/**
 * A class is its own erasure. A type parameter is erased through its upper bounds, and any other
 * classifier throws ip.g_2.
 */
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
    // Without a non-interface class bound, the first bound is used, recursing through
    // erasureOfType. A parameter with no bounds falls back to the class built from
    // Any::class.java.
    val erasureSource = chosen ?: upperBounds.firstOrNull()
    return if (erasureSource != null) erasureSource.erasureOfType() else kotlin.jvm.internal.w_2.a.b(Any::class.java)
}

/**
 * Resolves the classifier and erases it. A type with no classifier throws ip.g_2.
 */
fun KType.erasureOfType(): KClass<*> =
    this.classifier?.toJvmErasure() ?: throw ip.g_2("Cannot calculate JVM erasure for type: $this", 2)

/**
 * Sets up a temporary EGL display, config, surface and context, reads one integer while the
 * context is current, then tears everything down in reverse order. It returns 0 when no config
 * matches.
 */
fun queryMaxTextureSize(): Int {
    val display = EGL14.eglGetDisplay(0)
    val version = IntArray(2)
    EGL14.eglInitialize(display, version, 0, version, 1)
    val configAttributes = intArrayOf(12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344)
    val configs = arrayOfNulls<EGLConfig>(1)
    val configCount = IntArray(1)
    EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0)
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
    // The read needs the context made current on the line above. Without it there is no GL context
    // to query.
    GLES20.glGetIntegerv(3379, maxTextureSize, 0)
    val noSurface = EGL14.EGL_NO_SURFACE
    // The context is unbound before the surface and context are destroyed and the display is
    // terminated.
    EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
    EGL14.eglDestroySurface(display, surface)
    EGL14.eglDestroyContext(display, context)
    EGL14.eglTerminate(display)
    return maxTextureSize[0]
}

/**
 * Passes the exception to every handler in ls.f_2.a in turn. A handler that throws is reported to
 * the current thread's uncaught handler, wrapped unless it rethrew the same exception, and the
 * loop goes on. Afterwards the exception always reaches the thread's uncaught handler. Java
 * returns the thread group when no handler has been set.
 */
fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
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
    try {
        // Attaches ls.g_2(context) as a suppressed exception. Any failure to attach it is ignored
        // so the final report still happens.
        exception.addSuppressed(ls.g_2(context))
    } catch (e: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

/**
 * Returns true only for a companion object whose outer class id is listed in
 * CompanionObjectMapping.
 */
fun isSpecialBuiltInClass(descriptor: ClassDescriptor): Boolean {
    if (DescriptorUtils.isCompanionObject(descriptor)) {
        // Only companion objects are matched against the known class ids (by their outer class),
        // and a null class id never matches.
        val knownClasses = CompanionObjectMapping.INSTANCE.classIds
        val classId = DescriptorUtilsKt.getClassId(descriptor)
        if (classId?.outerClassId in knownClasses) {
            return true
        }
    }
    return false
}
