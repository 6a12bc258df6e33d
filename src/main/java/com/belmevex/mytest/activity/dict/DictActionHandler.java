/*
 * Routes dictionary-screen events through one class whose int mode picks what each callback does,
 * so the activity and its dialogs hold several instances built with different modes. onSelect
 * handles text (tab search, handwriting append, or forwarding), onIndexChange handles button
 * indices, and execute handles plain clicks, including opening the voice, history and handwriting
 * dialogs. Those dialogs get their own handlers (modes 9 to 12, plus 1 and 2). The flag
 * activity.searchAlive is set before a dialog opens and cleared by its dismiss handler, which
 * keeps a second dialog from opening. Search history is kept in shared preferences as a JSON list
 * and rewritten after a mode-3 search when its order changes.
 */
package com.belmevex.mytest.activity.dict;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.fragment.dict.DictKanjiFragment;
import com.belmevex.mytest.fragment.dict.DictSentenceFragment;
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.view.dialog.BsHistoryDictFragment;
import com.belmevex.mytest.view.dialog.BsVoiceSearchFragment;
import com.belmevex.mytest.view.dialog.BsWriteSearchFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import action.ActionCallback;
import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;

public final class DictActionHandler implements Command, SelectListener, IndexChangeListener, ActionCallback {

    /**
     * All state read and changed lives on this activity: the search field, pager adapter, current
     * pager item, history helper and searchAlive.
     */
    public final DictActivity activity;
    /**
     * Picks the branch each callback runs; a value no case names falls to the default branch of
     * that switch, so one mode can mean different things in onSelect, onIndexChange and execute.
     */
    public final int mode;

