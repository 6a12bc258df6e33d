/*
 * Builds Bundles keyed by request_id and function_type for outgoing requests; buildBundle looks up
 * the function type from the request ID through an external helper.
 */
package app.bridge;

import android.os.Bundle;

import com.belmevex.mytest.utils.AppHelpers;

import org.json.JSONObject;

public class RequestBridge {

    /**
     * A null requestId yields an empty Bundle, while an ID with no function type found yields a
     * Bundle holding only request_id.
     */
    public final Bundle buildBundle(String requestId) {
        Bundle bundle = new Bundle();
        if (requestId != null) {
            String functionType = (String) kotlinx.coroutines.future.b_2.c(null, requestId);
            bundle.putString("request_id", requestId);
            if (functionType != null) {
                bundle.putString("function_type", functionType);
                return bundle;
            }
        }
        return bundle;
    }

    public final void sendRequest(String functionType, String requestId, JSONObject payload) {
        AppHelpers.bundleOf("request_id", requestId, "function_type", functionType);
        throw null;
    }

    public final void sendPayload(String functionType, String requestId, JSONObject payload) {
        Bundle bundle = AppHelpers.bundleOf("request_id", requestId, "function_type", functionType);
        // The payload is stored as its JSON text under the payload key, and a null payload throws
        // a NullPointerException here.
        bundle.putString("payload", payload.toString());
        throw null;
    }
}
