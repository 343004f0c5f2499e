/*
 * Runs one of several unrelated deferred jobs as a Runnable, chosen by taskId, with the four
 * untyped slots cast to whatever types that branch expects. Branch 0 initializes an analytics
 * client once: it sets a call factory, builds device info, restores the user id, opt-out flag,
 * session id and counters from storage, and only then marks the client initialized. Branch 1 looks
 * up a transport backend by name, decorates an event and schedules it inside a critical section.
 * Branches 2 to 4 hand donation, WebRTC and session-description work to their targets, and any
 * other id refreshes the UPI section of a payment fragment. The slots must hold the matching types
 * for the chosen id, or the casts throw ClassCastException.
 */
package app.tasks2

import android.view.View
import androidx.emoji2.text.s_2
import app.backend.TransportBackend
import app.callbacks.ResultCallback
import app.checkout.UpiIntentFragment
import app.checkout.ui.PaymentModesFragment
import app.common.ErrorHandler
import app.di.DoubleCheck
import javax.inject.Provider
import app.donations.DonationDispatcher
import app.donations.DonationListModel
import app.donations.DonationListener
import app.donations.DonationRequest
import app.eventstore.CriticalSectionRunner
import app.scheduling.TransportScheduler
import app.transport.TransportContext
import app.transport.TransportEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.oney.WebRTCModule.WebRTCModule
import com.oney.WebRTCModule.u0_2
import app.checkout2.PaymentActivity as SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import okhttp3.Call
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class TaskRunnable(val target : Any? , val argument : Any? , val secondArgument : Any? , val thirdArgument : Any? , val taskId : Int) : Runnable{
    /**
     * Builds a task with id 0 whose call factory and user id are null, so branch 0 creates a lazy
     * call factory and restores the user id from storage.
     */
    constructor(updater: AnalyticsClient, owner: AnalyticsClient): this(updater,owner,null,null,0)
    override fun run() {
        when (taskId) {
            0 -> {
                val updater = target as AnalyticsClient
                val callFactory = secondArgument as Call.Factory?
                val userId = thirdArgument as String?
                val owner = argument as AnalyticsClient


                // The whole branch is skipped once initialized is true, so running the task again
                // does not reload state.
                if (!updater.initialized) {
                    try {
                        if (callFactory == null) {
                            // With no factory supplied, the call factory is built lazily from a
                            // provider instead.
                            var provider: Provider<*> = ErrorHandler(7)
                            // Wrap the provider so its value is created only once
                            if (provider !is DoubleCheck) {
                                val doubleCheck = DoubleCheck()
                                doubleCheck.instance = DoubleCheck.UNINITIALIZED
                                doubleCheck.delegate = provider
                                provider = doubleCheck
                            }
                            updater.callFactory = LazyCallFactory(provider)
                        } else {
                            updater.callFactory = callFactory
                        }
                        if (updater.remoteConfigEnabled) {
                            // The shared instance is created only while the static field is still
                            // null, so every later run reuses the same one.
                            if (s_2.b == null) {
                                val config = s_2()
                                config.a = "https://api2.amplitude.com/"
                                s_2.b = config
                            }
                            s_2.b.f(RemoteConfigListener(updater), updater.configParameter)
                        }
                        val cache = DeviceInfo()
                        cache.context = updater.context
                        cache.settings = updater.deviceSettings
                        updater.deviceInfo = cache
                        updater.deviceId = updater.initializeDeviceId()
                        // The !! holds because deviceInfo was assigned a few lines above.
                        updater.deviceInfo!!.prepare()
                        // A supplied user id wins and is also persisted; otherwise the stored
                        // value, which may be null, is copied to owner.
                        if (userId != null) {
                            owner.userId = userId
                            updater.storage.putString("user_id", userId)
                        } else {
                            val userStorage = updater.storage
                            // Reads lock the storage object, so they cannot interleave with other
                            // code that synchronizes on the same storage.
                            owner.userId = synchronized(userStorage) {
                                userStorage.getValue("store", "user_id") as String?
                            }
                        }
                        val optOutStorage = updater.storage
                        val optOut = synchronized(optOutStorage) {
                            optOutStorage.getValue("long_store", "opt_out") as Long?
                        }
                        // Opt-out is true only when the stored value is exactly 1; a missing value
                        // or any other number leaves it false.
                        updater.optOut = optOut != null && optOut == 1L
                        // A default of -1 means no previous session. Only a stored value of 0 or
                        // more replaces sessionId: a stored 0 gives sessionId 0, while a missing
                        // value gives -1 and leaves sessionId unchanged.
                        updater.previousSessionId = updater.getLongValue(-1L, "previous_session_id")
                        if (updater.previousSessionId >= 0L) {
                            updater.sessionId = updater.previousSessionId
                        }
                        // When nothing is stored, the sequence number starts at 0 and the event
                        // ids and last event time start at -1.
                        updater.sequenceNumber = updater.getLongValue(0L, "sequence_number")
                        updater.lastEventId = updater.getLongValue(-1L, "last_event_id")
                        updater.lastIdentifyId = updater.getLongValue(-1L, "last_identify_id")
                        updater.lastEventTime = updater.getLongValue(-1L, "last_event_time")
                        updater.storage.callback = StorageResetListener(updater,owner)
                        // This flag is set last, so a StorageReadException anywhere above leaves
                        // the client uninitialized and a later run retries the whole setup.
                        updater.initialized = true
                    } catch (e2: StorageReadException) {
                        String.format("Failed to initialize Amplitude SDK due to: %s", e2.message)
                        AnalyticsClient.logger.javaClass
                        owner.attachedContext = null
                    }
                }
            }
            1 -> {
                val scheduler = target as TransportScheduler
                val transportContext = argument as TransportContext
                val callback = secondArgument as ErrorHandler
                val event = thirdArgument as TransportEvent
                scheduler.javaClass
                val logger = TransportScheduler.LOGGER
                try {
                    // The backend is looked up by the context's backend name; an unknown name only
                    // logs a warning and schedules nothing.
                    val backend = scheduler.backendRegistry.get(transportContext.backendName)
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", transportContext.backendName)
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // The backend decorates the event first, and the decorated event is what
                        // runs in the critical section together with the scheduler and the
                        // context.
                        val decoratedEvent = (backend as TransportBackend).decorate(event)
                        (scheduler.criticalSection as CriticalSectionRunner).runCriticalSection(
                            ResultCallback(scheduler, transportContext, decoratedEvent, 7))
                    }
                    callback.javaClass

                } catch (e2: java.lang.Exception) {
                    logger.warning("Error scheduling event ${e2.message}")
                    callback.javaClass
                }
            }
            2 ->{
                val model = target as DonationListModel
                val dispatcher = argument as DonationDispatcher
                val request = secondArgument as DonationRequest
                val listener = thirdArgument as DonationListener
                // Dispatch uses the model's source together with the request and the listener.
                dispatcher.dispatch(model.source,request,listener)

            }
            3->{
                WebRTCModule.y(target as WebRTCModule, argument as ReadableMap, secondArgument as Callback, thirdArgument as Callback)
            }

            4 ->{
                val observer = target as u0_2
                val description = argument as SessionDescription
                val peerConnection = secondArgument as PeerConnection?
                val promise = thirdArgument as Promise

                observer.javaClass
                // The promise resolves with a map holding sdpInfo, which carries the description
                // text and its canonical type, and transceiversInfo for the given connection,
                // which may be null.
                val retVal: WritableMap = Arguments.createMap()
                val desc: WritableMap = Arguments.createMap()
                desc.putString("sdp", description.description)
                desc.putString("type", description.type.canonicalForm())
                retVal.putArray("transceiversInfo", observer.c.getTransceiversInfo(peerConnection))
                retVal.putMap("sdpInfo", desc)
                promise.resolve(retVal)
            }
            else->{
                val fragment=target as PaymentModesFragment
                val details=argument as PaymentDetailsModel
                val response=secondArgument as IntentUPIResponseModel?
                val view=thirdArgument as View
                (fragment.activity as SabPaisaActivity).dismissProcessing()
                var listOfHashes= UpiIntentFragment.cache
                if (listOfHashes != null) {
                    // The cache key is requestAmount plus donationAmount as a Double, so 100 and 5
                    // give the key 105.0; both amounts must be non-null or the !! throws.
                    listOfHashes.put(java.lang.Double.valueOf(details.requestAmount!!.toDouble() + details.donationAmount!!.toDouble()), response)
                }
                // The read uses the same key as the write, so it fetches the entry just stored;
                // when the cache is null, upiResponse is set to null.
                listOfHashes= UpiIntentFragment.cache
                var requestAmt: IntentUPIResponseModel? = null
                if (listOfHashes != null) {
                    requestAmt =listOfHashes
                        .get(java.lang.Double.valueOf(details.requestAmount!!.toDouble() + details.donationAmount!!.toDouble())) as IntentUPIResponseModel?
                }
                UpiIntentFragment.upiResponse = requestAmt
                // showUpiSection runs only after upiResponse has been set.
                fragment.showUpiSection(view)
            }
        }
    }
}
