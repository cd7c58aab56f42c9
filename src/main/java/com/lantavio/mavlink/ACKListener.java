/*
 * Callback that receives the typed Response produced for one request.
 */
package com.lantavio.mavlink;

import com.lantavio.mavlink.model.Response;

public interface ACKListener<T> {
    void onResponse(Response<T> response);
}
