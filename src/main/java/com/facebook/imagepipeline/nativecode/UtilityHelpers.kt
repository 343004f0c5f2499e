/*
 * Gathers static helpers in one companion. They show and hide a slide-in attribution panel for a
 * media item, copy type parameters while substituting their upper bounds, and convert React Native
 * bridge values to org.json. They also suspend a coroutine for a delay, build a TLS socket factory
 * from bundled certificates, build small maps and set drawable tints. B and n work as a pair on
 * the same AttributionDialogView: B builds the panel on first use and plays its animator forward,
 * and n plays that animator in reverse. C wraps D and turns a failed substitution into an
 * AssertionError, and both report null arguments through a. g gets its delay source from k, and c
 * and d call each other to convert nested arrays and maps.
 */
package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.NoWhenBranchMatchedException
import avatars.AvatarUrls
import bindings.AttributionViewBinding
import androidx.emoji2.text.MetadataRepo
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder.Result as FindResult
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import clicklisteners.ChannelViewClickListener
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.User
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphySearchBar
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import coroutinesimpl.CancellableContinuationImpl
import coroutinesimpl.DefaultDelay
import coroutinesimpl.Delay
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import defaults.DefaultFactory
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import dialogviews.AttributionAnimatorUpdateListener
import dialogviews.AttributionClickListener
import dialogviews.AttributionDialogView
import androidx.core.graphics.drawable.DrawableCompat
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.jvm.internal.i_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import mediautil.MediaUtils
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import com.facebook.soloader.nativeloader.NativeLoader
import org.jitsi.meet.sdk.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import themes.ThemeHolder
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import com.facebook.common.webp.WebpBitmapFactory
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.LinkedList
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

abstract class c_2 {

    @Throws(IOException::class)
    abstract fun i(request: Request<*>, additionalHeaders: Map<*, *>): HttpResponse

    abstract fun t(throwable: Throwable)

    abstract fun u(response: MetadataRepo)

