// Stand-in server: study documents. The list and the documents come from
// data/documents.json; each signed-in user's reading progress (current page, percent) is kept
// here and merged into what the list and the document give back. The files they name (a study
// document's PDF and audio, an exam's reference document, picture and clip, under
// uploads/documents/) are made from their data when asked for. Google's online document viewer
// (gview?embedded=true&url=<a PDF>) is data/gview.html, drawing that PDF with Debian's pdf.js.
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

    private static final String PDF_JS = "/usr/share/javascript/pdf/build";

    private final Store store;
    private final List<JsonObject> documents = new ArrayList<>();
    /** user id -> document id -> {current_page, process, updated_at}. */
    private final Map<Integer, Map<Integer, JsonObject>> progress = new ConcurrentHashMap<>();
    /** file name under uploads/documents/ -> the document, audio or reference document naming it. */
    private final Map<String, JsonObject> files = new java.util.HashMap<>();

    Documents(Store store) {
        this.store = store;
        try {
            for (JsonElement element : store.read("documents.json").getAsJsonArray("documents")) {
                documents.add(element.getAsJsonObject());
                files.put(fileName(element.getAsJsonObject().get("url")), element.getAsJsonObject());
                for (JsonElement audio : element.getAsJsonObject().getAsJsonArray("audios")) {
                    files.put(fileName(audio.getAsJsonObject().get("audio")), audio.getAsJsonObject());
                }
            }
            for (JsonObject reference : store.documents) {
                files.put(fileName(reference.get("path")), reference);
            }
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("document", (r, u) -> r.method.equals("PUT") ? saveProgress(r, u) : list(r, u));
        table.put("gview", (r, u) -> store.dataFile("", "gview.html", "text/html; charset=utf-8"));
        table.put("gview/pdf.js", (r, u) -> store.dataFile(PDF_JS, "pdf.js", "text/javascript"));
        table.put("gview/pdf.worker.js", (r, u) -> store.dataFile(PDF_JS, "pdf.worker.js", "text/javascript"));
    }

    private static String fileName(JsonElement url) {
        return url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1);
    }

    /** document/{id}, and uploads/documents/{name}.pdf|png|mp3. */
    Http.Response byPattern(String path, Http.Request request, JsonObject user) {
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?:^|/)uploads/documents/([\\w-]+)\\.(pdf|png|mp3)$").matcher(path);
        if (file.find()) {
            JsonObject named = files.get(file.group(1) + "." + file.group(2));
            if (named == null) {
                return Http.Response.json(404, Routes.error(404, "no document file " + file.group(1)));
            }
            String title = named.get("name").getAsString();
            return file.group(2).equals("pdf") ? Http.Response.bytes("application/pdf",
                    pdf(title, named.has("page_count") ? named.get("page_count").getAsInt() : 1))
                    : file.group(2).equals("png") ? Http.Response.bytes("image/png", picture(title))
                    : Speech.spoken("document-" + file.group(1), title);
        }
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

    /** A plain PDF of the pages, each showing the title and its page number in Helvetica. */
    private static byte[] pdf(String title, int pages) {
        String text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 1; i <= pages; i++) {
            String content = "BT /F1 20 Tf 40 520 Td (" + text + ") Tj 0 -40 Td (Page " + i + " of " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * (i - 1)) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** A plain PNG picture: a disc on a ground, in colours drawn from the title. */
    private static byte[] picture(String title) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int color = title.hashCode() & 0xffffff;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                boolean disc = (x - 160) * (x - 160) + (y - 120) * (y - 120) < 80 * 80;
                image.setRGB(x, y, disc ? color : 0xffffff - color);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
        return png.toByteArray();
    }
}
