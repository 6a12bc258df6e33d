/*
 * Runs one job chosen by an integer type, with a payload whose runtime type must match that job.
 * The jobs are a handwriting-recognition lookup over HTTP, an id from a generator, a remote-config
 * lookup, a read of stored remote config from a file, and two calls on other classes. call
 * switches on type, casts payload and returns the job's result as a plain Object, so the caller
 * must know which type to expect back.
 */
package app.work;

import android.util.JsonWriter;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.utils.IdGenerator;

import com.belmevex.mytest.data.my_model.model_write.Ink;
import com.belmevex.mytest.data.my_model.model_write.PointXY;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callable is used raw, so results are unchecked: case 0 returns a List of String, and case 3
 * returns a ConfigContainer or null.
 */
public final class BackgroundTask implements Callable {
    public final int type;
    public final Object payload;

    public BackgroundTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
    @Override
    public final Object call() throws IOException {
        // A payload of the wrong type for the chosen case makes call throw ClassCastException.
        switch (type) {
            case 0:
                // FETCH HANDWRITING LOOK UP
                List<Ink> inks = (ArrayList<Ink>) payload;
                List<String> listLookUp = new ArrayList<>();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Only the connect timeout is set, to two seconds; read and write timeouts keep
                // OkHttp's defaults.
                builder.connectTimeout(2000L, TimeUnit.MILLISECONDS);
                OkHttpClient httpClient = new OkHttpClient(builder);

                StringWriter stringWriter = new StringWriter();
                JsonWriter writer = new JsonWriter(stringWriter);
                // Stays null if writing the JSON fails; that skips the request, and an empty list
                // is returned.
                String result = null;
                try {
                    writer.beginObject();
                    writer.name("api_level").value("537.36");
                    writer.name("app_version").value(0.4);
                    writer.name("input_type").value(0);
                    writer.name("device").value("5.0 (Macintosh; Intel Mac OS X 10_8_5) " +
                            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.153 Safari/537.36");
                    writer.name("options").value("enable_pre_space");
                    writer.name("requests");
                    writer.beginArray();
                    writer.beginObject();
                    writer.name("writing_guide");
                    writer.beginObject();
                    writer.name("writing_area_width").value(0);
                    writer.name("writing_area_height").value(0);
                    writer.endObject();
                    writer.name("pre_context").value("");
                    writer.name("max_num_results").value(10);
                    writer.name("max_completions").value(0);
                    writer.name("ink");
                    writer.beginArray();
                    // Each stroke becomes an array of three strings holding the x, y and t arrays
                    // as JSON text. For points (1,2) and (3,4), the x string lists 1 then 3 and
                    // the y string lists 2 then 4.
                    for (Ink ink : inks) {
                        writer.beginArray();
                        final StringWriter xValues = new StringWriter();
                        final JsonWriter writerX = new JsonWriter(xValues);
                        final StringWriter yValues = new StringWriter();
                        final JsonWriter writerY = new JsonWriter(yValues);
                        final StringWriter tValues = new StringWriter();
                        final JsonWriter writerT = new JsonWriter(tValues);

                        writerX.beginArray();
                        writerY.beginArray();
                        writerT.beginArray();
                        List<PointXY> points = ink.getPoints();
                        List<Float> times = ink.getTimes();
                        for (int i = 0; i < points.size(); i++) {
                            writerX.value(points.get(i).getX());
                            writerY.value(points.get(i).getY());
                            // A stroke with fewer times than points gets a shorter t array, and
                            // times beyond the point count are dropped.
                            if (i < times.size()) {
                                writerT.value(times.get(i));
                            }
                        }
                        writerX.endArray();
                        writerY.endArray();
                        writerT.endArray();
                        // Because these are written as string values, the output at first reads
                        // "\"[1,3]\"". The replaceAll calls below drop the quote before each '['
                        // and after each ']', which leaves the array [1,3].
                        writer.value(xValues.toString());
                        writer.value(yValues.toString());
                        writer.value(tValues.toString());

                        writerX.flush();
                        writerY.flush();
                        writerT.flush();
                        writerX.close();
                        writerY.close();
                        writerT.close();
                        // Closes this stroke's three-element array before the next ink starts.
                        writer.endArray();
                    }
                    writer.endArray();
                    writer.endObject();
                    writer.endArray();
                    writer.endObject();
                    writer.flush();
                    writer.close();
                    result = stringWriter.toString();
                    // the inner arrays were written as strings; unquote them
                    result = result.replaceAll("\"\\[", "[")
                            .replaceAll("]\"", "]");
                } catch (IOException | ConcurrentModificationException e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    RequestBody requestBody = RequestBody.create(mediaType, result);
                    Request request = new Request.Builder()
                            .url("https://inputtools.google.com/request?itc=ja-t-i0-handwrit&app=translate")
                            .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) " +
                                    "AppleWebKit/537.36 (KHTML, like Gecko) coc_coc_browser/53.2.123 " +
                                    "Chrome/47.2.2526.123 Safari/537.36")
                            .post(requestBody)
                            .build();

                    String response = "";
                    try {
                        // Runs the call synchronously on the calling thread, so call blocks until
                        // the reply arrives or the request fails.
                        ResponseBody body = FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).body();
                        if (body != null) {
                            response = body.string();
                        }
                        // An empty or non-JSON body throws JSONException, which is caught below,
                        // so the list stays empty.
                        JSONArray array = new JSONArray(response);
                        array = array.getJSONArray(1);
                        // Candidates are read from element [1][0][1] of the reply. A reply with a
                        // different shape throws here. An error inside the loop keeps any strings
                        // that were already added.
                        array = array.getJSONArray(0).getJSONArray(1);
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                listLookUp.add(array.getString(i));
                            }
                        }
                    } catch (IOException | JSONException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                return listLookUp;

            case 1:
                // NEXT ALARM MANAGER ID
                IdGenerator idGenerator = (IdGenerator) payload;
                // Hands out alarm ids in sequence. It returns the stored value, or 0 if none is
                // stored, and saves the next id.
                // WorkManager's own IdGenerator does this step (its database is private there); it
                // wraps instead of overflowing, so MAX_VALUE is followed by 0, not a negative id.
                return idGenerator.nextAlarmManagerId();

            case 2:
                // DEFAULT REMOTE CONFIG
                return ((RemoteConfigComponent) payload).get("firebase");


            case 3:
                // READ STORED REMOTE CONFIG
                ConfigStorageClient dataStore = (ConfigStorageClient) payload;
                FileInputStream inputStream = null;
                ConfigContainer configContainer = null;
                // While the store's monitor is held, other code synchronizing on the same object
                // cannot run during the read.
                synchronized (dataStore) {
                    try {
                        inputStream = dataStore.a.openFileInput(dataStore.b);
                        int context = inputStream.available();
                        byte[] buffer = new byte[context];
                        inputStream.read(buffer, 0, context);
                        String jsonConfig = new String(buffer, "UTF-8");
                        JSONObject jsonObject = new JSONObject(jsonConfig);
                        configContainer = ConfigContainer.copyOf(jsonObject);
                    } catch (JSONException | FileNotFoundException e) {
                        // a missing or malformed file yields no config
                    } finally {
                        // IOExceptions other than FileNotFoundException are not caught; this close
                        // runs before they leave call.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                return configContainer;
            case 4:
                // The payload must be a Lazy; the call's result is returned unchanged.
                return com.vungle.ads.internal.o_2.b((Lazy) payload);
            default:
                // Every type other than 0 to 4 lands here, so its payload must be an a_2.
                return com.vungle.ads.internal.session.a_2.a((com.vungle.ads.internal.session.a_2) payload);
        }
    }
}
