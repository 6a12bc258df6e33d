/*
 * Wraps one HttpURLConnection so that connecting, reading the status code and reading the body
 * return result objects carrying an ErrorCode instead of throwing. A caller sets connection, calls
 * connect and fetchResponseCode, then calls readChunk repeatedly. The body stream is opened on the
 * first readChunk and kept in inputStream for later calls.
 */
package app.net2;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.result.ConnectResult;
import outcome.OpResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

public final class HttpConnection {
    /**
     * Must be set before any instance method runs, since each of them dereferences it.
     */
    public HttpURLConnection connection;
    public InputStream inputStream;

    /**
     * Any Content-Encoding that contains "gzip" gets a decompressing wrapper, so callers read
     * plain bytes. A missing header (null) returns the raw stream.
     */
    public static InputStream openInputStream(HttpURLConnection connection) throws IOException {
        String contentEncoding = connection.getContentEncoding();
        if (contentEncoding != null && contentEncoding.contains("gzip")) {
            return new GZIPInputStream(connection.getInputStream());
        } else {
            return connection.getInputStream();
        }
    }

    public final OpResult readChunk (byte[] chunk) {
        // When opening fails, inputStream stays null, so the next call tries to open it again.
        if (inputStream == null) {
            try {
                inputStream = openInputStream(connection);
            } catch (SocketTimeoutException e){
                return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_GET_INPUT_STREAM_TIMEOUT, null, e, null), null);
            } catch (IOException e) {
                return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_GET_INPUT_STREAM_IO_EXCEPTION, null, e, null), null);
            } catch (Exception e){
                return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_GET_INPUT_STREAM_OTHER_EXCEPTION, null, e, null), null);
            }
        }
        try {
            // The value follows InputStream.read: the number of bytes put into chunk, -1 at end of
            // stream, or 0 when chunk has length zero.
            Integer bytesRead = inputStream.read(chunk);
            return new OpResult(true, null, bytesRead);
        } catch (IOException e) {
            return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_READ_INPUT_STREAM_IO_EXCEPTION, null, e, null), null);
        } catch (Exception e) {
            return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_READ_INPUT_STREAM_OTHER_EXCEPTION, null, e, null), null);
        }
    }

    public final ConnectResult connect() {
        try {
            connection.connect();
        } catch (SocketTimeoutException e){
            return new ConnectResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_CONNECT_TIMEOUT, null, e, null), null);
        } catch (IOException e) {
            return new ConnectResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL, null, e, null), null);
        } catch (Exception e) {
            return new ConnectResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL_OTHER_EXCEPTION, null, e, null), null);
        }
        return new ConnectResult(true, null, null);
    }

    /**
     * getResponseCode connects implicitly if connect was not called, and yields -1 when the reply
     * is not valid HTTP. Only IOException is turned into a failed result; other exceptions
     * propagate to the caller.
     */
    public final OpResult fetchResponseCode() {
        Integer responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            return new OpResult(false, new IoError(ErrorCode.HTTP_URL_CONNECTION_GET_RESPONSE_CODE, null, e, null), null);
        }
        return new OpResult(true, null, responseCode);
    }
}
