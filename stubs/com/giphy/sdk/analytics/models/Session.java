// Stand-in for the Giphy SDK's analytics Session (the Giphy SDK is not served): a batch of pingback
// events queued for sending.
package com.giphy.sdk.analytics.models;

public class Session {
}
