/*
 * Declares three Retrofit dictionary lookups. searchJa places the word in the URL path, while the
 * other two post the same five form fields to one search endpoint. searchDictionary returns an
 * RxJava Single and searchExamples an unstarted Call.
 */
package app.network;

import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.other.SearchJaMazii;
import com.belmevex.mytest.data.word.ExampleJSONObject;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SearchApi {

    @GET("search_ja/{word}")
    Call<SearchJaMazii> searchJa(@Path("word") String word);

    @FormUrlEncoded
    @POST("search")
    Single<DictWordApiMazii> searchDictionary(
            @Field("dict") String dict,
            @Field("type") String type,
            @Field("query") String query,
            @Field("limit") int limit,
            @Field("page") int page
    );

    @FormUrlEncoded
    @POST("search")
    Call<ExampleJSONObject> searchExamples(
            @Field("dict") String dict,
            @Field("type") String type,
            @Field("query") String query,
            @Field("limit") int limit,
            @Field("page") int page
    );
}
