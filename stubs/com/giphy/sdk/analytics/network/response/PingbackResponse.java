// Stand-in for the Giphy SDK's PingbackResponse (the Giphy SDK is not served): the pingback
// server's reply, which the app only checks for failure.
package com.giphy.sdk.analytics.network.response;

public class PingbackResponse {
}
