// Stand-in server: a plain stand-in for the speech service (text to speech is an engine no served
// package has). audio/getLink answers "file=<name>" as the service's link reply does, the name
// made from the text (the same text, the same link); every audios/<name> is data/media/silence.mp3,
// a short silent clip, so the app's speakers fetch, play and keep a sound file as they would.
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.function.BiFunction;

final class Speech {

    private final Store store;

    Speech(Store store) {
        this.store = store;
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("audio/getLink", (r, u) -> link(r.param("text")));
    }

    /** audios/{name}.mp3: the silent clip; null for any other path. */
    Http.Response byPattern(String path) {
        if (!path.matches("(?:.*/)?audios/[0-9a-f]{40}\\.mp3")) {
            return null;
        }
        return store.dataFile("media", "silence.mp3", "audio/mpeg");
    }

    private static Http.Response link(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Http.Response.text(400, "text is required");
        }
        try {
            StringBuilder name = new StringBuilder("file=");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return Http.Response.text(200, name.append(".mp3").toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
