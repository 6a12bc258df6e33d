// Stand-in server: the competency test ("cat" events), served on the competency
// server's paths (v1/event/cat/...). A session walks the event's stored questions one at a time;
// each answer is graded against the stored correct answers; after the last question the session
// is finished with the score a question kind and the user's rank among finished sessions.
// The user is named by the "Token" header (the access token of account/login or register).
// Its survey: the questions of data/survey.json, of a type and language; the answers a user
// sends are kept on the user, once a type.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

final class Competency {

    private final Store store;
    private final Exams exams;
    private final Map<Integer, JsonObject> sessions = new ConcurrentHashMap<>();
    private int nextSession = 1;
    private final List<JsonObject> survey = new ArrayList<>();

    Competency(Store store, Exams exams) {
        this.store = store;
        this.exams = exams;
        try {
            for (JsonElement question : store.read("survey.json").getAsJsonArray("questions")) {
                survey.add(question.getAsJsonObject());
            }
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("event/cat/event-cat-session", (r, u) -> start(r, user(r, u)));
        table.put("event/cat/event-cat-process", (r, u) -> answer(r, user(r, u)));
        table.put("event/cat/event-cat-history", (r, u) -> history(r, user(r, u)));
        table.put("event/cat/event-cat-leaderboard", (r, u) -> leaderboard(r, user(r, u)));
        table.put("adaptive-testing/survey/question", (r, u) -> surveyQuestions(r, user(r, u)));
        table.put("adaptive-testing/survey", (r, u) -> saveSurvey(r, user(r, u)));
    }

    private JsonObject user(Http.Request request, JsonObject user) {
        return user != null ? user : store.userByToken(request.header("token"));
    }

    private Http.Response start(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int eventId = request.json().has("event_id") ? request.json().get("event_id").getAsInt() : -1;
        JsonObject event = exams.event(eventId);
        if (event == null || !"cat".equals(event.get("kind").getAsString())) {
            return Http.Response.json(404, Routes.error(404, "no competency event " + eventId));
        }
        if (exams.status(event) != 0) {
            return Http.Response.json(400, Routes.error(400, "the event is not open"));
        }
        JsonObject session = new JsonObject();
        synchronized (sessions) {
            session.addProperty("session_id", nextSession++);
        }
        long now = System.currentTimeMillis();
        session.addProperty("event_id", eventId);
        session.addProperty("user", user.get("id").getAsInt());
        session.add("name", user.get("name"));
        session.addProperty("index", 0);
        session.addProperty("start_time", now);
        session.addProperty("end_time", now + event.get("time").getAsLong() * 60_000L);
        session.add("answer", new JsonObject());
        session.add("skills", new JsonObject());
        JsonObject parts = new JsonObject();
        for (JsonObject q : exams.eventQuestions(event)) {
            JsonObject part = parts.has(part(q)) ? parts.getAsJsonObject(part(q)) : new JsonObject();
            int most = 0;
            for (JsonElement item : q.getAsJsonArray("content")) {
                most += item.getAsJsonObject().get("score").getAsInt();
            }
            part.addProperty("exam_score", (part.has("exam_score") ? part.get("exam_score").getAsInt() : 0) + most);
            part.addProperty("sum_score", 0);
            parts.add(part(q), part);
        }
        session.add("parts", parts);
        session.addProperty("score", 0);
        sessions.put(session.get("session_id").getAsInt(), session);
        return Http.Response.json(reply(session, event, request));
    }

    /** Grades the answer to the session's current question, then gives the next or finishes. */
    private Http.Response answer(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonObject body = request.json();
        JsonObject session = body.has("session_id") ? sessions.get(body.get("session_id").getAsInt()) : null;
        if (session == null || session.get("user").getAsInt() != user.get("id").getAsInt()) {
            return Http.Response.json(404, Routes.error(404, "no such session"));
        }
        JsonObject event = exams.event(session.get("event_id").getAsInt());
        List<JsonObject> questions = exams.eventQuestions(event);
        int index = session.get("index").getAsInt();
        if (index < questions.size() && body.has("question_id")
                && body.get("question_id").getAsInt() == questions.get(index).get("id").getAsInt()) {
            JsonObject q = questions.get(index);
            JsonArray chosen = body.has("answer") && body.get("answer").isJsonArray() ? body.getAsJsonArray("answer") : new JsonArray();
            JsonArray items = q.getAsJsonArray("content");
            int got = 0;
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (i < chosen.size() && !chosen.get(i).isJsonNull()
                        && chosen.get(i).getAsInt() == item.get("correctAnswer").getAsInt()) {
                    got += item.get("score").getAsInt();
                }
            }
            String kind = q.get("kind").getAsString();
            JsonObject skills = session.getAsJsonObject("skills");
            skills.addProperty(kind, (skills.has(kind) ? skills.get(kind).getAsDouble() : 0) + got);
            session.addProperty("score", session.get("score").getAsInt() + got);
            JsonObject part = session.getAsJsonObject("parts").getAsJsonObject(part(q));
            part.addProperty("sum_score", part.get("sum_score").getAsInt() + got);
            session.getAsJsonObject("answer").add(q.get("id").getAsString(), chosen);
            session.addProperty("index", ++index);
            if (index == questions.size()) {
                session.addProperty("work_time", System.currentTimeMillis() - session.get("start_time").getAsLong());
            }
        }
        return Http.Response.json(reply(session, event, request));
    }

