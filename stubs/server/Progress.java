// Stand-in server: what is kept per user: practice/test sync items (v2), the legacy
// synchronised user data, study routes (roadmap-v2), question notes with likes and the pictures
// put in them, theory check-ins and progress, the wrong-answer list built from synced answers, and
// the year's rewind (figures counted from the stored results, and the user's message). All need a
// signed-in token, but for fetching a note's picture by its address.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;

final class Progress {

    private final Store store;
    private final Exams exams;

    Progress(Store store, Exams exams) {
        this.store = store;
        this.exams = exams;
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("sync-practice/sync", this::sync);
        table.put("sync-practice/sync-list", this::syncList);
        table.put("sync-practice/sync-detail", this::syncDetail);
        table.put("year-rewind", this::rewind);
        table.put("year-rewind/message", this::rewindMessage);
        table.put("Users/userSynchronizedGet", (r, u) -> legacyGet(r, u, "legacySync"));
        table.put("Users/userSynchronizedUpdate", (r, u) -> legacyUpdate(r, u));
        table.put("Users/synchronizedProcessUserGet", (r, u) -> legacyGet(r, u, "process"));
        table.put("Users/synchronizedProcessUserPost", (r, u) -> legacyMap(r, u, "process"));
        table.put("Users/synchronizedRecommendUserGet", (r, u) -> legacyGet(r, u, "recommend"));
        table.put("Users/synchronizedRecommendUserPost", (r, u) -> legacyMap(r, u, "recommend"));
        table.put("History/userQuestionHistory", this::questionHistory);
        table.put("Questions/getQuestionByIncorrect", this::incorrect);
        table.put("Questions/getQuantityQuestionIncorrect", this::incorrectCount);
        table.put("roadmap-v2/create", this::routeCreate);
        table.put("roadmap-v2/acceptedNewRoute", this::routeCreate);
        table.put("roadmap-v2/detail", this::routeDetail);
        table.put("roadmap-v2/update", this::routeUpdate);
        table.put("roadmap-v2/reset", this::routeReset);
        table.put("roadmap-v2/delete", this::routeDelete);
        table.put("roadmap-v2/list", this::routeList);
        table.put("roadmap-v2/evaluate/getEvaluateExam", this::evaluateExam);
        table.put("roadmap-v2/evaluate/resultEvaluateExam", this::evaluateResult);
        table.put("notes/question", (r, u) -> noteList(r, u, true));
        table.put("notes/question/community/list", (r, u) -> noteList(r, u, false));
        table.put("notes/question/images/create", this::noteImageCreate);
        table.put("theory/tracking/checkin", this::checkin);
        table.put("theory/tracking/process", this::processPut);
        table.put("theory/tracking/process/level", this::processByLevel);
        table.put("theory/tracking/process/daily", this::processDaily);
        table.put("study-progress/reset", this::reset);
        table.put("user/userTracking", (r, u) -> Http.Response.json(Routes.message("noted")));
        table.put("customer-retention/MJ007", (r, u) -> Http.Response.json(Routes.message("noted")));
        table.put("reason-cancel", (r, u) -> Http.Response.json(Routes.message("noted")));
        table.put("Reports/reportTheory", (r, u) -> u == null ? Routes.unauthorized() : Http.Response.json(Routes.message("report noted")));
        table.put("Questions/errorQuestionReport", (r, u) -> Http.Response.json(Routes.message("report noted")));
    }

    /** notes/question/{id}, …/likes/{id}, …/images/{name}, …/community/report/{id}, …/community/detail/{id}. */
    Http.Response byPattern(String path, Http.Request request, JsonObject user) {
        String[] parts = path.split("/");
        if (parts.length >= 3 && parts[0].equals("notes") && parts[1].equals("question")) {
            String id = parts[parts.length - 1];
            if (parts.length == 4 && parts[2].equals("images")) {
                return noteImage(id);
            }
            if (parts.length == 4 && parts[2].equals("likes")) {
                return noteLike(id, user);
            }
            if (parts.length == 5 && parts[3].equals("report")) {
                return user == null ? Routes.unauthorized() : Http.Response.json(Routes.message("report noted"));
            }
            if (parts.length == 5 && parts[3].equals("detail")) {
                return noteGet(id, user, false);
            }
            if (parts.length == 3) {
                switch (request.method) {
                    case "GET": return noteOfQuestion(id, user);
                    case "DELETE": return noteDelete(id, user);
                    case "POST": return noteCreate(request, user, id);
                    default: return noteEdit(id, request, user);
                }
            }
        }
        return null;
    }

    private static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    // ---- sync v2 ----

    private Http.Response sync(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String type = request.param("sync_type");
        if (!"practice".equals(type) && !"test".equals(type)) {
            return Http.Response.json(400, Routes.error(400, "sync_type must be practice or test"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("user_id", uid(user));
        item.addProperty("key_id", String.valueOf(request.param("key_id")));
        item.addProperty("isSynced", true);
        item.addProperty("level", request.intParam("level", 0));
        item.addProperty("sync_type", type);
        item.add("result", loose(request.jsonMember("result")));
        item.add("content", loose(request.jsonMember("content")));
        item.add("detail", loose(request.jsonMember("detail")));
        item.addProperty("updated_at", store.now());
        List<JsonObject> items = store.data(uid(user)).syncItems;
        synchronized (items) {
            JsonObject old = null;
            for (JsonObject existing : items) {
                if (existing.get("key_id").getAsString().equals(item.get("key_id").getAsString())
                        && existing.get("sync_type").getAsString().equals(type)) {
                    old = existing;
                }
            }
            item.addProperty("id", old != null ? old.get("id").getAsInt() : store.nextSyncId.getAndIncrement());
            items.remove(old);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Sync", summary(item));
        return Http.Response.json(body);
    }

    private static JsonElement loose(JsonElement value) {
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            JsonElement parsed = Routes.parseLoose(value.getAsString());
            return parsed.isJsonObject() || parsed.isJsonArray() ? parsed : value;
        }
        return value == null ? null : value.deepCopy();
    }

    private static JsonObject summary(JsonObject item) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "user_id", "key_id", "isSynced", "level", "sync_type", "result", "updated_at"}) {
            out.add(key, item.get(key));
        }
        return out;
    }

