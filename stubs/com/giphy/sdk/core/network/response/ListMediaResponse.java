// Stand-in for the Giphy SDK's ListMediaResponse (the Giphy SDK is not served): a page of Media.
package com.giphy.sdk.core.network.response;

import com.giphy.sdk.core.models.Media;

import java.util.List;

public class ListMediaResponse {
    private List<Media> data;

    public List<Media> getData() {
        return data;
    }
}
