/*
 * Fetches a lesson list or a single lesson from the lessons service as raw strings, creating the
 * Retrofit service on first use and reusing it afterwards. Each fetch builds a call, wraps the
 * caller's listener in a HeyJapanStringCallback and enqueues it. Results arrive later as the body
 * string, or as an empty string when the body is null or the call fails.
 */
package com.belmevex.mytest.utils.rest_api.heyjapan;

import com.belmevex.mytest.activity.beginner.DownloadProgressListener;

import callbacks.CallbackDispatcher;
import ad.impl.MultiCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class HeyJapanRepository {
    public interface HeyJapanService {
        @GET("lessons/listLessons")
        Call<String> getLessonList(@Query("language") String language, @Query("type") String type);

        @GET("lessons/lesson")
        Call<String> getLesson(@Query("id") String id);
    }

    /**
     * Null until the first fetch, then built by HeyJapanServiceFactory and shared by both fetch
     * methods.
     */
    public HeyJapanService service;

    public final void fetchLessonList(String lang, DownloadProgressListener downloadProgressListener, CallbackDispatcher callback) {
        if (service == null) {
            service = HeyJapanServiceFactory.createService();
        }

        // Runs synchronously before the request is enqueued, so it always finishes before the
        // response callback can fire.
        downloadProgressListener.execute();
        // The type is fixed to "all", so callers choose only the language.
        Call<String> call = service.getLessonList(lang, "all");
        HeyJapanStringCallback callbackString = new HeyJapanStringCallback(callback);
        call.enqueue(callbackString);
    }

    public final void fetchLesson(String lessonId, MultiCallback callback) {
        if (service == null) {
            service = HeyJapanServiceFactory.createService();
        }

        Call<String> call = service.getLesson(lessonId);
        HeyJapanStringCallback callbackString = new HeyJapanStringCallback(callback);
        call.enqueue(callbackString);
    }
}
