package com.belmevex.mytest.mvvm.model;

import S2.e_2;

import U2.a_2;

import V2.b_2;
import V2.c_2;

import android.content.Context;

import com.downloader.Status;
import com.downloader.OnProgressListener;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Process-wide singleton. The constructor writes into the shared V2.a_2.f config, so it must run
 * only once.
 */
public class PRDownloaderRepository {
    private static PRDownloaderRepository instance;

    private PRDownloaderRepository(Context context) {
        a_2 httpClient = new a_2();
        context.getApplicationContext();
        V2.a_2 config = V2.a_2.f;
        config.a = 7000;
        config.b = 7000;
        config.c = "PRDownloader";
        config.d = httpClient;
        config.e = new e_2();
        b_2.a();
    }

    /**
     * synchronized so concurrent first calls create a single instance. The context matters only on
     * that first call.
     */
    public static synchronized PRDownloaderRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PRDownloaderRepository(context);
        }
        return instance;
    }

    public void downloadFile(String url, String dirPath, String fileName, OnProgressListener progressListener, com.downloader.OnDownloadListener downloadListener) {
        DownloadRequest downloadRequest = new DownloadRequest();
        // Thiết lập các thuộc tính cho downloadRequest
        downloadRequest.a = url;
        downloadRequest.b = dirPath;
        downloadRequest.c = fileName;
        V2.a_2 config = V2.a_2.f;
        // Falls back to the default read timeout when none is configured
        if (config.a == 0) {
            synchronized (V2.a_2.class) {
                if (config.a == 0) {
                    config.a = 20000;
                }
            }
        }
        downloadRequest.g = config.a;
        downloadRequest.h = DownloadRequest.e();
        downloadRequest.i = null;
        downloadRequest.j = progressListener;
        downloadRequest.k = downloadListener;
        String separator = File.separator;
        // The request id comes from url, dirPath and fileName, so the same triple always yields
        // the same id. The 32-char MD5 hex is folded through String.hashCode, so distinct triples
        // can still share an id.
        String key = downloadRequest.a + separator + dirPath + separator + fileName;
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] hash = messageDigest.digest(key.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte aHash : hash) {
                int i = aHash & 0xFF;
                // Pads bytes below 0x10 so every byte gives two hex digits, for example 0x0A
                // becomes "0a".
                if (i < 0x10) builder.append('0');
                builder.append(Integer.toHexString(i));
            }
            downloadRequest.l = builder.toString().hashCode();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and UTF-8, so these checked exceptions are only
            // rethrown as unchecked.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        b_2 registry = b_2.a();
        registry.a.put(downloadRequest.l, downloadRequest);
        // Status is set to QUEUED before the task is submitted.
        downloadRequest.m = Status.QUEUED;
        downloadRequest.d = registry.b.incrementAndGet();
        c_2 task = new c_2(downloadRequest);

        com.downloader.core.a_2.a().a.a.submit(task);
    }

}
