// Stand-in for the Giphy SDK's analytics ActionType (the Giphy SDK is not served): what the user did
// with an item.
package com.giphy.sdk.analytics.models.enums;

public enum ActionType {
    SEEN,
    CLICK,
    SENT
}