    private Http.Response syncList(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int level = request.intParam("level", 0);
        String type = request.param("sync_type");
        int limit = request.intParam("limit", 50);
        int skip = request.intParam("skip", 0);
        List<JsonObject> items = store.data(uid(user)).syncItems;
        List<JsonObject> matching = new ArrayList<>();
        synchronized (items) {
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject item = items.get(i);
                if ((type == null || item.get("sync_type").getAsString().equals(type))
                        && (level == 0 || item.get("level").getAsInt() == level)) {
                    matching.add(item);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = skip; i < matching.size() && i < skip + limit; i++) {
            list.add(summary(matching.get(i)));
        }
        JsonObject body = new JsonObject();
        body.add("Sync", list);
        return Http.Response.json(body);
    }

    private Http.Response syncDetail(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int id = request.intParam("id", -1);
        List<JsonObject> items = store.data(uid(user)).syncItems;
        synchronized (items) {
            for (JsonObject item : items) {
                if (item.get("id").getAsInt() == id) {
                    JsonObject body = new JsonObject();
                    body.add("Sync", item.deepCopy());
                    return Http.Response.json(body);
                }
            }
        }
        return Http.Response.json(404, Routes.error(404, "no sync item " + id));
    }

    /** Question ids the user answered wrongly (answers with r == 0 in synced details). */
    private Set<Integer> wrongIds(JsonObject user, int level) {
        Set<Integer> wrong = new LinkedHashSet<>();
        List<JsonObject> items = store.data(uid(user)).syncItems;
        synchronized (items) {
            for (JsonObject item : items) {
                JsonElement detail = item.get("detail");
                if (detail == null || !detail.isJsonObject() || !detail.getAsJsonObject().has("contents")) {
                    continue;
                }
                for (JsonElement kind : detail.getAsJsonObject().getAsJsonArray("contents")) {
                    JsonElement content = kind.getAsJsonObject().get("content");
                    if (content == null || !content.isJsonArray()) {
                        continue;
                    }
                    for (JsonElement q : content.getAsJsonArray()) {
                        JsonObject question = q.getAsJsonObject();
                        boolean bad = false;
                        if (question.has("answers") && question.get("answers").isJsonArray()) {
                            for (JsonElement a : question.getAsJsonArray("answers")) {
                                JsonElement r = a.getAsJsonObject().get("r");
                                bad |= r != null && r.isJsonPrimitive() && r.getAsDouble() == 0;
                            }
                        }
                        JsonObject bank = store.questions.get(question.get("id").getAsInt());
                        if (bad && bank != null && (level == 0 || bank.get("level").getAsInt() == level)) {
                            wrong.add(question.get("id").getAsInt());
                        }
                    }
                }
            }
        }
        return wrong;
    }

    private Http.Response incorrect(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonArray list = new JsonArray();
        int limit = request.intParam("limit", 20);
        for (int id : wrongIds(user, request.intParam("level", 0))) {
            if (list.size() >= limit) {
                break;
            }
            JsonObject item = new JsonObject();
            item.addProperty("question_id", id);
            list.add(item);
        }
        return Http.Response.json(list);
    }

    private Http.Response incorrectCount(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", wrongIds(user, request.intParam("level", 0)).size());
        return Http.Response.json(body);
    }

    private Http.Response questionHistory(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonObject legacy = store.data(uid(user)).legacySync;
        synchronized (legacy) {
            JsonArray history = legacy.has("questionHistory") ? legacy.getAsJsonArray("questionHistory") : new JsonArray();
            history.add(Routes.parseLoose(request.param("questionHistory")));
            legacy.add("questionHistory", history);
        }
        return Http.Response.json(Routes.message("history saved"));
    }

    // ---- year rewind ----

    /** The app's question kinds by skill, as its practice index groups them (types 1-6, 7-9, 10-15, 16-21). */
    private static final String[][] SKILL_KINDS = {
            {"word", "cách đọc kanji", "thay đổi cách nói", "điền từ theo văn cảnh", "ứng dụng từ", "cách viết từ", "hình thành từ"},
            {"grammar", "lựa chọn ngữ pháp", "lắp ghép câu", "ngữ pháp theo đoạn văn"},
            {"read", "đoạn văn ngắn", "đoạn văn vừa", "đoạn văn dài", "đọc hiểu tổng hợp", "đọc hiểu chủ đề", "tìm thông tin"},
            {"listen", "nghe hiểu chủ đề", "nghe hiểu điểm chính", "nghe hiểu khái quát", "trả lời nhanh", "nghe hiểu tổng hợp", "nghe hiểu diễn đạt"}};

    /** Counts one item answered, and whether it was right, in all and under the skill of its kind. */
    private static void count(Map<String, int[]> counts, String kind, boolean right) {
        String skill = "";
        for (String[] kinds : SKILL_KINDS) {
            for (int i = 1; i < kinds.length; i++) {
                skill = kinds[i].equalsIgnoreCase(kind.trim()) ? kinds[0] : skill;
            }
        }
        for (String key : new String[]{"all", skill}) {
            int[] c = counts.computeIfAbsent(key, k -> new int[2]);
            c[0]++;
            c[1] += right ? 1 : 0;
        }
    }

    private static boolean inYear(long millis, int year) {
        return Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).getYear() == year;
    }

