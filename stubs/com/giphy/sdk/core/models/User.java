// Stand-in for the Giphy SDK's User (the Giphy SDK is not served): the channel owner of a Media,
// with the profile links the attribution screens open.
package com.giphy.sdk.core.models;

public class User {
    private String username;
    private String avatarUrl;
    private boolean verified;
    private String websiteUrl;
    private String facebookUrl;
    private String twitterUrl;
    private String instagramUrl;
    private String tumblrUrl;

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean getVerified() {
        return verified;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getTumblrUrl() {
        return tumblrUrl;
    }
}
