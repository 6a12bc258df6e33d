// Stand-in server: study documents. The list and the documents come from
// data/documents.json; each signed-in user's reading progress (current page, percent) is kept
// here and merged into what the list and the document give back.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

final class Documents {

    private final List<JsonObject> documents = new ArrayList<>();
    /** user id -> document id -> {current_page, process, updated_at}. */
    private final Map<Integer, Map<Integer, JsonObject>> progress = new ConcurrentHashMap<>();

    Documents(Store store) {
        try {
            for (JsonElement element : store.read("documents.json").getAsJsonArray("documents")) {
                documents.add(element.getAsJsonObject());
            }
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("document", (r, u) -> r.method.equals("PUT") ? saveProgress(r, u) : list(r, u));
    }

    /** document/{id}. */
    Http.Response byPattern(String path, Http.Request request, JsonObject user) {
        String[] parts = path.split("/");
        if (parts.length < 2 || !parts[parts.length - 2].equals("document") || !parts[parts.length - 1].matches("\\d+")) {
            return null;
        }
        JsonObject document = find(Integer.parseInt(parts[parts.length - 1]));
        if (document == null) {
            return Http.Response.json(404, Routes.error(404, "no document " + parts[parts.length - 1]));
        }
        JsonObject body = Routes.message("ok");
        body.add("data", view(document, user));
        return Http.Response.json(body);
    }

    private JsonObject find(int id) {
        for (JsonObject document : documents) {
            if (document.get("id").getAsInt() == id) {
                return document;
            }
        }
        return null;
    }

    /** The document with the user's progress (none for a signed-out user). */
    private JsonObject view(JsonObject document, JsonObject user) {
        JsonObject out = document.deepCopy();
        JsonObject mine = user == null ? null
                : progress.getOrDefault(user.get("id").getAsInt(), Map.of()).get(document.get("id").getAsInt());
        out.addProperty("current_page", mine == null ? 1 : mine.get("current_page").getAsInt());
        out.addProperty("process", mine == null ? 0 : mine.get("process").getAsInt());
        return out;
    }

    /**
     * Filters by language (the English documents stand in for a language that has none), tag,
     * skill and level (1..5; the app may send its learning type 0, meaning any), sorts by
     * order=name|updated_at (sort=asc|desc, newest first by default) and pages (limit, page from 1).
     */
    private Http.Response list(Http.Request request, JsonObject user) {
        String language = request.param("language");
        List<JsonObject> matching = filter(request, language);
        if (matching.isEmpty() && language != null) {
            matching = filter(request, "en");
        }
        String order = "name".equals(request.param("order")) ? "name" : "updated_at";
        Comparator<JsonObject> byOrder = Comparator.comparing(d -> d.get(order).getAsString());
        matching.sort("asc".equals(request.param("sort")) || ("name".equals(order) && request.param("sort") == null)
                ? byOrder : byOrder.reversed());
        int limit = Math.max(1, request.intParam("limit", 20));
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < matching.size() && i < page * limit; i++) {
            data.add(view(matching.get(i), user));
        }
        JsonObject body = Routes.message("ok");
        body.add("data", data);
        body.addProperty("total", matching.size());
        return Http.Response.json(body);
    }

    private List<JsonObject> filter(Http.Request request, String language) {
        String tag = request.param("tag");
        String skill = request.param("skill");
        int level = request.intParam("level", 0);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject document : documents) {
            if ((language == null || document.get("language").getAsString().equals(language))
                    && (tag == null || tag.isEmpty() || document.get("tag").getAsString().equals(tag))
                    && (skill == null || skill.isEmpty() || document.getAsJsonArray("skill").contains(new com.google.gson.JsonPrimitive(skill)))
                    && (level < 1 || level > 5 || document.getAsJsonArray("level").contains(new com.google.gson.JsonPrimitive(level)))) {
                matching.add(document);
            }
        }
        return matching;
    }

    /** PUT document {document_id, current_page, process}: the user's place in the document. */
    private Http.Response saveProgress(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonObject document = find(request.intParam("document_id", 0));
        if (document == null) {
            return Http.Response.json(404, Routes.error(404, "no document " + request.param("document_id")));
        }
        int pages = document.get("page_count").getAsInt();
        int page = request.intParam("current_page", 0);
        int percent = request.intParam("process", -1);
        if (page < 1 || page > pages || percent < 0 || percent > 100) {
            return Http.Response.json(400, Routes.error(400, "current_page must be 1.." + pages + " and process 0..100"));
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("current_page", page);
        mine.addProperty("process", percent);
        mine.addProperty("updated_at", java.time.Instant.now().toString());
        progress.computeIfAbsent(user.get("id").getAsInt(), id -> new ConcurrentHashMap<>())
                .put(document.get("id").getAsInt(), mine);
        JsonObject body = Routes.message("saved");
        body.add("data", view(document, user));
        return Http.Response.json(body);
    }
}
