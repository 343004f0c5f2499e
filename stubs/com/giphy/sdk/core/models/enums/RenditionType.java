// Stand-in for the Giphy SDK's RenditionType (the Giphy SDK is not served): which rendition of a
// Media to show.
package com.giphy.sdk.core.models.enums;

public enum RenditionType {
    original,
    preview,
    fixedWidth,
    fixedHeight
}
