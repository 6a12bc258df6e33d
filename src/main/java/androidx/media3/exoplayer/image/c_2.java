/*
 * Routes many unrelated callback interfaces through one class whose behavior is picked by the
 * integer type fixed at construction. Most methods switch on that type: getConstructor
 * reflectively loads an extractor constructor, evaluate filters ID3 frames by four ids, apply
 * casts or converts its argument, and onResponse posts a refresh event. Because the type is final,
 * one instance behaves the same on every call, so it must be built with the type its interface
 * method expects.
 */
package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.work.impl.model.WorkSpec;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.d3_2;
import com.applovin.impl.k3_2;
import com.applovin.impl.m3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u2_2;
import com.applovin.impl.y4_2;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.dict.CameraActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity;
import com.google.common.base.Function;
import com.inmobi.media.Y9_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;

import api.callback.ResponseCallback;

import event.HomeSection;

import retrofit2.Response;

public final class c_2
        implements BitmapFactoryImageDecoder.BitmapDecoder,
        Id3Decoder.FramePredicate,
        Function,
        androidx.arch.core.util.Function,
        PurchasesUpdatedListener,
        k3_2.a_2,
        IndexListener,
        Command,
        ResponseCallback,
        EnabledListener {

    /**
     * Selector read by the switch statements; it is not range-checked, so any unlisted value takes
     * each switch's default branch.
     */
    public final int a;
    public c_2(int type) {
        this.a = type;
    }

    /**
     * Ignores the activity and fixes the type at 29, which every shown switch handles through its
     * default branch.
     */
    public c_2(GameTheoryV2Activity activity) {
        this.a = 29;
    }

    /**
     * Throws ClassCastException unless the argument is a Long.
     */
    @Override
    public Object a(Object o) {
        return m3_2.c((Long) o);
    }

    public Constructor getConstructor()
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        // Only type 1 tries the FLAC extractor; every other type returns the no-argument MIDI
        // extractor constructor.
        switch (this.a) {
            case 1:
                // isAvailable is invoked statically with a null receiver; Boolean.TRUE.equals
                // treats a null or non-Boolean result as unavailable.
                if (Boolean.TRUE.equals(
                        Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                            .asSubclass(Extractor.class)
                            .getConstructor(int.class);
                }
                // Null means the FLAC classes loaded but the library reported itself unavailable,
                // so callers must check for null before instantiating.
                return null;
            default:
                // If the extension class is not on the classpath, Class.forName throws
                // ClassNotFoundException to the caller.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class)
                        .getConstructor();
        }
    }


    @Override
    public void onIndex(int index) {
        // Only reads the static field; the index is not used.
        int initialIndex = AlphabetUnitActivity.INITIAL_INDEX;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Type 3 rejects every frame; other types accept only when the first three ids match one
        // of two fixed triples and the fourth matches or the major version is 2. Example:
        // majorVersion 2 with ids 67, 79, 77, 0 gives true; majorVersion 3 with the same ids gives
        // false.
        switch(a) {
            default:
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                        || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
            case 3:
                return false;
        }
    }

    @Override
    public void onResponse(Response response) {
        // Neither branch reads the response; both post the same event on the default EventBus,
        // differing only in which exam file-name constant they read.
        switch(a) {
            case 27:
                String jlptFileName = JLPTOnlineExamActivity.JLPT_JSON_FILE_NAME;
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_EVENT_HISTORY_EXAM_ONLINE));
                return;
            default:
                String testFileName = TestOnlineExamActivity.TEST_JSON_FILE_NAME;
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_EVENT_HISTORY_EXAM_ONLINE));
                return;
        }
    }

    /**
     * Both failure kinds are rethrown as ImageDecoderException. The message shows both lengths, for example
     * "(data.length = 4096, input length = 1000)".
     */
    public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        try {
            return androidx.media3.datasource.BitmapUtil.decode(data, length, null);
        } catch (ParserException e) {
            throw new ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = "
                            + data.length
                            + ", input length = "
                            + length
                            + ")",
                    e);
        } catch (IOException e) {
            // Unlike the ParserException branch, this wraps the cause without adding the lengths
            // to the message.
            throw new ImageDecoderException(e);
        }
    }


    @Override
    public void onEnabled(boolean enabled) {

    }

    @Override
    public Object apply(Object f) {
        // Types without a case, such as 8 and 10, fall to u2_2.u, and every branch after case 7
        // casts to y4_2, so a wrong argument throws ClassCastException.
        switch(this.a) {
            case 5:
                return (Track) f;
            case 6:
                CuesWithTiming cues = (CuesWithTiming) f;
                long time = cues.startTimeUs;
                // Long.MIN_VALUE + 1 is treated as an unset start time and reported as 0; any
                // other value, negatives included, passes through boxed.
                return time == -9223372036854775807L ? 0L : time;
            case 7:
                List entries = (List) f;
                if (entries == null) {
                    return null;
                }
                // For a List the capacity is its size; 10 is only the fallback for non-collection
                // iterables.
                List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (WorkSpec.WorkInfoPojo item : (List<WorkSpec.WorkInfoPojo>) entries) {
                    list.add(item.toWorkInfo());
                }
                return list;
            case 9:
                return d3_2.i((y4_2) f);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.O((y4_2) f);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.J((y4_2) f);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.P((y4_2) f);
            case 14:
                return com.applovin.impl.sdk.ad.b_2.I((y4_2) f);
            case 15:
                return com.applovin.impl.sdk.ad.b_2.B((y4_2) f);
            case 16:
                return com.applovin.impl.sdk.ad.b_2.u((y4_2) f);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.z((y4_2) f);
            case 18:
                return AppLovinNativeAdImpl.u((y4_2) f);
            case 19:
                return u2_2.t((y4_2) f);
            case 20:
                return u2_2.w((y4_2) f);
            case 21:
                return u2_2.v((y4_2) f);
            case 22:
                return u2_2.x((y4_2) f);
            case 23:
                return u2_2.z((y4_2) f);
            default:
                return u2_2.u((y4_2) f);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        Y9_2.a(billingResult, list);
    }

    @Override
    public void execute() {
        int i = CameraActivity.DEFAULT_MODE;
    }
}
