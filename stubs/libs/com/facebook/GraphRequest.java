// Stand-in for the Facebook SDK's GraphRequest (the SDK is not used): the "me" request answers from the signed-in test
// user held by the token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public Bundle getParameters() {
        return parameters;
    }

    /**
     * Answers on the main thread from the token, with no network call, and ignores the parameters.
     * The SDK sends the request and returns only the fields asked for.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null) {
                try {
                    me = new JSONObject()
                            .put("id", accessToken.getUserId())
                            .put("name", accessToken.name)
                            .put("email", accessToken.email)
                            .put("picture", new JSONObject().put("data", new JSONObject().put("url", accessToken.pictureUrl)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            callback.onCompleted(me, new GraphResponse(me));
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
