/*
 * Pager adapter over a fixed list of page fragments. It also lets the host pause, resume, update
 * or release the pages that are ExamQuestionFragment or ExamQuestionSplitFragment. Each per-page
 * method looks up one fragment by position and branches on its type, and pages of any other type
 * are left untouched. Pausing closes the answer card or panel and stops audio that is playing.
 * Resuming opens explanations, and releaseAllPlayers frees every page's MediaPlayer.
 */
package examadapter;

import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;

import java.util.ArrayList;
import java.util.List;

public class TestPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference and never copied or changed here, so getCount reflects whatever the caller
     * puts into this list.
     */
    public final ArrayList<Fragment> fragments;

    public TestPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> arrayList) {
        super(fragmentManager);
        this.fragments = arrayList;
    }

    @Override
    public final Fragment getItem(int position) {
        List<Fragment> list = this.fragments;
        // A position past the end yields null instead of throwing. A negative position still
        // reaches list.get, and for an ArrayList that throws IndexOutOfBoundsException.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    /**
     * Closes the page's answer card or panel if open by clearing the flag and animating with 0. It
     * calls togglePlayback only while the player reports that it is playing.
     */
    public final void pauseFragmentAt(int position) {
        List<Fragment> list = this.fragments;
        // A null list and any position outside 0 to size-1 are ignored. With three fragments, for
        // example, positions -1 and 3 return at once.
        if (list == null || list.size() <= position || position < 0) {
            return;
        }
        Fragment fragment = list.get(position);
        boolean isQuestionFragment = fragment instanceof ExamQuestionFragment;
        if (isQuestionFragment) {
            ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;
            if (examQuestionFragment.answerVisible) {
                examQuestionFragment.answerVisible = false;
                examQuestionFragment.animateCard(0);
            }
            MediaPlayer mediaPlayer = examQuestionFragment.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                examQuestionFragment.togglePlayback();
            }
        } else if (fragment instanceof ExamQuestionSplitFragment) {
            ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;
            if (examQuestionSplitFragment.panelOpen) {
                examQuestionSplitFragment.panelOpen = false;
                examQuestionSplitFragment.animatePanel(0);
            }
            MediaPlayer mediaPlayer2 = examQuestionSplitFragment.mediaPlayer;
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                examQuestionSplitFragment.togglePlayback();
            }
        }
    }

    /**
     * Forwards an item's load result, with the same index, text and success flag, to
     * onItemDownloaded or onItemLoaded depending on the page type.
     */
    public final void updateFragmentText(int position, int itemIndex, String str, boolean success) {
        List<Fragment> list = this.fragments;
        if (list == null || list.size() <= position || position < 0) {
            return;
        }
        Fragment fragment = list.get(position);
        boolean isQuestionFragment = fragment instanceof ExamQuestionFragment;
        if (isQuestionFragment) {
            ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;
            examQuestionFragment.onItemDownloaded(itemIndex, str, success);
        } else if (fragment instanceof ExamQuestionSplitFragment) {
            ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;
            examQuestionSplitFragment.onItemLoaded(itemIndex, str, success);
        }
    }

    public final void resumeFragmentAt(int position) {
        List<Fragment> list = this.fragments;
        if (list == null || list.size() <= position || position < 0) {
            return;
        }
        Fragment fragment = list.get(position);
        boolean isQuestionFragment = fragment instanceof ExamQuestionFragment;
        if (isQuestionFragment) {
            ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;
            // Toggles only when the card is closed and explanations exist, so an already open card
            // is not toggled shut and a question without explanations stays closed.
            if (!examQuestionFragment.answerVisible && examQuestionFragment.hasExplains()) {
                examQuestionFragment.toggleAnswer();
            }
        } else if (fragment instanceof ExamQuestionSplitFragment) {
            ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;
            if (!examQuestionSplitFragment.panelOpen && examQuestionSplitFragment.hasExplain()) {
                examQuestionSplitFragment.togglePanel();
            }
        }
    }

    /**
     * Frees the player of every page, not just the current one. Pages with no player are skipped.
     */
    public final void releaseAllPlayers() {
        List<Fragment> list = this.fragments;
        if (list != null) {
            for (Fragment fragment : list) {
                boolean isQuestionFragment = fragment instanceof ExamQuestionFragment;
                if (isQuestionFragment) {
                    ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;
                    MediaPlayer mediaPlayer = examQuestionFragment.mediaPlayer;
                    if (mediaPlayer != null) {
                        // resetPlayer runs while the player is still usable, before release.
                        // Nulling the field afterward makes later pause calls skip it through
                        // their null check.
                        examQuestionFragment.resetPlayer();
                        examQuestionFragment.mediaPlayer.release();
                        examQuestionFragment.mediaPlayer = null;
                    }
                } else if (fragment instanceof ExamQuestionSplitFragment) {
                    ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;
                    MediaPlayer mediaPlayer2 = examQuestionSplitFragment.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        examQuestionSplitFragment.resetAudio();
                        examQuestionSplitFragment.mediaPlayer.release();
                        examQuestionSplitFragment.mediaPlayer = null;
                    }
                }
            }
        }
    }
}
