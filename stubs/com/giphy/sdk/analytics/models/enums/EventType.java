// Stand-in for the Giphy SDK's analytics EventType (the Giphy SDK is not served): the screen a
// pingback event came from. Callers send its ordinal.
package com.giphy.sdk.analytics.models.enums;

public enum EventType {
    GIF_TRENDING,
    GIF_SEARCH,
    EMOJI,
    TEXT
}
