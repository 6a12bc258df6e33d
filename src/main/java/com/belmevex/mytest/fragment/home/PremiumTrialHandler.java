/*
 * Requests a premium trial of a given number of days and shows the dialogs that follow. execute
 * posts the request off the main thread through PostRequestTask and hands it a new handler with
 * the same fragment and days as its callback. onResponse records the days in shared preferences
 * and, if the reply lists an event, shows a gift dialog with its rank, title and premium days.
 * onSelect parses a JSON user profile and copies its premium state into the stored profile. It
 * then posts a sign-in event and, when an expiry time is present, shows a trial dialog with the
 * days and the expiry date.
 */
package com.belmevex.mytest.fragment.home;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.callback2.Command;
import app.callback2.SelectListener;
import app.storage.CommonUtils;
import api.callback.ResponseCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.data.exam_online.ObjectGiveTestGifts;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.data.user.UserProfileOld;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import event.AccountEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

public final class PremiumTrialHandler implements Command, ResponseCallback, SelectListener {
    public final PracticeFragment fragment;
    /**
     * Trial length sent to the server and shown in both dialogs; onResponse also stores it under
     * IdTestGiveGifts.
     */
    public final int days;

    public PremiumTrialHandler(PracticeFragment fragment, int days) {
        this.fragment = fragment;
        this.days = days;
    }

    @Override
    public void execute() {
        // The single params entry is the form body: for days 7 it reads platforms=android&days=7.
        String[] params = new String[1];
        params[0] = "platforms=android&days=" + days;
        // User field 0 of the preferences is sent, trimmed, as the access token query value.
        String accessToken = fragment.preferences.getUserField(0).trim();
        String url = CommonUtils.concatTwo("https://service.example/resapi/Users/premiumTrial?access_token=", accessToken);
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the serial executor.
        new PostRequestTask(url, null, new PremiumTrialHandler(fragment, days)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    public void onResponse(Response response) {
        ObjectGiveTestGifts testGifts = null;
        if (response != null) {
            // The days are saved whenever a response arrives, even if its body is null or lists no
            // event.
            testGifts = (ObjectGiveTestGifts) response.body();
            if (fragment.preferences.sharedPreferences != null)
                fragment.preferences.sharedPreferences.edit().putInt("IdTestGiveGifts", days).apply();
        }
        // Only the first event is shown. Its rank, title and premium must all be non-null, and the
        // fragment must still have an activity, or nothing is displayed.
        if (testGifts != null && testGifts.getEvent() != null && !testGifts.getEvent().isEmpty()) {
            Integer rank = testGifts.getEvent().get(0).getRank();
            String title = testGifts.getEvent().get(0).getTitle();
            Integer premium = testGifts.getEvent().get(0).getPremium();
            if (rank != null && title != null && premium != null) {
                FragmentActivity activity = fragment.getActivity();
                // For example, rank 3 and premium 7 render as the top label followed by 3, and 7
                // followed by the premium-days label, both in bold orange.
                int rankValue = rank;
                int premiumValue = premium;
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogGift);
                    View view = activity.getLayoutInflater().inflate(R.layout.dialog_give_gift, null);
                    CardView cardOk = view.findViewById(R.id.card_ok);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    String top = activity.getString(R.string.top);
                    String premiumDays = activity.getString(R.string.text_premium_days);
                    // fill the template placeholders with the highlighted rank, test title and premium days
                    tvContent.setText(Html.fromHtml(activity.getString(R.string.congratulation_gift)
                            .replace("[[]]", "<b><font color='#FF8000'>" + top + " " + rankValue + "</font></b>")
                            .replace("{{}}", "<b><font color='#FF8000'>" + title + "</font></b>")
                            .replace("(())", "<b><font color='#FF8000'>" + premiumValue + " " + premiumDays + "</font></b>")));
                    builder.setView(view);
                    AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null)
                        CommonUtils.setWindowBackground(dialog.getWindow(), 0);
                    cardOk.setOnClickListener(new ActionClickListener(dialog, 2));
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onSelect(String data) {
        UserProfileOld profileOld = null;
        // Malformed JSON leaves profileOld null and leads to the error toast; Gson also returns
        // null for a null data string.
        try {
            profileOld = new Gson().fromJson(data, UserProfileOld.class);
        } catch (JsonSyntaxException ignored){}
        if (profileOld != null) {
            UserProfileMigii profileMigii = fragment.preferences.getUserProfile();
            // Only the premium flag and the premium object are copied, and the rest of the stored
            // profile is kept. The merged profile is saved before the event is posted, so
            // subscribers that read preferences find the new state.
            profileMigii.setIs_premium(profileOld.getUser().getIsPremium());
            profileMigii.setPremium(profileOld.getUser().getPremium());
            fragment.preferences.saveJsonProfileUser(new Gson().toJson(profileMigii));
            EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.SIGNIN));
            // Without an expiry time the profile is still updated and the event still posted, but
            // no dialog appears.
            if (profileOld.getUser().getPremium().getTimeExpired() != null) {
                MainActivity activity = fragment.activity;
                // new Date(long) treats the value as epoch milliseconds, and it is formatted as
                // dd/MM/yyyy in the device's default time zone.
                long timeExpired = profileOld.getUser().getPremium().getTimeExpired().longValue();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogCongratulation);
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_premium_trial, null);
                CardView cardOk = view.findViewById(R.id.card_ok);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvDateExpired = view.findViewById(R.id.tv_date_expired);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null)
                    CommonUtils.setWindowBackground(dialog.getWindow(), 0);
                // trial_days and date_expired are format templates; Locale.ENGLISH keeps the
                // numbers in Western digits whatever the device locale.
                tvContent.setText(String.format(Locale.ENGLISH, activity.getString(R.string.trial_days), days));
                String dateExpired = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(timeExpired));
                tvDateExpired.setText(String.format(Locale.ENGLISH, activity.getString(R.string.date_expired), dateExpired));
                cardOk.setOnClickListener(new ActionClickListener(dialog, 10));
                dialog.show();
            }
        } else {
            Toast.makeText(FacebookSdk.getApplicationContext(), fragment.activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

}
