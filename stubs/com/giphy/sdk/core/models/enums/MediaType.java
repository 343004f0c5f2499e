// Stand-in for the Giphy SDK's MediaType (the Giphy SDK is not served): what kind of item a Media is.
package com.giphy.sdk.core.models.enums;

public enum MediaType {
    gif,
    sticker,
    text,
    emoji,
    video
}
