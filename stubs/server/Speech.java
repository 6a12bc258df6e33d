// Stand-in server: the speech service. audio/getLink answers "file=<name>" as the service's link
// reply does, the name made from the text (the same text, the same link); audios/<name> is that
// text spoken by Debian's espeak-ng (Japanese voice), a WAV file written under the stand-in's
// working folder (-Dstandin.work, default target/stand-in) and kept there for the next request.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

final class Speech {

    /** The text each link name was made from. */
    private final Map<String, String> texts = new ConcurrentHashMap<>();

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("audio/getLink", (r, u) -> link(r.param("text")));
    }

    /** audios/{name}.mp3: the text of that link spoken; null for any other path. */
    Http.Response byPattern(String path) {
        if (!path.matches("(?:.*/)?audios/[0-9a-f]{40}\\.mp3")) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String text = texts.get(name);
        if (text == null) {
            return Http.Response.json(404, Routes.error(404, "no link " + name));
        }
        return spoken(name, text);
    }

    /** The text spoken by espeak-ng (Japanese voice) as a WAV clip, kept under the working folder's speech/ as name.wav. */
    static Http.Response spoken(String name, String text) {
        try {
            Path clip = Paths.get(System.getProperty("standin.work", "target/stand-in"), "speech", name + ".wav");
            if (!Files.isRegularFile(clip)) {
                Files.createDirectories(clip.getParent());
                Process espeak = new ProcessBuilder("espeak-ng", "-v", "ja", "-w", clip.toString(), text)
                        .redirectErrorStream(true).start();
                espeak.getInputStream().readAllBytes();
                if (espeak.waitFor() != 0) {
                    return Http.Response.text(500, "espeak-ng failed");
                }
            }
            return new Http.Response(200, "audio/wav", Files.readAllBytes(clip));
        } catch (IOException e) {
            throw Store.unchecked(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Http.Response.text(503, "interrupted");
        }
    }

    private Http.Response link(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Http.Response.text(400, "text is required");
        }
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            texts.put(name.append(".mp3").toString(), text);
            return Http.Response.text(200, "file=" + name);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
