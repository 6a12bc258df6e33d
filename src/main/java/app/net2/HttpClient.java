package app.net2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import outcome.OpResult;

/**
 * Opens HTTP connections for the downloaders. Failures come back as results, not exceptions; on
 * success the value is an HttpConnection that is not yet connected.
 */
public final class HttpClient {

    /**
     * @param headers   extra request headers, or null
     * @param range     the value of a Range header, or null for none
     * @param body      bytes written as the request body once connected, or null (only kept when
     *                  the method allows output)
     * @param userAgent the User-Agent header, or null to keep the default
     */
    public static OpResult openConnection(String url, String method, Map<String, String> headers, String range,
                                          byte[] body, int connectTimeoutMs, int readTimeoutMs, String userAgent) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setInstanceFollowRedirects(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (range != null) {
                connection.setRequestProperty("Range", range);
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                connection.getOutputStream().write(body);
            }
            HttpConnection httpConnection = new HttpConnection();
            httpConnection.connection = connection;
            return new OpResult(true, null, httpConnection);
        } catch (Exception e) {
            return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL, null, e, null), null);
        }
    }
}
