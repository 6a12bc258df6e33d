/*
 * Wraps a Retrofit ServiceApi so that each public method sends one asynchronous HTTP request and
 * passes the outcome to a listener supplied by the caller. Most methods first run an optional
 * Command on the calling thread, then enqueue the Call with one of three private callback
 * factories or an inline Callback that behaves the same way. The only state is the injected
 * ServiceApi, which every request shares; no method keeps or returns the Call it enqueues. A
 * ResponseCallback listener receives the whole Response for any HTTP reply and null when the call
 * fails, while a DataListener listener receives only the body or null.
 */
package com.belmevex.mytest.mvvm.model;

import annotations.NotNull;

import app.network.ServiceApi;

import app.annotation.MemberAnnotation;
import app.annotation.SingletonAnnotation;

import android.util.Log;

import androidx.annotation.NonNull;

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
import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckInResponse;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessByLevel;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcess;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcessDaily;
import com.belmevex.mytest.view.take_note.NotePlaceholder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.callback2.Command;
import app.callback2.DataListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.callback.ResponseCallback;

/**
 * The class holds no per-request fields, so requests made at the same time share nothing here
 * except the swaggerApi instance.
 */
@SingletonAnnotation
public class SwaggerRepository {

    /**
     * The client whose methods build each Call. It is final and set once in the constructor, so
     * every method below sends through the same instance.
     */
    private final ServiceApi swaggerApi;

    /**
     * Stores the given client as it is, with no null check; a null here only shows up as a
     * NullPointerException on the first request.
     */
    @MemberAnnotation
    public SwaggerRepository(ServiceApi swaggerApi) {
        // Assigned only here; there is no setter, so the client cannot be swapped after
        // construction.
        this.swaggerApi = swaggerApi;
    }

    /**
     * Builds the callback used by most String endpoints. Retrofit calls onResponse for every HTTP
     * reply, including 4xx and 5xx, so the listener must check isSuccessful() itself: a 404
     * arrives as a Response with code 404 and a null body, while a dropped connection or a timeout
     * arrives as null.
     */
    private Callback<String> callbackPostResponse(ResponseCallback<String> onPost) {
        return new Callback<String>() {
            @Override
            public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                // A null listener is allowed. The request is still sent and its result is dropped,
                // which suits calls where only the server side effect matters.
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            // The Throwable is neither logged nor passed on here, so the listener cannot tell a
            // timeout from a parse error or a cancel; all of them look like null.
            @Override
            public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        };
    }

