/*
 * Wraps the exam service API. Each public method makes sure the Retrofit service exists and may
 * first run a caller-supplied action. It then builds the call and enqueues it with a small adapter
 * callback that converts the result for the caller's listener. String endpoints go through
 * MigiiStringCallback, which yields the body or an empty string; typed endpoints yield the parsed
 * object or null. Every method returns void, and all output arrives later through the listener or
 * fragment passed in.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import androidx.media3.exoplayer.analytics.m_2;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.practice_wrong.Quantity;
import com.belmevex.mytest.data.practice_wrong.QuestionIdsWrong;
import com.belmevex.mytest.data.user.ObjectStatusPassword;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.fragment.account_settings.ProfileCallback;
import com.belmevex.mytest.activity.user.ResetPassCallbackTask;
import com.belmevex.mytest.utils.helper.TaggedCallbackHandler;

import java.util.ArrayList;

import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.SelectListener;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MigiiRepository {

    public interface MigiiService {
        @GET("Questions/getQuantityQuestionIncorrect")
        Call<Quantity> getQuantityIncorrect(@Query("level") String level, @Query("tag") String tag, @Query("access_token") String accessToken);

        @FormUrlEncoded
        @POST("Password/addPassword")
        Call<String> addPassword(@Query("access_token") String accessToken, @Field("new_password") String newPassword);

        @FormUrlEncoded
        @POST("Password/passwordReset")
        Call<String> resetPassword(@Field("email") String email, @Field("code") String code, @Field("new_password") String newPassword);

        @FormUrlEncoded
        @POST("History/userQuestionHistory")
        Call<String> uploadHistory(@Field("questionHistory") String questionHistory, @Query("access_token") String accessToken);

        @FormUrlEncoded
        @POST("Users/userSynchronizedUpdate")
        Call<String> synchronizeUser(@Query("access_token") String accessToken, @Field("id") String id, @Field("content") String content);

        @GET("Password/passwordStatus")
        Call<ObjectStatusPassword> getPasswordStatus(@Query("access_token") String accessToken);

        /**
         * Retrofit expands the list into one ids parameter per element, so [3, 7] becomes
         * ids=3&ids=7.
         */
        @GET("Questions/getQuestionByIds")
        Call<PracticeJSONObject> getQuestionsByIds(@Query("ids") ArrayList<Integer> ids);

        @GET("Questions/errorQuestionReport")
        Call<String> reportErrorQuestion(@Query("access_token") String accessToken, @Query("id") int idQuestion, @Query("content") String content);

        @FormUrlEncoded
        @POST("Password/passwordCode")
        Call<String> sendPasswordCode(@Field("email") String email);

        @FormUrlEncoded
        @POST("Password/updateUserPassword")
        Call<String> updatePassword(@Query("access_token") String accessToken, @Field("password") String currentPassword, @Field("new_password") String newPassword);

        @FormUrlEncoded
        @POST("Reports/reportTheory")
        Call<String> reportTheory(@Field("id_user") int idUser, @Field("id_report") int idReport, @Field("type") String type, @Field("theory") String theory, @Field("content") String content, @Query("access_token") String token);

        /**
         * Here level is an int, while getQuantityIncorrect takes it as a String; both are sent as
         * query text.
         */
        @GET("Questions/getQuestionByIncorrect")
        Call<ArrayList<QuestionIdsWrong>> getWrongQuestions(@Query("level") int level, @Query("tag") String tag, @Query("limit") int limit, @Query("access_token") String accessToken);
    }

    /**
     * Created eagerly; the null check in every method re-creates it if this public field has been
     * set to null.
     */
    public MigiiService service = MigiiServiceFactory.createService();

    /**
     * The listener must be non-null, because PasswordStatusCallback calls it without a check.
     */
    public final void getPasswordStatus(String accessToken, ProfileCallback listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<ObjectStatusPassword> call = service.getPasswordStatus(accessToken);
        call.enqueue(new PasswordStatusCallback(listener));
    }

    public final void addPassword(String accessToken, String newPassword, Command command, SelectListener listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        // The optional command runs synchronously before the enqueue, so it always comes before
        // the listener callback.
        if (command != null) {
            command.execute();
        }
        Call<String> call = service.addPassword(accessToken, newPassword);
        call.enqueue(new MigiiStringCallback(listener));
    }

    public final void updatePassword(String accessToken, String currentPassword, String newPassword, Command command, SelectListener listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        if (command != null) {
            command.execute();
        }
        Call<String> call = service.updatePassword(accessToken, currentPassword, newPassword);
        call.enqueue(new MigiiStringCallback(listener));
    }

    /**
     * taskResetPass must be non-null, unlike the optional commands elsewhere. It runs before the
     * enqueue, and listener receives the string result.
     */
    public final void sendPasswordCode(String email, ResetPassCallbackTask taskResetPass, ResetPassCallbackTask listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        taskResetPass.execute();
        Call<String> call = service.sendPasswordCode(email);
        call.enqueue(new MigiiStringCallback(listener));
    }

    /**
     * Sends the emailed code and the new password in one form. Ordering and the non-null rule for
     * taskResetPass are the same as in sendPasswordCode.
     */
    public final void resetPassword(String email, String code, String newPassword, ResetPassCallbackTask taskResetPass, ResetPassCallbackTask listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        taskResetPass.execute();
        Call<String> call = service.resetPassword(email, code, newPassword);
        call.enqueue(new MigiiStringCallback(listener));
    }

    public final void getQuantityIncorrect(String level, String tag, String accessToken, DataListener listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<Quantity> call = service.getQuantityIncorrect(level, tag, accessToken);
        call.enqueue(new QuantityCallback(listener));
    }

    /**
     * The parameter order differs from the service call: values are rearranged into (level, tag,
     * limit, accessToken).
     */
    public final void getWrongQuestions(String tag, String accessToken, int level, int limit, Command command, DataListener listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        if (command != null) {
            command.execute();
        }
        Call<ArrayList<QuestionIdsWrong>> call = service.getWrongQuestions(level, tag, limit, accessToken);
        call.enqueue(new QuestionIdsWrongCallback(listener));
    }

    /**
     * A null listener is accepted; PracticeCallback then ignores the result.
     */
    public final void getQuestionsByIds(ArrayList<Integer> questionIds, DataListener listener) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<PracticeJSONObject> call = service.getQuestionsByIds(questionIds);
        call.enqueue(new PracticeCallback(listener));
    }

    /**
     * The fragment must be non-null, because MigiiFragmentCallback calls it without a check on
     * both success and failure.
     */
    public final void reportErrorQuestion(String accessToken, int idQuestion, String content, ReportDialogFragment fragment) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<String> call = service.reportErrorQuestion(accessToken, idQuestion, content);
        call.enqueue(new MigiiFragmentCallback(fragment));
    }

    /**
     * idTheory is sent as the id_report field.
     */
    public final void reportTheory(int idUser, int idTheory, String type, String theory, String content, String token, TaggedCallbackHandler taskReportTheory) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<String> call = service.reportTheory(idUser, idTheory, type, theory, content, token);
        call.enqueue(new MigiiStringCallback(taskReportTheory));
    }

    /**
     * Passing a null listener makes MigiiStringCallback discard both the response and any failure.
     */
    public final void synchronizeUser(String id, String content, String accessToken) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<String> call = service.synchronizeUser(accessToken, id, content);
        call.enqueue(new MigiiStringCallback(null));
    }

    /**
     * The history goes in the form body, while the token stays in the URL query.
     */
    public final void uploadHistory(String history, String token, m_2 callback) {
        if (service == null) {
            service = MigiiServiceFactory.createService();
        }
        Call<String> call = service.uploadHistory(history, token);
        call.enqueue(new MigiiStringCallback(callback));
    }
}
