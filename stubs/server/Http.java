// Stand-in server: the HTTP/1.1 message types and their reading and writing.
// A Request is parsed from a proxied connection (absolute-form after a plain proxy request,
// origin-form inside a CONNECT tunnel); a Response is what a handler computed.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    static final class Request {
        String method;
        String target;
        String host;
        String path;          // without the query, without a leading '/', percent-decoded
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        private Map<String, List<String>> form;
        private JsonObject json;

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A query value, else a form field, else a JSON body member, as text. */
        String param(String name) {
            List<String> values = query.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            values = form().get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            JsonElement element = json().get(name);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        List<String> params(String name) {
            List<String> values = new ArrayList<>();
            if (query.get(name) != null) {
                values.addAll(query.get(name));
            }
            if (form().get(name) != null) {
                values.addAll(form().get(name));
            }
            return values;
        }

        int intParam(String name, int fallback) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The content of the multipart/form-data part named name, or null. */
        byte[] part(String name) {
            String type = header("content-type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end > 0 && part.substring(0, end).contains("name=\"" + name + "\"")) {
                    // the part's content ends with the line break before the next boundary
                    String content = part.substring(end + 4);
                    return content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            return null;
        }

        JsonElement jsonMember(String name) {
            return json().get(name);
        }

        Map<String, List<String>> form() {
            if (form == null) {
                form = new LinkedHashMap<>();
                String type = header("content-type");
                if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                    parsePairs(bodyText(), form);
                }
            }
            return form;
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String text = bodyText().trim();
                if (text.startsWith("{")) {
                    try {
                        json = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // not JSON: the form or the query carries the parameters
                    }
                }
            }
            return json;
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, Object value) {
            String text = value instanceof String ? (String) value : GSON.toJson(value);
            return new Response(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response json(Object value) {
            return json(200, value);
        }

        static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response bytes(String contentType, byte[] body) {
            return new Response(200, contentType, body);
        }
    }

    static void parsePairs(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** Reads one request; null at a clean end of stream. */
    static Request read(InputStream in, String tunnelHost) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) {
            line = readLine(in);
        }
        if (line == null) {
            return null;
        }
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("bad request line: " + line);
        }
        Request request = new Request();
        request.method = parts[0].toUpperCase(Locale.ROOT);
        request.target = parts[1];
        for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            int colon = header.indexOf(':');
            if (colon > 0) {
                request.headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        header.substring(colon + 1).trim());
            }
        }
        String target = request.target;
        String host = tunnelHost;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int start = target.indexOf("://") + 3;
            int slash = target.indexOf('/', start);
            host = slash < 0 ? target.substring(start) : target.substring(start, slash);
            target = slash < 0 ? "/" : target.substring(slash);
        } else if (host == null) {
            host = request.header("host");
        }
        if (host != null && host.contains(":") && !host.startsWith("[")) {
            String[] hostPort = host.split(":");
            host = hostPort.length == 2 ? hostPort[0] : host;
        }
        request.host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        int question = target.indexOf('?');
        String rawPath = question < 0 ? target : target.substring(0, question);
        if (question >= 0) {
            parsePairs(target.substring(question + 1), request.query);
        }
        String path = decodePath(rawPath);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        request.path = path;
        request.body = readBody(in, request);
        return request;
    }

    private static String decodePath(String raw) {
        try {
            return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private static byte[] readBody(InputStream in, Request request) throws IOException {
        String chunked = request.header("transfer-encoding");
        if (chunked != null && chunked.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    break;
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                        // trailers are not used
                    }
                    break;
                }
                out.write(readFully(in, size));
                readLine(in);
            }
            return out.toByteArray();
        }
        String length = request.header("content-length");
        if (length == null) {
            return new byte[0];
        }
        return readFully(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] data = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(data, read, size - read);
            if (n < 0) {
                throw new IOException("body ended early");
            }
            read += n;
        }
        return data;
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            line.write(c);
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        String text = line.toString(StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    static void write(OutputStream out, Response response, boolean head) throws IOException {
        String head1 = "HTTP/1.1 " + response.status + " " + reason(response.status) + "\r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + "Access-Control-Allow-Origin: *\r\n"
                + "Connection: keep-alive\r\n\r\n";
        out.write(head1.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(response.body);
        }
        out.flush();
    }

    static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 406: return "Not Acceptable";
            case 409: return "Conflict";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }
}
