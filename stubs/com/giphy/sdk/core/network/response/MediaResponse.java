// Stand-in for the Giphy SDK's MediaResponse (the Giphy SDK is not served): one Media.
package com.giphy.sdk.core.network.response;

import com.giphy.sdk.core.models.Media;

public class MediaResponse {
    private Media data;

    public Media getData() {
        return data;
    }
}
