// Stand-in server: exams, practice questions and online tests. Exam lists are
// filtered by level and type; an exam asked for with trial=1 keeps only the first question of
// each question group; practice draws questions of the asked kind and level; online-test answers
// are graded against the stored correct answers and ranked by score, then time, then order.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

final class Exams {

    private final Store store;
    private final Random random = new Random();

    Exams(Store store) {
        this.store = store;
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("exam/listExam", (r, u) -> listExam(r));
        table.put("exam/exam", (r, u) -> exam(r));
        table.put("question/practice", (r, u) -> practice(r, u, false));
        table.put("question/evaluate", (r, u) -> practice(r, u, false));
        table.put("question/practiceOffline", (r, u) -> practice(r, u, true));
        table.put("question/getQuestionByIds", (r, u) -> byIds(r));
        table.put("Questions/getQuestionByIds", (r, u) -> byIds(r));
        table.put("Questions/getQuestionById", (r, u) -> byIds(r));
        table.put("Questions/countQuestionDetail", (r, u) -> countDetail());
        table.put("exam/result-analyzer", (r, u) -> analyze(r));
        table.put("exam/document", (r, u) -> documents(r));
        table.put("exam/result-analyzer/tips-solve-exam", (r, u) -> tips(r));
        table.put("jlpt/scan-answer-sheet", (r, u) -> scanSheet(r));
        for (JsonObject exam : store.exams) {
            if (exam.has("pdf_links")) {
                for (Map.Entry<String, JsonElement> link : exam.getAsJsonObject("pdf_links").entrySet()) {
                    table.put(java.net.URI.create(link.getValue().getAsString()).getPath().substring(1), (r, u) -> pdf(r));
                }
            }
        }
        table.put("event/eventList", (r, u) -> eventList(r, u));
        table.put("event/testOnline", (r, u) -> eventInfo(r, "test"));
        table.put("event/jlptOnline", (r, u) -> eventInfo(r, "jlpt"));
        table.put("event/testOnlineDetail", (r, u) -> testDetail(r));
        table.put("event/jlptOnlineDetail", (r, u) -> jlptDetail(r));
        table.put("event/testOnlineResult", (r, u) -> submit(r, u, "test"));
        table.put("event/jlptOnlineResult", (r, u) -> submit(r, u, "jlpt"));
        table.put("event/testOnlineRank", (r, u) -> rank(r, u));
        table.put("event/jlptOnlineRank", (r, u) -> rank(r, u));
        table.put("event/testOnlineHistory", (r, u) -> history(r, u));
        table.put("event/jlptOnlineHistory", (r, u) -> history(r, u));
        table.put("event/userFollow", (r, u) -> follow(r, u));
        table.put("event/userPrizeGet", (r, u) -> prizes(u));
    }

    // ---- questions ----

    static String explainKey(String lang) {
        return lang != null && (lang.equals("vn") || lang.equals("vi")) ? "vn" : "en";
    }

    /** One bank question in the app's question shape, its explanation in the asked language. */
    JsonObject question(JsonObject source, String lang) {
        JsonObject q = new JsonObject();
        q.add("id", source.get("id"));
        q.add("kind", source.get("kind"));
        q.add("level", source.get("level"));
        q.add("time", source.get("time"));
        q.add("title", source.get("title"));
        q.add("general", source.get("general").deepCopy());
        JsonArray content = new JsonArray();
        JsonArray correct = new JsonArray();
        JsonArray scores = new JsonArray();
        int total = 0;
        for (JsonElement element : source.getAsJsonArray("content")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("question", item.get("question"));
            out.add("answers", item.get("answers").deepCopy());
            out.add("correctAnswer", item.get("correctAnswer"));
            out.add("image", item.get("image"));
            JsonObject explainAll = item.getAsJsonObject("explainAll");
            out.add("explain", explainAll.get(explainKey(lang)));
            out.add("explainAll", explainAll.deepCopy());
            content.add(out);
            correct.add(item.get("correctAnswer"));
            scores.add(item.get("score"));
            total += item.get("score").getAsInt();
        }
        q.addProperty("score", total);
        q.add("content", content);
        q.add("correct_answers", correct);
        q.add("scores", scores);
        return q;
    }

