// Stand-in server: the certificate event, from data/certificates.json. certificate/setup-time
// gives the event window (hours from server start) with the server's clock; certificate lists the
// images of approved certificates their holders share, newest first, a page at a time; certificate/notify
// tells the signed-in user how the review of their latest certificate (matched by email) went.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class Certificates {

    private final Store store;
    private final JsonObject event;
    private final List<JsonObject> certificates = new ArrayList<>();

    Certificates(Store store) {
        this.store = store;
        try {
            JsonObject data = store.read("certificates.json");
            event = data.getAsJsonObject("event");
            for (JsonElement element : data.getAsJsonArray("certificates")) {
                certificates.add(element.getAsJsonObject());
            }
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
        certificates.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("certificate/setup-time", (r, u) -> window());
        table.put("certificate", (r, u) -> list(r));
        table.put("certificate/notify", (r, u) -> notify(u));
    }

    private static JsonObject data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private Http.Response window() {
        JsonObject window = new JsonObject();
        window.addProperty("startTime", store.startedAt + event.get("start_offset_hours").getAsLong() * 3600_000L);
        window.addProperty("endTime", store.startedAt + event.get("end_offset_hours").getAsLong() * 3600_000L);
        window.addProperty("serverTime", store.now());
        return Http.Response.json(data(window));
    }

    /** Pages count from 1; the image addresses are on the host the app asked. */
    private Http.Response list(Http.Request request) {
        if (request.path.endsWith("event-ramadan/certificate")) {
            // another call whose path ends the same way; it is not this list
            return Http.Response.json(404, Routes.error(404, "no such path: " + request.path));
        }
        int page = Math.max(1, request.intParam("page", 1));
        int limit = Math.max(1, request.intParam("limit", 10));
        JsonArray images = new JsonArray();
        int skip = (page - 1) * limit;
        for (JsonObject certificate : certificates) {
            if (certificate.get("status").getAsInt() == 1 && certificate.get("share").getAsBoolean()
                    && skip-- <= 0 && images.size() < limit) {
                images.add("https://" + request.host + "/uploads/certificate/" + certificate.get("image").getAsString());
            }
        }
        return Http.Response.json(data(images));
    }

    /** active: 1 approved (premiunTime: the days of premium it gives), 0 waiting, -1 refused; no data without a certificate. */
    private Http.Response notify(JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        for (JsonObject certificate : certificates) {
            if (Store.normalEmail(certificate.get("email").getAsString()).equals(user.get("email").getAsString())) {
                JsonObject review = new JsonObject();
                review.add("active", certificate.get("status"));
                review.add("premiunTime", certificate.get("premium_days"));
                return Http.Response.json(data(review));
            }
        }
        return Http.Response.json(data(null));
    }
}
