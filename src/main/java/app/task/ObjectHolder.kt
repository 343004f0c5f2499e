/*
 * Keeps seven untyped slots whose meaning depends on which constructor built the holder, and each
 * method reads them through its own fixed casts. A holder built by one constructor generally
 * cannot serve the methods meant for another. The component-definition constructor fills five
 * declared-key sets, the event set and a delegate; the DependencyContainer methods check those
 * sets before forwarding. The installation-entry constructor and buildAuthToken copy an entry in
 * and out, the Dropbox constructor feeds requestToken, and bind builds the view layout. Callers
 * must pair each method with the constructor that fills its slots.
 */
package app.task

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.w_2

import com.facebook.imagepipeline.drawable.DrawableFactory
import assembly.SingleBinding
import bindings.ModuleBinding
import cache.ImageCache
import callback.ResultCallback
import chain.ChainBinding
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList
import com.giphy.sdk.ui.views.GifView
import com.google.android.exoplayer2.source.dash.DashMediaSource.Factory as DashMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory as HlsMediaSourceFactory
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.Factory as RtspMediaSourceFactory
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource.Factory as SsMediaSourceFactory
import components.BlockedPublisher
import components.ComponentDefinition
import components.Dependency
import components.DependencyContainer
import components.DependencyKey
import components.RuntimeContainer
import com.dropbox.core.DbxRequestConfig
import controller.ControllerFactory
import datasource.DataSourceProvider
import events.EventPublisher
import extractor.ExtractorSet
import factory.ReflectiveFactorySupplier
import graph.TripleBinding
import com.dropbox.core.http.HttpRequestor.Header
import inject.DeferredValue
import inject.ValueProvider
import installations.InstallationEntry
import installations.RegistrationStatus
import instance.InstanceHolder
import mediasource.MediaFactorySupplier
import app.http.SourceFactory
import memo.MemoizedProvider
import memo.Memoizer
import oauth.TokenError
import oauth.TokenErrorException
import oauth.TokenResult
import com.facebook.drawee.components.DeferredReleaser
import com.dropbox.core.BadResponseException
import com.dropbox.core.DbxRequestUtil
import com.dropbox.core.NetworkIOException
import supplier.ValueSupplier
import support.BooleanSource
import support.FactoryList
import wiring.PairBinding

import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

import org.jitsi.meet.sdk.R
import org.json.JSONException
import org.json.JSONObject

/** Shared holder whose slots are filled differently depending on [kind]. */
class ObjectHolder : DependencyContainer, ResultCallback {
    /**
     * Each constructor sets it: 0 for the tooltip, 2 for the token request, 5 for the view
     * binding, 8 for the media-source cache, 9 for the provider graph, 10 for the component guard,
     * 11 for the installation entry and 12 for the scan result. After construction only toString
     * reads it.
     */
    var kind: Int = 0
    /**
     * These are general slots whose type depends on the constructor, so every read casts, and a
     * non-null value of the wrong type throws ClassCastException.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null

    /**
     * For any kind other than 4, 6, 7 or 11 the slots get fixed recording-prompt labels; for those
     * four kinds every slot stays null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 4 && kind != 11 && kind != 6 && kind != 7) {
            first = "Start Record"
            second = "Hold for record"
            third = "Release for end record"
            fourth = "You can listen record"
            fifth = "Stop Listen"
            sixth = "Stop Record"
            seventh = "Send Record"
        }
    }

    /**
     * Allows only keys in the direct set in first, then asks the delegate in seventh. When the
     * class is EventPublisher, the delegate's publisher is wrapped in a BlockedPublisher together
     * with the declared event set from sixth. The kind-10 constructor adds the EventPublisher key
     * only when events are declared, so with no events this request throws.
     */
    override fun instanceOf(cls: Class<*>): Any? {
        if (!(first as Set<*>).contains(DependencyKey.of(cls))) {
            val message = String.format("Attempting to request an undeclared dependency %s.", cls)
            throw w_2(message, 0)
        }
        val result = (seventh as DependencyContainer).instanceOf(cls)
        if (cls != EventPublisher::class.java) {
            return result
        }
        result as EventPublisher
        return BlockedPublisher(sixth as Set<*>, result)
    }