    private static JsonObject practiceReply(JsonArray questions) {
        int time = 0;
        for (JsonElement element : questions) {
            time += element.getAsJsonObject().get("time").getAsInt();
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("Time", time);
        inner.add("Questions", questions);
        JsonObject body = new JsonObject();
        body.add("Questions", inner);
        return body;
    }

    /** A premium set (its kind in questions.json's premium_kinds, any case) goes only to a premium account: 406 otherwise. */
    private Http.Response practice(Http.Request request, JsonObject user, boolean all) {
        String kind = request.param("kind");
        int level = request.intParam("level", 0);
        int limit = request.intParam("limit", 10);
        if (kind == null || level < 1 || level > 5) {
            return Http.Response.json(400, Routes.error(400, "kind and a level from 1 to 5 are required"));
        }
        // The app sends kinds as its practice index names them or lowercased: kinds match in any case.
        kind = kind.toLowerCase(java.util.Locale.ROOT);
        if (store.premiumKinds.contains(kind) && (user == null || !Store.isPremium(user))) {
            return Http.Response.json(406, Routes.error(406, "this practice set needs premium"));
        }
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject q : store.questions.values()) {
            if (q.get("level").getAsInt() == level && q.get("kind").getAsString().toLowerCase(java.util.Locale.ROOT).equals(kind)) {
                pool.add(q);
            }
        }
        if (!all) {
            Collections.shuffle(pool, random);
            pool = pool.subList(0, Math.min(Math.max(limit, 0), pool.size()));
        }
        JsonArray questions = new JsonArray();
        for (JsonObject q : pool) {
            questions.add(question(q, request.param("lang")));
        }
        return Http.Response.json(practiceReply(questions));
    }

