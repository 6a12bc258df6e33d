/*
 * Declares the Retrofit endpoints for the app backend: accounts, purchases, questions, notes,
 * sync, roadmaps, online events, certificates, documents and study tracking. Each method returns
 * an unstarted Call, which a caller must execute or enqueue, and a Call runs only once, so a retry
 * needs clone(). Most methods take the caller's Authorization value as an argument, and most
 * bodies are HashMaps whose keys callers choose. The converter of the Retrofit instance serializes
 * each body and parses each reply into the declared type, which is a raw String for many
 * endpoints.
 */
package app.network;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.ResponseCertificateData;
import com.belmevex.mytest.data.SurveyRequest;
import com.belmevex.mytest.data.exam_online.ObjectGiveTestGifts;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.data.my_model.online_test_model.EventOnline;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.data.my_model.online_test_model.TestOnlineJSONObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.other.AnalyzerResponse;
import com.belmevex.mytest.data.other.ObjectRewind;
import com.belmevex.mytest.data.other.ScoreDetails;
import com.belmevex.mytest.data.other.TipSolveExamRequest;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.RoadMapHistory;
import com.belmevex.mytest.data.sync_v2.JsonGetListSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonGetListSyncTest;
import com.belmevex.mytest.data.sync_v2.JsonHmHistory;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.take_note.DetailTakeNote;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.data.take_note.ResultImageTakeNote;
import com.belmevex.mytest.data.test_evaluate.ObjectSurvey;
import com.belmevex.mytest.data.theory.TheoryVersion;
import com.belmevex.mytest.data.user.DataCertificateImage;
import com.belmevex.mytest.data.user.EventCertificate;
import com.belmevex.mytest.model.user.NotifyCertificate;
import com.belmevex.mytest.data.user.ObjectGifPremium;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.data.user.VirtualBill;
import com.belmevex.mytest.mvvm.model.DocumentByIdResponse;
import com.belmevex.mytest.mvvm.model.DocumentResponse;
import com.belmevex.mytest.mvvm.model.Suggest;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckInResponse;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessByLevel;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcess;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcessDaily;
import com.belmevex.mytest.view.take_note.NotePlaceholder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceApi {

    // region POST, PUT, PATCH and DELETE requests
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("account/login")
    Call<String> postLogin(@Body HashMap<String, String> body);

    /**
     * Same JSON header and String result as postLogin; the map's keys are set by the caller and
     * serialized by the configured converter.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("account/loginWithGoogle")
    Call<String> postLoginWithGoogle(@Body HashMap<String, String> params);

    /**
     * Takes the same kind of string map as postLogin and hands back the raw response body as a
     * String.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("account/regiter")
    Call<String> postRegister(@Body HashMap<String, String> body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("account/deleteAccount")
    Call<String> deleteAccount(@Header("Authorization") String access_token);

    /**
     * Sends both a body map and the Authorization value; the header string goes out as given, and
     * no scheme prefix is added here.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("account/logout")
    Call<String> postLogout(@Body HashMap<String, String> body, @Header("Authorization") String access_token);

    /**
     * The reply is converted straight into the user profile model rather than returned as a
     * String.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("account/initLogin")
    Call<UserProfileMigii> postInitLogin(@Body HashMap<String, String> body, @Header("Authorization") String access_token);

    /**
     * Body values are Objects, so numbers, strings and nested maps can be mixed; this header
     * leaves out the charset parameter its neighbours declare.
     */
    @Headers("Content-Type: application/json")
    @POST("purchase/virtualBill")
    Call<VirtualBill> postVirtualBill(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("purchase/verifiedGoogleStore")
    Call<String> verifyGoogleStore(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The body is a typed request object instead of a map.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/purchase/post-purchase-survey")
    Call<String> postPurchaseSurvey(@Header("Authorization") String access_token, @Body SurveyRequest body);

    /**
     * Sends no Authorization header and no explicit Content-Type, so the content type comes from
     * the converter alone.
     */
    @POST("reason-cancel")
    Call<String> postReasonCancel(@Body HashMap<String, Object> body);

    /**
     * postEvaluateQuestion, postPractice and postPracticeOffline share one shape: a map body, the
     * token header and a raw String result.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("question/evaluate")
    Call<String> postEvaluateQuestion(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("question/practice")
    Call<String> postPractice(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("question/practiceOffline")
    Call<String> postPracticeOffline(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    /**
     * Unlike the other question posts, this one parses its reply into PracticeJSONObject; the ids
     * to fetch go in the body map under keys chosen by the caller.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("question/getQuestionByIds")
    Call<PracticeJSONObject> postQuestionsByIds(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    /**
     * The header precedes the body here, and argument order varies between methods, so check each
     * signature when adding calls.
     */
    @POST("user/userTracking")
    Call<String> postUserTracking(@Header("Authorization") String access_token, @Body HashMap<String, Object> params);

    /**
     * Mixes a body with query parameters. page and limit are ints and always sent; question_id and
     * tag are objects, and Retrofit omits a query parameter whose value is null, so null drops
     * that filter from the URL.
     */
    @POST("notes/question")
    Call<ListTakeNote> postNoteList(@Header("Authorization") String access_token, @Body HashMap<String, Object> body, @Query("language") String language, @Query("page") int page, @Query("limit") int limit, @Query("question_id") Integer question_id, @Query("tag") String tag);

    /**
     * Same parameters and result model as postNoteList, posted to the community list path.
     */
    @POST("notes/question/community/list")
    Call<ListTakeNote> postCommunityNoteList(@Header("Authorization") String access_token, @Body HashMap<String, Object> body, @Query("language") String language, @Query("page") int page, @Query("limit") int limit, @Query("question_id") Integer question_id, @Query("tag") String tag);

    /**
     * The note id fills {id} and is a String here, while postNote takes an int; Retrofit
     * URL-encodes path values by default.
     */
    @POST("notes/question/community/report/{id}")
    Call<String> reportCommunityNote(@Header("Authorization") String access_token, @Body HashMap<String, String> body, @Path("id") String id);

    /**
     * The int id replaces {id} in the path; the body is a string-to-string map.
     */
    @POST("notes/question/{id}")
    Call<String> postNote(@Header("Authorization") String access_token, @Body HashMap<String, String> body, @Path("id") int id);

    /**
     * A multipart request with a single part, whose form name and file name are set when the
     * caller builds the MultipartBody.Part.
     */
    @Multipart
    @POST("notes/question/images/create")
    Call<ResultImageTakeNote> uploadNoteImage(@Header("Authorization") String access_token, @Part MultipartBody.Part image);

    /**
     * postSyncPractice and postSyncTest post to the same path and differ only in the model the
     * reply is parsed into, so the caller picks the one matching the body it builds.
     */
    @POST("sync-practice/sync")
    Call<JsonResultPostSyncPractice> postSyncPractice(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    /**
     * Same URL as postSyncPractice; the reply is parsed into the test-shaped model.
     */
    @POST("sync-practice/sync")
    Call<JsonResultPostSyncTest> postSyncTest(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    /**
     * The roadmap create, detail, update, delete and reset calls all post a map body with the
     * token and return a raw String.
     */
    @POST("roadmap-v2/create")
    Call<String> postCreateRoadmap(@Header("Authorization") String access_token, @Body HashMap<String, Object> body);

    /**
     * The only roadmap post whose reply becomes a typed model, DetailRouteJSONObject.
     */
    @POST("roadmap-v2/acceptedNewRoute")
    Call<DetailRouteJSONObject> postAcceptedRoute(@Header("Authorization") String access_token, @Body HashMap<String, Object> body);

    /**
     * Detail is fetched with POST, so its parameters travel in the body map rather than the URL.
     */
    @POST("roadmap-v2/detail")
    Call<String> postRoadmapDetail(@Header("Authorization") String access_token, @Body HashMap<String, Object> body);

    /**
     * Every argument except the token is a query parameter. The four ints are primitives and
     * always sent, while level is omitted when null. Call<Void> discards the response body,
     * leaving only the status.
     */
    @PUT("study-progress/reset")
    Call<Void> resetStudyProgress(@Query("usersTheory") int usersTheory, @Query("usersQuestion") int usersQuestion, @Query("userSynchronized") int userSynchronized, @Query("routesUser") int routesUser, @Query("level") String level, @Header("Authorization") String access_token);


    /**
     * The body map holds Integer values only, unlike the Object maps elsewhere.
     */
    @POST("event/userFollow")
    Call<String> postEventFollow(
            @Header("Authorization") String access_token,
            @Body HashMap<String, Integer> body
    );

    /**
     * Map body with the token; the raw reply comes back as a String.
     */
    @POST("year-rewind/message")
    Call<String> postYearRewindMessage(
            @Header("Authorization") String access_token,
            @Body HashMap<String, Object> body
    );

    /**
     * postJlptOnlineResult and postTestOnlineResult share one shape and differ only in path;
     * results go as a free-form map.
     */
    @POST("event/jlptOnlineResult")
    Call<String> postJlptOnlineResult(
            @Header("Authorization") String access_token,
            @Body HashMap<String, Object> body
    );

    /**
     * Counterpart of postJlptOnlineResult for the test-online path.
     */
    @POST("event/testOnlineResult")
    Call<String> postTestOnlineResult(
            @Header("Authorization") String access_token,
            @Body HashMap<String, Object> body
    );

    /**
     * Same shape as the other roadmap posts: token, map body, String reply.
     */
    @POST("roadmap-v2/update")
    Call<String> postUpdateRoadmap(@Header("Authorization") String access_token, @Body HashMap<String, Object> body);

    /**
     * Same shape as postUpdateRoadmap, on the delete path.
     */
    @POST("roadmap-v2/delete")
    Call<String> postDeleteRoadmap(@Header("Authorization") String access_token, @Body HashMap<String, Object> body);

    /**
     * Same shape as postUpdateRoadmap, on the reset path.
     */
    @POST("roadmap-v2/reset")
    Call<String> postResetRoadmap(@Header("Authorization") String access_token, @Body HashMap<String, Object> body);

    /**
     * Path nests two segments below roadmap-v2; map body with the token.
     */
    @POST("roadmap-v2/evaluate/resultEvaluateExam")
    Call<String> postEvaluateExamResult(
            @Header("Authorization") String access_token,
            @Body HashMap<String, Object> body
    );

    /**
     * Shares its path prefix with getSurveyQuestion, which reads from the question subpath.
     */
    @POST("adaptive-testing/survey")
    Call<String> postSurvey(
            @Header("Authorization") String access_token,
            @Body HashMap<String, Object> body
    );

    /**
     * Here the body map comes first and the token second; the reply is parsed into ObjectJLPT, the
     * same model getJlptOnlineDetail returns.
     */
    @POST("exam/exam")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ObjectJLPT> postExam(
            @Body HashMap<String, Object> params,
            @Header("Authorization") String access_token
    );

    /**
     * The body is a string-only map; the reply becomes JSONExamObject.
     */
    @POST("exam/listExam")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JSONExamObject> postListExam(
            @Body HashMap<String, String> body,
            @Header("Authorization") String access_token
    );

    /**
     * POST with only the token header and no body; getCheckIns reads the same path with GET.
     */
    @POST("theory/tracking/checkin")
    Call<String> postCheckIn(
            @Header("Authorization") String access_token
    );

    /**
     * Map body plus token, raw String reply.
     */
    @POST("customer-retention/MJ007")
    Call<String> postCustomerRetention(@Body HashMap<String, Object> body, @Header("Authorization") String access_token);

    /**
     * No Authorization header is sent; the typed request object is serialized by the converter.
     */
    @POST("exam/result-analyzer/tips-solve-exam")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<TipSolveExamResponse> postTipsSolveExam(@Body TipSolveExamRequest params);

    /**
     * No Authorization header either; ScoreDetails is sent as the body and the reply is parsed
     * into AnalyzerResponse.
     */
    @POST("exam/result-analyzer")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AnalyzerResponse> postResultAnalyzer(@Body ScoreDetails result_obj);

    /**
     * String map body; the reply is parsed into ObjectGifPremium.
     */
    @POST("gift-premium")
    Call<ObjectGifPremium> postGiftPremium(@Header("Authorization") String access_token, @Body HashMap<String, String> body);

    /**
     * Multipart upload of the image part plus five text parts, each sent under the name in its
     * annotation. For example, phone_number goes out as phoneNumber, description as note and
     * is_share as share.
     */
    @Multipart
    @POST("certificate")
    Call<String> postCertificate(
            @Header("Authorization") String access_token,
            @Part MultipartBody.Part image,
            @Part("username") RequestBody username,
            @Part("email") RequestBody email,
            @Part("phoneNumber") RequestBody phone_number,
            @Part("note") RequestBody description,
            @Part("share") RequestBody is_share
    );

    /**
     * The header parameter is named authorization here, but it fills the same Authorization header
     * as access_token elsewhere.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("document")
    Call<String> updateDocument(@Body HashMap<String, Object> body, @Header("Authorization") String authorization);

    // Lưu ghi chú
    @PATCH("notes/question/{id}")
    Call<String> updateNote(@Header("Authorization") String access_token, @Body HashMap<String, String> body, @Path("id") String id);

    /**
     * DELETE with no body; the id is a String, as in updateNote, not an int as in postNote.
     */
    @DELETE("notes/question/{id}")
    Call<String> deleteNote(@Header("Authorization") String access_token, @Path("id") String id);

    /**
     * PUT with no body; the reply is parsed into NotePlaceholder.
     */
    @PUT("notes/question/likes/{id}")
    Call<NotePlaceholder> likeNote(@Header("Authorization") String access_token, @Path("id") String id);

    /**
     * Sends a TrackingProcess object as the body; getProcessByLevel and getTrackingProcessDaily
     * read progress back.
     */
    @PUT("theory/tracking/process")
    Call<String> updateTrackingProcess(@Header("Authorization") String access_token, @Body TrackingProcess process);
    // endregion

    // region GET requests
    @GET("theory-version/get-version/{lang}")
    Call<TheoryVersion> getTheoryVersion(@Path("lang") String lang);

    /**
     * No token is sent; paging uses page and limit, both ints and always sent.
     */
    @GET("certificate")
    Call<DataCertificateImage> getCertificates(@Query("page") int page, @Query("limit") int limit);

    /**
     * Takes no arguments at all.
     */
    @GET("certificate/setup-time")
    Call<EventCertificate> getCertificateSetupTime();

    /**
     * Token only; the reply is parsed into NotifyCertificate.
     */
    @GET("certificate/notify")
    Call<NotifyCertificate> getCertificateNotify(@Header("Authorization") String access_token);

    /**
     * Pages by limit and skip rather than by page, and the int level is always sent.
     * getSyncTestList uses the same path with a different model, so the caller picks the method
     * that fits the sync_type it sends.
     */
    @GET("sync-practice/sync-list")
    Call<JsonGetListSyncPractice> getSyncPracticeList(@Query("level") int level, @Query("sync_type") String type, @Query("limit") int limit, @Query("skip") int skip, @Header("Authorization") String access_token);

    /**
     * Same URL and parameters as getSyncPracticeList; only the result model differs.
     */
    @GET("sync-practice/sync-list")
    Call<JsonGetListSyncTest> getSyncTestList(@Query("level") int level, @Query("sync_type") String type, @Query("limit") int limit, @Query("skip") int skip, @Header("Authorization") String access_token);

    /**
     * The Java parameter question_id goes out as the query key id.
     */
    @GET("sync-practice/sync-detail")
    Call<JsonHmHistory> getSyncDetail(@Query("id") int question_id, @Header("Authorization") String access_token);

    /**
     * The reply is a JSON array parsed straight into an ArrayList of RoadMapHistory.
     */
    @GET("roadmap-v2/list")
    Call<ArrayList<RoadMapHistory>> getRoadmapList(@Header("Authorization") String access_token);

    /**
     * year is a primitive int, so it is always sent.
     */
    @GET("year-rewind")
    Call<ObjectRewind> getYearRewind(@Header("Authorization") String access_token, @Query("year") int year);

    /**
     * Token plus a language filter, which is dropped from the URL when null.
     */
    @GET("event/eventList")
    Call<ListEvent> getEventList(@Header("Authorization") String access_token, @Query("language") String language);

    /**
     * Raw String reply; the event id goes out under the key id_event.
     */
    @GET("event/testOnlineHistory")
    Call<String> getTestOnlineHistory(@Header("Authorization") String access_token, @Query("id_event") int id_event);

    /**
     * Same shape as getTestOnlineHistory, on the JLPT path.
     */
    @GET("event/jlptOnlineHistory")
    Call<String> getJlptOnlineHistory(@Header("Authorization") String access_token, @Query("id_event") int id_event);

    /**
     * No arguments and no token.
     */
    @GET("system/info")
    Call<String> getSystemInfo();

    /**
     * level is an int and always sent; the reply stays a raw String.
     */
    @GET("roadmap-v2/evaluate/getEvaluateExam")
    Call<String> getEvaluateExam(
            @Header("Authorization") String access_token,
            @Query("level") int level
    );

    /**
     * getTestOnline and getJlptOnline both return EventOnline and differ only in path; both send
     * the event id as id.
     */
    @GET("event/testOnline")
    Call<EventOnline> getTestOnline(
            @Header("Authorization") String access_token,
            @Query("id") int id
    );

    /**
     * The ranking is paged by limit and skip, and the event id goes out as id_event, not id.
     */
    @GET("event/testOnlineRank")
    Call<String> getTestOnlineRank(
            @Header("Authorization") String access_token,
            @Query("id_event") int id_event,
            @Query("limit") int limit,
            @Query("skip") int skip
    );

    /**
     * Returns the same ObjectJLPT model as postExam.
     */
    @GET("event/jlptOnlineDetail")
    Call<ObjectJLPT> getJlptOnlineDetail(
            @Header("Authorization") String access_token,
            @Query("id") int id
    );

    /**
     * See getTestOnline: same model and parameters, on the JLPT path.
     */
    @GET("event/jlptOnline")
    Call<EventOnline> getJlptOnline(
            @Header("Authorization") String access_token,
            @Query("id") int id
    );

    /**
     * Token and an int id; the reply is parsed into TestOnlineJSONObject.
     */
    @GET("event/testOnlineDetail")
    Call<TestOnlineJSONObject> getTestOnlineDetail(
            @Header("Authorization") String access_token,
            @Query("id") int id
    );

    /**
     * language is dropped from the URL when null.
     */
    @GET("event/userPrizeGet")
    Call<ObjectGiveTestGifts> getPrizeGifts(
            @Header("Authorization") String access_token,
            @Query("language") String language
    );

    /**
     * Token only; the reply is parsed into ResponseCertificateData.
     */
    @GET("event-ramadan/certificate")
    Call<ResponseCertificateData> getRamadanCertificate(@Header("Authorization") String access_token);

    /**
     * Mirrors getTestOnlineRank with limit and skip paging, on the JLPT path.
     */
    @GET("event/jlptOnlineRank")
    Call<String> getJlptOnlineRank(
            @Header("Authorization") String access_token,
            @Query("id_event") int id_event,
            @Query("limit") int limit,
            @Query("skip") int skip
    );

    /**
     * The id is a String path value, URL-encoded by Retrofit.
     */
    @GET("notes/question/community/detail/{id}")
    Call<DetailTakeNote> getCommunityNoteDetail(@Header("Authorization") String access_token, @Path("id") String id);

    /**
     * skill and language are dropped when null, and level is an int and always sent.
     */
    @GET("exam/document")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<Suggest> getExamSuggestions(
            @Header("Authorization") String access_token,
            @Query("skill") String skill,
            @Query("level") int level,
            @Query("language") String language
    );

    /**
     * order and sort are passed as given. The String filters, like the Integer ones, are dropped
     * from the URL when null, so calling with every argument null fetches the unfiltered list. The
     * noto_token value fills the Authorization header.
     */
    @GET("document")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<DocumentResponse> getDocuments(
            @Query("language") String language,
            @Query("tag") String tag,
            @Query("skill") String skill,
            @Query("level") Integer level, // Cho phép null
            @Query("limit") Integer limit, // Cho phép null
            @Query("page") Integer page,   // Cho phép null
            @Query("order") String order,
            @Query("sort") String sort,
            @Header("Authorization") String noto_token
    );

    /**
     * id is an Integer path value, and Retrofit rejects a null path value, so unlike the query
     * parameters here it must be set.
     */
    @GET("document/{id}")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<DocumentByIdResponse> getDocumentById(
            @Path("id") Integer id,
            @Query("language") String language,
            @Header("Authorization") String noto_token
    );

    /**
     * type is an Integer and is dropped from the URL when null.
     */
    @GET("theory/tracking/process/level")
    Call<ProcessByLevel> getProcessByLevel(
            @Header("Authorization") String noto_token,
            @Query("type") Integer type
    );

    /**
     * The dates are Strings sent as given and URL-encoded, so their format is whatever the caller
     * builds.
     */
    @GET("theory/tracking/process/daily")
    Call<TrackingProcessDaily> getTrackingProcessDaily(
            @Header("Authorization") String noto_token,
            @Query("type") Integer type,
            @Query("level") Integer level,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate
    );

    /**
     * Reads with GET the path that postCheckIn posts to, filtered by the date range.
     */
    @GET("theory/tracking/checkin")
    Call<CheckInResponse> getCheckIns(
            @Header("Authorization") String noto_token,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate
    );

    /**
     * Same path template as postNote, read with GET; the int id fills {id}.
     */
    @GET("notes/question/{id}")
    Call<DetailTakeNote> getNoteDetail(
            @Header("Authorization") String access_token,
            @Path("id") int id
    );

    /**
     * level is an int and always sent, while the three String filters are dropped when null.
     */
    @GET("adaptive-testing/survey/question")
    Call<ObjectSurvey> getSurveyQuestion(
            @Header("Authorization") String access_token,
            @Query("level") int level,
            @Query("language") String language,
            @Query("type") String type
    );


    // endregion
}
