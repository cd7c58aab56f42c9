// Stand-in for the Facebook SDK's AccessToken (the SDK is not used).
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;
    final String name;
    final String email;
    final String pictureUrl;

    AccessToken(String token, String userId, String name, String email, String pictureUrl) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The signed-in test user, from the system properties facebook.test.id, .name, .email, .token and
     * .picture; null when no id is set (sign-in is then cancelled).
     */
    public static AccessToken testUser() {
        String id = System.getProperty("facebook.test.id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new AccessToken(System.getProperty("facebook.test.token", "test-token-" + id), id,
                System.getProperty("facebook.test.name", ""), System.getProperty("facebook.test.email", ""),
                System.getProperty("facebook.test.picture", ""));
    }
}