    /**
     * Each accessor checks its own declared set before forwarding to seventh: providers in second,
     * deferred in third, direct in first, sets in fourth and set providers in fifth. An undeclared
     * key throws, with a message naming the wrapper type, for example Provider<Set<K>>.
     */
    override fun providerFor(key: DependencyKey): ValueProvider? {
        if (!(second as Set<*>).contains(key)) {
            throw w_2(String.format("Attempting to request an undeclared dependency Provider<%s>.", key), 0)
        }
        return (seventh as DependencyContainer).providerFor(key)
    }

    /**
     * Converts the class to its key, so the same provider-set check applies.
     */
    override fun providerOf(cls: Class<*>): ValueProvider? =
        providerFor(DependencyKey.of(cls))

    override fun deferredFor(key: DependencyKey): DeferredValue? {
        if (!(third as Set<*>).contains(key)) {
            throw w_2(String.format("Attempting to request an undeclared dependency Deferred<%s>.", key), 0)
        }
        return (seventh as DependencyContainer).deferredFor(key)
    }

    /**
     * Unlike instanceOf, the key form returns the delegate's result as it is, without wrapping an
     * EventPublisher.
     */
    override fun instanceFor(key: DependencyKey): Any? {
        if (!(first as Set<*>).contains(key)) {
            throw w_2(String.format("Attempting to request an undeclared dependency %s.", key), 0)
        }
        return (seventh as DependencyContainer).instanceFor(key)
    }

    override fun allInstances(key: DependencyKey): Set<*>? {
        if (!(fourth as Set<*>).contains(key)) {
            throw w_2(String.format("Attempting to request an undeclared dependency Set<%s>.", key), 0)
        }
        return (seventh as DependencyContainer).allInstances(key)
    }

    override fun allInstancesProvider(key: DependencyKey): ValueProvider? {
        if (!(fifth as Set<*>).contains(key)) {
            throw w_2(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", key), 0)
        }
        return (seventh as DependencyContainer).allInstancesProvider(key)
    }

    override fun deferredOf(cls: Class<*>): DeferredValue? =
        deferredFor(DependencyKey.of(cls))

    /**
     * Collects the name of every missing required value (registration status in second, expiry in
     * fifth, creation time in sixth) and then throws once. For example, status and expiry both
     * null give "Missing required properties: registrationStatus expiresInSecs". The other slots
     * may be null. The argument order mirrors the kind-11 constructor, so a copied entry is
     * rebuilt with the same fields.
     */
    fun buildAuthToken(): InstallationEntry {
        var str = if (second as RegistrationStatus? == null) " registrationStatus" else ""
        if (fifth as Long? == null) {
            str = str + " expiresInSecs"
        }
        if (sixth as Long? == null) {
            str = str + " tokenCreationEpochInSecs"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + str)
        }
        return InstallationEntry(
            first as String?, second as RegistrationStatus?, third as String?, fourth as String?,
            fifth as Long?, sixth as Long?, seventh as String?
        )
    }

