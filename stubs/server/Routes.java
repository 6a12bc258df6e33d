// Stand-in server: routing by path, and the account rules. Paths are matched without
// their host and without the base URL's own leading segments (e.g. the legacy servers' resapi/),
// so one table serves every base URL of the app. Unknown paths answer 404 with an Err object.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

final class Routes {

    final Store store;
    private final Exams exams;
    private final Progress progress;
    private final Library library;
    private final Documents documents;
    private final Speech speech;
    private final Grammar grammar;
    private final Handwriting handwriting = new Handwriting();
    private final Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table = new LinkedHashMap<>();

    Routes(Store store) {
        this.store = store;
        this.exams = new Exams(store);
        this.progress = new Progress(store, exams);
        this.library = new Library(store);
        this.documents = new Documents(store);
        this.grammar = new Grammar(store);
        // accounts (V2)
        table.put("account/login", (r, u) -> login(r));
        table.put("account/regiter", (r, u) -> register(r));
        table.put("account/register", (r, u) -> register(r));
        table.put("account/loginWithGoogle", (r, u) -> Http.Response.json(401,
                error(401, "Google sign-in cannot be checked by the stand-in")));
        table.put("account/initLogin", (r, u) -> initLogin(r, u));
        table.put("account/logout", (r, u) -> logout(r, u));
        table.put("account/deleteAccount", (r, u) -> deleteAccount(u));
        // legacy account calls
        table.put("Users/premiumTrial", (r, u) -> premiumTrial(r, u));
        table.put("Users/updateNotifyEmail", (r, u) -> updateUser(r, u, "status"));
        table.put("Users/updateUserInformation", (r, u) -> updateUser(r, u,
                "name", "day_of_birth", "month_of_birth", "year_of_birth", "sex", "phone"));
        table.put("Users/updateUserAccount", (r, u) -> updateUser(r, u, "country", "language"));
        table.put("Password/updateUserPassword", (r, u) -> changePassword(r, u, true));
        table.put("Password/addPassword", (r, u) -> changePassword(r, u, false));
        table.put("Password/passwordStatus", (r, u) -> u == null ? unauthorized()
                : Http.Response.json(wrapUser(statusObject(200))));
        table.put("Password/passwordCode", (r, u) -> passwordCode(r));
        table.put("Password/passwordReset", (r, u) -> passwordReset(r));
        table.put("Users/userDeviceManagerGet", (r, u) -> devices(u));
        table.put("Users/userDeviceManagerUpdate", (r, u) -> addDevice(r, u));
        table.put("purchase/verifiedGoogleStore", (r, u) -> Http.Response.json(
                message("purchase noted; store premium comes from Play Billing, not from this server")));
        table.put("gift-premium", (r, u) -> giftPremium(u));
        exams.register(table);
        new Competency(store, exams).register(table);
        progress.register(table);
        library.register(table);
        new Vouchers(store).register(table);
        new Certificates(store).register(table);
        new Upgrades(store).register(table);
        documents.register(table);
        speech = new Speech();
        speech.register(table);
        grammar.register(table);
    }

    /**
     * Tries the path, then the path without its first segment, and so on, so that a base URL
     * with a path of its own (resapi/, api/, or whatever a base URL carries) still reaches the
     * same handler; the host plays no part (save for search, whose camera look-up host Library tells apart).
     */
    Http.Response handle(Http.Request request) {
        JsonObject user = store.userByToken(firstNonEmpty(request.header("authorization"), request.param("access_token")));
        String path = request.path;
        for (String tail = path; ; tail = tail.substring(tail.indexOf('/') + 1)) {
            BiFunction<Http.Request, JsonObject, Http.Response> handler = table.get(tail);
            if (handler != null) {
                return handler.apply(request, user);
            }
            Http.Response response = progress.byPattern(tail, request, user);
            if (response != null) {
                return response;
            }
            if (tail.indexOf('/') < 0) {
                break;
            }
        }
        Http.Response response = library.byPattern(path, request, user);
        response = response != null ? response : documents.byPattern(path, request, user);
        response = response != null ? response : speech.byPattern(path);
        response = response != null ? response : grammar.byPattern(path, request, user);
        response = response != null ? response : handwriting.byPattern(path, request);
        return response != null ? response : Http.Response.json(404, error(404, "no such path: " + path));
    }

