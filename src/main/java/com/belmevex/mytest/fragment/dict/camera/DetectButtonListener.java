/*
 * Routes the clicks of the text-detection screen's buttons by an action code fixed at
 * construction. Code 0 hides the bottom bar, 1 spends a camera-translation turn and runs text
 * detection, 2 toggles crop mode, 3 dismisses through the processor, 4 opens the dictionary for
 * the last word, and any other value speaks that word. Code 4 and the default case both strip the
 * gray 【…】 spans that TextRecognitionCallback appends to lastWord.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.AppHelpers;

public final class DetectButtonListener implements View.OnClickListener {
    public final DetectFragment fragment;
    public final int action;

    public DetectButtonListener(DetectFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                fragment.linear_bottom.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // Without valid premium and with no turns left, the dictionary helper runs instead
                // and no detection happens.
                if (!fragment.preferences.hasValidPremium() && fragment.preferences.getTurnTranslateUsingCamera() <= 0) {
                    if (fragment.dictionaryHelper != null) {
                        fragment.dictionaryHelper.execute();
                    }
                    break;
                }
                // Every other case spends one turn, including premium users: 3 turns left stores
                // 2.
                int turns = fragment.preferences.getTurnTranslateUsingCamera() - 1;
                SharedPreferences sharedPreferences = fragment.preferences.sharedPreferences;
                if (sharedPreferences != null) {
                    AppHelpers.putInt(sharedPreferences, "turnTranslateUsingCamera", turns);
                }
                final Bitmap bitmap;
                // With crop on, only the region from the crop view is recognized; otherwise the
                // whole source bitmap is used.
                if (fragment.cropEnabled) {
                    bitmap = fragment.cropView.getCroppedImage();
                } else {
                    bitmap = fragment.sourceBitmap;
                }
                // The turn is already stored at this point, so a null bitmap or a detached
                // fragment still uses it up.
                if (fragment.getActivity() != null && bitmap != null) {
                    fragment.detectText(bitmap);
                }
                break;
            }
            case 2: {
                // Updates the switch first, then brings the flag and the crop view in line with it.
                boolean enabled = !fragment.cropEnabled;
                fragment.switchCrop.setChecked(enabled);
                fragment.cropEnabled = enabled;
                fragment.setCropMode(enabled);
                break;
            }
            case 3: {
                if (fragment.processor != null) fragment.processor.onDismiss();
                break;
            }
            case 4: {
                // Drop the gray 【…】 annotations appended to the word
                String lastWord = fragment.lastWord.replaceAll("<font color=\"gray\">\u3010.+?\u3011</font>", "").trim();
                // The word is skipped when nothing is left after stripping, or when it is the
                // '...' placeholder.
                if (!lastWord.isEmpty() && !lastWord.equals("...") && fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), DictActivity.class);
                    // The word reaches DictActivity through a saved file, not through an intent
                    // extra.
                    DialogHelper.saveFile(fragment.getActivity(), lastWord, "word_search_dict_activity.json");
                    intent.putExtra("TAB_SELECTED", 0);
                    intent.putExtra("IS_SHOW_HEAD", false);
                    fragment.getActivity().startActivity(intent);
                }
                break;
            }
            default: {
                String lastWord = fragment.lastWord.replaceAll("<font color=\"gray\">\u3010.+?\u3011</font>", "").trim();
                if (!lastWord.isEmpty() && !lastWord.equals("...") && fragment.getContext() != null) {
                    if (fragment.textSpeaker != null) {
                        fragment.textSpeaker.speak(fragment.getContext(), lastWord);
                    }
                }
            }
        }
    }
}
