/*
 * Wraps the notes API proxy so callers can post or patch a question note and reset study progress
 * asynchronously. The constructor builds the proxy with the caller's timeout. Each method rebuilds
 * it with a 5000 ms timeout only if the public api field has been set to null. Requests are
 * enqueued, and results reach the caller through NullableResponseCallback for notes or
 * UserResponseCallback for the reset.
 */
package com.belmevex.mytest.utils.rest_api.migii_v2;

import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.activity.take_note.SaveTakeNoteCallback;
import com.belmevex.mytest.activity.user.DeleteDataCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class NotesClient {

    /**
     * Paths are relative to the decoded base URL. The question id is an int when posting but a
     * String when patching, and the token is sent unchanged as the Authorization header.
     */
    public interface NotesApi {
        @POST("notes/question/{id}")
        Call<String> postQuestionNote(
                @Header("Authorization") String token,
                @Body HashMap<String, String> body,
                @Path("id") int questionId
        );

        @PATCH("notes/question/{id}")
        Call<String> patchQuestionNote(
                @Header("Authorization") String token,
                @Body HashMap<String, String> body,
                @Path("id") String questionId
        );

        /**
         * Sends everything as query parameters with no body, and declares Void because no response
         * body is read.
         */
        @PUT("study-progress/reset")
        Call<Void> resetStudyProgress(
                @Query("usersTheory") int theory,
                @Query("usersQuestion") int question,
                @Query("userSynchronized") int sync,
                @Query("routesUser") int routes,
                @Query("level") String level,
                @Header("Authorization") String token
        );
    }

    /**
     * Public and mutable; each method below recreates the proxy if this is null.
     */
    public NotesApi api;

    public NotesClient(long timeout) {
        api = MigiiServiceFactory.createMigiiService(timeout);
    }

    public final void postQuestionNote(String token, HashMap<String, String> body, int questionId, SaveTakeNoteCallback callback) {
        if (api == null) {
            api = MigiiServiceFactory.createMigiiService(5000);
        }
        // The double cast through the raw Callback type lets the Object-typed adapter accept a
        // Call<String>; the callback then receives the Response, or null on failure.
        api.postQuestionNote(token, body, questionId).enqueue((Callback<String>) (Callback) new NullableResponseCallback(callback));
    }

    public final void patchQuestionNote(String id, String token, HashMap<String, String> body, CreateTakeNoteCallback callback) {
        if (api == null) {
            api = MigiiServiceFactory.createMigiiService(5000);
        }
        api.patchQuestionNote(token, body, id).enqueue((Callback<String>) (Callback) new NullableResponseCallback(callback));
    }

    /**
     * The parameter order differs from the endpoint's, but each value is passed by name, so
     * question, sync, route and theory reach the matching query parameters.
     */
    public final void deleteUserData(int question, int sync, int route, int theory, String level, String authorization, DeleteDataCallback callback) {
        if (api == null) {
            api = MigiiServiceFactory.createMigiiService(5000);
        }
        api.resetStudyProgress(theory, question, sync, route, level,authorization).enqueue(new UserResponseCallback(callback));
    }
}
