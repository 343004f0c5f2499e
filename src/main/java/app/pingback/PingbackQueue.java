/*
 * Buffers pingback sessions in a linked list and sends each one to the pingback server on a
 * single-thread scheduled executor. `flush` drains the list and fires one asynchronous request per
 * session. Each request carries a kind 0 `PaymentStatusCallback`, which re-queues the session on
 * failure and schedules `flushTask` after a growing delay, sharing `queue`, `flushFuture` and
 * `failureCount` with this class.
 */
package app.pingback;

import android.net.Uri;

import com.giphy.sdk.analytics.models.Session;
import com.giphy.sdk.analytics.models.SessionsRequestData;
import com.giphy.sdk.analytics.network.response.PingbackResponse;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.http.KotlinChecks;

import network.Constants;

import pingbackclient.PingbackClient;

import sdkinfo.SdkInfo;

import tracking.Pingbacks;

import transport.NetworkSession;

public final class PingbackQueue {
    public final PingbackClient pingbackClient;
    public final ScheduledExecutorService executor;
    /**
     * Sessions waiting to be sent: `flush` takes from the head and failed sends are appended at
     * the tail, capped at 10 by the callback.
     */
    public final LinkedList queue;
    public final PingbackTask flushTask;
    /**
     * The pending retry, if any; the callback cancels it before scheduling a new one.
     */
    public ScheduledFuture flushFuture;
    /**
     * Consecutive failures. It drives the retry delay and is reset to 0 by any successful send.
     */
    public int failureCount;

    public PingbackQueue(String serverUrl, boolean offlineCache, boolean offlineMode) {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.queue = new LinkedList();
        this.flushTask = new PingbackTask(this, 0);

        Object sharedSession = NetworkSession.shared;
        KotlinChecks.checkNotNullExpressionValue(this.executor, "executorService");
        // The one executor is passed as both arguments, so network work and retries share one
        // thread.
        NetworkSession networkAdapter = new NetworkSession(this.executor, this.executor);
        PingbackConfig serializerAdapter = new PingbackConfig(serverUrl, offlineCache, offlineMode);
        this.pingbackClient = new PingbackClient(serverUrl, networkAdapter, serializerAdapter);
    }

    /**
     * Loops until the list is empty; sends are asynchronous, so sessions that fail are added back
     * later and do not keep this loop running.
     */
    public final void flush() {
        while(!this.queue.isEmpty()) {
            Session session = (Session)this.queue.pollFirst();
            if (session != null) {
                PaymentStatusCallback listener = new PaymentStatusCallback(0, this, session);

                PingbackClient client = this.pingbackClient;
                String pingbackId = (String) Pingbacks.getInstance().sessionInfo.pingbackId;
                HashMap queryParams = MapsKt.hashMapOf(new Pair[]{
                        new Pair(Constants.API_KEY, client.apiKey),
                        new Pair(Constants.PINGBACK_ID, pingbackId)
                });

                HashMap timestampParams = MapsKt.hashMapOf(new Pair[]{
                        new Pair(Constants.CLIENT_TIMESTAMP, client.clientTimestamp)
                });
                HashMap additionalHeaders = Pingbacks.additionalHeaders;
                KotlinChecks.checkNotNullParameter(additionalHeaders, "map");
                // Additional headers are copied over the timestamp entry, so a header with the
                // same key replaces it.
                AbstractMap merged = new LinkedHashMap(timestampParams);
                merged.putAll(additionalHeaders);

                LinkedHashMap headers = (LinkedHashMap) MapsKt.toMutableMap(merged);
                // Set last, so this User-Agent, such as "Android Pingback <name> v<version>",
                // replaces any given in the additional headers.
                headers.put("User-Agent", "Android Pingback " + SdkInfo.name + " v" + SdkInfo.version);
                Uri pingbackServerUrl = Constants.PINGBACK_SERVER_URL;
                KotlinChecks.checkNotNullExpressionValue(pingbackServerUrl, "Constants.PINGBACK_SERVER_URL");
                // Each session is wrapped alone, so one request carries exactly one session.
                SessionsRequestData data = new SessionsRequestData(session);
                ((NetworkSession) client.networkSession).request(pingbackServerUrl, "v2/pingback", 2, PingbackResponse.class, queryParams, headers, data).executeAsync(listener);
            }
        }

    }


}
