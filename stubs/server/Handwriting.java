// Stand-in server: the handwriting service (…/request?itc=ja-t-i0-handwrit). Each request's ink
// (strokes of x, y and time lists) is read by Debian's zinnia with the tegaki Japanese model (kanji
// and kana), and its candidates, best first, are answered as the service does:
// ["SUCCESS",[["<id>",[candidates…]]]]. No strokes, or no answer from zinnia, give no candidates.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

final class Handwriting {

    private static final String MODEL = "/usr/share/tegaki/models/zinnia/handwriting-ja.model";
    /** zinnia reads the strokes in a frame of this size. */
    private static final int FRAME = 1000;

    private final AtomicInteger ids = new AtomicInteger();

    /** The whole path "request" with a handwriting input tool (itc ...-handwrit); null for any other. */
    Http.Response byPattern(String path, Http.Request request) {
        if (!path.equals("request") || !String.valueOf(request.param("itc")).endsWith("-handwrit")) {
            return null;
        }
        JsonElement requests = request.json().get("requests");
        if (requests == null || !requests.isJsonArray()) {
            return Http.Response.json(400, Routes.error(400, "requests is required"));
        }
        JsonArray results = new JsonArray();
        for (JsonElement each : requests.getAsJsonArray()) {
            JsonObject one = each.getAsJsonObject();
            JsonArray result = new JsonArray();
            result.add(String.valueOf(ids.incrementAndGet()));
            result.add(candidates(one.has("ink") ? one.getAsJsonArray("ink") : new JsonArray(),
                    one.has("max_num_results") ? one.get("max_num_results").getAsInt() : 10));
            results.add(result);
        }
        JsonArray body = new JsonArray();
        body.add("SUCCESS");
        body.add(results);
        return Http.Response.json(body);
    }

    /**
     * zinnia's best candidates for the strokes ([xs, ys, ts] each). The app sends a writing area of
     * 0 by 0, so the strokes are framed in the smallest square that holds them, centred.
     */
    private static JsonArray candidates(JsonArray ink, int max) {
        JsonArray found = new JsonArray();
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (JsonElement stroke : ink) {
            JsonArray xs = stroke.getAsJsonArray().get(0).getAsJsonArray();
            JsonArray ys = stroke.getAsJsonArray().get(1).getAsJsonArray();
            for (int i = 0; i < xs.size() && i < ys.size(); i++) {
                minX = Math.min(minX, xs.get(i).getAsDouble());
                maxX = Math.max(maxX, xs.get(i).getAsDouble());
                minY = Math.min(minY, ys.get(i).getAsDouble());
                maxY = Math.max(maxY, ys.get(i).getAsDouble());
            }
        }
        if (minX > maxX) {
            return found;
        }
        double side = Math.max(1, Math.max(maxX - minX, maxY - minY));
        double left = minX - (side - (maxX - minX)) / 2;
        double top = minY - (side - (maxY - minY)) / 2;
        StringBuilder character = new StringBuilder("(character (width " + FRAME + ")(height " + FRAME + ")(strokes");
        for (JsonElement stroke : ink) {
            JsonArray xs = stroke.getAsJsonArray().get(0).getAsJsonArray();
            JsonArray ys = stroke.getAsJsonArray().get(1).getAsJsonArray();
            character.append(" (");
            for (int i = 0; i < xs.size() && i < ys.size(); i++) {
                character.append('(').append(Math.round((xs.get(i).getAsDouble() - left) * FRAME / side))
                        .append(' ').append(Math.round((ys.get(i).getAsDouble() - top) * FRAME / side)).append(')');
            }
            character.append(')');
        }
        character.append("))\n");
        try {
            Process zinnia = new ProcessBuilder("zinnia", "-m", MODEL, "-n", String.valueOf(Math.max(1, max)))
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream in = zinnia.getOutputStream()) {
                in.write(character.toString().getBytes(StandardCharsets.UTF_8));
            }
            // "Answer:", then one "<character> <score>" line a candidate, best first
            String[] lines = new String(zinnia.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n");
            if (zinnia.waitFor() == 0) {
                for (int i = 1; i < lines.length; i++) {
                    if (!lines[i].isBlank()) {
                        found.add(lines[i].substring(0, lines[i].indexOf(' ')));
                    }
                }
            }
            return found;
        } catch (IOException e) {
            throw Store.unchecked(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return found;
        }
    }
}
