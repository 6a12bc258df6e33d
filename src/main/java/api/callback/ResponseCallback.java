/*
 * Callback contract that receives a raw Retrofit Response through onResponse.
 */
package api.callback;

import retrofit2.Response;

public interface ResponseCallback<T> {
    void onResponse(Response response);
}
