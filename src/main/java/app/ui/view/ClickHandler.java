/*
 * Routes a view click to one of six behaviours picked by an integer fixed at construction, using
 * three captured objects whose types depend on that integer. Kinds 0 and 3 wrap their objects in a
 * MultiCallback and pass it to AnimationHelper.animateClick with factor 0.98f. Kind 1 forwards to
 * the static s1_2.T. Kind 2 reports a chosen dictionary word. Kind 4 updates a calendar dialog's
 * start and end dates and repaints its day cells. Every other kind toggles a header in a
 * word-review adapter. The objects are cast without checks, so a mismatched kind and objects fail
 * with ClassCastException only when clicked.
 */
package app.ui.view;

import ad.impl.MultiCallback;
import com.belmevex.mytest.R;
import payment.BoxType;
import app.callback2.TheoryListener;
import app.review.click.WordReviewAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.applovin.impl.s1_2;
import com.applovin.impl.sdk.j_2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmevex.mytest.adapter.dict.AdapterChildRelativeWordDict;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.word_review.HeaderWordReview;
import com.belmevex.mytest.fragment.dict.VocabularyCallback;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.view.dialog.CalendarDialog;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentVn;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Shared click listener; {@code kind} selects which of the captured objects it acts on.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: values 0 to 4 have their own cases and any other value falls
     * to the default header toggle.
     */
    public final int kind;

    /**
     * Third captured object, e.g. the BoxType for kind 0, the day TextView for kind 4 and the
     * HeaderWordReview for the default branch.
     */
    public final Object secondArgument;

    /**
     * Second captured object, e.g. the listener for kind 0, the clicked day's Calendar for kind 4
     * and the view holder for the default branch.
     */
    public final Object argument;

    /**
     * First captured object, the one each branch mainly acts on, such as the option view, the
     * calendar dialog or the adapter.
     */
    public final Object target;

    /**
     * Argument order must match the casts in onClick; CurrencyOptionView passes itself, its
     * listener and its BoxType with kind CLICK_KIND.
     */
    public ClickHandler(Object target, Object argument, Object secondArgument, int modus) {
        this.kind = modus;
        this.target = target;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override
    public void onClick(View v) {
        // Each case trusts that the constructor got objects of exactly the types it casts to.
        switch (kind) {
            case 0: {
                CurrencyOptionView target2 = (CurrencyOptionView) target;
                TheoryListener theoryListener = (TheoryListener) argument;
                BoxType boxType = (BoxType) secondArgument;
                int clickType = CurrencyOptionView.CLICK_KIND;
                // The final MultiCallback argument is 2 here and 19 in kind 3; the wrapped objects
                // differ per case.
                AnimationHelper.animateClick(v, new MultiCallback(target2, theoryListener, boxType, 2), 0.98f);
                break;
            }

            case 1: {
                s1_2 bannerBidTypedCallback = (s1_2) target;
                Activity activity = (Activity) argument;
                j_2 appLovinFullscreenActivity = (j_2) secondArgument;
                // The clicked view is passed along with all three captured objects.
                s1_2.T(bannerBidTypedCallback, activity, appLovinFullscreenActivity, v);
                break;
            }

            case 2: {
                VocabularyCallback target2 = ((AdapterChildRelativeWordDict) target).vocabularyCallback;
                // With no callback set on the adapter, the click does nothing.
                if (target2 != null) {
                    DictWordApiMazii.WordDataMazii wordData = (DictWordApiMazii.WordDataMazii) secondArgument;
                    // Reports the word's mobile id together with the String captured as argument.
                    target2.onWordSelected(wordData.getMobileId(), (String) argument);
                }
                break;
            }

            case 3: {
                BottomSheetPaymentVn target2 = (BottomSheetPaymentVn) target;
                HashMap hashMap = (HashMap) argument;
                PreferenceHelper preferenceHelper = (PreferenceHelper) secondArgument;
                AnimationHelper.animateClick(v, new MultiCallback(target2, hashMap, preferenceHelper, 19), 0.98f);
                break;
            }

            case 4: {
                CalendarDialog calendarDialog = (CalendarDialog) target;
                Calendar selectedDay = (Calendar) argument;
                TextView textViewDay = (TextView) secondArgument;
                // The dialog keeps a range in startDate and endDate; a click either starts a new
                // range or closes the open one.
                Date time = selectedDay.getTime();
                // No start yet: this day becomes the start, any end is cleared and only the
                // clicked cell gets the highlight.
                if (calendarDialog.startDate == null) {
                    calendarDialog.startDate = time;
                    calendarDialog.endDate = null;
                    calendarDialog.highlightSelectedDay();
                    textViewDay.setBackgroundResource(R.drawable.text_view_day);
                    textViewDay.setTextColor(ContextCompat.getColor(calendarDialog.getContext(), R.color.color_res));
                } else if (calendarDialog.endDate == null) {
                    if (time.before(calendarDialog.startDate)) {
                        calendarDialog.endDate = calendarDialog.startDate;
                        calendarDialog.startDate = time;
                    } else {
                        calendarDialog.endDate = time;
                    }
                    // Repaint every day cell (after the 7 weekday headers) to show the chosen range
                    for (int i = 7; i < calendarDialog.binding.daysGrid.getChildCount(); i++) {
                        View childAt = calendarDialog.binding.daysGrid.getChildAt(i);
                        if (childAt instanceof TextView) {
                            TextView textViewDay2 = (TextView) childAt;
                            String inputString = textViewDay2.getText().toString();
                            // Cells with empty text are skipped before parsing.
                            if (!inputString.isEmpty()) {
                                Calendar newCalendar = Calendar.getInstance();
                                int parseInt = Integer.parseInt(inputString);
                                // The clone keeps displayedMonth itself unchanged while field 5,
                                // Calendar.DAY_OF_MONTH, is set to the cell's number on the copy.
                                Calendar cloneDisplayedCal = (Calendar) calendarDialog.displayedMonth.clone();
                                cloneDisplayedCal.set(5, parseInt);
                                newCalendar.setTime(cloneDisplayedCal.getTime());
                                if (CalendarDialog.isSameDay(newCalendar.getTime(), calendarDialog.startDate) || CalendarDialog.isSameDay(newCalendar.getTime(), calendarDialog.endDate)) {
                                    textViewDay2.setBackgroundResource(R.drawable.text_view_day);
                                    textViewDay2.setTextColor(ContextCompat.getColor(calendarDialog.getContext(), R.color.color_res));
                                } else {
                                    Date time2 = newCalendar.getTime();
                                    // The range test is inclusive, as a Date equal to either end
                                    // passes both negated checks.
                                    if (!time2.before(calendarDialog.startDate) && !time2.after(calendarDialog.endDate)) {
                                        textViewDay2.setBackgroundResource(R.drawable.text_view_day);
                                        textViewDay2.setTextColor(ContextCompat.getColor(calendarDialog.getContext(), R.color.color_res));
                                    } else if (CalendarDialog.isSameDay(newCalendar.getTime(), calendarDialog.selectedDate)) {
                                        textViewDay2.setBackgroundResource(R.drawable.text_view_day2);
                                    } else {
                                        // Any other day loses its background and goes back to the
                                        // default text color.
                                        textViewDay2.setBackground(null);
                                        textViewDay2.setTextColor(ContextCompat.getColor(calendarDialog.getContext(), R.color.color_default_color));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Both ends already set: this click drops the old range and starts a new one
                    // here, like the first branch.
                    calendarDialog.startDate = time;
                    calendarDialog.endDate = null;
                    calendarDialog.highlightSelectedDay();
                    textViewDay.setBackgroundResource(R.drawable.text_view_day);
                    textViewDay.setTextColor(ContextCompat.getColor(calendarDialog.getContext(), R.color.color_res));
                }
                break;
            }

            default: {
                // Default branch: expandedPosition holds the adapter position of the one expanded
                // header, or -1 when none.
                WordReviewAdapter wordReviewAdapter = (WordReviewAdapter) target;
                // The position is read at click time, so it reflects earlier expands and
                // collapses.
                int absoluteAdapterPosition = ((BaseViewHolder) argument).getAdapterPosition();
                HeaderWordReview headerWordReview = (HeaderWordReview) secondArgument;
                if (headerWordReview.isExpanded()) {
                    // Collapsing the tracked header leaves no header expanded.
                    wordReviewAdapter.collapse(absoluteAdapterPosition);
                    wordReviewAdapter.expandedPosition = -1;
                } else {
                    wordReviewAdapter.expand(absoluteAdapterPosition);
                    // The previously expanded header moves down by one if this one sits above it
                    int i10 = wordReviewAdapter.expandedPosition;
                    if (i10 != -1) {
                        // E.g. old header at 5 and click at 2: after expanding 2, the old header
                        // is at 6, so collapse(6); a click at 8 collapses 5.
                        wordReviewAdapter.collapse(absoluteAdapterPosition < i10 ? i10 + 1 : i10);
                    }
                    int i11 = wordReviewAdapter.expandedPosition;
                    // When the clicked header was below the old one, collapsing the old one
                    // removes a row above it: old 5 and click 8 give 7, old 5 and click 2 give 2,
                    // and with none tracked the click position is kept.
                    wordReviewAdapter.expandedPosition = (absoluteAdapterPosition <= i11 || i11 == -1) ? absoluteAdapterPosition : absoluteAdapterPosition - 1;
                }
                break;
            }
        }
    }
}
