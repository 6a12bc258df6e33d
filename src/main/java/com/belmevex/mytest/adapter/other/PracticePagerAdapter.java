/*
 * Serves a caller-owned list of practice pages to a ViewPager and lets the practice screen act on
 * whichever page sits at a position. It can collapse that page's card and pause its audio, hand it
 * word data or a finished download, feed it a grammar response, open or toggle its card, and
 * restart playback. Each helper starts with the same guard and returns when the list is null or
 * the position is past its end, so a stale position is dropped without effect. The wrappers at the
 * end forward to these helpers unchanged.
 */
package com.belmevex.mytest.adapter.other;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pager over a caller-supplied fragment list. Every helper below dispatches by runtime type to the
 * PracticeQuestionFragment or PracticeQuestionFragment2 page and ignores any other fragment type.
 */
public class PracticePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is used as given, not copied, so changes the caller makes show up here. Because
     * getCount reads its size, any change must be followed by notifyDataSetChanged.
     */
    public final ArrayList<Fragment> fragments;

    public PracticePagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        // getCount returns the same size, so the pager asks only for positions below it and the
        // modulo leaves them unchanged. An empty list would make the modulo divide by zero.
        return fragments.get(position % fragments.size());
    }

    public void stopAudio(int position, boolean isFirst) {
        // The guard checks only the upper bound, so a negative position reaches get and throws.
        if (this.fragments == null || this.fragments.size() <= position) return;

        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment questionListeningDictationFragment = (PracticeQuestionFragment) this.fragments.get(position);
            // isFirst suppresses the collapse: on the first call an expanded card stays open. On
            // later calls the flag is cleared before animateCard(0) runs.
            if (questionListeningDictationFragment.cardExpanded && !isFirst) {
                questionListeningDictationFragment.cardExpanded = false;
                questionListeningDictationFragment.animateCard(0);
            }
            // togglePlayPause is called only while the player reports playing, so a null or idle
            // player is left alone.
            if (questionListeningDictationFragment.mediaPlayer != null && questionListeningDictationFragment.mediaPlayer.isPlaying()) {
                questionListeningDictationFragment.togglePlayPause();
            }
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 questionTypingWordFragment = (PracticeQuestionFragment2) this.fragments.get(position);
            // This is the same sequence as the branch above, using this type's own flag name and
            // audio method.
            if (questionTypingWordFragment.isExpanded && !isFirst) {
                questionTypingWordFragment.isExpanded = false;
                questionTypingWordFragment.animateCard(0);
            }
            if (questionTypingWordFragment.mediaPlayer != null && questionTypingWordFragment.mediaPlayer.isPlaying()) {
                questionTypingWordFragment.toggleAudio();
            }
        }
    }

    /**
     * Both page types take the answer and word object through a method of the same name.
     */
    public void setWordData(int position, String answer, WordJSONObject wordObject) {
        if (this.fragments == null || this.fragments.size() <= position) return;

        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment questionListeningDictationFragment = (PracticeQuestionFragment) this.fragments.get(position);
            questionListeningDictationFragment.updateWordData(answer, wordObject);
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 questionTypingWordFragment = (PracticeQuestionFragment2) this.fragments.get(position);
            questionTypingWordFragment.updateWordData(answer, wordObject);
        }
    }

    public void updateResult(int position, int lesson, String from) {
        if (this.fragments == null || this.fragments.size() <= position) return;

        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment questionListeningDictationFragment = (PracticeQuestionFragment) this.fragments.get(position);
            // The two page types name their download handler differently but receive the same
            // lesson and source values.
            questionListeningDictationFragment.onDownloadFinished(lesson, from);
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 questionTypingWordFragment = (PracticeQuestionFragment2) this.fragments.get(position);
            questionTypingWordFragment.onDownloadDone(lesson, from);
        }
    }

    public void applyGrammar(int position, String response) {
        if (this.fragments == null || this.fragments.size() <= position) return;

        // These locals are declared once and shared by both branches; each branch fills them
        // independently.
        GrammarJSONObject grammarObject = null;
        boolean hasMobileId = false;
        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment questionListeningDictationFragment = (PracticeQuestionFragment) this.fragments.get(position);
            try {
                grammarObject = new Gson().fromJson(response, GrammarJSONObject.class);
            } catch (JsonSyntaxException e) {
                // a malformed response leaves grammarObject null
            }
            // A response that is null, malformed, or has no grammar lists is dropped before the
            // fragment is touched.
            if (grammarObject == null || grammarObject.getGrammars() == null || grammarObject.getGrammars().isEmpty()) return;

            // only grammars that carry a mobile id are shown
            Iterator<List<GrammarJSONObject.Grammar>> iterator = grammarObject.getGrammars().iterator();
            // The search stops at the first non-null grammar whose mobile id is not zero, in any
            // inner list. The inner break leaves only the for loop, so the outer hasMobileId check
            // ends the while. For lists [[0],[0,12]], three entries are scanned and the search
            // stops at 12.
            while (iterator.hasNext()) {
                for (GrammarJSONObject.Grammar grammar : iterator.next()) {
                    if (grammar != null && grammar.getMobileId().intValue() != 0) {
                        hasMobileId = true;
                        break;
                    }
                }
                if (hasMobileId) break;
            }
            // If no grammar qualifies, the fragment keeps whatever grammar text it had before.
            if (!hasMobileId) return;

            // The raw response is stored before the tabAdapter check, so the fragment keeps the
            // text even when no file is written.
            questionListeningDictationFragment.grammarJson = response;
            if (questionListeningDictationFragment.tabAdapter != null) {
                // Prefixing the millisecond clock keeps files for the same question distinct
                // across calls, for example <millis>_grammar_42.json.
                String fileName = System.currentTimeMillis() + "_grammar_" + questionListeningDictationFragment.question.getId() + ".json";
                DialogHelper.saveCacheFile(questionListeningDictationFragment.activity, fileName, questionListeningDictationFragment.grammarJson);
                if (questionListeningDictationFragment.getActivity() != null) {
                    // The file is written on the calling thread, and only the follow-up, given the
                    // fragment and file name, is posted to the main thread. That follow-up is
                    // skipped when getActivity returns null, even though the file is already
                    // saved.
                    questionListeningDictationFragment.getActivity().runOnUiThread(new com.applovin.impl.adview.q_2(8, questionListeningDictationFragment, fileName));
                }
            }
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 questionTypingWordFragment = (PracticeQuestionFragment2) this.fragments.get(position);
            try {
                grammarObject = new Gson().fromJson(response, GrammarJSONObject.class);
            } catch (JsonSyntaxException e) {
                // a malformed response leaves grammarObject null
            }
            if (grammarObject == null || grammarObject.getGrammars() == null || grammarObject.getGrammars().isEmpty()) return;

            // only grammars that carry a mobile id are shown
            Iterator<List<GrammarJSONObject.Grammar>> iterator = grammarObject.getGrammars().iterator();
            while (iterator.hasNext()) {
                for (GrammarJSONObject.Grammar grammar : iterator.next()) {
                    if (grammar != null && grammar.getMobileId().intValue() != 0) {
                        hasMobileId = true;
                        break;
                    }
                }
                if (hasMobileId) break;
            }
            if (!hasMobileId) return;

            // As in the first branch, the response is kept on the fragment even if the file step
            // below is skipped.
            questionTypingWordFragment.grammarContent = response;
            // Unlike the first branch, this branch also requires a context before writing the
            // file.
            if (questionTypingWordFragment.pagerAdapter != null && questionTypingWordFragment.activity != null) {
                String fileName = System.currentTimeMillis() + "_grammar_" + questionTypingWordFragment.question.getId() + ".json";
                DialogHelper.saveCacheFile(questionTypingWordFragment.activity, fileName, questionTypingWordFragment.grammarContent);
                if (questionTypingWordFragment.getActivity() != null) {
                    // The post is skipped when the fragment is detached, even though the file has
                    // already been written.
                    questionTypingWordFragment.getActivity().runOnUiThread(new com.applovin.impl.adview.q_2(9, questionTypingWordFragment, fileName));
                }
            }
        }
    }

    public void startFragment(int position) {
        if (this.fragments == null || this.fragments.size() <= position) return;

        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment fragment = (PracticeQuestionFragment) this.fragments.get(position);
            // Each type flips its card with its own method; checkAnswer and showAnswer both end
            // here.
            fragment.toggleCardVisibility();
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) this.fragments.get(position);
            fragment.toggleCollapse();
        }
    }

    public void resumeFragment(int position) {
        if (this.fragments == null || this.fragments.size() <= position) return;

        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment fragment = (PracticeQuestionFragment) this.fragments.get(position);
            // This only ever opens a card: a collapsed card is opened when there is explanation
            // content, and an open card is left as it is.
            if (!fragment.cardExpanded && fragment.hasExplainContent()) fragment.toggleCardVisibility();
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) this.fragments.get(position);
            if (!fragment.isExpanded && fragment.hasExplain()) fragment.toggleCollapse();
        }
    }

    @Override
    public int getCount() {
        // Unlike the helpers, this reads the list without a null check, so the adapter needs a
        // non-null list from the start.
        return fragments.size();
    }

    /**
     * On later calls this pauses playing audio. It plays the page's audio again when state is 4 or
     * on the first call.
     */
    public void setPlaybackState(int position, int state, boolean isFirst) {
        if (this.fragments == null || this.fragments.size() <= position) return;

        if (this.fragments.get(position) instanceof PracticeQuestionFragment) {
            PracticeQuestionFragment fragment = (PracticeQuestionFragment) this.fragments.get(position);
            // The pause runs before the play decision. For example, with isFirst false and state
            // 4, a playing page is paused and then playAudio is called. With isFirst false and
            // state 2, the page is only paused. With isFirst true, it plays without a pause.
            if (!isFirst && fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()) fragment.togglePlayPause();
            if (state == 4) fragment.playAudio();
            else if (isFirst) fragment.playAudio();
        } else if (this.fragments.get(position) instanceof PracticeQuestionFragment2) {
            PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) this.fragments.get(position);
            // A PracticeQuestionFragment2 that is not attached is skipped entirely, before any pause or
            // completion.
            if (fragment.activity == null || !fragment.isAdded()) return;
            if (!isFirst && fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()) fragment.toggleAudio();
            // The cases are the same as in the first branch, with this type's own pause and play
            // methods.
            if (state == 4) fragment.onPlayClicked();
            else if (isFirst) fragment.onPlayClicked();
        }
    }

    // The names the practice player also calls these by.

    public void pauseMedia(int position, boolean isFirst) {
        stopAudio(position, isFirst);
    }

    public void showWord(int position, String answer, WordJSONObject wordObject) {
        setWordData(position, answer, wordObject);
    }

    public void showTranslation(int position, String response) {
        applyGrammar(position, response);
    }

    public void prepareTutorial(int position, int state, boolean isFirst) {
        // Because this forwards to setPlaybackState, it can pause the page's audio and start it
        // again.
        setPlaybackState(position, state, isFirst);
    }

    /** Checks and shows the answer of the question at that position. */
    public void checkAnswer(int position) {
        // This forwards to startFragment exactly as showAnswer does, so the two calls have the
        // same effect on the page.
        startFragment(position);
    }

    public void showAnswer(int position) {
        startFragment(position);
    }
}
