/*
 * Routes the practice-preparation screen's switch toggles and button commands to actions on the
 * shared PrepareActivity and its view model, with the int kind fixed at construction choosing the
 * branch. On a toggle, kind 0 reloads questions and any other kind stores the auto-next setting.
 * On execute, kind 2 logs an analytics event, saves the practice, stores the chosen count and
 * opens PracticeUpgradeActivity, while kind 6 clears a tips highlight and opens
 * TipsPrepareActivity. Kinds 3, 4, 5 and 8 show premium dialogs, kind 7 opens a bottom sheet whose
 * handler is kind 8, and any other kind re-reads the activity intent.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.activity.practice.TipsPrepareActivity;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

import app.callback2.Command;
import event.HomeSection;

public final class PrepareActionHandler implements SwitchButton.OnCheckedChangeListener, Command {
    /**
     * Both callbacks switch on this value, so each instance stands for one action and a new
     * instance is needed for another.
     */
    public final int kind;
    public final PrepareActivity activity;

    public PrepareActionHandler(PrepareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (kind) {
            case 0:
                PrepareActivity preparePracticeActivity = this.activity;
                // Keeps the current question count and passes the switch state as the second
                // argument, so only that setting changes on reload.
                preparePracticeActivity.viewModel.loadQuestions(preparePracticeActivity.viewModel.getQuestionCount(), isChecked);
                break;
            default:
                preparePracticeActivity = this.activity;
                // Every kind other than 0 treats the switch as the auto-next toggle.
                preparePracticeActivity.appHelper.setAutoNextChecked(isChecked);
                break;
        }
    }

    @Override
    public void execute() {
        switch (kind) {
            case 2:
                Intent intent = null;
                // Stays empty when no item is selected, and the analytics bundle is still built
                // and logged with it.
                String key = "";
                if (this.activity.viewModel.itemLiveData.getValue() != null) {
                    key = this.activity.viewModel.itemLiveData.getValue().getKey();
                }
                Bundle bundle = new Bundle();
                int level = this.activity.appHelper.getLevel();

                String typeKey = DialogHelper.capitalize(key);
                String typeName = DialogHelper.toSkillKey(typeKey);

                bundle.putString("language", this.activity.appHelper.getLanguageDevice());
                // The level is sent with an "N" prefix, so level 3 is logged as "N3".
                bundle.putString("level", "N" + level);
                bundle.putString("kind", typeName);
                // Types outside 1 to 4 log nothing but still go on to the launch step below.
                switch (this.activity.viewModel.type) {
                    case 1:
                        this.activity.logFirebaseEvent(bundle, "vocab_kind_start_click");
                        break;
                    case 2:
                        this.activity.logFirebaseEvent(bundle, "grammar_kind_start_click");
                        break;
                    case 3:
                        this.activity.logFirebaseEvent(bundle, "read_kind_start_click");
                        break;
                    case 4:
                        this.activity.logFirebaseEvent(bundle, "listen_kind_start_click");
                        break;
                }
                DataJSONObject.Item item = this.activity.viewModel.itemLiveData.getValue();
                // The flag is set only when an item is selected, so a call with a null item leaves
                // later calls free to start the practice.
                if (!this.activity.viewModel.isPracticeFromRoute && this.activity.viewModel.practice != null && item != null) {
                    // With the flag set, a later tap fails the check above, leaves intent null and
                    // so never starts the practice screen a second time.
                    this.activity.viewModel.isPracticeFromRoute = true;
                    if (this.activity.viewModel.isFromTest) {
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.START_PRACTICE_FROM_TEST));
                    }
                    if (item != null) {
                        intent = new Intent();
                        // The whole practice object is serialized with Gson and stored under the
                        // "practice" key.
                        QuestionItemDb.saveQuestion(new QuestionItem("practice", new Gson().toJson(this.activity.viewModel.practice)));
                        int number_ques = this.activity.viewModel.getQuestionCount();
                        /*Remember the chosen number of questions for this lesson*/
                        if (number_ques != 0 && this.activity.viewModel.itemId != -1 && item.getTypeItem() == 0) {
                            // For example, itemId 12 and a count of 20 store 20 under
                            // "number_ques_12".
                            int idx = this.activity.viewModel.itemId;
                            SharedPreferences sharedPreferences = this.activity.viewModel.repository.sharedPreferences;
                            if (sharedPreferences != null)
                                sharedPreferences.edit().putInt("number_ques_" + idx, number_ques).apply();
                        }
                        intent.putExtra("IS_PRACTICE_FROM_ROUTE", this.activity.viewModel.isFromRoute);
                        intent.putExtra("TYPE", this.activity.viewModel.type);
                        intent.putExtra("NAME", item.getName());
                        // Items whose type is not 0 get a fixed key and POS -1 instead of their
                        // own key and id.
                        intent.putExtra("KEY", item.getTypeItem() == 0 ? item.getKey() : "luyện tập câu sai");
                        intent.putExtra("POS", item.getTypeItem() == 0 ? item.getId() : -1);
                        intent.putExtra("NUMBER_QUES", number_ques);
                        // Test mode comes from the switch's state at the moment of the tap.
                        intent.putExtra("TEST_MODE", this.activity.binding.switchMode.isChecked());
                    }
                }

                // Intent is null when the practice was already launched, there is no practice or
                // no item is selected, so such a tap does nothing further.
                if (intent != null) {
                    intent.setClass(this.activity, PracticeUpgradeActivity.class);
                    this.activity.startActivity(intent);
                    // This screen is closed once the practice screen starts.
                    this.activity.finish();
                }

                break;
            case 3:
                this.activity.showPremiumDialog("getQuestionPractice_practice_update", null);
                break;
            case 4:
                this.activity.showPremiumDialog("getQuestionPractice_practice_update", null);
                break;
            case 5:
                // Avoids showing a dialog on an activity that is already closing.
                if (!this.activity.isFinishing()) {
                    this.activity.showPremiumDialog("intro_upgrade", null);
                }
                break;
            case 6:
                intent = null;
                // Tips open only before a practice has been launched and only when the selected
                // item has a key.
                if (!this.activity.viewModel.isPracticeFromRoute && this.activity.viewModel.itemLiveData.getValue() != null && (this.activity.viewModel.itemLiveData.getValue()).getKey() != null) {
                    String type = DialogHelper.indexToTabName(this.activity.viewModel.type);
                    String k = (this.activity.viewModel.itemLiveData.getValue()).getKey();
                    // The preference key joins the item key and the tab name, as
                    // "highLightTips_<key>_<tab>".
                    if (this.activity.viewModel.repository.isHighLightTips(k, type)) {
                        // Tips for this kind have been seen, so stop highlighting them
                        SharedPreferences sharedPreferences = this.activity.viewModel.repository.sharedPreferences;
                        if (sharedPreferences != null)
                            sharedPreferences.edit().putBoolean("highLightTips_" + k + "_" + type, false).apply();
                    }
                    intent = new Intent();
                    intent.putExtra("KIND", k);
                    intent.putExtra("TYPE", type);
                }

                if (intent != null) {
                    intent.setClass(this.activity, TipsPrepareActivity.class);
                    this.activity.startActivity(intent);
                }
                break;
            case 7:
                // The sheet receives a kind-8 handler, so its action shows the premium dialog with
                // "click_setting_prepare".
                BsDisplayFragment frag = BsDisplayFragment.newInstance(0, null, new PrepareActionHandler(this.activity, 8));
                if (!frag.isAdded())
                    frag.show(this.activity.getSupportFragmentManager(), frag.getTag());
                break;
            case 8:
                this.activity.showPremiumDialog("click_setting_prepare", null);
                break;
            default:
                // Loads the activity's launch intent into the view model again.
                this.activity.viewModel.readIntent(this.activity.getIntent());
                break;
        }
    }
}
