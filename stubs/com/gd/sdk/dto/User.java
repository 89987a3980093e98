// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.dto;

public class User {
    private final String userId;
    private final String sessionId;
    private final String token;

    public User(String userId, String sessionId, String token) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