    /** The test part a question counts in, as in a JLPT exam: vocabulary, grammar and reading, listening. */
    private static String part(JsonObject question) {
        String kind = question.get("kind").getAsString();
        return kind.startsWith("listening") ? "listen" : kind.startsWith("grammar") || kind.startsWith("reading") ? "read" : "word";
    }

    /** The session as the app reads it: the current question, or the evaluation once finished. */
    private JsonObject reply(JsonObject session, JsonObject event, Http.Request request) {
        List<JsonObject> questions = exams.eventQuestions(event);
        int index = session.get("index").getAsInt();
        JsonObject out = new JsonObject();
        out.add("session_id", session.get("session_id"));
        out.add("start_time", session.get("start_time"));
        out.add("end_time", session.get("end_time"));
        out.addProperty("timestamp", System.currentTimeMillis());
        if (index < questions.size()) {
            out.addProperty("session_status", 0);
            out.add("question", exams.question(questions.get(index), request.param("lang")));
        } else {
            out.addProperty("session_status", 1);
            out.add("evaluate", evaluation(session));
            out.add("my_rank", myRank(session.get("event_id").getAsInt(), session.get("user").getAsInt()));
        }
        return out;
    }

    private static JsonObject evaluation(JsonObject session) {
        JsonObject evaluate = new JsonObject();
        evaluate.add("sum_score", session.get("score"));
        evaluate.add("evaluate_skill", session.get("skills"));
        evaluate.add("evaluate_part_score", session.get("parts"));
        return evaluate;
    }

    /** Finished sessions of the event, each user's best: higher score first, then shorter time. */
    private List<JsonObject> ranking(int eventId) {
        Map<Integer, JsonObject> best = new java.util.HashMap<>();
        for (JsonObject s : sessions.values()) {
            if (s.get("event_id").getAsInt() != eventId || !s.has("work_time")) {
                continue;
            }
            JsonObject other = best.get(s.get("user").getAsInt());
            if (other == null || better(s, other)) {
                best.put(s.get("user").getAsInt(), s);
            }
        }
        List<JsonObject> list = new ArrayList<>(best.values());
        list.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        return list;
    }

    private static boolean better(JsonObject a, JsonObject b) {
        int byScore = Integer.compare(a.get("score").getAsInt(), b.get("score").getAsInt());
        return byScore != 0 ? byScore > 0 : a.get("work_time").getAsLong() < b.get("work_time").getAsLong();
    }