    static String firstNonEmpty(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    static JsonObject error(int status, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        err.addProperty("statusCode", status);
        JsonObject body = new JsonObject();
        body.add("Err", err);
        body.addProperty("message", message);
        return body;
    }

    static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    static Http.Response unauthorized() {
        return Http.Response.json(401, error(401, "not signed in or the token is no longer valid"));
    }

    static JsonObject statusObject(int status) {
        JsonObject object = new JsonObject();
        object.addProperty("statusCode", status);
        return object;
    }

    /**
     * The reply of the legacy account calls, whose text the app searches: "Success" when done
     * (the same body otherwise as wrapUser(statusObject(200))).
     */
    static JsonObject success() {
        JsonObject status = statusObject(200);
        status.addProperty("message", "Success");
        return wrapUser(status);
    }

    static JsonObject wrapUser(JsonElement user) {
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("User", user);
        return body;
    }

    // ---- accounts ----

    private Http.Response login(Http.Request request) {
        String email = request.param("email");
        String password = request.param("password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Http.Response.json(400, error(400, "email and password are required"));
        }
        JsonObject user = store.userByEmail(email);
        if (user == null && store.isDeleted(email)) {
            return Http.Response.json(406, error(406, "this account was deleted"));
        }
        if (user == null || !store.passwordMatches(user, password)) {
            return Http.Response.json(401, error(401, "wrong email or password"));
        }
        store.rememberDevice(user, request.param("device_id"));
        return Http.Response.json(200, store.profile(user, store.issueToken(user)));
    }

    private Http.Response register(Http.Request request) {
        String email = request.param("email");
        String password = request.param("password");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || password == null || password.length() < 6) {
            return Http.Response.json(400, error(400, "a valid email and a password of 6 or more characters are required"));
        }
        JsonObject user = store.register(email, password, request.param("name"), request.param("phone"));
        if (user == null) {
            return Http.Response.json(403, error(403, "this email is already registered"));
        }
        store.rememberDevice(user, request.param("device_id"));
        return Http.Response.json(201, store.profile(user, store.issueToken(user)));
    }

    private Http.Response initLogin(Http.Request request, JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        store.rememberDevice(user, request.param("device_id"));
        return Http.Response.json(200, store.profile(user, request.header("authorization")));
    }

    private Http.Response logout(Http.Request request, JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        store.revoke(request.header("authorization"));
        return Http.Response.json(message("signed out"));
    }

    private Http.Response deleteAccount(JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        store.delete(user);
        return Http.Response.json(message("account deleted"));
    }

    /** A trial is granted once per account, only while a test has offered trials. */
    private Http.Response premiumTrial(Http.Request request, JsonObject user) {
        if (user == null) {
            return Http.Response.json(wrapUserError(401, "not signed in"));
        }
        if (!store.trialsOffered) {
            return Http.Response.json(wrapUserError(403, "no trial is offered"));
        }
        if (user.has("trial_used") || (user.get("premium") != null && user.get("premium").isJsonObject())) {
            return Http.Response.json(wrapUserError(409, "this account already had premium or a trial"));
        }
        int days = Math.max(1, Math.min(7, request.intParam("days", 3)));
        Store.setPremium(user, "trial_" + days + "days", days);
        user.addProperty("trial_used", true);
        return Http.Response.json(wrapUser(store.profile(user, firstNonEmpty(request.param("access_token"),
                request.header("authorization")))));
    }

    private static JsonObject wrapUserError(int status, String message) {
        JsonObject body = new JsonObject();
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        err.addProperty("statusCode", status);
        body.add("Err", err);
        body.add("User", null);
        return body;
    }

