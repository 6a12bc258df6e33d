// Stand-in server: grammar analysis of a text (gramanalys) and the example sentences of a grammar
// point (list_examples/<ids>). Both read the grammar and example rows of data/theory/theory.sql,
// the source of the theory database the app downloads, so a found point's mobileId is the id of
// the app's own grammar entry. The rows hold one language: every dict (grammar_en, grammar_vi...)
// gets the same meanings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class Grammar {

    /** grammar(id, key, mean, level, note, structure, about, fun_fact, caution, examples, ...). */
    private final List<List<String>> grammars = new ArrayList<>();
    /** example(id, content, mean, trans). */
    private final List<List<String>> examples = new ArrayList<>();

    Grammar(Store store) {
        try {
            String sql = new String(Files.readAllBytes(store.dataDir.resolve("theory/theory.sql")), StandardCharsets.UTF_8);
            for (String line : sql.split("\n")) {
                if (line.startsWith("INSERT INTO grammar VALUES(")) {
                    grammars.add(values(line));
                } else if (line.startsWith("INSERT INTO example VALUES(")) {
                    examples.add(values(line));
                }
            }
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("gramanalys", (r, u) -> analyse(r));
    }

    /** The values of one "INSERT INTO t VALUES(...);" line: numbers as written, quoted text without its quotes. */
    private static List<String> values(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder value = new StringBuilder();
        boolean quoted = false;
        for (int i = line.indexOf('(') + 1; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted && c == '\'') {
                if (i + 1 < line.length() && line.charAt(i + 1) == '\'') {
                    value.append('\'');
                    i++;
                } else {
                    quoted = false;
                }
            } else if (quoted) {
                value.append(c);
            } else if (c == '\'') {
                quoted = true;
            } else if (c == ',' || c == ')') {
                out.add(value.toString().trim());
                value.setLength(0);
                if (c == ')') {
                    break;
                }
            } else {
                value.append(c);
            }
        }
        return out;
    }

    /**
     * The grammar points whose key occurs in the text, in the order of their first occurrence,
     * each in a group of its own: {grammars: [[{category, level, mobileId, title, usages}]], status}.
     */
    private Http.Response analyse(Http.Request request) {
        String text = request.param("text");
        if (text == null || text.trim().isEmpty()) {
            return Http.Response.json(400, Routes.error(400, "text is required"));
        }
        // Longest match first, left to right: で inside おかげで is not a point of its own.
        List<List<String>> found = new ArrayList<>();
        for (int at = 0; at < text.length(); ) {
            List<String> longest = null;
            for (List<String> row : grammars) {
                if (text.startsWith(row.get(1), at) && (longest == null || row.get(1).length() > longest.get(1).length())) {
                    longest = row;
                }
            }
            if (longest != null && !found.contains(longest)) {
                found.add(longest);
            }
            at += longest == null ? 1 : longest.get(1).length();
        }
        JsonArray groups = new JsonArray();
        for (List<String> row : found) {
            JsonArray group = new JsonArray();
            group.add(point(row));
            groups.add(group);
        }
        JsonObject body = new JsonObject();
        body.add("grammars", groups);
        body.addProperty("status", 200);
        return Http.Response.json(body);
    }

    /**
     * One point: its one usage lists its own examples by id ("<grammar id>_<n>", answered by
     * list_examples) and, as examples_db, the ids of the example rows holding its key.
     */
    private JsonObject point(List<String> row) {
        JsonObject usage = new JsonObject();
        usage.addProperty("mean", row.get(2));
        usage.addProperty("explain", row.get(4));
        usage.addProperty("synopsis", row.get(5));
        JsonArray ids = new JsonArray();
        for (int n = 1; n <= JsonParser.parseString(row.get(9)).getAsJsonArray().size(); n++) {
            ids.add(row.get(0) + "_" + n);
        }
        usage.add("examples", ids);
        JsonArray db = new JsonArray();
        for (List<String> example : examples) {
            if (example.get(1).contains(row.get(1))) {
                db.add(example.get(0));
            }
        }
        usage.add("examples_db", db);
        JsonArray usages = new JsonArray();
        usages.add(usage);
        JsonObject point = new JsonObject();
        point.addProperty("category", row.get(1));
        point.addProperty("level", row.get(3));
        point.addProperty("mobileId", Integer.parseInt(row.get(0)));
        point.addProperty("title", row.get(11));
        point.add("usages", usages);
        return point;
    }

    /**
     * list_examples/<JSON array of example ids>: {results: [{_id, _source: {content, transcription,
     * mean}}]} for each id naming a stored example; unknown ids are left out.
     */
    Http.Response byPattern(String path, Http.Request request, JsonObject user) {
        int at = path.indexOf("list_examples/");
        if (at < 0) {
            return null;
        }
        JsonArray ids;
        try {
            ids = JsonParser.parseString(path.substring(at + "list_examples/".length())).getAsJsonArray();
        } catch (RuntimeException e) {
            return Http.Response.json(400, Routes.error(400, "list_examples takes a JSON array of example ids"));
        }
        JsonArray results = new JsonArray();
        for (JsonElement id : ids) {
            String[] parts = id.getAsString().split("_");
            for (List<String> row : grammars) {
                if (parts.length != 2 || !row.get(0).equals(parts[0])) {
                    continue;
                }
                JsonArray stored = JsonParser.parseString(row.get(9)).getAsJsonArray();
                int n = parts[1].matches("\\d+") ? Integer.parseInt(parts[1]) : 0;
                if (n >= 1 && n <= stored.size()) {
                    JsonObject example = stored.get(n - 1).getAsJsonObject();
                    JsonObject source = new JsonObject();
                    source.add("content", example.get("example"));
                    source.addProperty("transcription", "");
                    source.add("mean", example.get("mean"));
                    JsonObject result = new JsonObject();
                    result.addProperty("_id", id.getAsString());
                    result.add("_source", source);
                    results.add(result);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        return Http.Response.json(body);
    }
}
