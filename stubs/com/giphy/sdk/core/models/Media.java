// Stand-in for the Giphy SDK's Media (the Giphy SDK is not served): one GIF, sticker, text or emoji
// item with its owner and the free-form tags the SDK attaches.
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;

import java.util.HashMap;

public class Media {
    private String id;
    private String url;
    private MediaType type;
    private boolean isSticker;
    private User user;
    private HashMap<String, String> userDictionary;

    public String getId() {
        return id;
    }

    /** The media's page link. */
    public String getUrl() {
        return url;
    }

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public boolean isSticker() {
        return isSticker;
    }

    public User getUser() {
        return user;
    }

    public HashMap<String, String> getUserDictionary() {
        return userDictionary;
    }

    public void setUserDictionary(HashMap<String, String> userDictionary) {
        this.userDictionary = userDictionary;
    }
}
