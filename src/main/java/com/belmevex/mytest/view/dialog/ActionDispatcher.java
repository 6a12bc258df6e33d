/*
 * Runs one of three dialog actions, chosen by the kind value fixed at construction. Kind 0 treats
 * owner as BsLogin and payload as the clicked View: it validates the form and sends a sign-in
 * request, starts Google sign-in, or animates a press, depending on the view id. Kind 1 treats
 * owner as SurveyDialogFragment and payload as PreferenceHelper, and posts the answers only when
 * every question has a value. Any other kind treats owner as BsSupportCountryCode and payload as a
 * country code String, and opens one of two fixed URLs. Each cast depends on the caller pairing
 * kind with matching owner and payload types; a mismatch throws ClassCastException when execute
 * runs.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.test_evaluate.ObjectSurvey;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements Command {
    public final BottomSheetDialogFragment owner;
    public final Object payload;
    /**
     * Picks the branch in execute and so also decides which types owner and payload are cast to.
     */
    public final int kind;

    public ActionDispatcher(BottomSheetDialogFragment fragment, Object payload, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        // Each of the login and survey branches fills its own fresh map; the third branch does not
        // use it.
        HashMap<String, Object> params;
        switch (this.kind) {
            case 0:
                BsLogin owner = (BsLogin) this.owner;
                View view = (View) this.payload;

                // The checks run in order and only the first failure is shown. For example, an
                // empty email puts can_not_null on the email label, and the password is not looked
                // at.
                if (view.getId() == R.id.btn_signin) {
                    // Set before validation, so it stays 1 even when a check below fails.
                    owner.loginType = 1;
                    if (owner.et_email.getText().length() == 0) {
                        owner.tv_enter_email.setVisibility(View.VISIBLE);
                        owner.tv_enter_email.setText(owner.can_not_null);
                    } else if (!DialogHelper.matchesPattern(owner.et_email.getText().toString().trim())) {
                        owner.tv_enter_email.setVisibility(View.VISIBLE);
                        owner.tv_enter_email.setText(owner.invalid_email);
                    } else if (owner.et_password.getText().length() == 0) {
                        owner.tv_enter_password.setVisibility(View.VISIBLE);
                        owner.tv_enter_password.setText(owner.can_not_null);
                    } else if (owner.et_password.getText().toString().trim().length() < 6) {
                        owner.tv_enter_password.setVisibility(View.VISIBLE);
                        owner.tv_enter_password.setText(owner.invalid_password);
                    } else if (owner.getActivity() != null && owner.appSettings != null) {
                        if (NetworkUtils.isNetworkAvailable(owner.getActivity())) {
                            // With the policy box unchecked, no request is sent and no message is
                            // shown.
                            if (owner.cb_policy.isChecked()) {
                                params = new HashMap<>();
                                params.put("email", owner.et_email.getText().toString().trim());
                                params.put("password", owner.et_password.getText().toString().trim());
                                params.put("device_id", owner.appSettings.getAndroidId());
                                params.put("device", "" + Build.MODEL);
                                params.put("platforms", "android");
                                params.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                                params.put("app_version", "4.0.3");
                                // The response is handled by BsLoginCallback with code 2, and
                                // showLoadingAction is passed through to the repository call.
                                owner.swaggerRepository.signInAccount(
                                        (HashMap) params, owner.showLoadingAction,
                                        new BsLoginCallback(owner, 2)
                                );
                            }
                        } else {
                            Toast.makeText(owner.getActivity(),
                                    owner.no_connect, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (view.getId() == R.id.btn_google) {
                    // The Google path also needs the policy box; when it is unchecked, the tap
                    // does nothing.
                    if (owner.getActivity() != null && owner.cb_policy.isChecked()) {
                        GoogleSignInClient googleSignInClient = owner.googleSignInClient;
                        if (googleSignInClient != null) {
                            // Set only when a client exists, so a missing client leaves the
                            // previous loginType in place.
                            owner.loginType = 3;
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            // The sign-in result comes back through the owner's
                            // activityResultLauncher, not through this method.
                            owner.activityResultLauncher.launch(signInIntent);
                        } else {
                            Toast.makeText(owner.getActivity(), owner.signin_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (view.getId() == R.id.action_dispatcher_click) {
                    if (owner.getActivity() != null) {
                        // The follow-up action, BsLoginCallback with code 4, is handed to
                        // animatePress with 0.96f instead of being run directly.
                        AnimationHelper.animatePress(view, new BsLoginCallback(owner, 4), 0.96f);
                    }
                }
                break;
            case 1:
                SurveyDialogFragment owner1 = (SurveyDialogFragment) this.owner;
                // Once submitting is set further down, later taps do nothing, which blocks a
                // second submission while one is in flight.
                if (owner1.getContext() != null && !owner1.submitting) {
                    // Starts false for a null or empty list, so an empty survey is never posted
                    // and shows the toast instead.
                    boolean allAnswered = owner1.surveyData != null && !owner1.surveyData.isEmpty();
                    if (owner1.surveyData != null) {
                        for (ObjectSurvey.Datum question : owner1.surveyData) {
                            if (question.getValue() == null || question.getValue().isEmpty()) {
                                allAnswered = false;
                                break;
                            }
                        }
                    }
                    if (allAnswered) {
                        owner1.submitting = true;
                        params = new HashMap<>();
                        params.put("event_id", owner1.eventId);
                        params.put("type", "event-cat");

                        // Builds one map per question, holding answer and question_id, in the same
                        // order as surveyData.
                        List<Map<String, Object>> answers = new ArrayList<>();
                        if (owner1.surveyData != null) {
                            for (ObjectSurvey.Datum question : owner1.surveyData) {
                                Map<String, Object> answerItem = new HashMap<>();
                                answerItem.put("answer", question.getValue() != null ? question.getValue() : "");
                                answerItem.put("question_id", question.getId());
                                answers.add(answerItem);
                            }
                        }

                        params.put("answers", answers);
                        // The second argument is user field 0 from the PreferenceHelper payload;
                        // the result goes to SurveyCallback with code 1.
                        owner1.repository.postSurveyQuestion(params,
                                ((PreferenceHelper) this.payload).getUserField(0), null, new SurveyCallback(owner1, 1));
                    } else {
                        Toast.makeText(owner1.getContext(), owner1.getString(R.string.action_dispatcher_msg), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                BsSupportCountryCode owner2 = (BsSupportCountryCode) this.owner;
                if (owner2.getActivity() != null) {
                    String country = (String) this.payload;
                    // The comparison ignores case, so "VN" and "vn" both pick the first URL and
                    // every other code picks the second. A null payload throws
                    // NullPointerException here.
                    DialogHelper.openUrl(owner2.getActivity(), country.equalsIgnoreCase("vn")
                            ? "https://www.facebook.com/messages/t/100000000000001" : "https://www.facebook.com/messages/t/100000000000002");
                }
                break;
        }
    }
}
