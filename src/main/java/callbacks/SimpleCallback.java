package callbacks;

import retrofit2.Response;

/**
 * Handed the raw reply of a request.
 */
public interface SimpleCallback {
    void onResponse(Response response);
}