    /**
     * Returns the supplier for a stream-type index and builds it only once. The map in second also
     * stores null results, so an index that produced nothing, including any index outside 0 to 4,
     * is not retried. Indices with a non-null supplier are also added to the set in third. Index 3
     * uses a reflective supplier instead of the data-source one. Requires a mutable map in second,
     * a mutable set in third and a DataSourceProvider in fifth.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCachedComponent(i: Int): ValueSupplier? {
        val cache = second as MutableMap<Int, ValueSupplier?>
        if (cache.containsKey(i)) {
            return cache[i]
        }
        val dataSourceFactory = fifth as DataSourceProvider
        var supplier: ValueSupplier? = null
        // Each factory module may be absent from the build.
        when (i) {
            0 -> try {
                val factoryClass = DashMediaSourceFactory::class.java.asSubclass(SourceFactory::class.java)
                supplier = MediaFactorySupplier(factoryClass, dataSourceFactory, 0)
            } catch (e: ClassNotFoundException) {
            }
            1 -> try {
                val factoryClass = SsMediaSourceFactory::class.java.asSubclass(SourceFactory::class.java)
                supplier = MediaFactorySupplier(factoryClass, dataSourceFactory, 1)
            } catch (e: ClassNotFoundException) {
            }
            2 -> try {
                val factoryClass = HlsMediaSourceFactory::class.java.asSubclass(SourceFactory::class.java)
                supplier = MediaFactorySupplier(factoryClass, dataSourceFactory, 2)
            } catch (e: ClassNotFoundException) {
            }
            3 -> try {
                val factoryClass = RtspMediaSourceFactory::class.java.asSubclass(SourceFactory::class.java)
                supplier = ReflectiveFactorySupplier(factoryClass, 6)
            } catch (e: ClassNotFoundException) {
            }
            4 -> try {
                supplier = MediaFactorySupplier(this, dataSourceFactory, 3)
            } catch (e: ClassNotFoundException) {
            }
        }
        cache[i] = supplier
        if (supplier != null) {
            (third as MutableSet<Int>).add(i)
        }
        return supplier
    }

    /**
     * Passes slots one to six in order to the ControllerFactory constructor. The optional flag
     * source in seventh is read once here, and featureEnabled is set only when a flag source is
     * present.
     */
    fun createImageLoader(): ControllerFactory {
        val resources = first as Resources?
        val releaseQueue = second as DeferredReleaser?
        val animationFactory = third as DrawableFactory?
        val executor = fourth as Executor?
        val imageCache = fifth as ImageCache?
        val factoryList = sixth as FactoryList?
        val c_ = ControllerFactory(resources, releaseQueue, animationFactory, executor, imageCache, factoryList)
        val flagSource = seventh as BooleanSource?
        if (flagSource != null) {
            c_.featureEnabled = flagSource.get() as Boolean?
        }
        return c_
    }

    /**
     * Sends a form-encoded POST built from the kind-2 slots: config, user agent, host, path,
     * name-value params and extra headers. A 200 reply is parsed as a TokenResult. Any other
     * status is parsed as a TokenError and thrown as TokenErrorException.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(NetworkIOException::class, BadResponseException::class, TokenErrorException::class)
    fun requestToken(): TokenResult {
        val config = first as DbxRequestConfig
        val userAgent = second as String?
        val host = third as String?
        val path = fourth as String?
        val params = fifth as Array<String?>?
        val headers = sixth as List<Header>?
        val locale = config.userLocale as String?
        val builder = StringBuilder()
        // The separator stays empty until the first pair is written, so the body never starts with
        // &.
        var separator: String
        if (locale != null) {
            builder.append("locale=")
            val encodedLocale = try {
                URLEncoder.encode(locale, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw kotlin.jvm.internal.i_2.h("UTF-8 should always be supported", e)
            }
            builder.append(encodedLocale)
            separator = "&"
        } else {
            separator = ""
        }
        // Params are flat name, value pairs. A null name throws, and a null value drops the whole
        // pair. For example, locale en_US with params [grant_type, refresh_token, scope, null]
        // gives locale=en_US&grant_type=refresh_token.
        if (params != null) {
            if (params.size % 2 != 0) {
                throw IllegalArgumentException("'params.length' is " + params.size + "; expecting a multiple of two")
            }
            var i = 0
            while (i < params.size) {
                val name = params[i]
                val value = params[i + 1]
                if (name == null) {
                    throw IllegalArgumentException("params[" + i + "] is null")
                }
                if (value != null) {
                    builder.append(separator)
                    val encodedName = try {
                        URLEncoder.encode(name, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        throw kotlin.jvm.internal.i_2.h("UTF-8 should always be supported", e)
                    }
                    builder.append(encodedName)
                    builder.append("=")
                    val encodedValue = try {
                        URLEncoder.encode(value, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        throw kotlin.jvm.internal.i_2.h("UTF-8 should always be supported", e)
                    }
                    builder.append(encodedValue)
                    separator = "&"
                }
                i += 2
            }
        }
        val body = builder.toString().toByteArray(Charsets.UTF_8)
        // Copies the caller's headers, so adding Content-Type leaves their list unchanged.
        val headerList: ArrayList<Header> = if (headers == null) ArrayList() else ArrayList(headers)
        headerList.add(Header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8"))
        val response = DbxRequestUtil.startPostRaw(config, userAgent, host, path, body, headerList)
        try {
            if (response.statusCode != 200) {
                DbxRequestUtil.getFirstHeaderMaybe(response, "X-Dropbox-Request-Id")
                val error = DbxRequestUtil.readJsonFromResponse(TokenError.SERIALIZER, response) as TokenError
                throw TokenErrorException(error)
            }
            return DbxRequestUtil.readJsonFromResponse(TokenResult.SERIALIZER, response) as TokenResult
        } finally {
            // Closing in finally releases the body after success, an error reply and a parse
            // failure alike. Close errors are ignored so they cannot replace the result or the
            // thrown error.
            val stream = response.body as InputStream
            try {
                stream.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Rejects null up front, so this setter can never clear the status that buildAuthToken
     * requires.
     */
    fun setRegistrationStatus(status: RegistrationStatus?) {
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        second = status
    }