    private Http.Response byIds(Http.Request request) {
        List<String> ids = new ArrayList<>(request.params("ids"));
        if (request.params("id").size() > 0) {
            ids.addAll(request.params("id"));
        }
        JsonElement jsonIds = request.jsonMember("ids");
        if (jsonIds != null && jsonIds.isJsonArray()) {
            for (JsonElement id : jsonIds.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        JsonArray questions = new JsonArray();
        for (String id : ids) {
            for (String one : id.split(",")) {
                try {
                    JsonObject q = store.questions.get(Integer.parseInt(one.trim()));
                    if (q != null) {
                        questions.add(question(q, request.param("lang")));
                    }
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
        }
        return Http.Response.json(practiceReply(questions));
    }

    /** Questions per kind and level, counted from the bank. */
    private Http.Response countDetail() {
        Map<String, Map<Integer, Integer>> counts = new java.util.TreeMap<>();
        for (JsonObject q : store.questions.values()) {
            counts.computeIfAbsent(q.get("kind").getAsString(), k -> new java.util.TreeMap<>())
                    .merge(q.get("level").getAsInt(), 1, Integer::sum);
        }
        JsonArray kinds = new JsonArray();
        for (Map.Entry<String, Map<Integer, Integer>> kind : counts.entrySet()) {
            JsonArray detail = new JsonArray();
            for (Map.Entry<Integer, Integer> level : kind.getValue().entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("level", level.getKey());
                d.addProperty("count", level.getValue());
                detail.add(d);
            }
            JsonObject k = new JsonObject();
            k.addProperty("kind", kind.getKey());
            k.add("detail", detail);
            kinds.add(k);
        }
        JsonObject inner = new JsonObject();
        inner.add("kind", kinds);
        inner.add("tag", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("Questions", inner);
        return Http.Response.json(body);
    }

    // ---- exams ----

    JsonObject examById(int id) {
        for (JsonObject exam : store.exams) {
            if (exam.get("id").getAsInt() == id) {
                return exam;
            }
        }
        return null;
    }

    /** The full score of the level's full tests (type 0), or 180. */
    int examMax(int level) {
        for (JsonObject exam : store.exams) {
            if (exam.get("level").getAsInt() == level && exam.get("type").getAsInt() == 0) {
                return exam.get("score").getAsInt();
            }
        }
        return 180;
    }

    private static String titleIn(JsonObject exam, String lang) {
        JsonObject titles = exam.getAsJsonObject("title_translate");
        String key = explainKey(lang);
        return titles.has(key) ? titles.get(key).getAsString() : exam.get("title").getAsString();
    }

    private Http.Response listExam(Http.Request request) {
        int level = request.intParam("level", 0);
        int type = request.intParam("type", -1);
        if (level < 1 || level > 5 || type < 0 || type > 3) {
            return Http.Response.json(400, Routes.error(400, "level 1-5 and type 0-3 are required"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject exam : store.exams) {
            if (exam.get("level").getAsInt() == level && exam.get("type").getAsInt() == type) {
                JsonObject item = new JsonObject();
                item.add("id", exam.get("id"));
                item.add("title", exam.get("title"));
                item.addProperty("title_translate", titleIn(exam, request.param("lang")));
                item.add("time", exam.get("time"));
                item.add("score", exam.get("score"));
                item.add("pass_score", exam.get("pass_score"));
                item.add("pdf_links", exam.get("pdf_links"));
                list.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Questions", list);
        return Http.Response.json(body);
    }

    /** The exam in ObjectJLPT shape; trial keeps the first question of each group. */
    JsonObject examObject(JsonObject exam, String lang, boolean trial) {
        JsonArray parts = new JsonArray();
        int time = 0;
        for (JsonElement p : exam.getAsJsonArray("parts")) {
            JsonObject part = p.getAsJsonObject();
            JsonArray content = new JsonArray();
            for (JsonElement c : part.getAsJsonArray("content")) {
                JsonObject group = c.getAsJsonObject();
                JsonArray questions = new JsonArray();
                for (JsonElement id : group.getAsJsonArray("questions")) {
                    JsonObject question = question(store.questions.get(id.getAsInt()), lang);
                    // In an exam a question is of its group's kind (the app groups results by it).
                    question.add("kind", group.get("kind"));
                    questions.add(question);
                    if (trial) {
                        break;
                    }
                }
                JsonObject g = new JsonObject();
                g.add("kind", group.get("kind"));
                g.add("Questions", questions);
                content.add(g);
            }
            JsonObject out = new JsonObject();
            out.add("name", part.get("name"));
            out.add("time", part.get("time"));
            out.add("min_score", part.get("min_score"));
            out.add("max_score", part.get("max_score"));
            out.add("content", content);
            parts.add(out);
            time += part.get("time").getAsInt();
        }
        JsonObject questions = new JsonObject();
        questions.add("id", exam.get("id"));
        questions.add("title", exam.get("title"));
        questions.add("level", exam.get("level"));
        questions.addProperty("time", time);
        questions.add("score", exam.get("score"));
        questions.add("pass_score", exam.get("pass_score"));
        questions.addProperty("trial", trial ? 1 : 0);
        questions.add("parts", parts);
        JsonObject body = new JsonObject();
        body.add("Questions", questions);
        return body;
    }

    private Http.Response exam(Http.Request request) {
        JsonObject exam = examById(request.intParam("id", -1));
        if (exam == null) {
            return Http.Response.json(404, Routes.error(404, "no exam with id " + request.param("id")));
        }
        boolean trial = request.intParam("trial", 0) == 1;
        return Http.Response.json(examObject(exam, request.param("lang"), trial));
    }

    /** The reference documents of a skill and level, grouped under their titles in stored order. */
    private Http.Response documents(Http.Request request) {
        String skill = request.param("skill");
        int level = request.intParam("level", 0);
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject document : store.documents) {
            if (document.get("skill").getAsString().equals(skill) && document.get("level").getAsInt() == level) {
                JsonObject item = new JsonObject();
                item.add("name", document.get("name"));
                item.add("path", document.get("path"));
                item.add("file_type", document.get("file_type"));
                groups.computeIfAbsent(document.get("title").getAsString(), t -> new JsonArray()).add(item);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("title", group.getKey());
            g.add("content", group.getValue());
            data.add(g);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Success");
        body.add("data", data);
        return Http.Response.json(body);
    }

    /** An exam's paper (PDF), from the stored files; an exam whose paper is not stored has none. */
    private Http.Response pdf(Http.Request request) {
        java.nio.file.Path file = store.dataDir.resolve("pdf").resolve(request.path.substring(request.path.lastIndexOf('/') + 1));
        try {
            return java.nio.file.Files.exists(file)
                    ? Http.Response.bytes("application/pdf", java.nio.file.Files.readAllBytes(file))
                    : Http.Response.text(404, "no paper stored for " + request.path);
        } catch (java.io.IOException e) {
            return Http.Response.text(500, e.getMessage());
        }
    }

    /**
     * An answer sheet's photo (the multipart part "file", with level and skill). Reading marks off
     * a photo is no work for this stand-in: it answers with the marks a test set for the next
     * sheet (data: question number -> choice), none by default.
     */
    private Http.Response scanSheet(Http.Request request) {
        byte[] photo = request.part("file");
        int level = request.intParam("level", 0);
        if (level < 1 || level > 5 || request.param("skill") == null || photo == null || photo.length == 0) {
            return Http.Response.json(400, Routes.error(400, "a level from 1 to 5, the skill and the sheet's photo are required"));
        }
        JsonObject body = new JsonObject();
        body.add("data", store.nextSheetMarks);
        store.nextSheetMarks = new JsonObject();
        return Http.Response.json(body);
    }

    /**
     * The tips for solving the questions of a skill, in the asked language (English where it has
     * none), kept to the asked kinds when the request names any.
     */
    private Http.Response tips(Http.Request request) {
        String skill = request.param("skill");
        List<String> kinds = new ArrayList<>();
        if (request.jsonMember("kinds") instanceof JsonArray asked) {
            asked.forEach(kind -> kinds.add(kind.getAsString()));
        }
        String lang = request.param("language");
        boolean own = false;
        for (JsonObject tip : store.tips) {
            own |= tip.get("language").getAsString().equals(lang);
        }
        JsonArray data = new JsonArray();
        for (JsonObject tip : store.tips) {
            if (!tip.get("skill").getAsString().equals(skill) || !tip.get("language").getAsString().equals(own ? lang : "en")) {
                continue;
            }
            boolean kept = kinds.isEmpty();
            for (JsonElement kind : tip.getAsJsonArray("kind")) {
                kept |= kinds.contains(kind.getAsString());
            }
            if (kept) {
                JsonObject item = tip.deepCopy();
                item.remove("language");
                data.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Success");
        body.add("data", data);
        return Http.Response.json(body);
    }

    /** Average skill scores of every analysed result of the level, and the user's share of them. */
    private final List<JsonObject> analysed = Collections.synchronizedList(new ArrayList<>());

    private Http.Response analyze(Http.Request request) {
        JsonObject skills = request.json().has("skills") && request.json().get("skills").isJsonObject()
                ? request.json().getAsJsonObject("skills") : new JsonObject();
        int level = request.intParam("level", 0);
        JsonObject entry = new JsonObject();
        entry.addProperty("level", level);
        entry.add("skills", skills);
        entry.addProperty("totalScore", request.intParam("totalScore", 0));
        analysed.add(entry);
        String[] names = {"word", "grammar", "read", "listen"};
        double[] sums = new double[names.length];
        int count = 0;
        double total = 0;
        synchronized (analysed) {
            for (JsonObject e : analysed) {
                if (e.get("level").getAsInt() != level) {
                    continue;
                }
                count++;
                total += e.get("totalScore").getAsDouble();
                for (int i = 0; i < names.length; i++) {
                    JsonElement v = e.getAsJsonObject("skills").get(names[i]);
                    sums[i] += v == null || v.isJsonNull() ? 0 : v.getAsDouble();
                }
            }
        }
        JsonObject avg = new JsonObject();
        JsonObject target = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            double mean = sums[i] / Math.max(count, 1);
            JsonObject a = new JsonObject();
            a.addProperty("mean_score", mean);
            a.addProperty("sum_score", sums[i]);
            if (!names[i].equals("grammar")) {
                avg.add(names[i], a);
            }
            JsonElement own = skills.get(names[i]);
            double mine = own == null || own.isJsonNull() ? 0 : own.getAsDouble();
            JsonObject t = new JsonObject();
            double goal = Math.max(19, mean);
            t.addProperty("score", goal);
            t.addProperty("percent_score", (int) Math.round(Math.min(100, 100 * mine / goal)));
            target.add(names[i], t);
        }
        avg.addProperty("sum", total / Math.max(count, 1));
        JsonObject data = new JsonObject();
        data.add("avg_score", avg);
        data.add("target", target);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Http.Response.json(body);
    }

    // ---- online tests ----

    JsonObject event(int id) {
        for (JsonObject event : store.events) {
            if (event.get("id").getAsInt() == id) {
                return event;
            }
        }
        return null;
    }

    long start(JsonObject event) {
        return store.startedAt + event.get("start_offset_hours").getAsLong() * 3600_000L;
    }

    long end(JsonObject event) {
        return store.startedAt + event.get("end_offset_hours").getAsLong() * 3600_000L;
    }

    /** 0 = open, 1 = not started (the app shows 0 with its start button, 1 as upcoming), 2 = ended, from the real current time. */
    int status(JsonObject event) {
        long now = store.now();
        return now < start(event) ? 1 : now <= end(event) ? 0 : 2;
    }

    List<JsonObject> eventQuestions(JsonObject event) {
        List<JsonObject> list = new ArrayList<>();
        if (event.has("questions")) {
            for (JsonElement id : event.getAsJsonArray("questions")) {
                list.add(store.questions.get(id.getAsInt()));
            }
        } else {
            JsonObject exam = examById(event.get("exam_id").getAsInt());
            for (JsonElement p : exam.getAsJsonArray("parts")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("content")) {
                    for (JsonElement id : c.getAsJsonObject().getAsJsonArray("questions")) {
                        list.add(store.questions.get(id.getAsInt()));
                    }
                }
            }
        }
        return list;
    }

    private final Map<Integer, java.util.Set<Integer>> followers = new ConcurrentHashMap<>();

    private Http.Response eventList(Http.Request request, JsonObject user) {
        JsonArray list = new JsonArray();
        long now = store.now();
        for (JsonObject event : store.events) {
            JsonObject item = new JsonObject();
            item.add("id", event.get("id"));
            item.add("title", event.get("title"));
            item.addProperty("start", start(event));
            item.addProperty("end", end(event));
            item.add("time", event.get("time"));
            item.addProperty("count_question", countQuestions(event));
            item.add("kind", event.get("kind"));
            item.addProperty("status", status(event));
            item.addProperty("timeServer", now);
            item.add("level", event.get("level"));
            item.add("image", event.get("image"));
            item.add("random", event.get("random"));
            java.util.Set<Integer> f = followers.getOrDefault(event.get("id").getAsInt(), Collections.emptySet());
            item.addProperty("is_following", user != null && f.contains(user.get("id").getAsInt()) ? 1 : 0);
            item.addProperty("follower_count", f.size());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Event", list);
        return Http.Response.json(body);
    }

    private int countQuestions(JsonObject event) {
        int n = 0;
        for (JsonObject q : eventQuestions(event)) {
            n += q.getAsJsonArray("content").size();
        }
        return n;
    }

    private Http.Response eventInfo(Http.Request request, String kind) {
        JsonObject event = event(request.intParam("id", -1));
        if (event == null || !event.get("kind").getAsString().equals(kind)) {
            return Http.Response.json(404, Routes.error(404, "no " + kind + " event " + request.param("id")));
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", kind.equals("jlpt") ? event.get("exam_id").getAsInt() : event.get("id").getAsInt());
        item.add("title", event.get("title"));
        // The event list gives minutes; the app reads a test event's time here in seconds.
        item.addProperty("time", event.get("time").getAsInt() * (kind.equals("test") ? 60 : 1));
        item.add("score", event.get("score"));
        item.add("pass_score", event.get("pass_score"));
        item.addProperty("count_question", countQuestions(event));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Event", list);
        return Http.Response.json(body);
    }

    private Http.Response testDetail(Http.Request request) {
        JsonObject event = event(request.intParam("id", -1));
        if (event == null || !event.has("questions")) {
            return Http.Response.json(404, Routes.error(404, "no online test " + request.param("id")));
        }
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        Map<String, Integer> times = new java.util.LinkedHashMap<>();
        for (JsonObject q : eventQuestions(event)) {
            String kind = q.get("kind").getAsString();
            groups.computeIfAbsent(kind, k -> new JsonArray()).add(question(q, request.param("lang")));
            times.merge(kind, q.get("time").getAsInt(), Integer::sum);
        }
        JsonArray content = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("kind", group.getKey());
            c.add("Questions", group.getValue());
            c.addProperty("time", times.get(group.getKey()));
            content.add(c);
        }
        JsonObject questions = new JsonObject();
        questions.add("id", event.get("id"));
        questions.add("score", event.get("score"));
        questions.addProperty("time", event.get("time").getAsInt() * 60); // seconds: the exam's countdown
        questions.add("content", content);
        JsonObject body = new JsonObject();
        body.add("Questions", questions);
        return Http.Response.json(body);
    }

    private Http.Response jlptDetail(Http.Request request) {
        int id = request.intParam("id", -1);
        JsonObject exam = examById(id);
        if (exam == null) {
            JsonObject event = event(id);
            exam = event != null && event.has("exam_id") ? examById(event.get("exam_id").getAsInt()) : null;
        }
        if (exam == null) {
            return Http.Response.json(404, Routes.error(404, "no online JLPT " + id));
        }
        return Http.Response.json(examObject(exam, request.param("lang"), false));
    }

    /** Grades the answers ({question id: [chosen index per item]}, -1 = none) and stores the result. */
    private Http.Response submit(Http.Request request, JsonObject user, String kind) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonObject event = event(request.intParam("id_event", -1));
        if (event == null || !event.get("kind").getAsString().equals(kind)) {
            return Http.Response.json(404, Routes.error(404, "no " + kind + " event " + request.param("id_event")));
        }
        if (status(event) != 0) {
            return Http.Response.json(400, Routes.error(400, "the event is not open"));
        }
        JsonObject answers = request.json().has("answer") && request.json().get("answer").isJsonObject()
                ? request.json().getAsJsonObject("answer") : new JsonObject();
        List<String> partNames = new ArrayList<>();
        Map<Integer, String> partOf = new java.util.HashMap<>();
        if (event.has("exam_id")) {
            for (JsonElement p : examById(event.get("exam_id").getAsInt()).getAsJsonArray("parts")) {
                partNames.add(p.getAsJsonObject().get("name").getAsString());
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("content")) {
                    for (JsonElement id : c.getAsJsonObject().getAsJsonArray("questions")) {
                        partOf.put(id.getAsInt(), partNames.get(partNames.size() - 1));
                    }
                }
            }
        }
        Map<String, Integer> parts = new java.util.LinkedHashMap<>();
        for (String name : partNames) {
            parts.put(name, 0);
        }
        int total = 0;
        for (JsonObject q : eventQuestions(event)) {
            int id = q.get("id").getAsInt();
            String part = partOf.getOrDefault(id, q.get("kind").getAsString());
            int got = 0;
            JsonElement chosen = answers.get(String.valueOf(id));
            JsonArray items = q.getAsJsonArray("content");
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (right(chosen, i, item)) {
                    got += item.get("score").getAsInt();
                }
            }
            parts.merge(part, got, Integer::sum);
            total += got;
        }
        JsonArray scoreParts = new JsonArray();
        for (int value : parts.values()) {
            scoreParts.add(value);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id_user", user.get("id").getAsInt());
        result.addProperty("name", user.get("name").getAsString());
        result.add("id_event", event.get("id"));
        if (kind.equals("jlpt")) {
            result.add("id_jlpt", event.get("exam_id"));
        } else {
            result.add("id_test", event.get("id"));
        }
        result.addProperty("work_time", request.intParam("work_time", 0));
        result.add("answer", answers);
        result.add("score", event.get("score"));
        result.add("pass_score", event.get("pass_score"));
        result.add("level", event.get("level"));
        result.add("time", event.get("time"));
        result.add("result_score_parts", scoreParts);
        result.addProperty("result_score_total", total);
        long now = store.now();
        result.addProperty("created_at", java.time.Instant.ofEpochMilli(now).toString());
        result.addProperty("created_ms", now);
        synchronized (store.onlineResults) {
            store.onlineResults.computeIfAbsent(event.get("id").getAsInt(), k -> new ConcurrentHashMap<>())
                    .computeIfAbsent(user.get("id").getAsInt(), k -> new JsonObject());
            JsonObject mine = store.onlineResults.get(event.get("id").getAsInt()).get(user.get("id").getAsInt());
            JsonArray all = mine.has("all") ? mine.getAsJsonArray("all") : new JsonArray();
            all.add(result);
            mine.add("all", all);
        }
        List<JsonObject> ranking = ranking(event.get("id").getAsInt());
        int rankIndex = 0;
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).get("id_user").getAsInt() == user.get("id").getAsInt()) {
                rankIndex = i + 1;
            }
        }
        JsonObject out = new JsonObject();
        out.add("pass_score", event.get("pass_score"));
        out.addProperty("rank_index", rankIndex);
        out.add("result_score_parts", scoreParts);
        out.addProperty("result_score_total", total);
        out.add("score", event.get("score"));
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Event", out);
        return Http.Response.json(body);
    }

    /** Whether the choices given for a question ([chosen index per item]) hold the item's correct answer at {@code i}. */
    static boolean right(JsonElement chosen, int i, JsonObject item) {
        return chosen != null && chosen.isJsonArray() && i < chosen.getAsJsonArray().size()
                && !chosen.getAsJsonArray().get(i).isJsonNull()
                && chosen.getAsJsonArray().get(i).getAsInt() == item.get("correctAnswer").getAsInt();
    }

    /** Each user's best result: higher score first, then shorter work time, then earlier. */
    List<JsonObject> ranking(int eventId) {
        List<JsonObject> best = new ArrayList<>();
        Comparator<JsonObject> order = Comparator
                .comparingInt((JsonObject r) -> -r.get("result_score_total").getAsInt())
                .thenComparingInt(r -> r.get("work_time").getAsInt())
                .thenComparingLong(r -> r.get("created_ms").getAsLong());
        synchronized (store.onlineResults) {
            for (JsonObject mine : store.onlineResults.getOrDefault(eventId, Collections.emptyMap()).values()) {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement r : mine.getAsJsonArray("all")) {
                    all.add(r.getAsJsonObject());
                }
                all.sort(order);
                JsonObject top = all.get(0).deepCopy();
                top.addProperty("count", all.size());
                best.add(top);
            }
        }
        best.sort(order);
        return best;
    }

    private static JsonObject rankRow(JsonObject r, int index, boolean withCount) {
        JsonObject row = new JsonObject();
        row.add("id_user", r.get("id_user"));
        row.add("name", r.get("name"));
        row.add("work_time", r.get("work_time"));
        row.add("result_score_total", r.get("result_score_total"));
        row.add("score", r.get("score"));
        row.add("created_at", r.get("created_at"));
        row.addProperty("rank_index", index);
        if (withCount) {
            row.add("count", r.get("count"));
        }
        return row;
    }

    private Http.Response rank(Http.Request request, JsonObject user) {
        int eventId = request.intParam("id_event", -1);
        if (event(eventId) == null) {
            return Http.Response.json(404, Routes.error(404, "no event " + eventId));
        }
        int limit = Math.max(1, request.intParam("limit", 20));
        int skip = Math.max(0, request.intParam("skip", 0));
        List<JsonObject> ranking = ranking(eventId);
        JsonArray ranks = new JsonArray();
        for (int i = skip; i < ranking.size() && i < skip + limit; i++) {
            ranks.add(rankRow(ranking.get(i), i + 1, true));
        }
        JsonObject eventBody = new JsonObject();
        eventBody.add("myRank", null);
        eventBody.add("previousRank", null);
        if (user != null) {
            // A user without a result is ranked 0 (the app then shows the top list only).
            JsonObject none = new JsonObject();
            none.add("id_user", user.get("id"));
            none.add("name", user.get("name"));
            none.addProperty("rank_index", 0);
            none.addProperty("count_users", ranking.size());
            eventBody.add("myRank", none);
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).get("id_user").getAsInt() == user.get("id").getAsInt()) {
                    JsonObject mine = rankRow(ranking.get(i), i + 1, true);
                    mine.addProperty("count_users", ranking.size());
                    eventBody.add("myRank", mine);
                    if (i > 0) {
                        eventBody.add("previousRank", rankRow(ranking.get(i - 1), i, false));
                    }
                }
            }
        }
        eventBody.add("ranks", ranks);
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Event", eventBody);
        return Http.Response.json(body);
    }

    private Http.Response history(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonArray list = new JsonArray();
        synchronized (store.onlineResults) {
            JsonObject mine = store.onlineResults.getOrDefault(request.intParam("id_event", -1), Collections.emptyMap())
                    .get(user.get("id").getAsInt());
            if (mine != null) {
                for (JsonElement r : mine.getAsJsonArray("all")) {
                    JsonObject copy = r.getAsJsonObject().deepCopy();
                    copy.remove("created_ms");
                    list.add(copy);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Event", list);
        return Http.Response.json(body);
    }

    private Http.Response follow(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int eventId = request.intParam("id_event", request.intParam("event_id", -1));
        if (event(eventId) == null) {
            return Http.Response.json(404, Routes.error(404, "no event " + eventId));
        }
        java.util.Set<Integer> f = followers.computeIfAbsent(eventId, k -> ConcurrentHashMap.newKeySet());
        int id = user.get("id").getAsInt();
        if (!f.remove(id)) {
            f.add(id);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_following", f.contains(id) ? 1 : 0);
        out.addProperty("follower_count", f.size());
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Event", out);
        return Http.Response.json(body);
    }

    /** Ended events where the user ranked in the top three. Prizes carry no premium. */
    private Http.Response prizes(JsonObject user) {
        JsonArray list = new JsonArray();
        if (user != null) {
            for (JsonObject event : store.events) {
                if (status(event) != 2) {
                    continue;
                }
                List<JsonObject> ranking = ranking(event.get("id").getAsInt());
                for (int i = 0; i < ranking.size() && i < 3; i++) {
                    if (ranking.get(i).get("id_user").getAsInt() == user.get("id").getAsInt()) {
                        JsonObject prize = new JsonObject();
                        prize.add("event_id", event.get("id"));
                        prize.addProperty("rank", i + 1);
                        prize.add("title", event.get("title"));
                        prize.addProperty("premium", 0);
                        list.add(prize);
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("Err", null);
        body.add("Event", list);
        return Http.Response.json(body);
    }
}
