// Stand-in server: content that is the same for everyone: the server clock
// (system/info), the Remote Config values (data/remote_config.json), the theory version and the theory zip (<lang>.db from data/theory/theory.db),
// kanji strokes (an SVG made from the stroke data of Debian's python3-kanjidraw, taken from KanjiVG),
// beginner lessons, dictionary search over data/words.json, the camera's quick look-up (a word's
// meaning in translate's shape), the reports of a mistake in a word (kept in memory) and translate
// (Japanese to the asked language by longest-match over the same word list). Nothing here needs an account.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Library {

    private final Store store;
    private final Map<String, Integer> searches = new ConcurrentHashMap<>();
    /** Debian python3-kanjidraw's data: stroke count -> kanji -> each stroke's [x1, y1, x2, y2] in a 256-unit box, in writing order. */
    static final String KANJIDRAW = "/usr/lib/python3/dist-packages/kanjidraw/data.json";
    private JsonObject strokeData;

    Library(Store store) {
        this.store = store;
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("system/info", (r, u) -> {
            JsonObject body = new JsonObject();
            body.addProperty("time", store.now());
            return Http.Response.json(body);
        });
        table.put("namespaces/firebase:fetch", (r, u) -> remoteConfig());
        table.put("lessons/listLessons", (r, u) -> listLessons(r));
        table.put("lessons/lesson", (r, u) -> lesson(r));
        table.put("search", (r, u) -> "rs.wordsearch.example".equals(r.host) ? quickMeaning(r) : search(r));
        table.put("get-search-trend", (r, u) -> trend());
        table.put("wrong", (r, u) -> reportWrong(r));
        table.put("translate_a/single", (r, u) -> translate(r));
        table.put("json", (r, u) -> geo());
        table.put("ads/adsInhouse", (r, u) -> {
            JsonObject body = new JsonObject();
            body.add("Ads", null);
            return Http.Response.json(body);
        });
    }

    /** The Remote Config fetch (…/namespaces/firebase:fetch): the served values, as its backend answers them. */
    private Http.Response remoteConfig() {
        JsonObject body = new JsonObject();
        synchronized (store) {
            JsonObject entries = store.remoteConfig.getAsJsonObject("entries").deepCopy();
            body.add("entries", entries);
            body.addProperty("state", entries.size() == 0 ? "NO_TEMPLATE" : "UPDATE");
        }
        return Http.Response.json(body);
    }

    /** theory-version/get-version/{lang}, …/<l>/<l>.zip, search_ja/{word}, and translate's home page. */
    Http.Response byPattern(String path, Http.Request request, JsonObject user) {
        int versionAt = path.indexOf("theory-version/get-version/");
        if (versionAt >= 0) {
            String lang = path.substring(versionAt + "theory-version/get-version/".length());
            JsonElement version = store.theoryVersions.get(lang);
            if (version == null) {
                return Http.Response.json(404, Routes.error(404, "no theory for language " + lang));
            }
            JsonObject body = new JsonObject();
            body.add("version", version);
            return Http.Response.json(body);
        }
        String[] parts = path.split("/");
        if (parts.length >= 2 && parts[parts.length - 1].equals(parts[parts.length - 2] + ".zip")) {
            return theoryZip(parts[parts.length - 2]);
        }
        java.util.regex.Matcher kanji = java.util.regex.Pattern.compile("(?:^|/)kanji/([0-9a-f]{5})\\.svg$").matcher(path);
        if (kanji.find()) {
            return kanjiSvg(kanji.group(1));
        }
        java.util.regex.Matcher media = java.util.regex.Pattern.compile("(?:^|/)uploads/static/([\\w-]+\\.(mp3|txt|ttf|TTF|png))$").matcher(path);
        if (media.find()) {
            return store.dataFile("media", media.group(1), media.group(2).equals("mp3") ? "audio/mpeg"
                    : media.group(2).equals("txt") ? "text/plain; charset=utf-8" : media.group(2).equals("png") ? "image/png" : "font/ttf");
        }
        int search = path.indexOf("search_ja/");
        if (search >= 0) {
            return searchJa(path.substring(search + "search_ja/".length()));
        }
        if (path.isEmpty() && request.query.isEmpty()) {
            return new Http.Response(200, "text/html; charset=utf-8",
                    "<html><body>stand-in</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return null;
    }

    /** The kanji's strokes in writing order, one straight path a stroke from its start to its end, in KanjiVG's 109-unit box. */
    private Http.Response kanjiSvg(String hex) {
        String kanji = new String(Character.toChars(Integer.parseInt(hex, 16)));
        JsonArray strokes = null;
        synchronized (this) {
            if (strokeData == null) {
                try {
                    strokeData = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                            java.nio.file.Paths.get(KANJIDRAW)), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw Store.unchecked(e);
                }
            }
        }
        for (Map.Entry<String, JsonElement> group : strokeData.entrySet()) {
            if (group.getValue().getAsJsonObject().has(kanji)) {
                strokes = group.getValue().getAsJsonObject().getAsJsonArray(kanji);
            }
        }
        if (strokes == null) {
            return Http.Response.json(404, Routes.error(404, "no strokes for " + kanji));
        }
        StringBuilder svg = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"109\" height=\"109\" viewBox=\"0 0 109 109\">\n"
                + "\t<g id=\"kanji-" + hex + "\" style=\"fill:none;stroke:#000000;stroke-width:3;stroke-linecap:round;stroke-linejoin:round;\">\n");
        for (int i = 0; i < strokes.size(); i++) {
            JsonArray s = strokes.get(i).getAsJsonArray();
            svg.append(String.format(Locale.ROOT, "\t\t<path id=\"kanji-%s-s%d\" d=\"M%.1f,%.1f L%.1f,%.1f\"/>\n", hex, i + 1,
                    s.get(0).getAsInt() * 109 / 256.0, s.get(1).getAsInt() * 109 / 256.0, s.get(2).getAsInt() * 109 / 256.0, s.get(3).getAsInt() * 109 / 256.0));
        }
        return new Http.Response(200, "image/svg+xml", svg.append("\t</g>\n</svg>\n").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Http.Response theoryZip(String lang) {
        if (!store.theoryVersions.has(lang)) {
            return Http.Response.json(404, Routes.error(404, "no theory for language " + lang));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(lang + ".db"));
            zip.write(store.theoryDb);
            zip.closeEntry();
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
        return Http.Response.bytes("application/zip", bytes.toByteArray());
    }

    // ---- lessons ----

    private List<JsonObject> lessonsIn(String language) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lesson : store.lessons) {
            if (language != null && lesson.get("language").getAsString().equals(language)) {
                list.add(lesson);
            }
        }
        if (list.isEmpty()) {
            // only English lessons are held; other languages get those
            for (JsonObject lesson : store.lessons) {
                if (lesson.get("language").getAsString().equals("en")) {
                    list.add(lesson);
                }
            }
        }
        return list;
    }

    private Http.Response listLessons(Http.Request request) {
        String type = request.param("type");
        JsonArray list = new JsonArray();
        for (JsonObject lesson : lessonsIn(request.param("language"))) {
            if (type != null && !type.equals("all") && !lesson.get("type").getAsString().equals(type)) {
                continue;
            }
            JsonObject item = lesson.deepCopy();
            JsonArray units = item.getAsJsonArray("units");
            item.remove("units");
            JsonArray ids = new JsonArray();
            for (JsonElement unit : units) {
                ids.add(unit.getAsJsonObject().get("unit"));
            }
            item.addProperty("units_count", units.size());
            item.add("ids", ids);
            item.addProperty("status", 0);
            item.addProperty("current_unit", 0);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Lessons", list);
        return Http.Response.json(body);
    }

    private Http.Response lesson(Http.Request request) {
        String id = request.param("id");
        for (JsonObject lesson : store.lessons) {
            if (lesson.get("id").getAsString().equals(id)) {
                JsonObject item = lesson.deepCopy();
                item.addProperty("active", 1);
                JsonObject body = new JsonObject();
                body.add("Lessons", item);
                return Http.Response.json(body);
            }
        }
        return Http.Response.json(404, Routes.error(404, "no lesson " + id));
    }

    // ---- dictionary ----

    private static String meanLang(String dictOrLang) {
        if (dictOrLang == null) {
            return "en";
        }
        String d = dictOrLang.toLowerCase(Locale.ROOT);
        return d.endsWith("vi") || d.endsWith("vn") ? "vi" : "en";
    }

    /** Words matching the query: exact word or reading or romaji first, then those containing it. */
    private List<JsonObject> find(String query, String lang) {
        List<JsonObject> exact = new ArrayList<>();
        List<JsonObject> partial = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) {
            return exact;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        searches.merge(query.trim(), 1, Integer::sum);
        for (JsonObject word : store.words) {
            String w = word.get("word").getAsString();
            String reading = word.get("phonetic").getAsString();
            String romaji = word.get("romaji").getAsString();
            String mean = word.getAsJsonObject("mean").get(lang).getAsString().toLowerCase(Locale.ROOT);
            if (w.equals(q) || reading.equals(q) || romaji.equals(q)) {
                exact.add(word);
            } else if (w.contains(q) || reading.contains(q) || romaji.startsWith(q)
                    || (q.length() > 2 && mean.contains(q))) {
                partial.add(word);
            }
        }
        exact.addAll(partial);
        return exact;
    }

    private Http.Response searchJa(String word) {
        JsonArray data = new JsonArray();
        for (JsonObject w : find(word, "en")) {
            JsonObject item = new JsonObject();
            item.addProperty("_id", String.valueOf(w.get("id").getAsInt()));
            item.add("word", w.get("word"));
            item.add("phonetic", w.get("phonetic"));
            item.add("short_mean", w.getAsJsonObject("mean").get("en"));
            item.addProperty("means", Http.GSON.toJson(means(w, "en")));
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("found", data.size() > 0);
        body.add("data", data);
        return Http.Response.json(body);
    }

    private static JsonArray means(JsonObject word, String lang) {
        JsonArray examples = new JsonArray();
        for (JsonElement e : word.getAsJsonArray("examples")) {
            JsonObject example = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("content", example.get("content"));
            out.add("transcription", example.get("transcription"));
            out.add("mean", example.getAsJsonObject("mean").get(lang));
            examples.add(out);
        }
        JsonObject mean = new JsonObject();
        mean.add("kind", word.get("kind"));
        mean.add("mean", word.getAsJsonObject("mean").get(lang));
        mean.add("examples", examples);
        JsonArray means = new JsonArray();
        means.add(mean);
        return means;
    }

    /** POST search: dict (e.g. javi, jaen), type (word, example, kanji), query, limit, page. */
    private Http.Response search(Http.Request request) {
        String lang = meanLang(request.param("dict"));
        String type = request.param("type") == null ? "word" : request.param("type");
        int limit = Math.max(1, request.intParam("limit", 20));
        int page = Math.max(1, request.intParam("page", 1));
        List<JsonObject> found = find(request.param("query"), lang);
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        if (type.equals("example")) {
            JsonArray results = new JsonArray();
            int id = 0;
            for (JsonObject word : found) {
                for (JsonElement e : word.getAsJsonArray("examples")) {
                    JsonObject example = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", word.get("id").getAsInt() * 100 + ++id);
                    item.add("content", example.get("content"));
                    item.add("mean", example.getAsJsonObject("mean").get(lang));
                    item.add("transcription", example.get("transcription"));
                    results.add(item);
                }
            }
            body.add("results", page(results, page, limit));
            body.addProperty("found", results.size() > 0);
            return Http.Response.json(body);
        }
        JsonArray data = new JsonArray();
        for (JsonObject word : found) {
            JsonObject item = new JsonObject();
            item.addProperty("_id", String.valueOf(word.get("id").getAsInt()));
            item.addProperty("mobileId", word.get("id").getAsInt());
            item.add("word", word.get("word"));
            item.add("phonetic", word.get("phonetic"));
            item.add("short_mean", word.getAsJsonObject("mean").get(lang));
            item.add("means", means(word, lang));
            item.add("opposite_word", new JsonArray());
            item.add("synsets", new JsonArray());
            item.add("pronunciation", new JsonArray());
            item.addProperty("level", "N" + word.get("level").getAsInt());
            data.add(item);
        }
        body.add("data", page(data, page, limit));
        body.addProperty("found", data.size() > 0);
        return Http.Response.json(body);
    }

    private static JsonArray page(JsonArray all, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The words searched most in this run. */
    private Http.Response trend() {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(searches.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (int i = 0; i < entries.size() && i < 20; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("word", entries.get(i).getKey());
            item.addProperty("count", entries.get(i).getValue());
            list.add(item);
        }
        return Http.Response.json(list);
    }

    /** The camera's quick look-up (POST search on rs.wordsearch.example): the word's meaning and romaji in translate's shape; no sentences for a word not held. */
    private Http.Response quickMeaning(Http.Request request) {
        String lang = meanLang(request.param("dict"));
        String query = String.valueOf(request.param("query")).trim();
        JsonObject body = new JsonObject();
        body.add("sentences", new JsonArray());
        for (JsonObject word : find(query, lang)) {
            if (word.get("word").getAsString().equals(query) || word.get("phonetic").getAsString().equals(query)) {
                body.add("sentences", sentences(word.getAsJsonObject("mean").get(lang).getAsString(), query, word.get("romaji").getAsString()));
                break;
            }
        }
        return Http.Response.json(body);
    }

    /** POST wrong: a user's report of a mistake in a word (id_word, word, content, dict); the app reads "200" in the body as done. */
    private Http.Response reportWrong(Http.Request request) {
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Http.Response.json(400, Routes.error(400, "content is required"));
        }
        JsonObject report = new JsonObject();
        report.addProperty("id_word", request.intParam("id_word", -1));
        report.addProperty("word", request.param("word"));
        report.addProperty("content", content);
        report.addProperty("dict", request.param("dict"));
        synchronized (store.wrongReports) {
            store.wrongReports.add(report);
        }
        JsonObject body = Routes.message("report noted");
        body.addProperty("status", 200);
        return Http.Response.json(body);
    }

    // ---- translate ----

    /** sl=ja, tl, q: the text split by longest match against the word list, each piece translated. */
    private Http.Response translate(Http.Request request) {
        String text = request.param("q") == null ? "" : request.param("q");
        String lang = meanLang(request.param("tl"));
        StringBuilder trans = new StringBuilder();
        StringBuilder romaji = new StringBuilder();
        List<JsonObject> hits = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            JsonObject best = null;
            int bestLength = 0;
            for (JsonObject word : store.words) {
                for (String form : new String[]{word.get("word").getAsString(), word.get("phonetic").getAsString()}) {
                    if (form.length() > bestLength && text.startsWith(form, i)) {
                        best = word;
                        bestLength = form.length();
                    }
                }
            }
            if (best == null) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c) || c < 0x3000 || c == '。' || c == '、') {
                    trans.append(c == '。' ? ". " : c == '、' ? ", " : String.valueOf(c));
                }
                i++;
                continue;
            }
            if (trans.length() > 0 && trans.charAt(trans.length() - 1) != ' ') {
                trans.append(' ');
            }
            trans.append(best.getAsJsonObject("mean").get(lang).getAsString().split(",\\s*")[0]);
            romaji.append(romaji.length() > 0 ? " " : "").append(best.get("romaji").getAsString());
            hits.add(best);
            i += bestLength;
        }
        JsonArray dict = new JsonArray();
        if (hits.size() == 1 && text.trim().equals(hits.get(0).get("word").getAsString())) {
            JsonObject word = hits.get(0);
            JsonObject entry = new JsonObject();
            entry.addProperty("pos", posName(word.get("kind").getAsString()));
            JsonArray terms = new JsonArray();
            for (String term : word.getAsJsonObject("mean").get(lang).getAsString().split(",\\s*")) {
                terms.add(term);
            }
            entry.add("terms", terms);
            entry.add("base_form", word.get("word"));
            dict.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("sentences", sentences(trans.toString().trim(), text, romaji.toString()));
        body.add("dict", dict);
        body.addProperty("src", "ja");
        body.addProperty("confidence", hits.isEmpty() ? 0.0 : 1.0);
        return Http.Response.json(body);
    }

    /** translate's sentences: the translation of the text, then the text's transliteration. */
    private static JsonArray sentences(String trans, String orig, String translit) {
        JsonArray sentences = new JsonArray();
        JsonObject sentence = new JsonObject();
        sentence.addProperty("trans", trans);
        sentence.addProperty("orig", orig);
        sentence.addProperty("backend", 1);
        sentences.add(sentence);
        JsonObject romaji = new JsonObject();
        romaji.addProperty("src_translit", translit);
        sentences.add(romaji);
        return sentences;
    }

    private static String posName(String kind) {
        switch (kind) {
            case "n": return "noun";
            case "v":
            case "v5m": return "verb";
            case "adj-i":
            case "adj-na": return "adjective";
            default: return kind;
        }
    }

    /** The geo-IP answer for a loopback caller: the country of this JVM's locale. */
    private Http.Response geo() {
        String country = Locale.getDefault().getCountry();
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("countryCode", country.isEmpty() ? "US" : country);
        return Http.Response.json(body);
    }
}