    /**
     * Seventh must be the sysaVanDeptUnitList screen. First to sixth are passed to startPayment,
     * followed by the returned id. A null result does nothing.
     */
    override fun onResult(result: Any?) {
        val response = result as String?
        if (response != null) {
            (seventh as sysaVanDeptUnitList).loadingView.setVisibility(View.GONE)
            try {
                val root = JSONObject(response)
                // An id in the reply is passed on as the last startPayment argument. Without one,
                // the msg field is shown in a dialog.
                if (root.has("id")) {
                    val orderId = root.getString("id")
                    sysaVanDeptUnitList.startPayment(
                        seventh as sysaVanDeptUnitList, first as String?, second as String?,
                        third as String?, fourth as String?,
                        fifth as String?, sixth as String?, orderId
                    )
                } else {
                    val text = root.getString("msg")
                    // A blank message, including one of whitespace only, is replaced with a fixed
                    // fallback text.
                    val msg = if (text.trim { it <= ' ' }.isEmpty()) "Unable to initiate Payment Gateway. Please try again later." else text
                    AlertDialog.Builder(seventh as sysaVanDeptUnitList)
                        .setTitle("Failed!")
                        .setMessage(msg)
                        .setPositiveButton("OK", null)
                        .show()
                }
            } catch (e: JSONException) {
                (seventh as sysaVanDeptUnitList).loadingView.setVisibility(View.GONE)
                // Malformed JSON, or a reply with neither id nor msg, ends up here and shows a
                // short toast.
                e.printStackTrace()
                Toast.makeText(seventh as sysaVanDeptUnitList, "Unable to make appointment.Please try again later.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only kind-12 holders get the scan report. Raw bytes appear only as a length, with 0 for
     * null, and each field goes on its own line.
     */
    override fun toString(): String = when (kind) {
        12 -> {
            val rawBytes = third as ByteArray?
            val length = rawBytes?.size ?: 0
            "Format: " + (second as String?) + "\nContents: " + (first as String?) + "\nRaw bytes: (" + length +
                    " bytes)\nOrientation: " + (fourth as Int?) + "\nEC level: " + (fifth as String?) +
                    "\nBarcode image: " + (sixth as String?) + "\nOriginal intent: " + (seventh as Intent?) + "\n"
        }
        else -> super.toString()
    }

    /**
     * Builds a tooltip window. second holds the inflated layout and third its message text view.
     * fourth holds the window parameters, fifth a Rect, and sixth and seventh two-element int
     * arrays, which are only allocated here.
     */
    constructor(context: Context) {
        kind = 0
        fourth = WindowManager.LayoutParams()
        fifth = Rect()
        sixth = IntArray(2)
        seventh = IntArray(2)
        // Must be set before the parameters below read the package name from it.
        first = context
        val view = LayoutInflater.from(context).inflate(com.razorpay.R.layout.abc_tooltip, null)
        second = view
        third = view.findViewById<TextView>(com.razorpay.R.id.message)
        (fourth as WindowManager.LayoutParams).setTitle(ObjectHolder::class.java.simpleName)
        (fourth as WindowManager.LayoutParams).packageName = (first as Context).packageName
        // Window type, size, pixel format, animation and flags are fixed here; only the title and
        // package name come from the context.
        val params = fourth as WindowManager.LayoutParams
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = com.razorpay.R.style.Animation_AppCompat_Tooltip
        params.flags = 24
    }

    /**
     * Makes a kind-12 scan result that carries only the original intent. The other fields stay
     * null, so toString prints null for them and 0 bytes.
     */
    constructor(intent: Intent) : this(null, null, null, null, null, null, intent)

    /**
     * Kind-5 view binding. third holds moreByYouText and fourth the gifView, so the slot order
     * does not follow the parameter order. bind passes the same root view as both root and
     * rootView.
     */
    constructor(
        root: ConstraintLayout, dynamicTextView: View, gifView: GifView, loader: ImageView,
        moreByYouBack: LinearLayout, moreByYouText: TextView, rootView: ConstraintLayout
    ) {
        kind = 5
        first = root
        second = dynamicTextView
        fourth = gifView
        fifth = loader
        sixth = moreByYouBack
        third = moreByYouText
        seventh = rootView
    }

    /**
     * Builds a chain of memoized bindings in slot order, since each binding takes providers
     * already stored in earlier slots. The module holder in second feeds third and fifth, and
     * fourth combines second and third. sixth combines fourth, fifth and second, and seventh wraps
     * sixth. first refers back to this holder.
     */
    constructor(module: AppModule) {
        kind = 9
        first = this
        val instanceHolder = InstanceHolder(module)
        second = instanceHolder
        val moduleProvider = Memoizer.memoize(ModuleBinding(instanceHolder, 25)) as MemoizedProvider
        third = moduleProvider
        fourth = Memoizer.memoize(PairBinding(second as MemoizedProvider, moduleProvider, 3))
        val singleProvider = Memoizer.memoize(SingleBinding(second as MemoizedProvider, 23)) as MemoizedProvider
        fifth = singleProvider
        val tripleProvider = Memoizer.memoize(
            TripleBinding(fourth as MemoizedProvider, singleProvider, second as MemoizedProvider)
        ) as MemoizedProvider
        sixth = tripleProvider
        seventh = Memoizer.memoize(ChainBinding(tripleProvider))
    }

    /**
     * Kind-2 setup for requestToken: a fixed user agent goes in second and a fixed token path in
     * fourth.
     */
    constructor(config: DbxRequestConfig, host: String?, params: Array<String?>?, headers: ArrayList<*>?, refresher: DbxRequestUtil.ResponseHandler<*>?) {
        kind = 2
        first = config
        second = "OfficialDropboxJavaSDKv2"
        third = host
        fourth = "oauth2/token"
        fifth = params
        sixth = headers
        seventh = refresher
    }

    /**
     * Sorts each declared dependency by injection mode: 0 is direct, 2 is deferred and any other
     * value is a provider. Direct and provider dependencies are further split by isSet. For
     * example, a direct set dependency goes to fourth and a plain provider to second. The sets are
     * wrapped read-only and are what the accessor methods check.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(definition: ComponentDefinition, delegate: RuntimeContainer) {
        kind = 10
        val direct = HashSet<DependencyKey>()
        val providers = HashSet<DependencyKey>()
        val deferred = HashSet<DependencyKey>()
        val directSets = HashSet<DependencyKey>()
        val providerSets = HashSet<DependencyKey>()
        for (dependency in definition.dependencies as Set<Dependency>) {
            val injection = dependency.injection
            val key = dependency.key
            if (injection == 0) {
                if (dependency.isSet()) {
                    directSets.add(key)
                } else {
                    direct.add(key)
                }
            } else if (injection == 2) {
                deferred.add(key)
            } else if (dependency.isSet()) {
                providerSets.add(key)
            } else {
                providers.add(key)
            }
        }
        // Declaring any published event adds the EventPublisher key to the direct set, which lets
        // instanceOf hand out the wrapped publisher.
        val events = definition.publishedEvents as Set<*>
        if (!events.isEmpty()) {
            direct.add(DependencyKey.of(EventPublisher::class.java))
        }
        first = Collections.unmodifiableSet(direct)
        second = Collections.unmodifiableSet(providers)
        third = Collections.unmodifiableSet(deferred)
        fourth = Collections.unmodifiableSet(directSets)
        fifth = Collections.unmodifiableSet(providerSets)
        sixth = events
        seventh = delegate
    }

    /**
     * Kind-12 scan result. Every field may be null, and only toString reads them back.
     */
    constructor(
        contents: String?, format: String?, rawBytes: ByteArray?, orientation: Int?,
        ecLevel: String?, barcodeImagePath: String?, originalIntent: Intent?
    ) {
        kind = 12
        first = contents
        second = format
        third = rawBytes
        fourth = orientation
        fifth = ecLevel
        sixth = barcodeImagePath
        seventh = originalIntent
    }

    /**
     * Kind-8 setup for getCachedComponent. second is its index-to-supplier cache and third the set
     * of indices that produced a supplier; both start empty.
     */
    constructor(extractors: ExtractorSet?) {
        kind = 8
        first = extractors
        second = HashMap<Int, ValueSupplier?>()
        third = HashSet<Int>()
        fourth = HashMap<Any?, Any?>()
    }

    /**
     * Kind-11 copy of an installation entry, using the same slot order that buildAuthToken uses to
     * rebuild one.
     */
    constructor(entry: InstallationEntry) {
        kind = 11
        first = entry.installationId
        second = entry.registrationStatus
        third = entry.authToken
        fourth = entry.refreshToken
        fifth = entry.expiresInSecs
        sixth = entry.tokenCreationEpochInSecs
        seventh = entry.failureMessage
    }

    constructor(entry: InstallationEntry, flags: Int) : this(entry)

    companion object {

        // Looks up the five child views in a fixed order and updates id before each lookup, so the
        // error names the first one that is missing. The root itself must be a ConstraintLayout
        // and is passed as both root and rootView.
        @JvmStatic
        fun bind(view: View): ObjectHolder {
            var id = R.id.dynamicTextView
            val dynamicTextView = kotlin.jvm.internal.i_2.e(R.id.dynamicTextView, view) as View?
            if (dynamicTextView != null) {
                id = R.id.gifView
                val gifView = kotlin.jvm.internal.i_2.e(R.id.gifView, view) as GifView?
                if (gifView != null) {
                    id = R.id.loader
                    val loader = kotlin.jvm.internal.i_2.e(R.id.loader, view) as ImageView?
                    if (loader != null) {
                        id = R.id.moreByYouBack
                        val moreByYouBack = kotlin.jvm.internal.i_2.e(R.id.moreByYouBack, view) as LinearLayout?
                        if (moreByYouBack != null) {
                            id = R.id.moreByYouText
                            val moreByYouText = kotlin.jvm.internal.i_2.e(R.id.moreByYouText, view) as TextView?
                            if (moreByYouText != null) {
                                val rootView = view as ConstraintLayout
                                return ObjectHolder(rootView, dynamicTextView, gifView, loader, moreByYouBack, moreByYouText, rootView)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
