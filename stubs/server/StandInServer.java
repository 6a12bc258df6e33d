// Stand-in server: the one local server that stands in for all of the app's backends
// in tests and in the README's start. It listens on loopback as an HTTP proxy: plain requests are
// answered directly, CONNECT tunnels are answered over TLS with a certificate issued on the spot
// by CertAuthority. Every request is answered by its path (the host is never looked at), from
// the data in stubs/server/data and what earlier requests stored. Entry point: start() / stop().
package stubs.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;

public final class StandInServer {

    /** The system properties start() sets (and stop() puts back). */
    private static final String[] PROPERTIES = {
            "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "http.nonProxyHosts",
            "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private static StandInServer running;

    private final ServerSocket listener;
    private final CertAuthority authority;
    private final Path trustStore;
    private final Routes routes;
    private final ExecutorService workers;
    private final Map<String, String> savedProperties = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean stopped;

    private StandInServer(Path dataDir, Path workDir) throws Exception {
        routes = new Routes(new Store(dataDir));
        authority = new CertAuthority(workDir);
        trustStore = authority.writeTrustStore(workDir);
        listener = new ServerSocket();
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        workers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        workers.execute(this::acceptLoop);
    }

    /**
     * Starts the stand-in (once; later calls return the same port) and points this JVM at it:
     * http(s).proxyHost/Port = 127.0.0.1:port, http.nonProxyHosts = loopback only, and
     * javax.net.ssl.trustStore(+Password, Type) = the trust store holding the stand-in's CA.
     * Call it before the first TLS connection of the JVM: the JDK reads the trust store once.
     * Data come from -Dstandin.data (default: stubs/server/data under the working directory or
     * a parent of it); the trust store is written under -Dstandin.work (default target/stand-in).
     */
    public static synchronized int start() {
        if (running != null) {
            return running.portOf();
        }
        try {
            Path dataDir = findDataDir();
            Path workDir = Paths.get(System.getProperty("standin.work", "target/stand-in")).toAbsolutePath();
            StandInServer server = new StandInServer(dataDir, workDir);
            server.applyProperties();
            running = server;
            return server.portOf();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Stops the server and restores the system properties start() changed. */
    public static synchronized void stop() {
        StandInServer server = running;
        running = null;
        if (server == null) {
            return;
        }
        server.stopped = true;
        try {
            server.listener.close();
        } catch (IOException ignored) {
            // already closed
        }
        synchronized (server.open) {
            for (Socket socket : server.open) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
        server.workers.shutdownNow();
        for (Map.Entry<String, String> entry : server.savedProperties.entrySet()) {
            if (entry.getValue() == null) {
                System.clearProperty(entry.getKey());
            } else {
                System.setProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** The port of the running server, or -1. */
    public static synchronized int port() {
        return running == null ? -1 : running.listener.getLocalPort();
    }

    /** The trust store file of the running server (PKCS12, password CertAuthority.STORE_PASSWORD). */
    public static synchronized Path trustStore() {
        return running == null ? null : running.trustStore;
    }

    /** The requests served so far, one line each: "METHOD host/path -> status". */
    public static List<String> requestLog() {
        StandInServer server = running;
        if (server == null) {
            return Collections.emptyList();
        }
        synchronized (server.log) {
            return new ArrayList<>(server.log);
        }
    }

    /**
     * A test's own call that makes an account premium (store purchases never do it): premium for
     * the given days from now, product id mytest_jlpt_pre_1month_auto style. False if no such account.
     */
    public static boolean grantPremium(String email, int days) {
        return running().routes.store.grantPremium(email, days);
    }

    /** The password-reset code last made by Password/passwordCode for the account (the stand-in's mailbox), or null. */
    public static String resetCode(String email) {
        com.google.gson.JsonObject user = running().routes.store.userByEmail(email);
        return user == null || !user.has("reset_code") ? null : user.get("reset_code").getAsString();
    }

    /** The reports of a mistake in a word the server holds (POST wrong), one JSON object each: id_word, word, content, dict. */
    public static List<String> wrongReports() {
        List<String> reports = new ArrayList<>();
        synchronized (running().routes.store.wrongReports) {
            running().routes.store.wrongReports.forEach(report -> reports.add(report.toString()));
        }
        return reports;
    }

    /** The answers of the survey type (e.g. event-cat) the account sent (JSON {event_id, answers, time}), or null. */
    public static String survey(String email, String type) {
        com.google.gson.JsonObject user = running().routes.store.userByEmail(email);
        return user == null || !user.has("surveys") || !user.getAsJsonObject("surveys").has(type) ? null
                : user.getAsJsonObject("surveys").get(type).toString();
    }

    /** The message the account left on the year's rewind (year-rewind/message), or null. */
    public static String rewindMessage(String email, int year) {
        com.google.gson.JsonObject user = running().routes.store.userByEmail(email);
        return user == null || !user.has("rewind_message_" + year) ? null : user.get("rewind_message_" + year).getAsString();
    }

    /** A test's own call that lets Users/premiumTrial grant a trial (off by default). */
    public static void offerTrials(boolean offered) {
        running().routes.store.trialsOffered = offered;
    }

    /** A test's own call: the server's clock moves {@code hours} ahead (negative: back), so events open and end. */
    public static void passHours(long hours) {
        running().routes.store.hoursAhead += hours;
    }

    /** A test's own call: the marks (question number -> choice) the next answer sheet uploaded is read as; none by default. */
    public static void markNextSheet(Map<Integer, Integer> marks) {
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        marks.forEach((number, choice) -> data.addProperty(String.valueOf(number), choice));
        running().routes.store.nextSheetMarks = data;
    }

    /** A test's own call: an event of the type (FORTUNE, EXAM_ONLINE, …) opens now for the hours, in the Remote Config values. */
    public static void openEvent(String type, long hours) {
        running().routes.store.openEvent(type, hours);
    }

    /** A test's own look at the bank-transfer bill with the transaction code (a copy), or null. */
    public static com.google.gson.JsonObject bill(String transactionCode) {
        com.google.gson.JsonObject bill = running().routes.store.bills.get(transactionCode);
        return bill == null ? null : bill.deepCopy();
    }

    /** A test's own look at the post-purchase surveys the account sent (copies, latest last). */
    public static List<com.google.gson.JsonObject> purchaseSurveys(String email) {
        com.google.gson.JsonObject user = running().routes.store.userByEmail(email);
        List<com.google.gson.JsonObject> surveys = new ArrayList<>();
        if (user != null) {
            List<com.google.gson.JsonObject> stored = running().routes.store.data(user.get("id").getAsInt()).purchaseSurveys;
            synchronized (stored) {
                stored.forEach(survey -> surveys.add(survey.deepCopy()));
            }
        }
        return surveys;
    }

    private static StandInServer running() {
        StandInServer server = running;
        if (server == null) {
            throw new IllegalStateException("stand-in server is not running");
        }
        return server;
    }

    /** Runs the stand-in on its own, e.g. to try it with curl -x; prints the port and trust store. */
    public static void main(String[] args) throws InterruptedException {
        int port = start();
        System.out.println("stand-in server on 127.0.0.1:" + port + ", trust store " + trustStore()
                + " (password " + CertAuthority.STORE_PASSWORD + ")");
        Thread.currentThread().join();
    }

    private int portOf() {
        return listener.getLocalPort();
    }

    private void applyProperties() {
        Map<String, String> values = new LinkedHashMap<>();
        String port = String.valueOf(portOf());
        values.put("http.proxyHost", "127.0.0.1");
        values.put("http.proxyPort", port);
        values.put("https.proxyHost", "127.0.0.1");
        values.put("https.proxyPort", port);
        values.put("http.nonProxyHosts", "localhost|127.*|[::1]");
        values.put("javax.net.ssl.trustStore", trustStore.toString());
        values.put("javax.net.ssl.trustStorePassword", CertAuthority.STORE_PASSWORD);
        values.put("javax.net.ssl.trustStoreType", "PKCS12");
        for (String name : PROPERTIES) {
            savedProperties.put(name, System.getProperty(name));
            System.setProperty(name, values.get(name));
        }
    }

    private static Path findDataDir() {
        String given = System.getProperty("standin.data");
        if (given != null) {
            return Paths.get(given).toAbsolutePath();
        }
        Path dir = Paths.get("").toAbsolutePath();
        for (; dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstandin.data");
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = listener.accept();
                open.add(socket);
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!stopped) {
                    log.add("accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            Http.Request first = Http.read(in, null);
            if (first == null) {
                return;
            }
            if ("CONNECT".equals(first.method)) {
                String target = first.target;
                int colon = target.lastIndexOf(':');
                String host = colon > 0 ? target.substring(0, colon) : target;
                int port = colon > 0 ? Integer.parseInt(target.substring(colon + 1)) : 443;
                if (host.startsWith("[") && host.endsWith("]")) {
                    host = host.substring(1, host.length() - 1);
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) authority.contextFor(host).getSocketFactory()
                        .createSocket(socket, host, port, true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                open.add(tls);
                exchange(new BufferedInputStream(tls.getInputStream()),
                        new BufferedOutputStream(tls.getOutputStream()), host, null, port);
            } else {
                exchange(in, out, null, first, 80);
            }
        } catch (IOException | RuntimeException e) {
            if (!stopped) {
                log.add("connection failed: " + e);
            }
        } finally {
            open.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void exchange(InputStream in, OutputStream out, String tunnelHost, Http.Request first, int port)
            throws IOException {
        Http.Request request = first != null ? first : Http.read(in, tunnelHost);
        while (request != null && !stopped) {
            Http.Response response;
            try {
                response = routes.handle(request);
            } catch (RuntimeException e) {
                response = Http.Response.json(500, Routes.error(500, "stand-in failure: " + e));
            }
            log.add(request.method + " " + request.host + "/" + request.path + " -> " + response.status);
            Http.write(out, response, "HEAD".equals(request.method));
            String connection = request.header("connection");
            if (connection != null && connection.equalsIgnoreCase("close")) {
                return;
            }
            request = Http.read(in, tunnelHost);
        }
    }
}
