/*
 * Base class for an ad measurement session that drives JavaScript in a WebView through
 * JsBridge.INSTANCE. The constructor records a start time, resets the state to idle and creates a
 * WebViewReference from null. startSession builds a context object covering environment, device,
 * device category, supported features, partner and app. It also collects verification parameters
 * keyed by vendor and publishes everything together with the partner identifier and any custom
 * reference data. sendMediaEvent and setLastActivity send later events to the same WebView.
 */
package app.bridge2;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdSession {

    public long startTime;
    public WebViewReference webViewRef;
    public final String sessionId;

    public AdEventsTracker adEvents;

    public ViewabilityTracker viewability;

    public AdState state;

    public enum AdState {
        AD_STATE_IDLE,
        AD_STATE_VISIBLE,
        AD_STATE_NOTVISIBLE
    }

    public AdSession(final String sessionId) {
        // Sets startTime from System.nanoTime, which only measures elapsed time, and puts state at
        // AD_STATE_IDLE before the other fields are assigned.
        initTiming();
        this.sessionId = sessionId;
        this.webViewRef = new WebViewReference(null);
    }

    public final void sendMediaEvent(String mediaEvent, JSONObject data) {
        // Unlike setLastActivity, this call passes sessionId as its last argument.
        JsBridge.INSTANCE.invoke(getWebView(), "publishMediaEvent", mediaEvent, data, sessionId);
    }

    /**
     * Specify the timestamp of the specified user's last interaction within the ad
     * @param timestamp The timestamp of the last interaction.
     */
    public final void setLastActivity(Date timestamp) {
        // A null timestamp sends nothing.
        if (timestamp == null) {
            return;
        }

        JSONObject data = new JSONObject();
        // Date.getTime gives milliseconds since the epoch, so the script receives a plain number
        // rather than a formatted date.
        JsonUtils.putSafely(data, "timestamp", timestamp.getTime());
        JsBridge.INSTANCE.invoke(getWebView(), "setLastActivity", data);
    }

    public void start(SessionDescriptor omidPartner, SessionConfiguration adSessionConfiguration) {
        // Passes null as the custom reference data, and startSession forwards that null to the
        // script unchanged.
        startSession(omidPartner, adSessionConfiguration, null);
    }

    public final void startSession(SessionDescriptor omidPartner, SessionConfiguration adSessionConfiguration, JSONObject mediaEventsScripts) {
        // The descriptor's sessionIdentifier is sent as the first argument of the startSession
        // call.
        String partnerJS = omidPartner.sessionIdentifier;

        // Environment data
        JSONObject context = new JSONObject();

        JsonUtils.putSafely(context, "environment", "app");
        JsonUtils.putSafely(context, "adSessionType", adSessionConfiguration.sessionType);

        // Device data
        JSONObject deviceInfo = new JSONObject();
        // A manufacturer "M" with model "X1" gives "M; X1".
        String deviceType = Build.MANUFACTURER + "; " + Build.MODEL;
        // SDK_INT is the API level, so level 33 is sent as the string "33".
        String osVersion = Integer.toString(Build.VERSION.SDK_INT);
        String os = "Android";

        JsonUtils.putSafely(deviceInfo, "deviceType", deviceType);
        JsonUtils.putSafely(deviceInfo, "osVersion", osVersion);
        JsonUtils.putSafely(deviceInfo, "os", os);
        JsonUtils.putSafely(context, "deviceInfo", deviceInfo);

        // The device's category
        String deviceCategory = DeviceCategory.OTHER.value;
        // Category stays OTHER when no UiModeManager is stored or the mode is neither normal nor
        // television. Normal maps to MOBILE, and television maps to CTV.
        UiModeManager uiModeManager = UiModeHolder.uiModeManager;
        if (uiModeManager != null) {
            int currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType == Configuration.UI_MODE_TYPE_NORMAL) {
                deviceCategory = DeviceCategory.MOBILE.value;
            } else if (currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                deviceCategory = DeviceCategory.CTV.value;
            }
        }
        JsonUtils.putSafely(context, "deviceCategory", deviceCategory);

        // Supported features
        JSONArray supports = new JSONArray();
        // put returns the same array, so the calls chain and the array becomes ["clid","vlid"].
        supports.put("clid").put("vlid");
        JsonUtils.putSafely(context, "supports", supports);

        //Basic partner information
        JSONObject omidNativeInfo = new JSONObject();

        String partnerName = "Chartboost";
        JsonUtils.putSafely(omidNativeInfo, "partnerName", partnerName);

        String partnerVersion = "9.7.0";
        JsonUtils.putSafely(omidNativeInfo, "partnerVersion", partnerVersion);

        JsonUtils.putSafely(context, "omidNativeInfo", omidNativeInfo);

        JSONObject app = new JSONObject();
        JsonUtils.putSafely(app, "libraryVersion", "1.4.9-Chartboost");
        // Dereferences IdCallback.instance.context, so that context must be set before a session
        // starts, or this line throws.
        JsonUtils.putSafely(app, "appId", IdCallback.instance.context.getApplicationContext().getPackageName());

        JsonUtils.putSafely(context, "app", app);

        // Any additional script resources that should be executed
        JSONObject customReferenceData = mediaEventsScripts;

        // Ad content
        JSONObject verificationScripts = new JSONObject();

        // Each resource adds one entry that maps its vendorKey to its parameters string; the
        // verification URL is not sent.
        for (Object item : Collections.unmodifiableList(adSessionConfiguration.verificationResources)) {
            // Any element that is not a VerificationResource throws ClassCastException here.
            VerificationResource resource = (VerificationResource) item;
            JsonUtils.putSafely(verificationScripts, resource.vendorKey, resource.parameters);
        }

        // Publish to JS
        JsBridge.INSTANCE.invoke(getWebView(), "startSession", partnerJS, context, verificationScripts, customReferenceData);
    }

    /**
     * Records the start time and resets the ad state.
     */
    public final void initTiming() {
        startTime = System.nanoTime();
        state = AdState.AD_STATE_IDLE;
    }

    /**
     * Clears the WebView reference.
     */
    public void clear() {
        // Only the WebView reference is cleared; startTime, state and the trackers keep their
        // values.
        webViewRef.clear();
    }

    /**
     * Does nothing by default; subclasses may override.
     */
    public void dispose() {
    }

    /**
     * Returns the WebView associated with this session.
     *
     * @return the {@link WebView} associated with the current {@link AdSession}
     */
    public final WebView getWebView() {
        // Casts whatever the reference holds to WebView for use as the JsBridge target.
        return (WebView) webViewRef.get();
    }
}
