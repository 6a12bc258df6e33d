// Stand-in server: the data the stand-in holds. Read-only content comes from the
// plain files in stubs/server/data (words, questions, exams, events, lessons, the theory db);
// accounts start from data/users.json, notes from data/notes.json, and everything requests store (new accounts, tokens,
// notes and their pictures, routes, sync items, online results, word reports) lives in memory for the run.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {

    static final long DAY = 24L * 3600 * 1000;

    final Path dataDir;
    final List<JsonObject> words = new ArrayList<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    /** The kinds (lowercased) of the practice sets only premium accounts get. */
    final Set<String> premiumKinds = new HashSet<>();
    final List<JsonObject> exams = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> lessons = new ArrayList<>();
    final List<JsonObject> documents = new ArrayList<>();
    final List<JsonObject> tips = new ArrayList<>();
    final JsonObject theoryVersions;
    /** remote_config.json: the Remote Config values served ("entries") and the event a test opens ("event"). */
    final JsonObject remoteConfig;
    final byte[] theoryDb;
    final long startedAt = System.currentTimeMillis();
    /** Hours the stand-in's clock runs ahead of the real one (a test's own call moves it). */
    volatile long hoursAhead;

    // accounts
    private final Map<Integer, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> deletedEmails = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    volatile boolean trialsOffered;
    /** The marks the next answer-sheet upload answers with (question number -> choice; a test's own call sets them). */
    volatile JsonObject nextSheetMarks = new JsonObject();

    // what requests store
    final Map<Integer, UserData> userData = new ConcurrentHashMap<>();
    final List<JsonObject> notes = new ArrayList<>();
    final AtomicInteger nextNoteId = new AtomicInteger(1);
    /** Reports of a mistake in a dictionary word (POST wrong), in the order sent. */
    final List<JsonObject> wrongReports = new ArrayList<>();
    /** The pictures put in notes, by the name their address ends with. */
    final Map<String, byte[]> noteImages = new LinkedHashMap<>();
    final AtomicInteger nextSyncId = new AtomicInteger(1);
    final AtomicInteger nextRouteId = new AtomicInteger(1);
    /** Online results, one per user and event (a later submission replaces the earlier one). */
    final Map<Integer, Map<Integer, JsonObject>> onlineResults = new ConcurrentHashMap<>();
    /** Bank-transfer bills by transaction code; each stays pending (nothing marks a bill paid). */
    final Map<String, JsonObject> bills = new ConcurrentHashMap<>();

    static final class UserData {
        final List<JsonObject> syncItems = new ArrayList<>();
        final Map<Integer, JsonObject> routes = new LinkedHashMap<>();
        final List<JsonObject> routeHistory = new ArrayList<>();
        final List<JsonObject> evaluations = new ArrayList<>();
        final JsonObject legacySync = new JsonObject();
        final JsonObject process = new JsonObject();
        final JsonObject recommend = new JsonObject();
        final Set<String> checkins = new HashSet<>();
        final List<JsonObject> theoryProcess = new ArrayList<>();
        final List<String> devices = new ArrayList<>();
        final Set<Integer> followedEvents = new HashSet<>();
        final List<JsonObject> purchaseSurveys = new ArrayList<>();
    }

    /** The server's clock: the real time plus the hours a test let pass. */
    long now() {
        return System.currentTimeMillis() + hoursAhead * 3600_000L;
    }

    /**
     * Serves the event of remote_config.json, of the given type, as the Remote Config value
     * remote_image_online_exam_v4: open from now (the server's clock) for the given hours.
     */
    synchronized void openEvent(String type, long hours) {
        JsonObject event = remoteConfig.getAsJsonObject("event").deepCopy();
        JsonObject data = event.getAsJsonObject("all").getAsJsonObject("data");
        data.addProperty("type", type);
        data.addProperty("startTime", now());
        data.addProperty("endTime", now() + hours * 3600_000L);
        remoteConfig.getAsJsonObject("entries").addProperty("remote_image_online_exam_v4", event.toString());
    }

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        addAll(words, read("words.json").getAsJsonArray("words"));
        for (JsonElement element : read("questions.json").getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            questions.put(question.get("id").getAsInt(), question);
        }
        for (JsonElement kind : read("questions.json").getAsJsonArray("premium_kinds")) {
            premiumKinds.add(kind.getAsString().toLowerCase(Locale.ROOT));
        }
        addAll(exams, read("exams.json").getAsJsonArray("exams"));
        addAll(events, read("events.json").getAsJsonArray("events"));
        addAll(lessons, read("lessons.json").getAsJsonArray("lessons"));
        addAll(notes, read("notes.json").getAsJsonArray("notes"));
        nextNoteId.set(notes.size() + 1);
        addAll(documents, read("exam_documents.json").getAsJsonArray("documents"));
        addAll(tips, read("tips.json").getAsJsonArray("tips"));
        theoryVersions = read("theory/versions.json").getAsJsonObject("versions");
        remoteConfig = read("remote_config.json");
        theoryDb = Files.readAllBytes(dataDir.resolve("theory/theory.db"));
        for (JsonElement element : read("users.json").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            int id = user.get("id").getAsInt();
            users.put(id, user);
            nextUserId.set(Math.max(nextUserId.get(), id + 1));
        }
    }

    JsonObject read(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static void addAll(List<JsonObject> into, JsonArray array) {
        for (JsonElement element : array) {
            into.add(element.getAsJsonObject());
        }
    }

    UserData data(int userId) {
        return userData.computeIfAbsent(userId, id -> new UserData());
    }

    // ---- accounts ----

    static String normalEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    JsonObject userByEmail(String email) {
        String wanted = normalEmail(email);
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equals(wanted)) {
                return user;
            }
        }
        return null;
    }

    boolean isDeleted(String email) {
        return deletedEmails.contains(normalEmail(email));
    }

    synchronized JsonObject register(String email, String password, String name, String phone) {
        if (userByEmail(email) != null) {
            return null;
        }
        deletedEmails.remove(normalEmail(email));
        JsonObject user = new JsonObject();
        int id = nextUserId.getAndIncrement();
        String salt = Long.toHexString(random.nextLong());
        user.addProperty("id", id);
        user.addProperty("email", normalEmail(email));
        user.addProperty("name", name == null || name.isEmpty() ? normalEmail(email).split("@")[0] : name);
        user.addProperty("salt", salt);
        user.addProperty("password_sha256", hash(salt, password));
        user.addProperty("phone", phone == null ? "" : phone);
        user.addProperty("country", "");
        user.addProperty("language", "");
        user.addProperty("created_at", System.currentTimeMillis());
        user.add("premium", null);
        users.put(id, user);
        return user;
    }

    boolean passwordMatches(JsonObject user, String password) {
        String salt = user.get("salt").getAsString();
        return MessageDigest.isEqual(hash(salt, password).getBytes(StandardCharsets.US_ASCII),
                user.get("password_sha256").getAsString().getBytes(StandardCharsets.US_ASCII));
    }

    void setPassword(JsonObject user, String password) {
        String salt = Long.toHexString(random.nextLong());
        user.addProperty("salt", salt);
        user.addProperty("password_sha256", hash(salt, password));
    }

    static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String issueToken(JsonObject user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user.get("id").getAsString());
        return token.toString();
    }

    /** The user an access token belongs to (header value or access_token query), or null. */
    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token.trim());
        return id == null ? null : users.get(Integer.parseInt(id));
    }

    JsonObject userById(int id) {
        return users.get(id);
    }

    void revoke(String token) {
        if (token != null) {
            tokens.remove(token.trim());
        }
    }

    synchronized void delete(JsonObject user) {
        int id = user.get("id").getAsInt();
        users.remove(id);
        userData.remove(id);
        tokens.values().removeIf(value -> value.equals(String.valueOf(id)));
        deletedEmails.add(user.get("email").getAsString());
    }

    /** Premium holds only while premium.time_expired lies after the real current time. */
    static boolean isPremium(JsonObject user) {
        if (user == null) {
            return false;
        }
        JsonElement premium = user.get("premium");
        return premium != null && premium.isJsonObject()
                && premium.getAsJsonObject().get("time_expired").getAsLong() > System.currentTimeMillis();
    }

    boolean grantPremium(String email, int days) {
        JsonObject user = userByEmail(email);
        if (user == null) {
            return false;
        }
        setPremium(user, days <= 31 ? "mytest_jlpt_pre_1month_auto" : "mytest_jlpt_pre_1year", days);
        return true;
    }

    static void setPremium(JsonObject user, String productId, int days) {
        long now = System.currentTimeMillis();
        JsonObject premium = new JsonObject();
        premium.addProperty("product_id", productId);
        premium.addProperty("purchase_date", now);
        premium.addProperty("time_expired", now + days * DAY);
        user.add("premium", premium);
    }

    /** The profile as the app reads it (UserProfile: plain field names). */
    JsonObject profile(JsonObject user, String token) {
        JsonObject profile = new JsonObject();
        int id = user.get("id").getAsInt();
        profile.addProperty("id", id);
        profile.addProperty("email", user.get("email").getAsString());
        profile.addProperty("name", user.get("name").getAsString());
        profile.addProperty("accessToken", token);
        profile.addProperty("phone", string(user, "phone"));
        for (String part : new String[]{"day_of_birth", "month_of_birth", "year_of_birth", "sex"}) {
            profile.add(part, user.has(part) ? user.get(part) : null);
        }
        profile.addProperty("country", string(user, "country"));
        profile.addProperty("language", string(user, "language"));
        profile.addProperty("notify_email", user.has("notify_email") ? user.get("notify_email").getAsInt() : 0);
        profile.addProperty("avatar", string(user, "avatar"));
        JsonArray devices = new JsonArray();
        for (String device : data(id).devices) {
            devices.add(device);
        }
        profile.add("devices", devices);
        profile.addProperty("timestamp_createdAt", user.get("created_at").getAsLong());
        profile.addProperty("is_premium", isPremium(user));
        JsonElement premium = user.get("premium");
        profile.add("premium", premium != null && premium.isJsonObject() ? premium.deepCopy() : null);
        return profile;
    }

    static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    void rememberDevice(JsonObject user, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }
        List<String> devices = data(user.get("id").getAsInt()).devices;
        synchronized (devices) {
            if (!devices.contains(deviceId)) {
                devices.add(deviceId);
            }
        }
    }

    /** A stored file of data/{@code folder} (a kanji's strokes, a question's audio, a font) or of an absolute folder, 404 when there is none. */
    Http.Response dataFile(String folder, String name, String type) {
        java.nio.file.Path file = dataDir.resolve(folder).resolve(name);
        if (!java.nio.file.Files.isRegularFile(file)) {
            return Http.Response.json(404, Routes.error(404, "no stored file " + folder + "/" + name));
        }
        try {
            return new Http.Response(200, type, java.nio.file.Files.readAllBytes(file));
        } catch (IOException e) {
            throw unchecked(e);
        }
    }

    static UncheckedIOException unchecked(IOException e) {
        return new UncheckedIOException(e);
    }
}
