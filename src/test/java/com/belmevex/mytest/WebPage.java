package com.belmevex.mytest;

import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * The WebView's engine in the tests: Robolectric's WebView runs no script, so the page the app
 * loaded into a WebView runs in Debian's chromium, headless, driven through its DevTools protocol.
 * The page gets the app's bridge names as objects that record each call; the scripts the app asked
 * the WebView to evaluate run in it in order, their results handed to the app's callbacks; the
 * recorded calls are handed to the bridge objects the app registered. {@link Recorder} (named in
 * robolectric.properties) keeps what the app loaded, evaluated and registered in each WebView.
 */
public final class WebPage implements AutoCloseable {

    /** Robolectric's WebView shadow, also keeping the page, every script and every bridge name. */
    @Implements(WebView.class)
    public static class Recorder extends ShadowWebView {
        /** The last page: {url} or {data, baseUrl}. */
        String[] page;
        int loads;
        final List<Object[]> scripts = new ArrayList<>();
        final Map<String, Object> bridges = new LinkedHashMap<>();

        /** ShadowWebView's loadUrl(url) comes here too. */
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            if (url.startsWith("javascript:")) scripts.add(new Object[]{url.substring(11), null});
            else load(new String[]{url});
        }

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            load(new String[]{null, data, baseUrl});
        }

        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            super.loadData(data, mimeType, encoding);
            load(new String[]{null, data, null});
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            scripts.add(new Object[]{script, callback});
        }

        @Implementation
        protected void addJavascriptInterface(Object object, String name) {
            super.addJavascriptInterface(object, name);
            bridges.put(name, object);
        }

        private void load(String[] page) {
            this.page = page;
            loads++;
            scripts.clear();
        }
    }

    private static final Gson GSON = new Gson();
    private static Process chromium;
    private static File profile;
    private static WebSocket socket;
    private static final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
    private static int lastId;

    private final WebView view;
    private final Recorder recorder;
    private final String session;
    private final String target;
    private int loads = -1;
    private int run;
    /** Every call the page made, in order: {bridge name, method, arguments...}. */
    public final List<List<Object>> calls = new ArrayList<>();

    private WebPage(WebView view) throws Exception {
        this.view = view;
        this.recorder = Shadow.extract(view);
        target = send(null, "Target.createTarget", "{\"url\":\"about:blank\"}").get("targetId").getAsString();
        session = send(null, "Target.attachToTarget", "{\"targetId\":\"" + target + "\",\"flatten\":true}").get("sessionId").getAsString();
        send(session, "Page.enable", "{}");
        sync();
    }

    /** Opens in chromium the page the app last loaded into the view, with the scripts it evaluated since. */
    public static WebPage open(WebView view) throws Exception {
        assertNotNull("the WebView holds no page", ((Recorder) Shadow.extract(view)).page);
        start();
        return new WebPage(view);
    }

    /**
     * Loads the view's page again where the app loaded another, then runs the scripts the app asked
     * for since, each result to its callback, until the app asks for no more.
     */
    public WebPage sync() throws Exception {
        if (loads != recorder.loads) {
            loads = recorder.loads;
            run = 0;
            navigate();
        }
        while (run < recorder.scripts.size()) {
            Object[] script = recorder.scripts.get(run++);
            JsonElement value = evaluate(asset((String) script[0]));
            if (script[1] != null) {
                @SuppressWarnings("unchecked") ValueCallback<String> callback = (ValueCallback<String>) script[1];
                callback.onReceiveValue(value == null ? "null" : value.toString());
            }
        }
        return this;
    }

    /** The value of a script run in the page, decoded from JSON (numbers as Double). */
    public Object eval(String script) throws Exception {
        JsonElement value = evaluate(script);
        return value == null ? null : GSON.fromJson(value, Object.class);
    }

    /** Waits until the script's value is true in the page. */
    public void waitFor(String condition, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(100)) {
            if (Boolean.TRUE.equals(eval("!!(" + condition + ")"))) return;
        }
        fail("the page never came to " + condition + ": " + eval("document.body && document.body.innerHTML"));
    }

    /** A tap (mouse press and release) at the centre of the first element the selector finds. */
    public WebPage tap(String selector) throws Exception {
        return tapAt("(() => { const e = document.querySelector(" + GSON.toJson(selector) + "); if (!e) return null;"
            + " e.scrollIntoView({block: 'center'}); return e.getBoundingClientRect(); })()", selector);
    }

    /** A tap in the middle of the first occurrence of the text in the page. */
    public WebPage tapText(String text) throws Exception {
        return tapAt("(() => { const w = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT); let n;"
            + " while ((n = w.nextNode()) && n.data.indexOf(" + GSON.toJson(text) + ") < 0); if (!n) return null;"
            + " n.parentElement.scrollIntoView({block: 'center'}); const r = document.createRange();"
            + " const i = n.data.indexOf(" + GSON.toJson(text) + "); r.setStart(n, i); r.setEnd(n, i + " + text.length() + ");"
            + " return r.getBoundingClientRect(); })()", text);
    }

    private WebPage tapAt(String rect, String what) throws Exception {
        JsonElement box = evaluate("(() => { const r = " + rect + "; return r && [r.left + r.width / 2, r.top + r.height / 2]; })()");
        if (box == null || box.isJsonNull()) fail("the page holds no " + what);
        JsonArray xy = box.getAsJsonArray();
        for (String type : new String[]{"mousePressed", "mouseReleased"}) {
            send(session, "Input.dispatchMouseEvent", "{\"type\":\"" + type + "\",\"x\":" + xy.get(0) + ",\"y\":" + xy.get(1)
                + ",\"button\":\"left\",\"clickCount\":1}");
        }
        return this;
    }

    /** Hands the calls the page made since the last time to the bridge objects the app registered; returns them. */
    public List<List<Object>> deliver() throws Exception {
        List<List<Object>> made = new ArrayList<>();
        JsonElement recorded = evaluate("JSON.stringify(window.__calls.splice(0))");
        for (JsonElement call : GSON.fromJson(recorded.getAsString(), JsonArray.class)) {
            JsonArray parts = call.getAsJsonArray();
            Object bridge = recorder.bridges.get(parts.get(0).getAsString());
            String name = parts.get(1).getAsString();
            JsonArray args = parts.get(2).getAsJsonArray();
            List<Object> record = new ArrayList<>(List.of(parts.get(0).getAsString(), name));
            for (JsonElement arg : args) record.add(arg.isJsonNull() ? null : GSON.fromJson(arg, Object.class));
            made.add(record);
            calls.add(record);
            Method method = null;
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.size() && m.isAnnotationPresent(JavascriptInterface.class)) method = m;
            }
            if (method == null) continue; // as in a WebView, a call the bridge does not take does nothing
            Object[] values = new Object[args.size()];
            for (int i = 0; i < values.length; i++) {
                JsonElement arg = args.get(i);
                Class<?> type = method.getParameterTypes()[i];
                values[i] = arg.isJsonNull() ? null
                    : type == String.class ? (arg.isJsonPrimitive() ? arg.getAsString() : arg.toString())
                    : GSON.fromJson(arg, type);
            }
            method.invoke(bridge, values);
        }
        return made;
    }

    /** The page's document as HTML. */
    public String dom() throws Exception {
        return (String) eval("document.documentElement.outerHTML");
    }

    @Override
    public void close() throws Exception {
        send(null, "Target.closeTarget", "{\"targetId\":\"" + target + "\"}");
    }

    private void navigate() throws Exception {
        String[] page = recorder.page;
        String url;
        if (page[0] != null) {
            url = asset(page[0]);
        } else {
            File file = File.createTempFile("page", ".html", profile);
            String base = page[2] == null || page[2].startsWith("about:") ? "" : "<base href=\"" + asset(page[2]) + "\">";
            Files.write(file.toPath(), (base + asset(page[1])).getBytes(StandardCharsets.UTF_8));
            url = file.toURI().toString();
        }
        StringBuilder bridges = new StringBuilder("window.__calls = [];");
        for (String name : recorder.bridges.keySet()) {
            bridges.append("window[").append(GSON.toJson(name)).append("] = new Proxy({}, {get: (t, m) => typeof m !== 'string' ? undefined"
                + " : (...a) => { window.__calls.push([").append(GSON.toJson(name)).append(", m, a]); }});");
        }
        JsonObject params = new JsonObject();
        params.addProperty("source", bridges.toString());
        send(session, "Page.addScriptToEvaluateOnNewDocument", params.toString());
        params = new JsonObject();
        params.addProperty("url", url);
        send(session, "Page.navigate", params.toString());
        waitFor("location.href !== 'about:blank' && document.readyState === 'complete'", 10000);
        if (view.getWebViewClient() != null) view.getWebViewClient().onPageFinished(view, page[0] != null ? page[0] : page[2]);
    }

    /** The script's value as JSON, or null where it has none. */
    private JsonElement evaluate(String script) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("expression", script);
        params.addProperty("returnByValue", true);
        JsonObject result = send(session, "Runtime.evaluate", params.toString());
        if (result.has("exceptionDetails")) {
            System.out.println("page script failed: " + result.get("exceptionDetails"));
            return null;
        }
        JsonObject value = result.getAsJsonObject("result");
        return value.has("value") ? value.get("value") : null;
    }

    /** Where the app's page names file:///android_asset/, the build's assets folder. */
    private static String asset(String text) throws Exception {
        Properties config = new Properties();
        try (InputStream in = WebPage.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return text.replace("file:///android_asset/", new File(config.getProperty("android_merged_assets")).toPath().toUri().toString());
    }

    private static synchronized JsonObject send(String session, String method, String params) throws Exception {
        int id = ++lastId;
        socket.sendText("{\"id\":" + id + ",\"method\":\"" + method + "\",\"params\":" + params
            + (session == null ? "" : ",\"sessionId\":\"" + session + "\"") + "}", true).join();
        for (;;) {
            String text = messages.poll(60, TimeUnit.SECONDS);
            if (text == null) fail("chromium gave no answer to " + method);
            JsonObject message = GSON.fromJson(text, JsonObject.class);
            if (!message.has("id") || message.get("id").getAsInt() != id) continue;
            if (message.has("error")) fail(method + ": " + message.get("error"));
            return message.getAsJsonObject("result");
        }
    }

    /** Starts one chromium for the JVM, with the stand-in server as its proxy where it runs. */
    private static synchronized void start() throws Exception {
        if (chromium != null) return;
        profile = Files.createTempDirectory("chromium").toFile();
        List<String> command = new ArrayList<>(List.of("chromium", "--headless", "--no-sandbox", "--disable-gpu", "--disable-quic",
            "--no-first-run", "--disable-background-networking", "--disable-component-update", "--disable-sync",
            "--allow-file-access-from-files", "--autoplay-policy=no-user-gesture-required", "--window-size=412,900",
            "--user-data-dir=" + profile, "--remote-debugging-port=0"));
        if (System.getProperty("https.proxyHost") != null) {
            command.add("--proxy-server=" + System.getProperty("https.proxyHost") + ":" + System.getProperty("https.proxyPort"));
            command.add("--ignore-certificate-errors");
        }
        command.add("about:blank");
        chromium = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File(profile, "log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(chromium::destroyForcibly));
        File port = new File(profile, "DevToolsActivePort");
        for (int i = 0; i < 200 && port.length() == 0; i++) Thread.sleep(100);
        List<String> lines = Files.readAllLines(port.toPath());
        socket = HttpClient.newBuilder().proxy(HttpClient.Builder.NO_PROXY).build().newWebSocketBuilder()
            .buildAsync(URI.create("ws://127.0.0.1:" + lines.get(0) + lines.get(1)), new WebSocket.Listener() {
                private final StringBuilder text = new StringBuilder();

                @Override
                public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                    text.append(data);
                    if (last) {
                        messages.add(text.toString());
                        text.setLength(0);
                    }
                    webSocket.request(1);
                    return null;
                }
            }).join();
    }
}
