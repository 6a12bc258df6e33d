// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): a small
// working downloader over HttpURLConnection with only the members the app calls. Downloads run on
// a background pool into <file>.temp, renamed when complete; listeners hear on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Priority;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** One download; start() queues it and returns its id (the same for the same url, dir and file). */
public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int BUFFER_SIZE = 8192;
    private static final long PROGRESS_EVERY_MS = 200;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Priority priority;
    private final Object tag;
    private final int readTimeout;
    private final int connectTimeout;
    private final String userAgent;
    private final Map<String, List<String>> headers;
    private final int downloadId;

    private volatile Status status = Status.UNKNOWN;
    private volatile long downloadedBytes;
    private volatile long totalBytes;
    private Future<?> future;
    private OnDownloadListener onDownloadListener;
    private OnProgressListener onProgressListener;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        PRDownloaderConfig config = PRDownloader.getConfig();
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.priority = builder.priority;
        this.tag = builder.tag;
        this.readTimeout = builder.readTimeout != 0 ? builder.readTimeout : config.getReadTimeout();
        this.connectTimeout = builder.connectTimeout != 0 ? builder.connectTimeout : config.getConnectTimeout();
        this.userAgent = builder.userAgent != null ? builder.userAgent : config.getUserAgent();
        this.headers = builder.headers;
        this.downloadId = uniqueId(url, dirPath, fileName);
    }

    static int uniqueId(String url, String dirPath, String fileName) {
        String key = url + File.separator + dirPath + File.separator + fileName;
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                int i = b & 0xFF;
                if (i < 0x10) hex.append('0');
                hex.append(Integer.toHexString(i));
            }
            return hex.toString().hashCode();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public Priority getPriority() {
        return priority;
    }

    public Object getTag() {
        return tag;
    }

    public Status getStatus() {
        return status;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        PRDownloader.register(this);
        submit();
        return downloadId;
    }

    private synchronized void submit() {
        status = Status.QUEUED;
        future = EXECUTOR.submit(this::run);
    }


    public void pause() {
        if (status == Status.QUEUED || status == Status.RUNNING) {
            status = Status.PAUSED;
        }
    }

    public void resume() {
        if (status == Status.PAUSED) {
            submit();
        }
    }

    public void cancel() {
        Status before = status;
        status = Status.CANCELLED;
        if (future != null) future.cancel(false);
        if (before != Status.RUNNING) {
            // a running download sees the flag and cleans up itself
            finishCancel();
        }
    }

    private void finishCancel() {
        tempFile().delete();
        PRDownloader.unregister(this);
        OnCancelListener listener = onCancelListener;
        if (listener != null) MAIN.post(listener::onCancel);
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    private void run() {
        if (status != Status.QUEUED) return;
        status = Status.RUNNING;
        OnStartOrResumeListener startListener = onStartOrResumeListener;
        if (startListener != null) MAIN.post(startListener::onStartOrResume);
        HttpURLConnection connection = null;
        try {
            // The file name may hold folders of its own (e.g. "/my_fonts/a.ttf"): they are made too.
            File dir = tempFile().getParentFile();
            if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("Cannot create directory " + dir);
            }
            File temp = tempFile();
            long already = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestProperty("User-Agent", userAgent);
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            if (already > 0) {
                connection.setRequestProperty("Range", "bytes=" + already + "-");
            }
            connection.connect();
            int code = connection.getResponseCode();
            if (code >= 400) {
                Error error = new Error();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(readError(connection));
                error.setHeaderFields(connection.getHeaderFields());
                fail(error);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && already > 0;
            if (!append) already = 0;
            long length = connection.getContentLengthLong();
            totalBytes = length >= 0 ? length + already : -1;
            downloadedBytes = already;
            long lastProgress = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (status == Status.CANCELLED) {
                        out.close();
                        finishCancel();
                        return;
                    }
                    if (status == Status.PAUSED) {
                        OnPauseListener pauseListener = onPauseListener;
                        if (pauseListener != null) MAIN.post(pauseListener::onPause);
                        return;
                    }
                    out.write(buffer, 0, n);
                    downloadedBytes += n;
                    long now = System.currentTimeMillis();
                    if (now - lastProgress >= PROGRESS_EVERY_MS) {
                        lastProgress = now;
                        postProgress();
                    }
                }
            }
            postProgress();
            File target = new File(dirPath, fileName);
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            status = Status.COMPLETED;
            PRDownloader.unregister(this);
            OnDownloadListener listener = onDownloadListener;
            if (listener != null) MAIN.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            if (status == Status.CANCELLED) {
                finishCancel();
                return;
            }
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            fail(error);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void postProgress() {
        OnProgressListener listener = onProgressListener;
        if (listener != null) {
            Progress progress = new Progress(downloadedBytes, totalBytes);
            MAIN.post(() -> listener.onProgress(progress));
        }
    }

    private static String readError(HttpURLConnection connection) {
        try (InputStream err = connection.getErrorStream()) {
            if (err == null) return connection.getResponseMessage();
            byte[] bytes = new byte[4096];
            int n = err.read(bytes);
            return n > 0 ? new String(bytes, 0, n, StandardCharsets.UTF_8) : connection.getResponseMessage();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    private void fail(Error error) {
        status = Status.FAILED;
        PRDownloader.unregister(this);
        OnDownloadListener listener = onDownloadListener;
        if (listener != null) MAIN.post(() -> listener.onError(error));
    }
}
