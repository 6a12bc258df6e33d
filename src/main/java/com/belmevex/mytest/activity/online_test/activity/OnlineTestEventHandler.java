/*
 * Implements several callback interfaces for OnlineTestActivity in one class, with actionType
 * choosing what execute does: type 2 opens the premium dialog, and every other type pops one
 * fragment off the back stack or finishes the activity. onIndex starts sign-in for index 1, and
 * onFollowClick appends a NotiOnlineExamData record to a JSON list kept in shared preferences.
 * Neither of those two methods reads actionType, and the activity creates instances with types 0
 * to 5.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.data.my_model.online_test_model.NotiOnlineExamData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.callback2.Command;
import app.callback2.IndexListener;
import listeners.EventCallback;
import listeners.OnlineTestDialogListener;
import listeners.OnlineTestNotifyListener;
import com.belmevex.mytest.utils.AppHelpers;

public final class OnlineTestEventHandler implements EventCallback, OnlineTestDialogListener, Command, OnlineTestNotifyListener, IndexListener {
    public final int actionType;
    public final OnlineTestActivity activity;

    public OnlineTestEventHandler(OnlineTestActivity eventCallback, int setAction) {
        actionType = setAction;
        activity = eventCallback;
    }

    @Override
    public void execute() {
        switch (actionType) {
            case 2: {
                activity.showPremiumDialog("click_show_answer_exam_online", null);
                break;
            }
            default: {
                // With no fragment on the back stack, the activity finishes.
                if (activity.fragmentManager.getBackStackEntryCount() > 0)
                    activity.fragmentManager.popBackStack();
                else
                    activity.finish();
                break;
            }
        }
    }

    @Override
    public void onIndex(int index) {
        // Only index 1 starts sign-in; other indexes are ignored. Request code 9 identifies the
        // result when SigninActivity returns.
        if (index == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "click_exam_online");
            activity.logFirebaseEvent(bundle, "signin_src_view");
            activity.startActivityForResult(new Intent(activity, SigninActivity.class), 9);
        }
    }

    @Override
    public void onFollowClick(int type, int id, String str, long currentTime) {
        // No time zone is set on this formatter, so it formats in the device's default zone.
        SimpleDateFormat simpleDateFormatSend = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.ENGLISH);
        Date dateSend = new Date(currentTime);
        String strDateSend = simpleDateFormatSend.format(dateSend);

        // Read the formatted local time back as GMT
        long longTime = currentTime;
        try {
            SimpleDateFormat simpleDateFormatReceive = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.ENGLISH);
            simpleDateFormatReceive.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // Example: on a device at GMT+7, a currentTime of 10:30:45 local time formats as
            // "10:30 …". Parsed as GMT, that string gives currentTime plus 7 hours minus 45
            // seconds. Seconds are always dropped, and on a parse failure currentTime is kept
            // unchanged.
            Date dateReceive = simpleDateFormatReceive.parse(strDateSend);
            if (dateReceive != null) {
                longTime = dateReceive.getTime();
            }
        } catch (ParseException e) {
        }

        Gson gson = new Gson();
        ArrayList<NotiOnlineExamData> list;
        // An empty stored string starts a new list. Unparseable JSON is discarded and also starts
        // a new list, so the earlier entries are lost in that case.
        if (activity.appHelper.getDataNotiExam().isEmpty()) {
            list = new ArrayList<>();
        } else {
            Type type2 = new TypeToken<ArrayList<NotiOnlineExamData>>() {
            }.getType();

            try {
                list = gson.fromJson(activity.appHelper.getDataNotiExam(), type2);
            } catch (JsonSyntaxException e) {
                list = new ArrayList<>();
            }
        }

        list.add(new NotiOnlineExamData(type, str, longTime));
        String json = gson.toJson(list);
        SharedPreferences preferences = activity.appHelper.sharedPreferences;
        // Without preferences, the new entry is built but not saved.
        if (preferences != null) {
            AppHelpers.putString("data_noti_exam", preferences, json);
        }
    }

}
