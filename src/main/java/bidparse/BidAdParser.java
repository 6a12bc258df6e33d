package bidparse;

import ad.impl.AdPayload;
import app.dispatch.ErrorCode;
import org.json.JSONException;
import org.json.JSONObject;
import validation.AdValidationException;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Reads the "ad" object of a bid response (dispatch.TaskRunner, loadBidResponse). Without the SDK
 * no creative can be shown, so every ad is rejected as an unexpected creative type, which the
 * caller reports as a load failure.
 */
public final class BidAdParser {
    private BidAdParser() {
    }

    public static AdPayload parse(JSONObject json) throws JSONException, AdValidationException {
        throw new AdValidationException(ErrorCode.LOAD_AD_ERROR_UNEXPECTED_CREATIVE_TYPE,
                "No creative type is supported in this build");
    }
}