    /**
     * GET year-rewind?year: the user's year, from the results the server keeps with a time (its
     * clock, UTC) in that year: synced tests and practice sets (each answer's r, 1 = right) and
     * online test and JLPT event results (graded against the bank). total_tests counts the synced
     * tests and the online results; correct_rate the items and right answers, and the skill with
     * the best share right (whole percent); event_jlpt the JLPT events taken and the best rank
     * the user holds in them (0: none).
     */
    private Http.Response rewind(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int year = request.intParam("year", 0);
        if (year == 0) {
            return Http.Response.json(400, Routes.error(400, "year is required"));
        }
        Map<String, int[]> counts = new java.util.HashMap<>();
        counts.put("all", new int[2]);
        int tests = 0;
        List<JsonObject> items = store.data(uid(user)).syncItems;
        synchronized (items) {
            for (JsonObject item : items) {
                if (!inYear(item.get("updated_at").getAsLong(), year)) {
                    continue;
                }
                tests += item.get("sync_type").getAsString().equals("test") ? 1 : 0;
                JsonElement detail = item.get("detail");
                if (detail == null || !detail.isJsonObject() || !detail.getAsJsonObject().has("contents")) {
                    continue;
                }
                for (JsonElement kind : detail.getAsJsonObject().getAsJsonArray("contents")) {
                    for (JsonElement question : kind.getAsJsonObject().getAsJsonArray("content")) {
                        for (JsonElement answer : question.getAsJsonObject().getAsJsonArray("answers")) {
                            count(counts, kind.getAsJsonObject().get("kind").getAsString(), answer.getAsJsonObject().get("r").getAsInt() == 1);
                        }
                    }
                }
            }
        }
        int jlptEvents = 0;
        int bestRank = 0;
        synchronized (store.onlineResults) {
            for (Map.Entry<Integer, Map<Integer, JsonObject>> results : store.onlineResults.entrySet()) {
                JsonObject mine = results.getValue().get(uid(user));
                JsonObject event = exams.event(results.getKey());
                boolean taken = false;
                for (JsonElement element : mine == null ? new JsonArray() : mine.getAsJsonArray("all")) {
                    JsonObject result = element.getAsJsonObject();
                    if (!inYear(result.get("created_ms").getAsLong(), year)) {
                        continue;
                    }
                    taken = true;
                    tests++;
                    for (JsonObject question : exams.eventQuestions(event)) {
                        JsonElement chosen = result.getAsJsonObject("answer").get(question.get("id").getAsString());
                        JsonArray content = question.getAsJsonArray("content");
                        for (int i = 0; i < content.size(); i++) {
                            count(counts, question.get("kind").getAsString(), Exams.right(chosen, i, content.get(i).getAsJsonObject()));
                        }
                    }
                }
                if (taken && event.get("kind").getAsString().equals("jlpt")) {
                    jlptEvents++;
                    List<JsonObject> ranking = exams.ranking(results.getKey());
                    for (int i = 0; i < ranking.size(); i++) {
                        if (ranking.get(i).get("id_user").getAsInt() == uid(user) && (bestRank == 0 || i + 1 < bestRank)) {
                            bestRank = i + 1;
                        }
                    }
                }
            }
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("total_question", counts.get("all")[0]);
        rate.addProperty("total_correct", counts.get("all")[1]);
        String best = null;
        int bestRate = 0;
        for (String[] skill : SKILL_KINDS) {
            int[] c = counts.getOrDefault(skill[0], new int[2]);
            if (c[0] > 0 && (best == null || c[1] * 100 / c[0] > bestRate)) {
                best = skill[0];
                bestRate = c[1] * 100 / c[0];
            }
        }
        rate.addProperty("max_correct_rate", bestRate);
        rate.addProperty("skill_max_correct_rate", best);
        JsonObject jlpt = new JsonObject();
        jlpt.addProperty("participation_count", jlptEvents);
        jlpt.addProperty("highest_rank", bestRank);
        JsonObject data = new JsonObject();
        data.addProperty("total_tests", tests);
        data.add("correct_rate", rate);
        data.add("event_jlpt", jlpt);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Http.Response.json(body);
    }

    /** POST year-rewind/message (year, message): kept on the account, one a year (a later one replaces it). */
    private Http.Response rewindMessage(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String message = request.param("message");
        int year = request.intParam("year", 0);
        if (year == 0 || message == null || message.trim().isEmpty()) {
            return Http.Response.json(400, Routes.error(400, "year and message are required"));
        }
        user.addProperty("rewind_message_" + year, message);
        return Http.Response.json(Routes.message("saved"));
    }

    // ---- legacy user data ----

    private JsonObject legacyStore(JsonObject user, String which) {
        Store.UserData data = store.data(uid(user));
        return which.equals("process") ? data.process : which.equals("recommend") ? data.recommend : data.legacySync;
    }

    private JsonObject userFor(Http.Request request, JsonObject user) {
        if (user != null) {
            return user;
        }
        // these legacy reads name the user by id only
        int id = request.intParam("id", -1);
        return id > 0 ? store.userById(id) : null;
    }

    private Http.Response legacyGet(Http.Request request, JsonObject user, String which) {
        JsonObject owner = userFor(request, user);
        if (owner == null) {
            return Http.Response.json(404, Routes.error(404, "no such user"));
        }
        JsonObject data = legacyStore(owner, which);
        JsonObject out;
        synchronized (data) {
            out = data.deepCopy();
        }
        if (which.equals("legacySync")) {
            out.remove("questionHistory");
            for (String key : new String[]{"vocabData", "grammarData", "questionData", "questionIdData", "savedGrammarId"}) {
                if (!out.has(key)) {
                    out.addProperty(key, "");
                }
            }
            if (!out.has("theoryTest")) {
                out.add("theoryTest", new JsonArray());
            }
        }
        JsonObject body = new JsonObject();
        body.add("User", out);
        return Http.Response.json(body);
    }

    private Http.Response legacyUpdate(Http.Request request, JsonObject user) {
        JsonObject owner = userFor(request, user);
        if (owner == null) {
            return Http.Response.json(404, Routes.error(404, "no such user"));
        }
        JsonElement content = Routes.parseLoose(request.param("content"));
        if (content == null || !content.isJsonObject()) {
            return Http.Response.json(400, Routes.error(400, "content must be a JSON object"));
        }
        JsonObject data = legacyStore(owner, "legacySync");
        synchronized (data) {
            for (Map.Entry<String, JsonElement> entry : content.getAsJsonObject().entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
        return Http.Response.json(Routes.message("saved"));
    }

    private Http.Response legacyMap(Http.Request request, JsonObject user, String which) {
        JsonObject owner = userFor(request, user);
        if (owner == null) {
            return Routes.unauthorized();
        }
        JsonElement process = Routes.parseLoose(request.param("process"));
        if (process == null || !process.isJsonObject()) {
            return Http.Response.json(400, Routes.error(400, "process must be a JSON object"));
        }
        JsonObject data = legacyStore(owner, which);
        synchronized (data) {
            for (Map.Entry<String, JsonElement> entry : process.getAsJsonObject().entrySet()) {
                JsonElement levels = data.get(entry.getKey());
                // label -> level -> item: a post for some levels keeps the label's other levels
                if (levels != null && levels.isJsonObject() && entry.getValue().isJsonObject()) {
                    entry.getValue().getAsJsonObject().entrySet().forEach(level -> levels.getAsJsonObject().add(level.getKey(), level.getValue()));
                } else {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return Http.Response.json(Routes.message("saved"));
    }

    // ---- routes (roadmap-v2) ----

    /** A study route for the level: one stretch of days per question kind of that level. */
    private Http.Response routeCreate(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        // The app folds its goal into the level: level*1000000 + goal*1000 + days, or, for the
        // 90-point goal, level*1000 + days (a bare level keeps 90 days). The route is kept and
        // listed under that code, which the app reads back; one route a level is kept.
        int code = request.intParam("level", 0);
        int level = baseLevel(code);
        if (level < 1 || level > 5) {
            return Http.Response.json(400, Routes.error(400, "level 1-5 is required"));
        }
        int days = Math.max(5, code >= 1000 ? code % 1000 : request.intParam("targetDays", request.intParam("days", 90)));
        Map<String, Integer> kinds = new TreeMap<>();
        for (JsonObject q : store.questions.values()) {
            if (q.get("level").getAsInt() == level) {
                kinds.merge(q.get("kind").getAsString(), 1, Integer::sum);
            }
        }
        int idRoute = store.nextRouteId.getAndIncrement();
        JsonArray items = new JsonArray();
        int per = Math.max(1, days / Math.max(1, kinds.size()));
        int day = 1;
        int pos = 0;
        for (Map.Entry<String, Integer> kind : kinds.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("kind", kind.getKey());
            item.addProperty("name_vn", kind.getKey());
            item.addProperty("name_jp", kind.getKey());
            item.addProperty("type", "route");
            item.addProperty("type_pos", pos++);
            item.addProperty("min_score", 0);
            item.addProperty("max_score", kind.getValue());
            item.addProperty("day_start", day);
            item.addProperty("day_end", Math.min(days, day + per - 1));
            item.addProperty("difficult", 0.5);
            // Each stretch has its own id: the app posts it with a day's result and finds the
            // stretch by it in the answer.
            item.addProperty("id_route", store.nextRouteId.getAndIncrement());
            item.addProperty("status", false);
            item.addProperty("practice_per_day", 1);
            item.addProperty("count_day", item.get("day_end").getAsInt() - day + 1);
            // One day a day of the stretch: a practice of the kind; its last day also evaluates.
            JsonArray stretch = new JsonArray();
            for (int d = day; d <= item.get("day_end").getAsInt(); d++) {
                JsonObject one = new JsonObject();
                one.addProperty("day", d);
                one.addProperty("id_day", d);
                one.addProperty("kind", kind.getKey());
                one.addProperty("type", "practice");
                one.addProperty("status", false);
                JsonArray process = new JsonArray();
                process.add(process(1, kind.getKey(), "practice"));
                if (d == item.get("day_end").getAsInt()) {
                    process.add(process(2, kind.getKey(), "evaluate"));
                }
                one.add("process", process);
                stretch.add(one);
            }
            item.add("detail", stretch);
            items.add(item);
            day += per;
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("days", days);
        detail.addProperty("min_score", 0);
        detail.addProperty("max_score", exams.examMax(level));
        detail.add("route", items);
        JsonObject route = new JsonObject();
        route.addProperty("id", idRoute);
        route.addProperty("level", code);
        route.addProperty("id_user", String.valueOf(uid(user)));
        route.addProperty("nextKind", kinds.isEmpty() ? "" : kinds.keySet().iterator().next());
        route.addProperty("topForKind", 0);
        route.addProperty("isPassLeap", false);
        route.addProperty("targetDays", days);
        route.addProperty("targetPoint", code >= 1000000 ? code / 1000 % 1000 : 90);
        route.addProperty("countDaysReduce", 0);
        route.add("route", detail);
        route.add("results", new JsonArray());
        route.addProperty("created_at", Instant.now().toString());
        route.addProperty("updated_at", Instant.now().toString());
        Store.UserData data = store.data(uid(user));
        synchronized (data.routes) {
            data.routes.keySet().removeIf(old -> baseLevel(old) == level);
            data.routes.put(code, route);
            JsonObject history = new JsonObject();
            history.addProperty("id", idRoute);
            history.addProperty("level", code);
            history.add("created_at", route.get("created_at"));
            history.add("updated_at", route.get("updated_at"));
            // Newest first: the app takes the first entry of its level.
            data.routeHistory.add(0, history);
        }
        return routeReply(route);
    }

    private static JsonObject process(int id, String kind, String type) {
        JsonObject process = new JsonObject();
        process.addProperty("id_process", id);
        process.addProperty("kind", kind);
        process.addProperty("type", type);
        process.addProperty("time", 600);
        process.addProperty("status", false);
        process.addProperty("practice_per_day", 1);
        return process;
    }

    /** The level (1-5) of the app's route code. */
    private static int baseLevel(int code) {
        return code >= 1000000 ? code / 1000000 : code >= 1000 ? code / 1000 : code;
    }

    private static Http.Response routeReply(JsonObject route) {
        JsonObject body = new JsonObject();
        body.add("Route", route == null ? null : route.deepCopy());
        return Http.Response.json(body);
    }

    private Http.Response routeDetail(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Store.UserData data = store.data(uid(user));
        synchronized (data.routes) {
            return routeReply(data.routes.get(request.intParam("level", 0)));
        }
    }

    private Http.Response routeUpdate(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Store.UserData data = store.data(uid(user));
        synchronized (data.routes) {
            JsonObject route = data.routes.get(request.intParam("level", 0));
            if (route == null) {
                return Http.Response.json(404, Routes.error(404, "no such route"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("id_day", request.intParam("id_day", 0));
            result.addProperty("id_process", request.intParam("id_process", 0));
            result.add("result", loose(request.jsonMember("result")));
            JsonArray results = route.getAsJsonArray("results");
            for (int i = results.size() - 1; i >= 0; i--) {
                JsonObject old = results.get(i).getAsJsonObject();
                if (old.get("id_day").getAsInt() == result.get("id_day").getAsInt()
                        && old.get("id_process").getAsInt() == result.get("id_process").getAsInt()) {
                    results.remove(i);
                }
            }
            results.add(result);
            // The day's process is done; the day when all its processes are, the stretch when
            // all its days are.
            boolean found = false;
            for (JsonElement element : route.getAsJsonObject("route").getAsJsonArray("route")) {
                JsonObject item = element.getAsJsonObject();
                boolean itemDone = true;
                for (JsonElement dayElement : item.getAsJsonArray("detail")) {
                    JsonObject day = dayElement.getAsJsonObject();
                    boolean dayDone = true;
                    for (JsonElement processElement : day.getAsJsonArray("process")) {
                        JsonObject process = processElement.getAsJsonObject();
                        if (item.get("id_route").getAsInt() == request.intParam("id_route", -1)
                                && day.get("id_day").getAsInt() == result.get("id_day").getAsInt()
                                && process.get("id_process").getAsInt() == result.get("id_process").getAsInt()) {
                            process.addProperty("status", true);
                            process.add("result", result.get("result"));
                            found = true;
                        }
                        dayDone &= process.get("status").getAsBoolean();
                    }
                    day.addProperty("status", dayDone);
                    itemDone &= dayDone;
                }
                item.addProperty("status", itemDone);
            }
            if (!found) {
                results.remove(results.size() - 1);
                return Http.Response.json(404, Routes.error(404, "no such stretch, day or process"));
            }
            route.addProperty("updated_at", Instant.now().toString());
            return routeReply(route);
        }
    }

    private Http.Response routeReset(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Store.UserData data = store.data(uid(user));
        synchronized (data.routes) {
            JsonObject route = data.routes.get(request.intParam("level", 0));
            if (route == null) {
                return Http.Response.json(404, Routes.error(404, "no such route"));
            }
            route.add("results", new JsonArray());
            for (JsonElement item : route.getAsJsonObject("route").getAsJsonArray("route")) {
                item.getAsJsonObject().addProperty("status", false);
                for (JsonElement day : item.getAsJsonObject().getAsJsonArray("detail")) {
                    day.getAsJsonObject().addProperty("status", false);
                    for (JsonElement process : day.getAsJsonObject().getAsJsonArray("process")) {
                        process.getAsJsonObject().addProperty("status", false);
                        process.getAsJsonObject().remove("result");
                    }
                }
            }
            return routeReply(route);
        }
    }

    private Http.Response routeDelete(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Store.UserData data = store.data(uid(user));
        synchronized (data.routes) {
            int level = request.intParam("level", 0);
            JsonObject removed = data.routes.remove(level);
            data.routeHistory.removeIf(history -> history.get("level").getAsInt() == level);
            return removed == null ? Http.Response.json(404, Routes.error(404, "no such route"))
                    : Http.Response.json(Routes.message("route deleted"));
        }
    }

    private Http.Response routeList(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Store.UserData data = store.data(uid(user));
        JsonArray list = new JsonArray();
        synchronized (data.routes) {
            for (JsonObject history : data.routeHistory) {
                list.add(history.deepCopy());
            }
        }
        if (list.size() == 0) {
            // A user without a route yet is told so by 404; the app then offers the entrance test.
            return Http.Response.json(404, Routes.error(404, "no route for this user"));
        }
        return Http.Response.json(list);
    }

    /** The entrance (and periodic) test of a level: the first questions of each kind in the bank. */
    private Http.Response evaluateExam(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int level = request.intParam("level", 0);
        Map<String, JsonArray> kinds = new TreeMap<>();
        for (JsonObject q : store.questions.values()) {
            if (q.get("level").getAsInt() == level) {
                JsonArray pool = kinds.computeIfAbsent(q.get("kind").getAsString(), k -> new JsonArray());
                if (pool.size() < 2) {
                    pool.add(exams.question(q, request.param("lang")));
                }
            }
        }
        if (kinds.isEmpty()) {
            return Http.Response.json(404, Routes.error(404, "no questions for level " + level));
        }
        JsonArray content = new JsonArray();
        int time = 0;
        int count = 0;
        int sum = 0;
        for (Map.Entry<String, JsonArray> kind : kinds.entrySet()) {
            int kindTime = 0;
            for (JsonElement q : kind.getValue()) {
                kindTime += q.getAsJsonObject().get("time").getAsInt();
                sum += q.getAsJsonObject().get("score").getAsInt();
            }
            JsonObject part = new JsonObject();
            part.addProperty("kind", kind.getKey());
            part.addProperty("time", kindTime);
            part.add("Questions", kind.getValue());
            content.add(part);
            time += kindTime;
            count += kind.getValue().size();
        }
        JsonObject route = new JsonObject();
        route.addProperty("id", level);
        route.addProperty("level", level);
        route.addProperty("time", time);
        route.addProperty("count_question", count);
        route.addProperty("sum_score", sum);
        route.add("content", content);
        JsonObject body = new JsonObject();
        body.add("Route", route);
        return Http.Response.json(body);
    }

    /**
     * Grades a test's result ({level, result:{detail:[{kind, questions:[{id,true,false}]}]}}),
     * keeps it for the user, and answers the user's best rate (percent correct) at that level.
     */
    private Http.Response evaluateResult(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int level = request.intParam("level", 0);
        JsonElement result = request.jsonMember("result");
        if (level < 1 || level > 5 || result == null || !result.isJsonObject()) {
            return Http.Response.json(400, Routes.error(400, "level 1-5 and a result are required"));
        }
        int right = 0;
        int total = 0;
        JsonElement detail = result.getAsJsonObject().get("detail");
        if (detail != null && detail.isJsonArray()) {
            for (JsonElement part : detail.getAsJsonArray()) {
                JsonElement questions = part.getAsJsonObject().get("questions");
                for (JsonElement q : questions == null || !questions.isJsonArray() ? new JsonArray() : questions.getAsJsonArray()) {
                    JsonObject one = q.getAsJsonObject();
                    int yes = one.has("true") && !one.get("true").isJsonNull() ? one.get("true").getAsInt() : 0;
                    int no = one.has("false") && !one.get("false").isJsonNull() ? one.get("false").getAsInt() : 0;
                    right += yes;
                    total += yes + no;
                }
            }
        }
        int rate = total > 0 ? right * 100 / total : 0;
        Store.UserData data = store.data(uid(user));
        int best = rate;
        synchronized (data.routes) {
            for (JsonObject old : data.evaluations) {
                if (old.get("level").getAsInt() == level) {
                    best = Math.max(best, old.get("rate").getAsInt());
                }
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("level", level);
            kept.addProperty("rate", rate);
            kept.add("result", result.deepCopy());
            data.evaluations.add(kept);
        }
        JsonObject body = new JsonObject();
        body.addProperty("scoreRate", rate);
        body.addProperty("highestScoreRate", best);
        return Http.Response.json(body);
    }

    // ---- notes ----

    private JsonObject noteView(JsonObject note, JsonObject viewer) {
        JsonObject out = note.deepCopy();
        JsonArray likes = out.getAsJsonArray("likes");
        out.remove("likes");
        out.addProperty("total_likes", likes.size());
        boolean liked = false;
        for (JsonElement like : likes) {
            liked |= viewer != null && like.getAsInt() == uid(viewer);
        }
        out.addProperty("is_liked", liked ? 1 : 0);
        return out;
    }

    /**
     * POST notes/question/{question id}: a new note of the user, on that question (none: -1). A
     * user keeps one private note a question: a second one replaces the first.
     */
    private Http.Response noteCreate(Http.Request request, JsonObject user, String questionId) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String content = request.param("content");
        String title = request.param("title");
        if ((content == null || content.isEmpty()) && (title == null || title.isEmpty())) {
            return Http.Response.json(400, Routes.error(400, "a note needs a title or content"));
        }
        JsonObject note = new JsonObject();
        note.addProperty("id", String.valueOf(store.nextNoteId.getAndIncrement()));
        note.addProperty("title", title == null ? "" : title);
        note.addProperty("content", content == null ? "" : content);
        note.addProperty("user_id", uid(user));
        note.addProperty("tag", request.param("tag") == null ? "" : request.param("tag"));
        note.addProperty("question_id", questionId.matches("-?\\d+") ? Integer.parseInt(questionId) : -1);
        note.addProperty("user_name", user.get("name").getAsString());
        note.addProperty("user_avatar", Store.string(user, "avatar"));
        note.addProperty("status", request.param("status") == null ? "public" : request.param("status"));
        note.addProperty("created_at", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
        note.addProperty("language", request.param("language") == null ? "en" : request.param("language"));
        note.add("likes", new JsonArray());
        synchronized (store.notes) {
            if (note.get("status").getAsString().equals("private") && note.get("question_id").getAsInt() != -1) {
                store.notes.removeIf(old -> old.get("user_id").getAsInt() == uid(user) && old.get("status").getAsString().equals("private")
                        && old.get("question_id").getAsInt() == note.get("question_id").getAsInt());
            }
            store.notes.add(note);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "created");
        body.add("data", noteView(note, user));
        return Http.Response.json(201, body);
    }

    /**
     * POST notes/question/images/create: the picture in the multipart part files is kept under a
     * new name; the answer (201) gives its address, notes/question/images/{name} beside this path.
     */
    private Http.Response noteImageCreate(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        byte[] image = request.part("files");
        String type = imageType(image);
        if (type == null) {
            return Http.Response.json(400, Routes.error(400, "the part files must hold a picture"));
        }
        String name;
        synchronized (store.noteImages) {
            name = (store.noteImages.size() + 1) + "." + type.substring("image/".length());
            store.noteImages.put(name, image);
        }
        JsonObject item = new JsonObject();
        item.addProperty("url", (request.target.startsWith("http://") ? "http://" : "https://") + request.host + "/"
                + request.path.substring(0, request.path.length() - "create".length()) + name);
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Http.Response.json(201, body);
    }

    /** GET notes/question/images/{name}: a stored picture, as uploaded. */
    private Http.Response noteImage(String name) {
        byte[] image;
        synchronized (store.noteImages) {
            image = store.noteImages.get(name);
        }
        return image == null ? Http.Response.json(404, Routes.error(404, "no picture " + name))
                : Http.Response.bytes(imageType(image), image);
    }

    /** The picture type the bytes begin with (image/png, image/jpeg, image/gif), or null. */
    private static String imageType(byte[] bytes) {
        try {
            String type = bytes == null ? null : java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(bytes));
            return type != null && type.startsWith("image/") ? type : null;
        } catch (java.io.IOException e) {
            throw Store.unchecked(e);
        }
    }

    private JsonObject findNote(String id) {
        for (JsonObject note : store.notes) {
            if (note.get("id").getAsString().equals(id)) {
                return note;
            }
        }
        return null;
    }

    /** POST notes/question: the user's own notes; …/community/list: the public ones and the user's. */
    private Http.Response noteList(Http.Request request, JsonObject user, boolean ownOnly) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String language = request.param("language");
        String tag = request.param("tag");
        int questionId = request.intParam("question_id", 0);
        int page = Math.max(1, request.intParam("page", 1));
        int limit = Math.max(1, request.intParam("limit", 20));
        List<JsonObject> matching = new ArrayList<>();
        synchronized (store.notes) {
            for (int i = store.notes.size() - 1; i >= 0; i--) {
                JsonObject note = store.notes.get(i);
                boolean own = note.get("user_id").getAsInt() == uid(user);
                boolean visible = ownOnly ? own : own || note.get("status").getAsString().equals("public");
                if (visible && (language == null || note.get("language").getAsString().equals(language))
                        && (tag == null || tag.isEmpty() || note.get("tag").getAsString().equals(tag))
                        && (questionId == 0 || note.get("question_id").getAsInt() == questionId)) {
                    matching.add(noteView(note, user));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < matching.size() && i < page * limit; i++) {
            list.add(matching.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        body.addProperty("total", matching.size());
        return Http.Response.json(body);
    }

    private Http.Response noteGet(String id, JsonObject user, boolean ownOnly) {
        if (user == null) {
            return Routes.unauthorized();
        }
        synchronized (store.notes) {
            JsonObject note = findNote(id);
            if (note == null || (ownOnly && note.get("user_id").getAsInt() != uid(user))
                    || (!ownOnly && !note.get("status").getAsString().equals("public") && note.get("user_id").getAsInt() != uid(user))) {
                return Http.Response.json(404, Routes.error(404, "no note " + id));
            }
            JsonObject body = new JsonObject();
            body.add("data", noteView(note, user));
            return Http.Response.json(body);
        }
    }

    /** GET notes/question/{question id}: the user's own note on that question. */
    private Http.Response noteOfQuestion(String questionId, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        synchronized (store.notes) {
            for (JsonObject note : store.notes) {
                if (note.get("user_id").getAsInt() == uid(user) && note.get("question_id").getAsString().equals(questionId)) {
                    return noteGet(note.get("id").getAsString(), user, true);
                }
            }
        }
        return Http.Response.json(404, Routes.error(404, "no note of yours on question " + questionId));
    }

    private Http.Response noteEdit(String id, Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        synchronized (store.notes) {
            JsonObject note = findNote(id);
            if (note == null || note.get("user_id").getAsInt() != uid(user)) {
                return Http.Response.json(404, Routes.error(404, "no note " + id + " of yours"));
            }
            for (String field : new String[]{"title", "content", "tag", "status", "language"}) {
                if (request.param(field) != null) {
                    note.addProperty(field, request.param(field));
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", noteView(note, user));
            return Http.Response.json(body);
        }
    }

    private Http.Response noteDelete(String id, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        synchronized (store.notes) {
            JsonObject note = findNote(id);
            if (note == null || note.get("user_id").getAsInt() != uid(user)) {
                return Http.Response.json(404, Routes.error(404, "no note " + id + " of yours"));
            }
            store.notes.remove(note);
        }
        return Http.Response.json(Routes.message("deleted"));
    }

    private Http.Response noteLike(String id, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        synchronized (store.notes) {
            JsonObject note = findNote(id);
            if (note == null) {
                return Http.Response.json(404, Routes.error(404, "no note " + id));
            }
            JsonArray likes = note.getAsJsonArray("likes");
            JsonElement mine = null;
            for (JsonElement like : likes) {
                if (like.getAsInt() == uid(user)) {
                    mine = like;
                }
            }
            if (mine != null) {
                likes.remove(mine);
            } else {
                likes.add(uid(user));
            }
            JsonObject body = new JsonObject();
            body.add("data", noteView(note, user));
            return Http.Response.json(body);
        }
    }

    // ---- theory progress ----

    private static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    private Http.Response checkin(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Set<String> checkins = store.data(uid(user)).checkins;
        synchronized (checkins) {
            if (request.method.equals("POST")) {
                checkins.add(today());
                return Http.Response.json(Routes.message("checked in " + today()));
            }
            String from = request.param("start_date");
            String to = request.param("end_date");
            JsonArray list = new JsonArray();
            for (String date : new java.util.TreeSet<>(checkins)) {
                if ((from == null || date.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                        && (to == null || date.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", date);
                    list.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", list);
            return Http.Response.json(body);
        }
    }

    private Http.Response processPut(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonElement processes = request.jsonMember("processes");
        if (processes == null || !processes.isJsonArray()) {
            return Http.Response.json(400, Routes.error(400, "processes must be a list"));
        }
        List<JsonObject> stored = store.data(uid(user)).theoryProcess;
        synchronized (stored) {
            for (JsonElement element : processes.getAsJsonArray()) {
                JsonObject process = element.getAsJsonObject().deepCopy();
                process.addProperty("type", request.intParam("type", 0));
                process.addProperty("date", today());
                stored.removeIf(old -> old.get("type").equals(process.get("type"))
                        && String.valueOf(old.get("word_id")).equals(String.valueOf(process.get("word_id"))));
                stored.add(process);
            }
        }
        return Http.Response.json(Routes.message("saved"));
    }

    private Http.Response processByLevel(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int type = request.intParam("type", 0);
        Map<Integer, Integer> totals = new TreeMap<>();
        List<JsonObject> stored = store.data(uid(user)).theoryProcess;
        synchronized (stored) {
            for (JsonObject process : stored) {
                if (process.get("type").getAsInt() == type) {
                    totals.merge(process.has("level") ? process.get("level").getAsInt() : 0, 1, Integer::sum);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> total : totals.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("level", total.getKey());
            item.addProperty("total", total.getValue());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        return Http.Response.json(body);
    }

    private Http.Response processDaily(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        // Without a type the days count every kind (words and kanji), as the progress screen asks.
        int type = request.intParam("type", -1);
        int level = request.intParam("level", 0);
        String from = request.param("start_date");
        String to = request.param("end_date");
        Map<String, Integer> totals = new TreeMap<>();
        List<JsonObject> stored = store.data(uid(user)).theoryProcess;
        synchronized (stored) {
            for (JsonObject process : stored) {
                String date = process.get("date").getAsString();
                if ((type == -1 || process.get("type").getAsInt() == type)
                        && (level == 0 || (process.has("level") && process.get("level").getAsInt() == level))
                        && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0)) {
                    totals.merge(date, 1, Integer::sum);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> total : totals.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("date", total.getKey());
            item.addProperty("total", total.getValue());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        return Http.Response.json(body);
    }

    private Http.Response reset(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        Store.UserData data = store.data(uid(user));
        String level = request.param("level");
        if (request.intParam("usersTheory", 0) == 1) {
            synchronized (data.theoryProcess) {
                data.theoryProcess.removeIf(p -> level == null
                        || (p.has("level") && p.get("level").getAsString().equals(level)));
            }
        }
        if (request.intParam("usersQuestion", 0) == 1) {
            synchronized (data.syncItems) {
                data.syncItems.removeIf(i -> level == null || i.get("level").getAsString().equals(level));
            }
        }
        if (request.intParam("userSynchronized", 0) == 1) {
            synchronized (data.legacySync) {
                for (String key : new ArrayList<>(data.legacySync.keySet())) {
                    data.legacySync.remove(key);
                }
            }
        }
        if (request.intParam("routesUser", 0) == 1) {
            synchronized (data.routes) {
                // The app sends "all" or a level 1-5; routes are kept under their goal-coded level.
                data.routes.keySet().removeIf(l -> level == null || "all".equals(level) || String.valueOf(baseLevel(l)).equals(level));
                data.routeHistory.removeIf(history -> !data.routes.containsKey(history.get("level").getAsInt()));
            }
        }
        return new Http.Response(200, "application/json; charset=utf-8", new byte[0]);
    }
}