    private Http.Response updateUser(Http.Request request, JsonObject user, String... fields) {
        if (user == null) {
            return unauthorized();
        }
        for (String field : fields) {
            String value = request.param(field);
            // The profile form sends unset birth-date parts empty ("day_of_birth="): left as they are.
            if (value == null || value.isEmpty()) {
                continue;
            }
            String key = field.equals("status") ? "notify_email" : field;
            if (key.equals("notify_email") || key.endsWith("_of_birth") || key.equals("sex")) {
                try {
                    user.addProperty(key, Integer.parseInt(value.trim()));
                } catch (NumberFormatException e) {
                    return Http.Response.json(400, wrapUserError(400, field + " must be a number"));
                }
            } else {
                user.addProperty(key, value);
            }
        }
        return Http.Response.json(success());
    }

    private Http.Response changePassword(Http.Request request, JsonObject user, boolean checkOld) {
        if (user == null) {
            return unauthorized();
        }
        String fresh = request.param("new_password");
        if (fresh == null || fresh.length() < 6) {
            return Http.Response.json(400, wrapUserError(400, "the new password needs 6 or more characters"));
        }
        if (checkOld && !store.passwordMatches(user, String.valueOf(request.param("password")))) {
            // Answered 200 with the app's own wording: the app reads the text of 2xx replies only.
            return Http.Response.json(wrapUserError(401, "Password not correct!"));
        }
        store.setPassword(user, fresh);
        return Http.Response.json(success());
    }

    /** Makes a 6-digit code for the account; the stand-in sends no mail: tests read it with resetCode(). */
    private Http.Response passwordCode(Http.Request request) {
        JsonObject user = store.userByEmail(request.param("email"));
        if (user == null) {
            return Http.Response.json(wrapUserError(404, "Email does not exist"));
        }
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        user.addProperty("reset_code", code);
        user.addProperty("reset_until", System.currentTimeMillis() + 15 * 60_000L);
        return Http.Response.json(success());
    }

    private Http.Response passwordReset(Http.Request request) {
        JsonObject user = store.userByEmail(request.param("email"));
        String code = request.param("code");
        String fresh = request.param("new_password");
        if (user == null || !user.has("reset_code") || code == null
                || !user.get("reset_code").getAsString().equals(code.trim())
                || user.get("reset_until").getAsLong() < System.currentTimeMillis()) {
            return Http.Response.json(wrapUserError(400, "Code does not exist or expire"));
        }
        if (fresh == null || fresh.length() < 6) {
            return Http.Response.json(400, wrapUserError(400, "the new password needs 6 or more characters"));
        }
        store.setPassword(user, fresh);
        user.remove("reset_code");
        user.remove("reset_until");
        return Http.Response.json(success());
    }

    private Http.Response devices(JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        JsonArray list = new JsonArray();
        int n = 0;
        Store.UserData data = store.data(user.get("id").getAsInt());
        synchronized (data.devices) {
            for (String device : data.devices) {
                JsonObject item = new JsonObject();
                item.addProperty("id", ++n);
                item.addProperty("user_id", user.get("id").getAsInt());
                item.addProperty("device_id", device);
                item.addProperty("platforms", "android");
                list.add(item);
            }
        }
        return Http.Response.json(wrapUser(list));
    }

    private Http.Response addDevice(Http.Request request, JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        if (request.param("device_id") == null) {
            return Http.Response.json(400, error(400, "device_id is required"));
        }
        store.rememberDevice(user, request.param("device_id"));
        return devices(user);
    }

    private Http.Response giftPremium(JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        // The stand-in gives no gifts: the reply carries the account's own, unchanged state.
        JsonObject profile = store.profile(user, "");
        JsonObject data = new JsonObject();
        data.add("is_premium", profile.get("is_premium"));
        data.add("premium", profile.get("premium"));
        JsonObject body = message("no gift is available");
        body.add("data", data);
        return Http.Response.json(body);
    }

    static JsonElement parseLoose(String text) {
        if (text == null) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new com.google.gson.JsonPrimitive(text);
        }
    }
}
