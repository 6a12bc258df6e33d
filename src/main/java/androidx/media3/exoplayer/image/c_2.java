package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

import androidx.media3.common.D_2;
import androidx.media3.extractor.j_2;
import androidx.media3.extractor.mp4.o_2;
import androidx.media3.extractor.p_2;
import androidx.work.impl.model.G_2;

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
import com.google.common.base.w_2;
import com.google.common.collect.O4_2;
import com.inmobi.media.Y9_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.l0_2;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;

import api.callback.ResponseCallback;

import event.HomeSection;

import retrofit2.Response;

public final class c_2
        implements b_2.a_2,
        j_2.a_2.a_3,
        androidx.media3.extractor.metadata.id3.a_2.a_3,
        w_2,
        l.a_2,
        PurchasesUpdatedListener,
        k3_2.a_2,
        IndexListener,
        Command,
        ResponseCallback,
        EnabledListener {

    /**
     * Selects which behaviour each interface method takes. The meaning of each number is set only
     * by the switch statements below.
     */
    public final int a;
    public c_2(int type) {
        this.a = type;
    }

    /**
     * Always sets the type to 29. The activity argument is not stored.
     */
    public c_2(GameTheoryV2Activity activity) {
        this.a = 29;
    }

    @Override
    public Object a(Object o) {
        // Accepts only a Long. Any other object throws ClassCastException.
        return m3_2.c((Long) o);
    }

    @Override
    public Constructor a()
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        // If a class is absent, Class.forName throws ClassNotFoundException to the caller; it is
        // not caught here.
        switch (this.a) {
            case 1:
                int[] flag = j_2.e;
                // Boolean.TRUE.equals also treats a null result from invoke as unavailable.
                if (Boolean.TRUE.equals(
                        Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                            .asSubclass(p_2.class)
                            .getConstructor(int.class);
                }
                // A null return means the FLAC library reported itself unavailable.
                return null;
            default:
                int[] flag1 = j_2.e;
                // Every type except 1 loads this no-argument constructor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(p_2.class)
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
        switch(a) {
            default:
                // Matches two frame IDs. When majorVersion is 2, only the first three IDs are
                // compared and id3 is ignored.
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                        || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
            case 3:
                // Type 3 rejects every frame.
                return false;
        }
    }

    @Override
    public void onResponse(Response response) {
        // The response is not inspected. Both branches post the same HomeSection event to the
        // default EventBus.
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
     * Both failure kinds are rethrown as e_2. The message shows both lengths, for example
     * "(data.length = 4096, input length = 1000)".
     */
    public Bitmap c(int length, byte[] data) throws e_2 {
        try {
            return androidx.media3.datasource.f_2.a(length, data);
        } catch (D_2 e) {
            throw new e_2(
                    "Could not decode image data with BitmapFactory. (data.length = "
                            + data.length
                            + ", input length = "
                            + length
                            + ")",
                    e);
        } catch (IOException e) {
            throw new e_2(e);
        }
    }


    @Override
    public void onEnabled(boolean enabled) {

    }

    @Override
    public Object apply_2(Object f) {
        // A wrong input type throws ClassCastException. Every type not listed, including 8 and 10,
        // falls to the default branch.
        switch(this.a) {
            case 5:
                return (o_2) f;
            case 6:
                androidx.media3.extractor.text.c_2 cues = (androidx.media3.extractor.text.c_2) f;
                O4_2 cueOrder = androidx.media3.extractor.text.d_2.c;
                long time = cues.b;
                // Long.MIN_VALUE + 1 is returned as 0L. Any other time is returned unchanged.
                return time == -9223372036854775807L ? 0L : time;
            case 7:
                List entries = (List) f;
                int i = G_2.x;
                // A null list gives null, not an empty list.
                if (entries == null) {
                    return null;
                }
                List list = new ArrayList(l0_2.q(entries, 10));
                // The output keeps the input order, one a() result per item.
                for (G_2.c_2 item : (List<G_2.c_2>) entries) {
                    list.add(item.a());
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
        // Forwards both arguments unchanged.
        Y9_2.a(billingResult, list);
    }

    @Override
    public void execute() {
        int i = CameraActivity.DEFAULT_MODE;
    }
}
