/*
 * Handles clicks on a quick-search view, with clickKind choosing the action. Every branch works on
 * the shared state of the given QuickSearchView: its current query, onCloseListener, mode and
 * icons. Several actions end by clearing the query and running the close listener, so anything
 * that needs the query reads it before that. Saved words are kept as JSON string lists in
 * my_vocab.json and my_vocab_remove.json, read and rewritten through DialogHelper on each toggle.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback2.Command;
import event.HomeSection;

public final class QuickSearchClickListener implements View.OnClickListener {
    /**
     * 0 toggles the saved word, 1 closes, 2 runs the select callback, 3 opens DictActivity, 4
     * copies, 5 opens an external dictionary app, 6 selects mode 0, and any other value selects
     * mode 1.
     */
    public final int clickKind;
    public final QuickSearchView quickSearchView;

    public QuickSearchClickListener(QuickSearchView searchView, int clickKind) {
        this.clickKind = clickKind;
        this.quickSearchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        QuickSearchView searchView = this.quickSearchView;
        switch (this.clickKind) {
            case 0: {
                String json = DialogHelper.readFileText(searchView.getContext(), "my_vocab.json");
                Type type = new QuickSearchView$2(searchView).getType();
                List<String> words;
                // Empty content and malformed JSON both give an empty list, so the toggle below
                // still works on a fresh or broken file.
                if (json.isEmpty()) {
                    words = new ArrayList<>();
                } else {
                    try {
                        words = new Gson().fromJson(json, type);
                    } catch (JsonSyntaxException e) {
                        words = new ArrayList<>();
                    }
                }

                // Linear search for the first exact match, with index stopping at its position.
                // For example, words ["a","b"] with query "b" stops with index 1 and saved true.
                int index = 0;
                boolean saved = false;
                Iterator<String> iterator = words.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(searchView.query)) {
                        saved = true;
                        break;
                    }
                    index++;
                }

                // A word that was found is removed; a new word goes to the front, so the newest
                // saved word comes first.
                if (saved) {
                    words.remove(index);
                } else {
                    words.add(0, searchView.query);
                }

                // An empty list is written as an empty string rather than "[]", which matches the
                // isEmpty check on reading. The icon change and the home-section refresh event
                // happen only after a successful write.
                if (DialogHelper.writeTextFile(searchView.getContext(), "my_vocab.json", words.isEmpty() ? "" : AppHelpers.toJson(words))) {
                    // saved is true when the word was found and just removed, so it gets the
                    // unmark icon; a newly added word gets the mark icon.
                    searchView.backIcon.setImageResource(saved ? R.drawable.ic_unmark_3 : R.drawable.ic_mark_2);
                    EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
                }

                String removedJson = DialogHelper.readFileText(searchView.getContext(), "my_vocab_remove.json");
                Type removedType = new QuickSearchView$3(searchView).getType();
                List<String> removedWords;
                if (removedJson.isEmpty()) {
                    removedWords = new ArrayList<>();
                } else {
                    try {
                        removedWords = new Gson().fromJson(removedJson, removedType);
                    } catch (JsonSyntaxException e) {
                        removedWords = new ArrayList<>();
                    }
                }

                // The removal list mirrors the toggle: a word just added is taken out of it, and a
                // word just removed is appended. This file is written even if the first write
                // failed.
                if (!saved) {
                    int removedIndex = 0;
                    for (String word : removedWords) {
                        if (word.equals(searchView.query)) {
                            // break follows the removal at once, so the for-each iterator is never
                            // advanced over the changed list.
                            removedWords.remove(removedIndex);
                            break;
                        }
                        removedIndex++;
                    }
                } else {
                    removedWords.add(searchView.query);
                }

                DialogHelper.writeTextFile(searchView.getContext(), "my_vocab_remove.json", !removedWords.isEmpty() ? AppHelpers.toJson(removedWords) : "");
                break;
            }
            case 1: {
                // The query is cleared only when a close listener exists; otherwise it is left as
                // it was.
                Command closeListener = searchView.onCloseListener;
                if (closeListener != null) {
                    searchView.query = "";
                    closeListener.execute();
                }

                break;
            }
            case 2:
                if (NetworkUtils.isConnected(searchView.getContext())) {
                    // Offline clicks do nothing. When online, the click is animated through
                    // AnimationHelper with a type 1 SearchResponseCallback, whose execute passes
                    // the current query to the view's SelectListener.
                    AnimationHelper.animateClick(view, new SearchResponseCallback(searchView, 1), 0.96f);
                }

                break;
            case 3:
                // Requires a non-empty query and a host activity; the query is saved to a file
                // instead of being put in the intent.
                if (!searchView.query.isEmpty() && searchView.activity != null) {
                    Intent intent = new Intent(searchView.activity, DictActivity.class);
                    FragmentActivity activity = searchView.activity;
                    DialogHelper.saveFile(activity, searchView.query, "word_search_dict_activity.json");
                    intent.putExtra("TAB_SELECTED", 0);
                    intent.putExtra("IS_SHOW_HEAD", false);
                    searchView.getContext().startActivity(intent);
                    Command closeListener = searchView.onCloseListener;
                    if (closeListener != null) {
                        searchView.query = "";
                        closeListener.execute();
                    }
                }

                break;
            case 4: {
                if (!searchView.query.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) searchView.getContext().getSystemService("clipboard");
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("Copied text", searchView.query));
                        Toast.makeText(searchView.getContext(), searchView.getContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                    }
                }

                // Closes whether or not anything was copied.
                Command closeListener = searchView.onCloseListener;
                if (closeListener != null) {
                    searchView.query = "";
                    closeListener.execute();
                }

                break;
            }
            case 5: {
                // Read before closing, because closing clears searchView.query.
                String query = searchView.query;
                Command closeListener = searchView.onCloseListener;
                if (closeListener != null) {
                    searchView.query = "";
                    closeListener.execute();
                }

                Context context = searchView.getContext();
                if (context != null) {
                    try {
                        // Throws NameNotFoundException when the dictionary app is missing, which
                        // sends control to the store fallbacks.
                        context.getPackageManager().getPackageInfo("com.mazii.dictionary", 0);
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mazii://quick-search?query=" + query + "&type=word")));
                    } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                        // The store app is tried first through the market scheme, then the store
                        // web page if no app handles that intent.
                        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.mazii.dictionary"));
                        try {
                            context.startActivity(marketIntent);
                        } catch (ActivityNotFoundException e1) {
                            Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.mazii.dictionary&referrer=utm_source="
                                    + "migii".replace(" ", "_") + "&utm_medium=" + "migii".replace(" ", "_")
                                    + "&utm_campaign=app_referral&utm_content=" + "migii".replace(" ", "_"));
                            context.startActivity(new Intent("android.intent.action.VIEW", storeUri));
                        }
                    }
                }

                break;
            }
            case 6:
                // Results are refetched only when the mode actually changes; a click on the active
                // mode does nothing.
                if (searchView.mode != 0) {
                    searchView.setMode(0);
                    searchView.fetchResults(searchView.query);
                }

                break;
            default:
                // Reached for every clickKind outside 0 to 6.
                if (searchView.mode != 1) {
                    searchView.setMode(1);
                    searchView.fetchResults(searchView.query);
                }
        }
    }
}