    /**
     * Generic form of callbackPostResponse with the same contract: the Response on any HTTP reply,
     * null on failure. It also works for String endpoints, and those that use it get their
     * failures logged, unlike the ones that use callbackPostResponse.
     */
    private <T> Callback<T> callbackPostResponseT(ResponseCallback<T> onPost) {
        return new Callback<T>() {
            @Override
            public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
                // getLocalizedMessage() may return null, and string concatenation then logs the
                // text "onFailure: null" rather than throwing.
                Log.d("devlog0002222", "onFailure: "+t.getLocalizedMessage());
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        };
    }
    /**
     * Variant for DataListener. It unwraps the body, so the listener never sees the status code. A
     * transport failure, an HTTP error reply (for which Retrofit leaves body() null) and a
     * successful reply with no body all arrive as the same null.
     */
    private <T> Callback<T> callbackPostResponseTV2(DataListener<T> onPost) {
        return new Callback<T>() {
            @Override
            public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
                if (onPost != null) {
                    // Both branches of the conditional pass response.body(), so the listener
                    // receives the parsed body, or null when there is none.
                    onPost.onData(response.body() != null ? response.body() : null);
                }
            }

            @Override
            public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
                if (onPost != null) {
                    // Same null as the no-body case above, so callers of userSyncExamInsert and
                    // userSyncPracticeInsert treat all of these cases alike.
                    onPost.onData(null);
                }
            }
        };
    }

    /**
     * Shows the pattern most methods follow. callBefore runs on the caller's thread before
     * enqueue, so any loading state it sets is in place before the request can finish. The
     * listener is called later from Retrofit's callback.
     */
    public void acceptedNewRoute(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<DetailRouteJSONObject> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // Here authorization comes before the map, but several other methods such as
        // accountInitLogin pass the map first. Both are plain arguments, so a swap will still
        // compile if the two have compatible types.
        swaggerApi.postAcceptedRoute(authorization, map).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The inline Callback matches callbackPostResponseT except that it does not log on failure.
     * The login reply arrives already parsed as UserProfileMigii inside the Response.
     */
    public void accountInitLogin(HashMap<String, String> map, String authorization, Command callBefore, ResponseCallback<UserProfileMigii> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // Map first, then authorization, the opposite of acceptedNewRoute.
        swaggerApi.postInitLogin(map, authorization).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<UserProfileMigii> call, @NonNull Response<UserProfileMigii> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserProfileMigii> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Logout returns the raw String body, and failure arrives as null through
     * callbackPostResponse, without logging.
     */
    public void accountLogOut(HashMap<String, String> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postLogout(map, authorization).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Sends only the map, with no authorization argument, as do registerAccount and signInAccount,
     * since these run before the caller holds a token.
     */
    public void accountLoginWithGoogle(HashMap<String, String> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postLoginWithGoogle(map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The listener parameter is named response here, but it follows the same null-on-failure
     * contract as onPost elsewhere.
     */
    public void createPostPurchaseSurvey(SurveyRequest data, String authorization, Command callBefore, ResponseCallback<String> response) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postPurchaseSurvey(authorization, data).enqueue(callbackPostResponse(response));
    }

    /**
     * The int type is a separate argument next to the map rather than an entry in it. The reply is
     * a String handled through the generic factory, so failures are logged.
     */
    public void createTakeNote(String authorization, HashMap<String, String> map, int type, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postNote(authorization, map, type).enqueue(callbackPostResponseT(onPost));
    }

    public void deleteAccount(String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.deleteAccount(authorization).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The note id comes first and authorization second. Both are Strings, so swapping them would
     * compile and send the token as the id.
     */
    public void deleteTakeNote(String authorization, String noteId, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.deleteNote(noteId, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * No authorization is sent. documentId is an Integer, so a null passes through to the client
     * as is.
     */
    public void getAudioDocumentById(Integer documentId, String apiAiPrompt, String language, Command callBefore, ResponseCallback<DocumentByIdResponse> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getDocumentById(documentId, apiAiPrompt, language).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Looks a note up by its String id through the community detail endpoint.
     * getDetailTakeNoteByIdQuestion below instead uses an int id with authorization first, yet
     * both produce DetailTakeNote.
     */
    public void getDetailTakeNoteById(String authorization, String noteId, Command callBefore, ResponseCallback<DetailTakeNote> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getCommunityNoteDetail(noteId, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The int id goes after authorization, the reverse of getDetailTakeNoteById above.
     */
    public void getDetailTakeNoteByIdQuestion(int id, String authorization, Command callBefore, ResponseCallback<DetailTakeNote> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getNoteDetail(authorization, id).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Takes no authorization or arguments at all; only the optional pre-request hook and the
     * listener.
     */
    public void getEventCertificate(Command callBefore, ResponseCallback<EventCertificate> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getCertificateSetupTime().enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<EventCertificate> call, @NonNull Response<EventCertificate> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EventCertificate> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Only the authorization is sent. The reply is parsed as ResponseCertificateData and failures
     * are logged through the generic factory.
     */
    public void getEventRamadanCertificate(String authorization, Command callBefore, ResponseCallback<ResponseCertificateData> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getRamadanCertificate(authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The four values go to getExamSuggestions in the same order they are received, and the typed
     * reply is Suggest.
     */
    public void getExamDocument(String authorization, String examName, int jlpt, String apiAiPrompt, Command callBefore, ResponseCallback<Suggest> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getExamSuggestions(authorization, examName, jlpt, apiAiPrompt).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * exam_id is a String, unlike the int idGift used by the online test methods.
     */
    public void getGiveTestGifts(String authorization, String exam_id, Command callBefore, ResponseCallback<ObjectGiveTestGifts> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getPrizeGifts(authorization, exam_id).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ObjectGiveTestGifts> call, @NonNull Response<ObjectGiveTestGifts> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectGiveTestGifts> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * The access token is passed last, after the level, the sync type and the paging values.
     */
    public void getHistoryTestListV2(int level, String type, int limit, int skip, String accessToken, Command callBefore, ResponseCallback<JsonGetListSyncTest> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // limit and skip are forwarded unchanged, so paging math belongs to the caller. For
        // example, the third page of 20 items means limit 20 and skip 40.
        swaggerApi.getSyncTestList(level, type, limit, skip, accessToken).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The JLPT online methods below are all keyed by the same int idGift. Info and detail get
     * typed replies (EventOnline, ObjectJLPT), while history and rank return raw Strings.
     */
    public void getJlptOnline(String authorization, int idGift, Command callBefore, ResponseCallback<EventOnline> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getJlptOnline(authorization, idGift).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<EventOnline> call, @NonNull Response<EventOnline> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EventOnline> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Same inline callback shape as getJlptOnline; only the body type differs, ObjectJLPT.
     */
    public void getJlptOnlineDetail(String authorization, int idGift, Command callBefore, ResponseCallback<ObjectJLPT> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getJlptOnlineDetail(authorization, idGift).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ObjectJLPT> call, @NonNull Response<ObjectJLPT> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectJLPT> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Returns the raw String, so the caller parses the history itself.
     */
    public void getJlptOnlineHistory(String authorization, int idGift, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getJlptOnlineHistory(authorization, idGift).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Only page varies per call here. The client also receives a fourth argument that is fixed in
     * code.
     */
    public void getJlptOnlineRank(String authorization, int idGift, int page, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // The trailing 0 is constant, so callers cannot change it through this method.
        // getTestOnlineRank passes the same constant.
        swaggerApi.getJlptOnlineRank(authorization, idGift, page, 0).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Paging is given as page and limit with no authorization. This differs from
     * getHistoryTestListV2, which uses limit and skip.
     */
    public void getListCertificate(int page, int limit, Command callBefore, ResponseCallback<DataCertificateImage> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getCertificates(page, limit).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<DataCertificateImage> call, @NonNull Response<DataCertificateImage> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataCertificateImage> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * All nine values are forwarded in the same order. The paired names are not interchangeable:
     * cursor and cursorA are Integer, limit is Integer but limitA is a String. Any of the boxed or
     * String values may be null and is passed on as null.
     */
    public void getListDocument(String authorization, String createdAt, String createdAtA, Integer cursor, Integer cursorA, Integer limit, String limitA, String n1, String type, Command callBefore, ResponseCallback<DocumentResponse> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getDocuments(authorization, createdAt, createdAtA, cursor, cursorA, limit, limitA, n1, type).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The device id is sent with the authorization, and the reply is a typed ListEvent.
     */
    public void getListEventExamOnline(String authorization, String deviceId, Command callBefore, ResponseCallback<ListEvent> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getEventList(authorization, deviceId).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ListEvent> call, @NonNull Response<ListEvent> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListEvent> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Takes a map of Strings, while getObjectExam below takes a map of Objects. Each map is sent
     * unchanged with the authorization after it.
     */
    public void getListExam(HashMap<String, String> map, String authorization, Command callBefore, ResponseCallback<JSONExamObject> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postListExam(map, authorization).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<JSONExamObject> call, @NonNull Response<JSONExamObject> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JSONExamObject> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * The flag picks one of two endpoints, and both receive the same seven values in the same
     * order. type is forwarded last even though it is the second parameter here, and cursor is a
     * boxed Integer that may be null.
     */
    public void getListTakeNote(boolean isMyNote, String type, String deviceId, HashMap<String, Object> map, String question_id, int last_id, int appID, Integer cursor, Command callBefore, ResponseCallback<ListTakeNote> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // True goes to postNoteList; false goes to postCommunityNoteList. The listener gets
        // ListTakeNote either way, so it cannot tell from the result which endpoint answered.
        if (isMyNote) {
            swaggerApi.postNoteList(deviceId, map, question_id, last_id, appID, cursor, type).enqueue(callbackPostResponseT(onPost));
        } else {
            swaggerApi.postCommunityNoteList(deviceId, map, question_id, last_id, appID, cursor, type).enqueue(callbackPostResponseT(onPost));
        }
    }

    /**
     * Only the authorization is sent, and the reply is a typed NotifyCertificate.
     */
    public void getNotifyCertificate(String authorization, Command callBefore, ResponseCallback<NotifyCertificate> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getCertificateNotify(authorization).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<NotifyCertificate> call, @NonNull Response<NotifyCertificate> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotifyCertificate> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Posts an Object-valued map and parses the reply as ObjectJLPT, the same type
     * getJlptOnlineDetail produces.
     */
    public void getObjectExam(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<ObjectJLPT> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postExam(map, authorization).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ObjectJLPT> call, @NonNull Response<ObjectJLPT> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectJLPT> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * page comes before authorization, followed by limit, the int cursor and appId, all in the
     * order received.
     */
    public void getPracticeListV2(int page, String authorization, int limit, int cursor, String appId, Command callBefore, ResponseCallback<JsonGetListSyncPractice> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getSyncPracticeList(page, authorization, limit, cursor, appId).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Despite the get prefix, this posts the map to postPracticeOffline and returns the raw String
     * reply.
     */
    public void getPracticeOffline(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postPracticeOffline(map, authorization).enqueue(callbackPostResponse(onPost));
    }

    /**
     * jlpt is a boxed Integer forwarded as is; the reply is ProcessByLevel.
     */
    public void getProcessCorrectByLevel(String authorization, Integer jlpt, Command callBefore, ResponseCallback<ProcessByLevel> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getProcessByLevel(authorization, jlpt).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Posts the map to postVirtualBill with the map first, and parses the reply as VirtualBill.
     */
    public void getQrCode(String authorization, HashMap<String, Object> map, Command callBefore, ResponseCallback<VirtualBill> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postVirtualBill(map, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Posts the map, presumably holding the requested ids, to postQuestionsByIds and parses the
     * reply as PracticeJSONObject.
     */
    public void getQuestionById(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<PracticeJSONObject> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postQuestionsByIds(map, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * isPractice picks postEvaluateQuestion; otherwise the older postPractice is called with the same
     * map and authorization.
     */
    public void getQuestionPractice(boolean isPractice, HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        if (isPractice) {
            swaggerApi.postEvaluateQuestion(map, authorization).enqueue(callbackPostResponse(onPost));
        } else {
            // Both branches use callbackPostResponse, so the listener contract is the same
            // whichever endpoint the flag picks.
            swaggerApi.postPractice(map, authorization).enqueue(callbackPostResponse(onPost));
        }
    }

    /**
     * The ScoreDetails object is the whole request body, and no authorization is sent.
     */
    public void getResultAnalyzer(ScoreDetails request, Command callBefore, ResponseCallback<AnalyzerResponse> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postResultAnalyzer(request).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Callers supply only the authorization; the second argument is fixed in code.
     */
    public void getRewind2024(String authorization, Command callBefore, ResponseCallback<ObjectRewind> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // Because the value is constant here, asking for a different one needs another method.
        swaggerApi.getYearRewind(authorization, 2024).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Returns the raw String roadmap detail, so the caller parses it.
     */
    public void getRoadMapDetail(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postRoadmapDetail(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The reply is parsed straight into an ArrayList<RoadMapHistory>, and a reply with no body
     * gives a Response whose body() is null.
     */
    public void getRoadMapList(String authorization, Command callBefore, ResponseCallback<ArrayList<RoadMapHistory>> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getRoadmapList(authorization).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<RoadMapHistory>> call, @NonNull Response<ArrayList<RoadMapHistory>> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<RoadMapHistory>> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * The arguments are reordered on the way to the client: paramId_A first, then type,
     * apiAiPrompt and paramId.
     */
    public void getSurveyQuestion(int type, String apiAiPrompt, String paramId, String paramId_A, Command callBefore, ResponseCallback<ObjectSurvey> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // Keep this order when changing either signature. All three Strings are the same type, so
        // a misordering would still compile.
        swaggerApi.getSurveyQuestion(paramId_A, type, apiAiPrompt, paramId).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * idGift is the first parameter here but goes to getEvaluateExam after the authorization.
     */
    public void getTestInputRoute(int idGift, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getEvaluateExam(authorization, idGift).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The test online methods below mirror the JLPT online ones: the same idGift key, the same
     * argument order and the same split between typed and String replies.
     */
    public void getTestOnline(String authorization, int idGift, Command callBefore, ResponseCallback<EventOnline> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getTestOnline(authorization, idGift).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<EventOnline> call, @NonNull Response<EventOnline> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EventOnline> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * The detail is parsed as TestOnlineJSONObject rather than the ObjectJLPT used by the JLPT
     * detail call.
     */
    public void getTestOnlineDetail(String authorization, int idGift, Command callBefore, ResponseCallback<TestOnlineJSONObject> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getTestOnlineDetail(authorization, idGift).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<TestOnlineJSONObject> call, @NonNull Response<TestOnlineJSONObject> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TestOnlineJSONObject> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Raw String history, parsed by the caller.
     */
    public void getTestOnlineHistory(String authorization, int idGift, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getTestOnlineHistory(authorization, idGift).enqueue(callbackPostResponse(onPost));
    }

    /**
     * As with getJlptOnlineRank, only page varies and the last argument is the constant 0.
     */
    public void getTestOnlineRank(String authorization, int idGift, int page, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getTestOnlineRank(authorization, idGift, page, 0).enqueue(callbackPostResponse(onPost));
    }

    /**
     * There is no callBefore parameter, so nothing runs before the request. The version reply goes
     * through the logging factory.
     */
    public void getTheoryVersion(String authorization, ResponseCallback<TheoryVersion> onPost) {
        swaggerApi.getTheoryVersion(authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * No authorization. The reply from getSystemInfo is passed on as a raw String.
     */
    public void getTimeServer(Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getSystemInfo().enqueue(callbackPostResponse(onPost));
    }

    /**
     * The request object is the body and no authorization is sent; the typed reply is
     * TipSolveExamResponse.
     */
    public void getTipSolveExams(TipSolveExamRequest request, Command callBefore, ResponseCallback<TipSolveExamResponse> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postTipsSolveExam(request).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * appID and type are Strings forwarded after the authorization.
     */
    public void getTrackingCheckIn(String authorization, String appID, String type, Command callBefore, ResponseCallback<CheckInResponse> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getCheckIns(authorization, appID, type).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * jlpt and cursor are boxed Integers, so either can be null. All five values keep their order.
     */
    public void getTrackingProcessDaily(String authorization, Integer jlpt, Integer cursor, String appId, String type, Command callBefore, ResponseCallback<TrackingProcessDaily> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getTrackingProcessDaily(authorization, jlpt, cursor, appId, type).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Authorization first, then the String map; the reply is parsed as ObjectGifPremium.
     */
    public void gifPremium(HashMap<String, String> map, String authorization, Command callBefore, ResponseCallback<ObjectGifPremium> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postGiftPremium(authorization, map).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Posts the map to postYearRewindMessage with the authorization first, and returns the String
     * reply.
     */
    public void posNote(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postYearRewindMessage(authorization, map).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Sends one image part plus five RequestBody text fields, in the same order as the parameters.
     * The caller must build each part, for example with RequestBody.create, before calling.
     */
    public void postCertificate(String authorization, MultipartBody.Part image_entry, RequestBody jlpt, RequestBody name, RequestBody issuedAt, RequestBody validUntil, RequestBody signed, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postCertificate(authorization, image_entry, jlpt, name, issuedAt, validUntil, signed).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The body map holds Integer values only.
     */
    public void postFollowExamOnline(String authorization, HashMap<String, Integer> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postEventFollow(authorization, map).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * The single MultipartBody.Part is uploaded with the authorization, and the reply is parsed as
     * ResultImageTakeNote.
     */
    public void postImageTakeNote(String authorization, MultipartBody.Part image, Command callBefore, ResponseCallback<ResultImageTakeNote> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.uploadNoteImage(authorization, image).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The inline callback matches callbackPostResponse: the Response on any reply, null on
     * failure, with no logging.
     */
    public void postJlptOnlineResult(String authorization, HashMap<String, Object> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postJlptOnlineResult(authorization, map).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Posts to postCustomerRetention with the map before the authorization, and the reply is a
     * String.
     */
    public void postMj007(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postCustomerRetention(map, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Sends only the map, with no authorization.
     */
    public void postReasonCancel(HashMap<String, Object> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postReasonCancel(map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * idComment goes first, then the String map as the body, then the authorization, as the client
     * expects.
     */
    public void postReportTakeNote(String authorization, String idComment, HashMap<String, String> jsonObject, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.reportCommunityNote(idComment, jsonObject, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The reset, update, delete and create roadmap methods all pass the authorization before the
     * map, whatever order their own parameters use.
     */
    public void postResetRoute(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postResetRoadmap(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Posts the map to postSurvey with the authorization first, and the String reply goes through
     * the logging factory.
     */
    public void postSurveyQuestion(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postSurvey(authorization, map).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Sends the map to postEvaluateExamResult and returns the String reply.
     */
    public void postTestInputRoute(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postEvaluateExamResult(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The inline callback behaves like callbackPostResponse.
     */
    public void postTestOnlineResult(String authorization, HashMap<String, Object> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postTestOnlineResult(authorization, map).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Sends only the authorization, with no body arguments.
     */
    public void postTrackingCheckIn(String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postCheckIn(authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * The TrackingProcess object is the request body for updateTrackingProcess.
     */
    public void postTrackingProcess(String authorization, TrackingProcess request, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.updateTrackingProcess(authorization, request).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Posts the map to postUpdateRoadmap with the authorization first.
     */
    public void postUpdateRoute(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postUpdateRoadmap(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Sends the map to updateDocument, placed before the authorization.
     */
    public void putDocument(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.updateDocument(map, authorization).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Registration needs no authorization, only the map of fields.
     */
    public void registerAccount(HashMap<String, String> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postRegister(map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * There is no callBefore. m3 is passed first, then idGift, m1 and m2, then the authorization
     * and language. With Void the body is always null, so the listener can only check the status
     * code, and it gets null on a transport failure.
     */
    public void resetData(int idGift, int m1, int m2, int m3, String authorization, String language, ResponseCallback<Void> onPost) {
        swaggerApi.resetStudyProgress(m3, idGift, m1, m2, authorization, language).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (onPost != null) {
                    onPost.onResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (onPost != null) {
                    onPost.onResponse(null);
                }
            }
        });
    }

    /**
     * Posts the map to postDeleteRoadmap with the authorization first.
     */
    public void roadDelete(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postDeleteRoadmap(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Posts the map to postCreateRoadmap with the authorization first.
     */
    public void roadMapCreate(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postCreateRoadmap(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Login needs no authorization; the token presumably arrives in the String reply.
     */
    public void signInAccount(HashMap<String, String> map, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postLogin(map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * The note id goes first, then the String map, then the authorization, as in
     * postReportTakeNote.
     */
    public void updateTaleNote(String authorization, String idNote, HashMap<String, String> jsonObject, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.updateNote(idNote, jsonObject, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Uses the body-only factory, so the listener gets JsonResultPostSyncTest or null and never
     * sees the status code.
     */
    public void userSyncExamInsert(HashMap<String, Object> map, String authorization, Command callBefore, DataListener<JsonResultPostSyncTest> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postSyncTest(map, authorization).enqueue(callbackPostResponseTV2(onPost));
    }

    /**
     * page is forwarded before the authorization, and the reply is JsonHmHistory.
     */
    public void userSyncPracticeGet(int page, String authorization, Command callBefore, ResponseCallback<JsonHmHistory> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.getSyncDetail(page, authorization).enqueue(callbackPostResponseT(onPost));
    }

    /**
     * Body-only like userSyncExamInsert: a failed call and an HTTP error reply both give the
     * listener null.
     */
    public void userSyncPracticeInsert(HashMap<String, Object> map, String authorization, Command callBefore, DataListener<JsonResultPostSyncPractice> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.postSyncPractice(map, authorization).enqueue(callbackPostResponseTV2(onPost));
    }

    /**
     * There is no callBefore. If onPost is null the request still goes out and its result is
     * dropped.
     */
    public void userTracking(String authorization, HashMap<String, Object> map, ResponseCallback<String> onPost) {
        swaggerApi.postUserTracking(authorization, map).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Sends the map to verifyGoogleStore, placed before the authorization, and returns the String
     * reply.
     */
    public void verifiedGoogleStore(HashMap<String, Object> map, String authorization, Command callBefore, ResponseCallback<String> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        swaggerApi.verifyGoogleStore(map, authorization).enqueue(callbackPostResponse(onPost));
    }

    /**
     * Uses the logging factory. The listener receives the Response on any reply and null on
     * failure.
     */
    public void voteTakeNote(String authorization, String idNote, Command callBefore, ResponseCallback<NotePlaceholder> onPost) {
        if (callBefore != null) {
            callBefore.execute();
        }
        // Voting calls likeNote with the note id first; the result is parsed as NotePlaceholder.
        swaggerApi.likeNote(idNote, authorization).enqueue(callbackPostResponseT(onPost));
    }


}
