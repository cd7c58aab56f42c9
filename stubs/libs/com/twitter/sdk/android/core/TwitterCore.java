// Stand-in for Twitter Kit's TwitterCore (the kit is not served): holds the session of the signed-in test user.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private TwitterSession session;

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public void setSession(TwitterSession session) {
        this.session = session;
    }

    public TwitterApiClient getApiClient() {
        return new TwitterApiClient(session);
    }

    /**
     * The test user from the system properties twitter.test.id, .name, .token, .secret; null when no
     * id is set (sign-in then fails).
     */
    public static TwitterSession testSession() {
        String id = System.getProperty("twitter.test.id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new TwitterSession(new TwitterAuthToken(System.getProperty("twitter.test.token", "test-token-" + id),
                System.getProperty("twitter.test.secret", "")), Long.parseLong(id), System.getProperty("twitter.test.name", ""));
    }
}