    public DictActionHandler(DictActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles a piece of text according to mode; modes 1 and 3 act on it directly, and every other
     * mode passes non-empty text on to activity.vocabularyAction.
     */
    @Override
    public void onSelect(String param) {
        switch (mode) {
            default: // forwards the text to the search action
                if (param != null && !param.isEmpty()) {
                    if (activity.vocabularyAction != null) {
                        activity.vocabularyAction.onSelect(param);
                    }
                }
                break;

            case 1: // handwriting result
                // Recognised text is appended rather than replacing the field, so successive
                // handwriting results build up one query.
                if (param != null && !param.isEmpty()) {
                    activity.edt_search.append(param);
                }
                break;

            case 3: // search on the current tab, or reset all tabs for an empty query
                // Null or empty text resets every tab fragment; non-empty text with no pager
                // adapter also lands here and, because the inner check fails, does nothing.
                if (param == null || param.isEmpty() || activity.pagerAdapter == null) {
                    if (activity.pagerAdapter != null) {
                        for (Fragment f : (ArrayList<Fragment>) activity.pagerAdapter.fragments) {
                            if (f instanceof DictVocabularyFragment) {
                                DictVocabularyFragment vocabularyFragment = (DictVocabularyFragment) f;
                                vocabularyFragment.lastQuery = "";
                                // Each fragment type keeps its query in a differently named field,
                                // so each is blanked through its own cast before its view state is
                                // reset.
                                vocabularyFragment.setViewState(false, false, true);
                            } else if (f instanceof DictKanjiFragment) {
                                DictKanjiFragment kanjiFragment = (DictKanjiFragment) f;
                                kanjiFragment.query = "";
                                kanjiFragment.setViewState(false, false, true);
                            } else if (f instanceof DictSentenceFragment) {
                                DictSentenceFragment sentenceFragment = (DictSentenceFragment) f;
                                sentenceFragment.query = "";
                                sentenceFragment.setViewState(false, false, true);
                            }
                        }
                    }
                } else {
                    // The field shows the raw text with the cursor at its end, while the search
                    // and the history entry both use the converted string p.
                    activity.edt_search.setText(param);
                    activity.edt_search.setSelection(param.length());
                    activity.updateClearButton();
                    // Text is converted only when wanakana exists and reports that it needs it;
                    // otherwise p is the text unchanged.
                    String p = activity.wanakana != null && activity.wanakana.needsConversion(param)
                            ? activity.wanakana.convert(true, param) : param;
                    // Only the fragment on the visible page searches now; other tabs search when
                    // they are selected, through DictPageChangeListener.
                    Fragment current = activity.pagerAdapter.getItem(activity.view_pager.getCurrentItem());
                    if (current instanceof DictVocabularyFragment) {
                        ((DictVocabularyFragment) current).search(p);
                    } else if (current instanceof DictKanjiFragment) {
                        ((DictKanjiFragment) current).searchKanji(p);
                    } else if (current instanceof DictSentenceFragment) {
                        ((DictSentenceFragment) current).searchSentences(p);
                    }
                    // The history entry records the current page index as its tab type.
                    PreferenceHelper preferenceHelper = activity.appHelper;
                    int tabType = activity.view_pager.getCurrentItem();
                    ArrayList<HistorySearchModel> tmp = preferenceHelper.getListHistoryDict();
                    // Matching is an exact, case-sensitive equals against the converted word, and
                    // the first match wins.
                    int oldPos = -1;
                    for (int i = 0; i < tmp.size(); i++) {
                        if (tmp.get(i).getWord().equals(p)) {
                            oldPos = i;
                            break;
                        }
                    }
                    // Move the word to the top of the history, adding it if it is new
                    if (oldPos == -1) {
                        // A new word goes in front with the current time, then the whole list is
                        // saved as JSON under list_history_dict; nothing is written if
                        // sharedPreferences is null.
                        tmp.add(0, new HistorySearchModel(tabType, p, System.currentTimeMillis()));
                        SharedPreferences preferences = preferenceHelper.sharedPreferences;
                        if (preferences != null) {
                            preferences.edit().putString("list_history_dict", new Gson().toJson(tmp)).apply();
                        }
                    } else if (oldPos != 0) {
                        tmp.remove(oldPos);
                        tmp.add(0, new HistorySearchModel(tabType, p, System.currentTimeMillis()));
                        SharedPreferences preferences = preferenceHelper.sharedPreferences;
                        if (preferences != null) {
                            preferences.edit().putString("list_history_dict", new Gson().toJson(tmp)).apply();
                        }
                    }
                    // Every fragment reloads its history after each search, even when the list did
                    // not change, so tabs not in view show the same history.
                    for (Fragment f : (ArrayList<Fragment>) activity.pagerAdapter.fragments) {
                        if (f instanceof DictVocabularyFragment) {
                            ((DictVocabularyFragment) f).loadSearchHistory();
                        } else if (f instanceof DictKanjiFragment) {
                            ((DictKanjiFragment) f).updateHistoryTags();
                        } else if (f instanceof DictSentenceFragment) {
                            ((DictSentenceFragment) f).updateHistoryTags();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens a new DictActivity for a result: the JSON is written to the file
     * word_search_dict_activity.json before the launch, while the intent carries only the tab
     * position and IS_SHOW_HEAD set to false; null or empty JSON opens nothing.
     */
    @Override
    public void openSearchResult(int position, String jsonResponse) {
        Context context = activity;
        if (jsonResponse != null && !jsonResponse.isEmpty()) {
            Intent intent = new Intent(context, DictActivity.class);
            DialogHelper.saveFile(context, jsonResponse, "word_search_dict_activity.json");
            intent.putExtra("TAB_SELECTED", position);
            intent.putExtra("IS_SHOW_HEAD", false);
            context.startActivity(intent);
        }
    }

    /**
     * Turns a button index into an action; mode 2 serves the handwriting dialog's buttons and
     * every other mode the banner indices 0 to 2, with any other index ignored.
     */
    @Override
    public void onIndexChange(int position) {
        switch (mode) {
            default: // banner actions
                // Index 0 hides the banner section on every tab fragment, each type through its
                // own method; nothing happens without a pager adapter.
                if (position == 0) {
                    if (activity.pagerAdapter != null) {
                        for (Fragment f : (ArrayList<Fragment>) activity.pagerAdapter.fragments) {
                            if (f instanceof DictVocabularyFragment) {
                                ((DictVocabularyFragment) f).hideMaziiSection();
                            } else if (f instanceof DictKanjiFragment) {
                                ((DictKanjiFragment) f).hideDownloadBanner();
                            } else if (f instanceof DictSentenceFragment) {
                                ((DictSentenceFragment) f).hideDownloadBanner();
                            }
                        }
                    }
                } else if (position == 1) {
                    // Index 1 opens a store page through DialogHelper.openUrl.
                    DialogHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=com.example.dictionary");
                } else if (position == 2) {
                    // Index 2 shows the premium dialog, tagged with the event name
                    // click_unlock_dict_sentence and no extra argument.
                    activity.showPremiumDialog("click_unlock_dict_sentence", null);
                }
                break;

            case 2: // buttons of the handwriting search dialog
                // Index 0 searches the trimmed field text through vocabularyAction, skipping empty
                // text.
                if (position == 0) {
                    if (activity.vocabularyAction != null) {
                        String query = activity.edt_search.getText().toString().trim();
                        if (!query.isEmpty()) {
                            activity.vocabularyAction.onSelect(query);
                        }
                    }
                } else if (position == 1) {
                    // Index 1 goes back to typing: the field takes focus, the cursor is placed at
                    // the trimmed text's length, and the soft keyboard is requested if the input
                    // service exists.
                    String query = activity.edt_search.getText().toString().trim();
                    activity.edt_search.requestFocus();
                    activity.edt_search.setSelection(query.length());
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(activity.edt_search, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                break;
        }
    }

    /**
     * Runs a click action chosen by mode; modes 9 and 11, and any mode no case names, such as the
     * handwriting dismiss mode 12, only clear searchAlive.
     */
    @Override
    public void execute() {
        switch (mode) {
            case 0: // clear search
                // Clearing also drops focus and the keyboard, refreshes the clear button, and
                // sends an empty string to vocabularyAction.
                activity.edt_search.setText("");
                activity.edt_search.setSelection(0);
                activity.edt_search.clearFocus();
                DialogHelper.hideKeyboard(activity);
                activity.updateClearButton();
                if (activity.vocabularyAction != null) {
                    activity.vocabularyAction.onSelect("");
                }
                break;

            case 4: { // voice search
                // The mic, camera and write clicks each log a dictionary_click event whose
                // function value names the source; the history click logs none.
                Bundle bundle = new Bundle();
                bundle.putString("function", "mic");
                activity.logFirebaseEvent(bundle, "dictionary_click");
                DialogHelper.hideKeyboard(activity);
                // searchAlive is set before the dialog is shown, so a repeated tap cannot open a
                // second one until the mode-9 dismiss handler clears it; the mode-10 result
                // handler has no onSelect case of its own, so its text falls to the default branch
                // and goes to vocabularyAction.
                if (!activity.searchAlive) {
                    activity.searchAlive = true;
                    DictActionHandler dismissAction = new DictActionHandler(activity, 9);
                    DictActionHandler resultAction = new DictActionHandler(activity, 10);
                    Bundle voiceArgs = new Bundle();
                    BsVoiceSearchFragment dialog = new BsVoiceSearchFragment();
                    dialog.setArguments(voiceArgs);
                    dialog.dismissCallback = dismissAction;
                    dialog.resultCallback = resultAction;
                    if (!dialog.isAdded()) {
                        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                    }
                }
                break;
            }

            case 5: { // camera search
                Bundle bundle = new Bundle();
                bundle.putString("function", "camera");
                activity.logFirebaseEvent(bundle, "dictionary_click");
                DialogHelper.hideKeyboard(activity);
                // Camera search hands off to the activity's openCamera and does not touch
                // searchAlive.
                activity.openCamera();
                break;
            }

            case 6: { // search history
                DialogHelper.hideKeyboard(activity);
                // The history dialog sends selections straight to vocabularyAction and clears
                // searchAlive on dismiss through a mode-11 handler.
                if (!activity.searchAlive) {
                    activity.searchAlive = true;
                    DictActionHandler dismissAction = new DictActionHandler(activity, 11);
                    Bundle historyArgs = new Bundle();
                    BsHistoryDictFragment dialog = new BsHistoryDictFragment();
                    dialog.setArguments(historyArgs);
                    dialog.dismissCallback = dismissAction;
                    dialog.selectCallback = activity.vocabularyAction;
                    dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                }
                break;
            }

            case 7: { // handwriting search
                Bundle bundle = new Bundle();
                bundle.putString("function", "write");
                activity.logFirebaseEvent(bundle, "dictionary_click");
                DialogHelper.hideKeyboard(activity);
                if (!activity.searchAlive) {
                    activity.searchAlive = true;
                    // Handwriting uses three handlers: mode 12 for dismiss, mode 1 to append
                    // recognised text to the field, and mode 2 for the dialog's search and
                    // keyboard buttons.
                    DictActionHandler dismissAction = new DictActionHandler(activity, 12);
                    DictActionHandler resultAction = new DictActionHandler(activity, 1);
                    DictActionHandler searchAction = new DictActionHandler(activity, 2);
                    Bundle writeArgs = new Bundle();
                    BsWriteSearchFragment dialog = new BsWriteSearchFragment();
                    dialog.setArguments(writeArgs);
                    dialog.dismissCallback = dismissAction;
                    dialog.resultCallback = resultAction;
                    dialog.searchCallback = searchAction;
                    if (!dialog.isAdded()) {
                        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                    }
                }
                break;
            }

            case 8: // back
                DialogHelper.hideKeyboard(activity);
                activity.finish();
                break;

            case 9: // voice search dismissed
                activity.searchAlive = false;
                break;

            case 11: // history dismissed
                activity.searchAlive = false;
                break;

            default: // handwriting search dismissed
                activity.searchAlive = false;
                break;
        }
    }
}