    private JsonObject myRank(int eventId, int userId) {
        List<JsonObject> ranking = ranking(eventId);
        JsonObject rank = new JsonObject();
        rank.addProperty("rank_index", 0);
        rank.addProperty("count_users", ranking.size());
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).get("user").getAsInt() == userId) {
                rank.addProperty("rank_index", i + 1);
            }
        }
        return rank;
    }

    private Http.Response history(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int eventId = request.intParam("event_id", -1);
        JsonObject event = exams.event(eventId);
        JsonArray results = new JsonArray();
        for (JsonObject s : sessions.values()) {
            if (s.get("event_id").getAsInt() == eventId && s.get("user").getAsInt() == user.get("id").getAsInt()
                    && s.has("work_time")) {
                JsonObject r = new JsonObject();
                r.addProperty("event_id", eventId);
                r.add("level", event.get("level"));
                r.add("answer", s.get("answer"));
                r.add("work_time", s.get("work_time"));
                r.add("result_score_total", s.get("score"));
                r.add("result", evaluation(s));
                results.add(r);
            }
        }
        JsonObject out = new JsonObject();
        out.add("my_rank", myRank(eventId, user.get("id").getAsInt()));
        out.add("result", results);
        return Http.Response.json(out);
    }

    private Http.Response leaderboard(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int eventId = request.json().has("event_id") ? request.json().get("event_id").getAsInt() : -1;
        JsonArray ranks = new JsonArray();
        List<JsonObject> ranking = ranking(eventId);
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject s = ranking.get(i);
            JsonObject row = new JsonObject();
            row.add("user_id", s.get("user"));
            row.add("name", s.get("name"));
            row.add("result_score_total", s.get("score"));
            row.add("work_time", s.get("work_time"));
            row.addProperty("rank_index", i + 1);
            ranks.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("my_rank", myRank(eventId, user.get("id").getAsInt()));
        out.add("ranks", ranks);
        return Http.Response.json(out);
    }

    /** The survey questions of the type in the asked language (English where it has none): id, question, kind. */
    private Http.Response surveyQuestions(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String asked = request.param("language");
        String language = survey.stream().anyMatch(q -> q.get("language").getAsString().equals(asked)) ? asked : "en";
        JsonArray data = new JsonArray();
        for (JsonObject q : survey) {
            if (q.get("type").getAsString().equals(request.param("type")) && q.get("language").getAsString().equals(language)) {
                JsonObject out = new JsonObject();
                out.add("id", q.get("id"));
                out.add("question", q.get("question"));
                out.add("kind", q.get("kind"));
                data.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Http.Response.json(out);
    }

    /**
     * Keeps the user's answers {event_id, type, answers [{question_id, answer}]}: each to a question of
     * the type, a satisfaction answer 1 to 5. A type the user already answered gives 409.
     */
    private Http.Response saveSurvey(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String type = request.param("type");
        JsonArray kept = new JsonArray();
        JsonElement answers = request.json().get("answers");
        for (JsonElement element : answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray()) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject question = null;
            for (JsonObject q : survey) {
                if (answer.has("question_id") && q.get("id").getAsInt() == answer.get("question_id").getAsInt()
                        && q.get("type").getAsString().equals(type)) {
                    question = q;
                }
            }
            String text = answer.has("answer") ? answer.get("answer").getAsString().trim() : "";
            if (question == null || text.isEmpty()
                    || question.get("kind").getAsString().equals("satisfaction") && !text.matches("[1-5]")) {
                return Http.Response.json(400, Routes.error(400, "each answer must answer a question of the survey "
                        + type + " (a satisfaction answer 1 to 5): " + answer));
            }
            JsonObject keep = new JsonObject();
            keep.add("question_id", question.get("id"));
            keep.addProperty("answer", text);
            kept.add(keep);
        }
        if (kept.isEmpty()) {
            return Http.Response.json(400, Routes.error(400, "no answers"));
        }
        synchronized (user) {
            JsonObject surveys = user.has("surveys") ? user.getAsJsonObject("surveys") : new JsonObject();
            if (surveys.has(type)) {
                return Http.Response.json(409, Routes.error(409, "the survey " + type + " is already answered"));
            }
            JsonObject record = new JsonObject();
            record.add("event_id", request.json().get("event_id"));
            record.add("answers", kept);
            record.addProperty("time", store.now());
            surveys.add(type, record);
            user.add("surveys", surveys);
            JsonObject out = Routes.message("survey answered");
            out.add("data", record);
            return Http.Response.json(201, out);
        }
    }
}