    companion object {
        // Guard flag that h reads and sets; once it is true, later calls to h skip the native
        // library load.
        @JvmField
        var a: Boolean = false

        @JvmField
        var b: WebpBitmapFactory? = null

        @JvmField
        var c: Boolean = true

        // Sets the blend mode used when the drawable's tint is applied; y and z set the tint
        // colour or colour list that this mode combines with.
        @JvmStatic
        fun A(drawable: Drawable, mode: PorterDuff.Mode) {
            DrawableCompat.setTintMode(drawable, mode)
        }

        /**
         * Shows the attribution panel for [media], inflating and binding it on first use.
         */
        @JvmStatic
        fun B(dialogView: AttributionDialogView, media: Media) {
            // Inflation, binding, listeners and theme colours happen only on the first call; later
            // calls reuse the stored binding and only refresh its content and replay the
            // animation.
            if (dialogView.attributionView == null) {
                // Inflated with attachToRoot false, so the view is added below with explicit width
                // and height instead of being attached here.
                val view = LayoutInflater.from(dialogView.context)
                    .inflate(R.layout.gph_attribution_view, dialogView.baseView, false)
                val layout = view as ConstraintLayout
                // missingId is moved ahead of each lookup, so when the bind block returns null it
                // still holds the ID that failed, and the exception below reports that resource
                // name.
                var missingId = R.id.channelAvatar
                // Binds the attribution layout; stops at the first missing child view
                val binding = run bind@{
                    val channelAvatar = i_2.e(R.id.channelAvatar, view) as GifView? ?: return@bind null
                    missingId = R.id.channelName
                    val channelName = i_2.e(R.id.channelName, view) as TextView? ?: return@bind null
                    missingId = R.id.giphyHandle
                    val giphyHandle = i_2.e(R.id.giphyHandle, view) as TextView? ?: return@bind null
                    missingId = R.id.gphAttributionBack
                    val attributionBack = i_2.e(R.id.gphAttributionBack, view) as LinearLayout? ?: return@bind null
                    missingId = R.id.gphBackArrow
                    val backArrow = i_2.e(R.id.gphBackArrow, view) as ImageView? ?: return@bind null
                    missingId = R.id.gphBackText
                    val backText = i_2.e(R.id.gphBackText, view) as TextView? ?: return@bind null
                    missingId = R.id.gphChannelView
                    val channelView = i_2.e(R.id.gphChannelView, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.gphGifView
                    val gifView = i_2.e(R.id.gphGifView, view) as GifView? ?: return@bind null
                    missingId = R.id.gphSelectGifBtn
                    val selectButton = i_2.e(R.id.gphSelectGifBtn, view) as Button? ?: return@bind null
                    missingId = R.id.topHandle
                    // topHandle is only checked for presence; the binding does not keep a
                    // reference to it.
                    if ((i_2.e(R.id.topHandle, view) as ImageView?) == null) return@bind null
                    missingId = R.id.verifiedBadge
                    val verifiedBadge = i_2.e(R.id.verifiedBadge, view) as ImageView? ?: return@bind null
                    // The same ConstraintLayout is passed as the first two constructor arguments.
                    AttributionViewBinding(
                        layout, layout, channelAvatar, channelName, giphyHandle, attributionBack,
                        backArrow, backText, channelView, gifView, selectButton, verifiedBadge
                    )
                }
                if (binding == null) {
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The binding is stored before root is read back from it, so attributionView and
                // attributionViewBinding refer to the same inflated tree.
                dialogView.attributionViewBinding = binding
                val createdBinding = dialogView.attributionViewBinding
                dialogView.attributionView = createdBinding?.root
                val attributionView = dialogView.attributionView
                if (attributionView != null) {
                    // Shifting the panel one full base width to the right keeps it off screen
                    // until the animator slides it in; if baseView has not been laid out yet, its
                    // width is 0 and the panel starts in place.
                    attributionView.translationX = dialogView.baseView.width.toFloat()
                }
                // Width and height of -1 are MATCH_PARENT, so the panel covers the whole base
                // view; it is appended after the existing children and draws on top of them.
                dialogView.baseView.addView(dialogView.attributionView, -1, -1)
                // The animator runs from the base width down to 0 in 200 ms. These values are
                // captured once, here, and n reverses the same animator to slide the panel out.
                dialogView.attributionAnimator.setFloatValues(dialogView.baseView.width.toFloat(), 0.0f)
                dialogView.attributionAnimator.duration = 200L
                dialogView.attributionAnimator.addUpdateListener(AttributionAnimatorUpdateListener(dialogView, 0))
                // Both listeners share one class and differ only in the integer passed: 0 for the
                // back row and 1 for the select button.
                dialogView.attributionViewBinding?.gphAttributionBack?.setOnClickListener(AttributionClickListener(dialogView, 0))
                dialogView.attributionViewBinding?.gphSelectGifBtn?.setOnClickListener(AttributionClickListener(dialogView, 1))
                dialogView.attributionViewBinding?.gphChannelView?.setOnClickListener(ChannelViewClickListener(1))
                val themedBinding = dialogView.attributionViewBinding
                if (themedBinding != null) {
                    // Theme colours are applied only when the panel is created, so a later theme
                    // change does not reach a panel that already exists.
                    themedBinding.attributionLayout.setBackgroundColor(ThemeHolder.theme.getBackgroundColor())
                    themedBinding.gphBackArrow.setColorFilter(ThemeHolder.theme.getTextColor())
                    themedBinding.gphBackText.setTextColor(ThemeHolder.theme.getTextColor())
                    themedBinding.channelName.setTextColor(ThemeHolder.theme.getTextColor())
                    themedBinding.giphyHandle.setTextColor(ThemeHolder.theme.getHandleTextColor())
                }
            }
            // The flag is set before the content is bound; n clears it when the panel is hidden.
            dialogView.attributionVisible = true
            val attributionBinding = dialogView.attributionViewBinding
            if (attributionBinding != null) {
                val user: User? = media.user
                // With no user, the whole channel row is hidden, and the avatar, badge and name
                // below keep whatever an earlier media item set.
                attributionBinding.gphChannelView.visibility = if (user != null) View.VISIBLE else View.GONE
                val mediaUser: User? = media.user
                if (mediaUser != null) {
                    attributionBinding.verifiedBadge.visibility = if (mediaUser.verified) View.VISIBLE else View.GONE
                    val avatarUrl = AvatarUrls.getAvatarUrl(mediaUser.avatarUrl, 2)
                    attributionBinding.channelAvatar.g(avatarUrl)
                    // The displayed name is the username with a leading @; for example, the
                    // username cat is shown as @cat.
                    attributionBinding.channelName.text = "@" + mediaUser.username
                }
                // The checks run in the order emoji, sticker, gif, so media counted as emoji gets
                // the emoji label even if isSticker is also true; only stickers turn the GIF
                // background on. The == true comparison treats a null isEmoji result as not emoji.
                val isEmoji = MediaUtils.isEmoji(media) == true
                val selectButton = attributionBinding.gphSelectGifBtn
                val gifView = attributionBinding.gphGifView
                if (isEmoji) {
                    selectButton.setText(R.string.gph_choose_emoji)
                    gifView.setBackgroundVisible(false)
                } else if (media.isSticker) {
                    selectButton.setText(R.string.gph_choose_sticker)
                    gifView.setBackgroundVisible(true)
                } else {
                    selectButton.setText(R.string.gph_choose_gif)
                    gifView.setBackgroundVisible(false)
                }
                // A null confirmation rendition in the settings falls back to
                // RenditionType.original.
                val renditionType: RenditionType? = dialogView.giphySettings.confirmationRenditionType
                gifView.o(media, renditionType ?: RenditionType.original, null)
            }
            val searchBar: GiphySearchBar? = dialogView.searchBar
            if (searchBar != null) {
                searchBar.p()
            }
            // start plays from the base width each time, so every call slides the panel in again
            // from the right edge.
            dialogView.attributionAnimator.start()
            dialogView.gifsRecyclerView.gifTrackingManager.updateTracking()
        }

        // Checks the three required arguments, calls D with no change flag and turns a null result
        // from D into an AssertionError, so a caller gets either a substitutor or an exception.
        @JvmStatic
        fun C(
            typeParameters: List<*>?,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<Any?>?
        ): TypeSubstitutor {
            // Codes 1 to 3 make a name these arguments in its message; a always throws, so the
            // NullPointerException after it is never reached.
            if (originalSubstitution == null) {
                a(1)
                throw NullPointerException()
            }
            if (newContainingDeclaration == null) {
                a(2)
                throw NullPointerException()
            }
            if (result == null) {
                a(3)
                throw NullPointerException()
            }
            return D(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        /**
         * Copies [typeParameters] into [newContainingDeclaration], substituting their upper bounds.
         * Returns null when a bound cannot be substituted; [hasChanges] is flagged when a bound changed.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun D(
            typeParameters: List<*>?,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<Any?>?,
            hasChanges: BooleanArray?
        ): TypeSubstitutor? {
            // Codes 6 to 8 name the same three arguments that codes 1 to 3 name for C.
            if (originalSubstitution == null) {
                a(6)
                throw NullPointerException()
            }
            if (newContainingDeclaration == null) {
                a(7)
                throw NullPointerException()
            }
            if (result == null) {
                a(8)
                throw NullPointerException()
            }
            // typeConstructorMap sends each original parameter's constructor to the default type
            // of its copy, so a reference to T inside a bound becomes the new T. descriptorMap
            // links each original parameter to its copy for the second pass.
            val typeConstructorMap = HashMap<TypeConstructor, TypeProjection>()
            val descriptorMap = HashMap<Any?, Any?>()
            var index = 0
            // First pass: every copy is created and appended to result before any bound is
            // substituted, so a bound that names another parameter, as in <A, B : A>, already
            // resolves to a copy. index starts at 0, so each copy takes its position in
            // typeParameters.
            for (typeParameter in typeParameters as List<TypeParameterDescriptor>) {
                val substituted: AbstractTypeParameterDescriptor = TypeParameterDescriptorImpl.createForFurtherModification(
                    newContainingDeclaration,
                    typeParameter.getAnnotations(),
                    typeParameter.isReified(),
                    typeParameter.getVariance(),
                    typeParameter.getName(),
                    index,
                    typeParameter.getSource(),
                    typeParameter.getStorageManager()
                )
                typeConstructorMap[typeParameter.getTypeConstructor()] = TypeProjectionImpl(substituted.getDefaultType())
                descriptorMap[typeParameter] = substituted
                result.add(substituted)
                index++
            }
            val factory = TypeConstructorSubstitution.Companion
            val substitution = factory.createByConstructorsMap(typeConstructorMap, false)
            // Both chains apply originalSubstitution and then the parameter map; they differ only
            // in that the second wraps originalSubstitution in DelegatedTypeSubstitution.
            val substitutor = TypeSubstitutor.createChainedSubstitutor(originalSubstitution, substitution)
            val delegatedSubstitutor = TypeSubstitutor.createChainedSubstitutor(DelegatedTypeSubstitution(originalSubstitution), substitution)
            for (typeParameter in typeParameters as List<TypeParameterDescriptor>) {
                val descriptor = descriptorMap[typeParameter] as TypeParameterDescriptorImpl
                for (upperBound in typeParameter.getUpperBounds() as List<KotlinType>) {
                    val classifier: ClassifierDescriptor? = upperBound.getConstructor().getDeclarationDescriptor()
                    val boundSubstitutor: TypeSubstitutor
                    // Only a bound that is itself a type parameter with recursive bounds uses the
                    // plain chain; every other bound uses the delegated chain.
                    if (classifier is TypeParameterDescriptor) {
                        if (TypeUtilsKt.hasTypeParameterRecursiveBounds(classifier)) {
                            boundSubstitutor = substitutor
                        } else {
                            boundSubstitutor = delegatedSubstitutor
                        }
                    } else {
                        boundSubstitutor = delegatedSubstitutor
                    }
                    // Bounds are substituted in OUT_VARIANCE position. A null result returns null
                    // at once, and result still holds every copy made in the first pass, while the
                    // current and later copies never reach setInitialized.
                    val substitutedBound = boundSubstitutor.substitute(upperBound, Variance.OUT_VARIANCE) ?: return null
                    // The comparison is by reference, so a newly built but equal bound still
                    // counts as a change; when hasChanges is null, nothing is reported.
                    if (substitutedBound !== upperBound && hasChanges != null) {
                        hasChanges[0] = true
                    }
                    // Bounds that KotlinBuiltIns treats as default are not added to the copy.
                    if (KotlinBuiltIns.isDefaultBound(substitutedBound)) {
                        continue
                    }
                    // addUpperBound throws IllegalStateException when the copy is already initialized.
                    descriptor.addUpperBound(substitutedBound)
                }
                // Marks the copy complete (throwing if it already was). From here on, no bounds may be added to it.
                descriptor.setInitialized()
            }
            return substitutor
        }

        /**
         * Throws the error for a null argument (or, for 4, a null return value) of substituteTypeParameters.
         */
        @JvmStatic
        fun a(i: Int) {
            // Builds the message for a failed not-null check. For i = 7 the message reads Argument
            // for @NotNull parameter 'newContainingDeclaration' of
            // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters
            // must not be null, thrown as IllegalArgumentException. For i = 4 the format has two
            // slots, class then method, and the error is an IllegalStateException. Any code other
            // than 1 to 4 and 6 to 8 names typeParameters.
            val format = if (i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // The array length matches the number of %s slots in the chosen format, three for an
            // argument and two for a return value, because String.format fills them in order.
            val args = arrayOfNulls<Any>(if (i != 4) 3 else 2)
            when (i) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (i != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (i != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = String.format(format, *args)
            throw if (i != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun b(): DefaultFactory {
            // Returns a new DefaultFactory on each call; no instance is cached.
            return DefaultFactory(4)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun c(array: ReadableArray): JSONArray {
            // Converts the array element by element and keeps the order. Booleans and numbers are
            // put directly and skip the shared put at the end; numbers are always read as doubles,
            // so 3 becomes 3.0. Null entries become JSONObject.NULL so the length is kept, nested
            // values recurse through d and c, and any other type fails the whole conversion with
            // IllegalArgumentException.
            val jsonArray = JSONArray()
            for (i in 0 until array.size()) {
                val type = array.getType(i)
                val value: Any?
                when (type) {
                    ReadableType.Null -> value = JSONObject.NULL
                    ReadableType.Boolean -> {
                        jsonArray.put(array.getBoolean(i))
                        continue
                    }
                    ReadableType.Number -> {
                        jsonArray.put(array.getDouble(i))
                        continue
                    }
                    ReadableType.String -> value = array.getString(i)
                    ReadableType.Map -> value = d(array.getMap(i)!!)
                    ReadableType.Array -> value = c(array.getArray(i)!!)
                    else -> throw IllegalArgumentException("Unsupported data type" + type)
                }
                jsonArray.put(value)
            }
            return jsonArray
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun d(map: ReadableMap): JSONObject {
            // Same conversion for a map, walking its keys with the bridge iterator. A null value
            // is stored as JSONObject.NULL because org.json removes a key whose value is put as
            // plain null, and the key would then be lost.
            val jsonObject = JSONObject()
            val iterator: ReadableMapKeySetIterator = map.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                val type = map.getType(key)
                val value: Any?
                when (type) {
                    ReadableType.Null -> value = JSONObject.NULL
                    ReadableType.Boolean -> {
                        jsonObject.put(key, map.getBoolean(key))
                        continue
                    }
                    ReadableType.Number -> {
                        jsonObject.put(key, map.getDouble(key))
                        continue
                    }
                    ReadableType.String -> value = map.getString(key)
                    ReadableType.Map -> value = d(map.getMap(key)!!)
                    ReadableType.Array -> value = c(map.getArray(key)!!)
                    else -> throw IllegalArgumentException("Unsupported data type" + type)
                }
                jsonObject.put(key, value)
            }
            return jsonObject
        }

        @JvmStatic
        fun e(variance: Variance): Int {
            // Maps the variance ordinal to a code: ordinal 0 gives 3, 1 gives 1 and 2 gives 2, and
            // any higher ordinal throws NoWhenBranchMatchedException.
            val ordinal = variance.ordinal
            var code: Int
            if (ordinal != 0) {
                code = 1
                if (ordinal != 1) {
                    code = 2
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                code = 3
            }
            return code
        }

        /** Formats the message only when debug logging is enabled for the tag. */
        @JvmStatic
        fun f(arg: Any?, tag: String, format: String) {
            // 3 is Log.DEBUG. The tag goes through m first, which keeps it within the 23-character
            // limit that isLoggable enforces before API 26.
            if (Log.isLoggable(m(tag), 3)) {
                String.format(format, arg)
            }
        }

        /** Suspends for [timeMillis] using the context's delay, or returns at once when it is not positive. */
        @JvmStatic
        fun g(timeMillis: Long, continuation: Continuation<Unit>): Any? {
            // Otherwise g wraps the intercepted continuation in a cancellable one and asks the
            // Delay from k to resume it after timeMillis. It returns COROUTINE_SUSPENDED so the
            // caller suspends, or returns Unit if the continuation already has a result.
            val unit = Unit
            if (timeMillis <= 0L) {
                return unit
            }
            val cancellable = CancellableContinuationImpl(1, continuation.intercepted())
            cancellable.initCancellability()
            // For Long.MAX_VALUE nothing is scheduled, so the wait ends only through cancellation
            // or a resume from elsewhere.
            if (timeMillis < Long.MAX_VALUE) {
                k(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
            }
            val result = cancellable.getResult()
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return unit
        }

        @JvmStatic
        @Synchronized
        fun h() {
            // @Synchronized makes the check and the set of a one step, so concurrent callers load
            // the library only once. a is set only after loadLibrary returns, so a load that
            // throws is tried again on the next call.
            if (!a) {
                NativeLoader.loadLibrary("static-webp")
                a = true
            }
        }

        @JvmStatic
        fun j(finder: KotlinClassFinder, classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): KotlinJvmBinaryClass? {
            // The finder must be a ReflectKotlinClassFinder, or the cast throws
            // ClassCastException; a null find result gives null.
            val findResult: FindResult? = (finder as ReflectKotlinClassFinder).findKotlinClassOrContent(classId, jvmMetadataVersion)
            return findResult?.toKotlinJvmBinaryClass()
        }

        @JvmStatic
        fun k(context: CoroutineContext): Delay {
            // The context's ContinuationInterceptor serves as the delay source when it implements
            // Delay; otherwise DefaultDelay.INSTANCE is used, so the result is never null.
            val element: ContextElement? = context.get(ContinuationInterceptor)
            val delay: Delay?
            if (element is Delay) {
                delay = element
            } else {
                delay = null
            }
            return delay ?: DefaultDelay.INSTANCE
        }

        /** Builds a socket factory that trusts only the bundled certificates. */
        @JvmStatic
        fun l(context: Context): SSLSocketFactory? {
            try {
                // The three raw resources are parsed as X.509 certificates and stored under the
                // aliases ca, ca2 and ca3 in an empty key store, which backs the trust managers of
                // a new TLS context. Key managers and the random source are passed as null, so the
                // provider defaults apply.
                val certificateFactory = CertificateFactory.getInstance("X.509")
                val prodStream: InputStream = BufferedInputStream(
                    context.resources.openRawResource(com.lanrano.aiimsgorakhpur.R.raw.prodssl)
                )
                val fcmStream: InputStream = BufferedInputStream(
                    context.resources.openRawResource(com.lanrano.aiimsgorakhpur.R.raw.fcm_cert)
                )
                val uatStream: InputStream = BufferedInputStream(
                    context.resources.openRawResource(com.lanrano.aiimsgorakhpur.R.raw.uatssl)
                )
                val prodCertificate: Certificate
                val fcmCertificate: Certificate
                val uatCertificate: Certificate
                // The finally block closes all three streams whether parsing succeeds or throws.
                try {
                    prodCertificate = certificateFactory.generateCertificate(prodStream)
                    fcmCertificate = certificateFactory.generateCertificate(fcmStream)
                    uatCertificate = certificateFactory.generateCertificate(uatStream)
                } finally {
                    prodStream.close()
                    fcmStream.close()
                    uatStream.close()
                }
                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                // load(null, null) initialises an empty store; setCertificateEntry fails on a
                // store that has not been loaded.
                keyStore.load(null, null)
                keyStore.setCertificateEntry("ca", prodCertificate)
                keyStore.setCertificateEntry("ca2", fcmCertificate)
                keyStore.setCertificateEntry("ca3", uatCertificate)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(keyStore)
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagerFactory.trustManagers, null)
                return sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /** Log tag, cut to 23 characters before API 26. */
        @JvmStatic
        fun m(s: String): String {
            // The prefix is 9 characters, which leaves 14 for s before API 26. For example, s =
            // SchedulerConfig (15 characters) gives a 24-character tag that is cut to
            // TRuntime.SchedulerConfi. From API 26 on, the tag is never cut.
            if (Build.VERSION.SDK_INT < 26) {
                val tag = "TRuntime." + s
                return if (tag.length > 23) tag.substring(0, 23) else tag
            }
            return "TRuntime." + s
        }

        @JvmStatic
        fun n(dialogView: AttributionDialogView) {
            // Undoes B: clears the visible flag, passes the panel's GIF view to GifView.p and
            // reverses the shared animator, which runs from 0 back to the base width and slides
            // the panel out to the right. The panel view stays attached, so B reuses it on the
            // next call.
            dialogView.attributionVisible = false
            val binding = dialogView.attributionViewBinding
            if (binding != null) {
                val gifView: GifView? = binding.gphGifView
                if (gifView != null) {
                    GifView.p(gifView, null, null, 2)
                }
            }
            val animator = dialogView.attributionAnimator
            if (animator != null) {
                animator.reverse()
            }
        }

        @JvmStatic
        fun o(
            key: Any?, value: Any?, key1: Any?, value1: Any?,
            key2: Any?, value2: Any?, key3: Any?, value3: Any?
        ): HashMap<Any?, Any?> {
            // Inserts four pairs in argument order. Null keys and values are allowed, and a
            // repeated key keeps the later value; for example, o(k, 1, k, 2, ...) maps k to 2.
            val map = HashMap<Any?, Any?>()
            map[key] = value
            map[key1] = value1
            map[key2] = value2
            map[key3] = value3
            return map
        }

        @JvmStatic
        fun p(
            key: String?, value: Serializable?, key1: String?, value1: Serializable?,
            key2: String?, value2: Serializable?
        ): HashMap<Any?, Any?> {
            // Same pattern as o with three pairs, whose values must be Serializable; the returned
            // map is still typed Any? to Any?.
            val map = HashMap<Any?, Any?>()
            map[key] = value
            map[key1] = value1
            map[key2] = value2
            return map
        }

        @JvmStatic
        fun q(
            key: String?, value: Serializable?, key1: String?, value1: Serializable?,
            key2: String?, value2: Serializable?, key3: String?, value3: Serializable?,
            key4: String?, value4: Serializable?
        ): HashMap<Any?, Any?> {
            // Same pattern with five Serializable pairs; a repeated key again keeps the value
            // inserted last.
            val map = HashMap<Any?, Any?>()
            map[key] = value
            map[key1] = value1
            map[key2] = value2
            map[key3] = value3
            map[key4] = value4
            return map
        }

        @JvmStatic
        fun r(key: String?, value: Any?): HashMap<Any?, Any?> {
            // Single-pair form; the map is mutable, so callers can add more entries afterwards.
            val map = HashMap<Any?, Any?>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun s(key: String?, value: Any?, key1: String?, value1: Any?): HashMap<Any?, Any?> {
            // Two-pair form; if key equals key1, only value1 remains.
            val map = HashMap<Any?, Any?>()
            map[key] = value
            map[key1] = value1
            return map
        }

        /** Rethrows errors and runtime exceptions as they are and wraps any other throwable. */
        @JvmStatic
        fun v(e: Throwable) {
            // Never returns normally. An IOException, for example, comes out as a RuntimeException
            // with the IOException as its cause.
            if (e is Error) {
                throw e
            }
            if (e !is RuntimeException) {
                throw RuntimeException(e)
            }
            throw e
        }

        @JvmStatic
        fun w(context: LazyJavaResolverContext, annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
            // Passes false for the third argument of the LazyJavaAnnotations constructor.
            return LazyJavaAnnotations(context, annotationsOwner, false)
        }

        /** Keeps the most specific member of each group of mutually overridable members. */
        @JvmStatic
        fun x(collection: Collection<Any>, descriptorByHandle: (Any) -> CallableDescriptor): Collection<*> {
            // A collection of zero or one member is returned as the same object, not as a copy.
            if (collection.size <= 1) {
                return collection
            }
            // No line here removes anything from the queue, so the loop relies on the extraction
            // call to shrink it until it is empty.
            val queue = LinkedList<Any>(collection)
            val result = SmartSet.create<Any>()
            while (!queue.isEmpty()) {
                val nextHandle = queue.first()
                val conflictedHandles = SmartSet.create<Any>()
                val overridableGroup = OverridingUtil.extractMembersOverridableInBothWays(
                    nextHandle, queue, descriptorByHandle, { conflictedHandles.add(it); Unit }
                )
                // A lone member with no conflicts is kept unchanged, and the loop moves on.
                if (overridableGroup.size == 1 && conflictedHandles.isEmpty()) {
                    val single = overridableGroup.single()
                    result.add(single)
                    continue
                }
                val mostSpecific = OverridingUtil.selectMostSpecificMember(overridableGroup, descriptorByHandle)
                val mostSpecificDescriptor = descriptorByHandle.invoke(mostSpecific)
                // Members that the chosen one is not more specific than are kept beside it as
                // conflicts, so the result can hold several members of one group; SmartSet drops
                // repeats, including mostSpecific if it also appears among the conflicts.
                for (handle in overridableGroup) {
                    if (!OverridingUtil.isMoreSpecific(mostSpecificDescriptor, descriptorByHandle.invoke(handle))) {
                        conflictedHandles.add(handle)
                    }
                }
                if (!conflictedHandles.isEmpty()) {
                    result.addAll(conflictedHandles)
                }
                result.add(mostSpecific)
            }
            return result
        }

        @JvmStatic
        fun y(drawable: Drawable, i: Int) {
            // Sets a single tint colour given as an ARGB int; z sets a colour state list instead.
            DrawableCompat.setTint(drawable, i)
        }

        @JvmStatic
        fun z(drawable: Drawable, list: ColorStateList) {
            DrawableCompat.setTintList(drawable, list)
        }
    }
}
