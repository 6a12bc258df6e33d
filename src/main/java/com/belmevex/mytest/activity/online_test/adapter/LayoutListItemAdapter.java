/*
 * Drives a RecyclerView list of online test events and picks one of four row layouts from each
 * event's status. getItemViewType maps the status to a view type. onCreateViewHolder inflates the
 * matching layout and runs ButterKnife.bind to fill the holder's views and strings.
 * onBindViewHolder then fills the row. In-progress rows show the user's rank and whether another
 * attempt is allowed. Upcoming rows show a live countdown and a subscribe button. Finished rows
 * appear either as a detailed panel or as a compact history entry, depending on whether a history
 * loader was supplied. State shared across rows comes from constructor arguments: rank, history
 * list, night mode, turn mode and stored preferences.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import listeners.EventActionListener;
import listeners.EventCallback;
import listener.EventListener2;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.Command;
import app.ui.click.DispatchClickListener;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestEventHandler;
import com.belmevex.mytest.activity.online_test.fragment.OverviewChartsCallback;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.data.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LayoutListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Not final: every count, type lookup and bind reads this list, and positions are indexes into
     * it. If the list is replaced or changed, RecyclerView redraws only after a notify call.
     */
    public List<ListEvent.Event> events;
    public final Command listItemCallback;
    /**
     * Only checked for null here. A null loader switches finished rows to the detailed
     * single-event panel, and any loader selects the compact history rows.
     */
    public final EventListener2 historyLoader;
    public final OnlineTestEventHandler host;
    /**
     * May be null, which hides the participant count. A rank index of 0 is treated as the user
     * having no result yet.
     */
    public final Charts.MyRank myRank;
    public final EventCallback eventCallback;
    /**
     * Chooses the attempt limit for in-progress rows: up to 2 attempts allow a retry in multi-turn
     * mode, up to 1 otherwise.
     */
    public final boolean isMultiTurn;
    /**
     * Only the first element is read, both for the history button and for the certificate check;
     * null and empty are handled the same way.
     */
    public final List<HistoryOnlineTest.Event> historyEvents;
    public final EventActionListener eventActionListener;
    /**
     * Mutable, default true. Setting it false hides the section header on every compact history
     * row at its next bind.
     */
    public boolean isHistoryTitleShown = true;
    /**
     * Chooses between the two drawable variants of each icon in finished rows.
     */
    public final boolean isNightMode;
    public final OverviewChartsCallback fragment;
    public final PreferenceHelper userPreferences;

    public LayoutListItemAdapter(Context context, List<ListEvent.Event> events,
                                 Command listItemCallback,
                                 EventListener2 historyLoader,
                                 OnlineTestEventHandler host,
                                 Charts.MyRank myRank,
                                 EventCallback eventCallback,
                                 boolean isMultiTurn,
                                 List<HistoryOnlineTest.Event> historyEvents,
                                 EventActionListener eventActionListener,
                                 boolean isNightMode,
                                 OverviewChartsCallback fragment) {
        this.context = context;
        this.events = events;
        this.listItemCallback = listItemCallback;
        this.historyLoader = historyLoader;
        this.host = host;
        this.myRank = myRank;
        this.eventCallback = eventCallback;
        this.isMultiTurn = isMultiTurn;
        this.historyEvents = historyEvents;
        this.eventActionListener = eventActionListener;
        this.isNightMode = isNightMode;
        this.fragment = fragment;
        // Preferences are fetched once from the session singleton. The subscription check on
        // upcoming rows reads them fresh on each bind.
        this.userPreferences = AppSession.getInstance(context).preferences;
    }

    /**
     * start is in epoch milliseconds and is formatted in the device's default time zone.
     * Locale.ENGLISH fixes the digit characters. The result is hour and minute joined by "h", a
     * space, then day/month.
     */
    public static String formatTime(long start) {
        Date date = new Date(start);
        // "---" is a placeholder separator, replaced by "h" after formatting
        DateFormat dateFormat = new SimpleDateFormat("HH---mm dd/MM", Locale.ENGLISH);
        return dateFormat.format(date).replace("---", "h");
    }

    @Override
    public final int getItemCount() {
        // One row per event. There are no extra header or footer rows, so the adapter position
        // equals the list index.
        return events.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a bind for a position past the end, for example when the list shrank
        // before a pending layout ran.
        if (events.size() <= position) return;
        ListEvent.Event event = events.get(position);
        // The view type is computed again from the event, so it matches the holder type created
        // for this position as long as the event's status has not changed.
        switch (getItemViewType(position)) {
            case 0: {
                ViewHolder_1 viewHolderMock = (ViewHolder_1) holder;

                // Bitwise OR adds underlining and keeps any paint flags already set on the view.
                viewHolderMock.tv_more.setPaintFlags(viewHolderMock.tv_more.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                viewHolderMock.tv_more.setText(viewHolderMock.more_information);
                // The integer passed to each listener tells which control fired:
                // ActionClickListener uses 0 to 3 and EventClickListener uses 0 to 2 across the
                // row types.
                viewHolderMock.tv_more.setOnClickListener(new ActionClickListener(this, 0));
                viewHolderMock.btn_start.setOnClickListener(new EventClickListener(this, event, 0));

                // A count of 0 or less shows "-". The template's "%d" is replaced as text rather
                // than passed to String.format, so a non-number can go in its place. For example,
                // 0 questions gives the template with "-".
                String number = event.getCountQuestion() > 0 ? String.valueOf(event.getCountQuestion()) : "-";
                viewHolderMock.tv_number.setText(viewHolderMock.number_question_2.replace("%d", number));

                String time = event.getTime() > 0 ? String.valueOf(event.getTime()) : "-";
                viewHolderMock.tv_time.setText(viewHolderMock.time_number.replace("%d", String.valueOf(time)));

                // For example, start and end on the same day at 9:00 and 11:30 give "09h00 dd/MM -
                // 11h30 dd/MM" with that day's date.
                viewHolderMock.tv_time_event.setText(String.format(Locale.ENGLISH, "%s - %s", formatTime(event.getStart()), formatTime(event.getEnd())));

                viewHolderMock.tv_status_test.setText("[" + viewHolderMock.happening + "]");

                viewHolderMock.tv_title_event.setText(event.getTitle());

                Glide.with(context).load(event.getImage()).into(viewHolderMock.img_event);

                // Participant count and the score panel depend on rank data. Without it, the count
                // is hidden and the score fields are left as they are.
                if (myRank != null) {
                    viewHolderMock.tv_people.setText(String.format(viewHolderMock.number_of_participants, myRank.getCountUsers()));
                    viewHolderMock.tv_people.setVisibility(View.VISIBLE);
                    // Rank index 0 means no recorded attempt, so layout_no_event is hidden. Any
                    // other index shows the score as "result total, score" through the
                    // history_score template, and "rank label N".
                    if (myRank.getRankIndex() == 0) {
                        viewHolderMock.layout_no_event.setVisibility(View.GONE);
                    } else {
                        viewHolderMock.layout_no_event.setVisibility(View.VISIBLE);
                        viewHolderMock.tv_my_score.setText(String.format(viewHolderMock.history_score,
                                myRank.getResultScoreTotal(), myRank.getScore()));
                        viewHolderMock.tv_top.setText(viewHolderMock.history_rank + " " + myRank.getRankIndex());

                        // myRank.getCount() is compared with the limit. Multi-turn with count 2
                        // still shows the retry label, while count 3 shows the end-of-turn label
                        // and grey color. Single-turn already ends at count 2.
                        if (isMultiTurn) {
                            if (myRank.getCount() <= 2) {
                                viewHolderMock.tv_start.setText(viewHolderMock.do_it_again);
                                viewHolderMock.btn_start.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_btn_start));
                            } else {
                                viewHolderMock.tv_start.setText(viewHolderMock.end_of_turn);
                                viewHolderMock.btn_start.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_btn_start_2));
                                // This must come after setOnClickListener above, because setting a
                                // listener makes the view clickable again. When the row is
                                // rebound, that same call makes the button clickable once more.
                                viewHolderMock.btn_start.setClickable(false);
                            }
                        } else {
                            if (myRank.getCount() <= 1) {
                                viewHolderMock.tv_start.setText(viewHolderMock.do_it_again);
                                viewHolderMock.btn_start.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_btn_start));
                            } else {
                                viewHolderMock.tv_start.setText(viewHolderMock.end_of_turn);
                                viewHolderMock.btn_start.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_btn_start_2));
                                viewHolderMock.btn_start.setClickable(false);
                            }
                        }
                    }
                } else {
                    viewHolderMock.tv_people.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                // Upcoming event row: the same info lines as in-progress rows, plus a countdown
                // and a subscribe button.
                ViewHolder_2 viewHolderUpComingMock = (ViewHolder_2) holder;

                viewHolderUpComingMock.tv_about_mock_exam.setPaintFlags(viewHolderUpComingMock.tv_about_mock_exam.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                viewHolderUpComingMock.tv_about_mock_exam.setText(viewHolderUpComingMock.more_information);
                viewHolderUpComingMock.tv_about_mock_exam.setOnClickListener(new ActionClickListener(this, 1));

                viewHolderUpComingMock.tv_title_event.setText(event.getTitle());

                String number = event.getCountQuestion() > 0 ? String.valueOf(event.getCountQuestion()) : "-";
                viewHolderUpComingMock.tv_number.setText(viewHolderUpComingMock.number_question_2.replace("%d", number));

                String timeStr = event.getTime() > 0 ? String.valueOf(event.getTime()) : "-";
                viewHolderUpComingMock.tv_time.setText(viewHolderUpComingMock.time_number.replace("%d", timeStr));

                viewHolderUpComingMock.tv_time_event.setText(String.format(Locale.ENGLISH, "%s - %s", formatTime(event.getStart()), formatTime(event.getEnd())));

                viewHolderUpComingMock.tv_status_test.setText("[" + viewHolderUpComingMock.upcoming + "]");

                // The remaining time is measured against the server's time value, not the device
                // clock, so a wrong phone clock does not change the countdown. A start already
                // past gives a negative value.
                long timeLeft = event.getStart() - event.getTimeServer();

                // The holder keeps its timer, so a rebind stops the countdown of the event it showed.
                if (viewHolderUpComingMock.countdown != null) viewHolderUpComingMock.countdown.cancel();
                viewHolderUpComingMock.countdown = new CountdownTextTimer(timeLeft, viewHolderUpComingMock.tv_start_event, context.getString(R.string.practice_text_2)).start();

                Glide.with(context).load(event.getImage()).into(viewHolderUpComingMock.img_event);

                viewHolderUpComingMock.tv_people.setText(viewHolderUpComingMock.register_2 + ": " + event.getFollower_count());

                // The stored value is searched as raw text for "\"id\":" + id + ",". The trailing
                // comma keeps id 12 from matching "\"id\":123,", so one event's subscription does
                // not mark another.
                String data = userPreferences.getDataNotiExam();
                if (data.contains("\"id\":" + event.getId() + ",")) {
                    viewHolderUpComingMock.btn_send_noti.setClickable(false);
                    viewHolderUpComingMock.tv_send_noti.setText(viewHolderUpComingMock.subscribed);
                    viewHolderUpComingMock.btn_send_noti.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_text_gray));
                } else {
                    // Both branches set clickability, text and color, so a recycled holder never
                    // keeps the other state. The listener is attached only when not yet
                    // subscribed.
                    viewHolderUpComingMock.btn_send_noti.setClickable(true);
                    viewHolderUpComingMock.tv_send_noti.setText(viewHolderUpComingMock.get_notification);
                    viewHolderUpComingMock.btn_send_noti.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_green_2));
                    viewHolderUpComingMock.btn_send_noti.setOnClickListener(new NotiClickListener(this, event, position, viewHolderUpComingMock));
                }

                break;
            }
            case 2: {
                // Finished-event row. The same holder type renders either the detailed panel or
                // the compact entry.
                ViewHolder_3 viewHolderHistory = (ViewHolder_3) holder;

                // Fallback duration per level, used when the event has no time set
                int minuteMax = 0;
                // Fallback duration in minutes by level, used only in the detailed panel when the
                // event has no time. Levels 2, 3 and 4 give 155, 140 and 105, and any other level
                // gives 90.
                switch (event.getLevel()) {
                    case 2:
                        minuteMax = 155;
                        break;
                    case 3:
                        minuteMax = 140;
                        break;
                    case 4:
                        minuteMax = 105;
                        break;
                    default:
                        minuteMax = 90;
                }

                // Detailed panel mode: hide the section header and compact layout, show the detail
                // container, fill it, then return before the compact code.
                if (historyLoader == null) {

                    viewHolderHistory.tv_history_online_test.setVisibility(View.GONE);
                    viewHolderHistory.layout_detail_history.setVisibility(View.VISIBLE);
                    viewHolderHistory.layout_history.setVisibility(View.GONE);

                    viewHolderHistory.tv_title_event.setText(event.getTitle());
                    String number = event.getCountQuestion() > 0 ? String.valueOf(event.getCountQuestion()) : "-";
                    viewHolderHistory.tv_number.setText(viewHolderHistory.number_question_2.replace("%d", number));
                    viewHolderHistory.tv_number.setCompoundDrawablesWithIntrinsicBounds(isNightMode ? R.drawable.tv_number : R.drawable.tv_number_2, 0, 0, 0);

                    // getTime() may be null here. A set time replaces the fallback, so level 3
                    // with time 120 shows 120, and level 3 with no time shows 140. A time of 0 or
                    // less shows "-".
                    if (event.getTime() != null) {
                        minuteMax = event.getTime();
                    }
                    String time = minuteMax > 0 ? String.valueOf(minuteMax) : "-";
                    viewHolderHistory.tv_time.setText(viewHolderHistory.time_number.replace("%d", String.valueOf(time)));
                    viewHolderHistory.tv_time.setCompoundDrawablesWithIntrinsicBounds(isNightMode ? R.drawable.tv_time : R.drawable.tv_time_2, 0, 0, 0);
                    viewHolderHistory.tv_time_event.setText(String.format(Locale.ENGLISH, "%s - %s", formatTime(event.getStart()), formatTime(event.getEnd())));
                    viewHolderHistory.tv_time_event.setCompoundDrawablesWithIntrinsicBounds(isNightMode ? R.drawable.tv_time_event : R.drawable.tv_time_event_2, 0, 0, 0);

                    viewHolderHistory.tv_status_test.setText("[" + viewHolderHistory.finished + "]");

                    Glide.with(context).load(event.getImage()).into(viewHolderHistory.img_event);

                    // The history button's listener is attached only when there is a history
                    // entry, and it gets the first entry.
                    if (historyEvents != null && !historyEvents.isEmpty()) {
                        HistoryOnlineTest.Event eventHistory = historyEvents.get(0);
                        viewHolderHistory.btn_show_history.setOnClickListener(new DispatchClickListener(3, this, eventHistory));
                    }

                    // Walks every occurrence of the fixed phrase in the current text. If it is
                    // absent, index starts at -1 and the loop body never runs.
                    String linkToFaceLink = "Migii fanpage";
                    int start = 0;
                    int index = viewHolderHistory.tv_fanpage.getText().toString().indexOf(linkToFaceLink, start);
                    Spannable wordtoSpan = new SpannableString(viewHolderHistory.tv_fanpage.getText());

                    // start moves one character past each match, so overlapping matches are found
                    // too. Each match sets the text as a SPANNABLE buffer copy of the original
                    // text.
                    while (start < viewHolderHistory.tv_fanpage.getText().toString().length() && index != -1) {
                        index = viewHolderHistory.tv_fanpage.getText().toString().indexOf(linkToFaceLink, start);
                        if (index == -1) {
                            break;
                        } else {
                            viewHolderHistory.tv_fanpage.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                        }
                        start = index + 1;
                    }
                    // linkFanpageText receives the text view and an action listener with code 2
                    // for the linked phrase.
                    DialogHelper.linkFanpageText(viewHolderHistory.tv_fanpage, new ActionClickListener(this, 2));

                    if (myRank != null) {
                        viewHolderHistory.tv_people.setText(String.format(viewHolderHistory.number_of_participants, myRank.getCountUsers()));
                        viewHolderHistory.tv_people.setVisibility(View.VISIBLE);
                        // With no ranked result the certificate button is hidden and the
                        // no-history message is shown instead.
                        if (myRank.getRankIndex() == 0) {
                            viewHolderHistory.btn_show_certificate.setVisibility(View.GONE);
                            viewHolderHistory.tv_no_event.setVisibility(View.VISIBLE);
                            viewHolderHistory.tv_no_event.setText(viewHolderHistory.no_history);
                        } else {
                            // The certificate is offered only when the first history entry has a
                            // non-null getIdJlpt(); null or empty history hides it.
                            boolean isShowCertificate = historyEvents != null && !historyEvents.isEmpty() && historyEvents.get(0).getIdJlpt() != null;
                            viewHolderHistory.btn_show_certificate.setVisibility(isShowCertificate ? View.VISIBLE : View.GONE);
                            viewHolderHistory.tv_charts.setVisibility(View.VISIBLE);
                            viewHolderHistory.tv_result.setVisibility(View.VISIBLE);
                            viewHolderHistory.tv_result.setText(String.format(viewHolderHistory.history_score,
                                    myRank.getResultScoreTotal(), myRank.getScore()));
                            viewHolderHistory.tv_charts.setText(viewHolderHistory.history_rank + " " + myRank.getRankIndex());

                            viewHolderHistory.btn_show_certificate.setOnClickListener(new ActionClickListener(this, 3));
                        }
                    } else {
                        viewHolderHistory.btn_show_certificate.setVisibility(View.GONE);
                        viewHolderHistory.tv_people.setVisibility(View.GONE);
                        viewHolderHistory.tv_no_event.setVisibility(View.VISIBLE);
                        viewHolderHistory.tv_no_event.setText(viewHolderHistory.no_history);
                    }
                    // Returning here keeps the compact-mode code below from showing its layout
                    // over the detailed panel.
                    return;
                }

                // The section header goes on the first row of the run of finished rows, decided by
                // position so that a rebind of that row shows it again.
                if (isHistoryTitleShown && (position == 0 || getItemViewType(position - 1) != 2)) {
                    viewHolderHistory.tv_history_online_test.setVisibility(View.VISIBLE);
                } else {
                    viewHolderHistory.tv_history_online_test.setVisibility(View.GONE);
                }

                // Compact mode hides the certificate button and the detail container, which may
                // still be visible if this holder last showed the detailed panel.
                viewHolderHistory.btn_show_certificate.setVisibility(View.GONE);
                viewHolderHistory.layout_detail_history.setVisibility(View.GONE);
                viewHolderHistory.layout_history.setVisibility(View.VISIBLE);

                viewHolderHistory.tv_title.setText(event.getTitle());
                // Shows the level with an "N" prefix, for example level 3 gives "N3".
                viewHolderHistory.tv_number_ques.setText("N" + event.getLevel());
                viewHolderHistory.tv_number_ques.setCompoundDrawablesWithIntrinsicBounds(isNightMode ? R.drawable.tv_time_event : R.drawable.tv_time_event_2, 0, 0, 0);

                // The see-again button and a tap anywhere else on the row fire the same listener
                // type with different codes, 1 and 2.
                viewHolderHistory.btn_see_again.setOnClickListener(new EventClickListener(this, event, 1));
                viewHolderHistory.itemView.setOnClickListener(new EventClickListener(this, event, 2));

                Glide.with(context).load(event.getImage()).into(viewHolderHistory.img_ava);
                break;
            }
            // The no-event row has a static layout, so binding sets nothing.
            case -2: {
                break;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Status 0, 1 and -2 keep their own view types; every other status, for example 3, becomes
        // finished type 2.
        int status = events.get(position).getStatus();
        if (status == 0) {
            return 0;
        } else if (status == 1) {
            return 1;
        } else if (status == -2) {
            return -2;
        } else {
            return 2;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each value that getItemViewType can return has a case below.
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row view itself; the parent
                // is passed only so layout params are resolved.
                View view = inflater.inflate(R.layout.item_layout_list_item, parent, false);
                ViewHolder_1 viewHolderMock = new ViewHolder_1(view);
                // bind fills the holder's @BindView and @BindString fields through the matching
                // binding class. That happens once per holder, not on each rebind.
                ButterKnife.bind(viewHolderMock, view);
                return viewHolderMock;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_layout_list_item_2, parent, false);
                ViewHolder_2 viewHolderUpcoming = new ViewHolder_2(view);
                ButterKnife.bind(viewHolderUpcoming, view);
                return viewHolderUpcoming;
            }
            case 2: {
                View view = inflater.inflate(R.layout.item_layout_list_item_3, parent, false);
                ViewHolder_3 viewHolderHistory = new ViewHolder_3(view);
                ButterKnife.bind(viewHolderHistory, view);
                return viewHolderHistory;
            }
            case -2: {
                View view = inflater.inflate(R.layout.item_layout_list_item_4, parent, false);
                ViewHolderNoEvent viewHolderNoEvent = new ViewHolderNoEvent(view);
                ButterKnife.bind(viewHolderNoEvent, view);
                return viewHolderNoEvent;
            }
        }
        // Reached only for a view type outside the four handled cases.
        return null;
    }

    /**
     * Holder for the in-progress row. Views and template strings are filled when ButterKnife binds
     * the holder.
     */
    public static class ViewHolder_1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_time_event)
        TextView tv_time_event;
        @BindView(R.id.tv_status_test)
        TextView tv_status_test;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.img_event)
        ImageView img_event;
        @BindView(R.id.tv_title_event)
        TextView tv_title_event;
        @BindView(R.id.tv_start_event)
        TextView tv_start_event;
        @BindView(R.id.layout_no_event)
        ConstraintLayout layout_no_event;
        @BindView(R.id.tv_my_score)
        TextView tv_my_score;
        @BindView(R.id.tv_top)
        TextView tv_top;
        @BindView(com.belmevex.mytest.R.id.btn_start)
        CardView btn_start;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_people)
        TextView tv_people;

        /**
         * Templates read from resources. time_number and number_question_2 are used with text
         * replacement of "%d", while history_score and number_of_participants go through
         * String.format.
         */
        @BindString(R.string.time_number_3)
        String time_number;
        @BindString(R.string.number_question_2_2)
        String number_question_2;
        @BindString(R.string.more_information_2)
        String more_information;
        @BindString(R.string.history_rank)
        String history_rank;
        @BindString(R.string.history_score)
        String history_score;
        @BindString(R.string.end_of_turn)
        String end_of_turn;
        @BindString(R.string.do_it_again)
        String do_it_again;
        @BindString(R.string.happening)
        String happening;
        @BindString(R.string.number_of_participants)
        String number_of_participants;

        public ViewHolder_1(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the upcoming row. Besides the bound views and strings, it owns the running
     * countdown for whichever event it currently shows.
     */
    public static class ViewHolder_2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_time_event)
        TextView tv_time_event;
        @BindView(R.id.tv_status_test)
        TextView tv_status_test;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.img_event)
        ImageView img_event;
        @BindView(R.id.tv_about_mock_exam)
        TextView tv_about_mock_exam;
        @BindView(R.id.tv_title_event)
        TextView tv_title_event;
        @BindView(R.id.tv_start_event)
        TextView tv_start_event;
        @BindView(com.belmevex.mytest.R.id.btn_send_noti)
        CardView btn_send_noti;
        @BindView(R.id.tv_send_noti)
        TextView tv_send_noti;
        @BindView(R.id.tv_people)
        TextView tv_people;

        @BindString(R.string.time_number_3)
        String time_number;
        @BindString(R.string.number_question_2_2)
        String number_question_2;
        @BindString(R.string.more_information_2)
        String more_information;
        @BindString(R.string.upcoming)
        String upcoming;
        @BindString(R.string.get_notification)
        String get_notification;
        @BindString(R.string.register_2)
        String register_2;
        @BindString(R.string.subscribed)
        String subscribed;
        /**
         * Null until the first bind. onBindViewHolder cancels it before starting a new one, so one
         * holder never drives two countdowns.
         */
        CountDownTimer countdown;

        public ViewHolder_2(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for finished rows. It holds the views of both the detailed panel and the compact
     * history entry.
     */
    public static class ViewHolder_3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number_ques)
        TextView tv_number_ques;
        @BindView(com.belmevex.mytest.R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_time_event)
        TextView tv_time_event;
        @BindView(R.id.tv_status_test)
        TextView tv_status_test;
        @BindView(R.id.btn_see_again)
        CardView btn_see_again;
        @BindView(R.id.btn_show_history)
        CardView btn_show_history;
        @BindView(R.id.btn_show_certificate)
        CardView btn_show_certificate;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.tv_charts)
        TextView tv_charts;
        @BindView(R.id.tv_no_event)
        TextView tv_no_event;
        @BindView(R.id.tv_people)
        TextView tv_people;
        @BindView(R.id.img_ava)
        ImageView img_ava;
        @BindView(com.belmevex.mytest.R.id.layout_detail_history)
        LinearLayout layout_detail_history;
        @BindView(R.id.layout_history)
        RelativeLayout layout_history;
        @BindView(com.belmevex.mytest.R.id.tv_fanpage)
        TextView tv_fanpage;
        @BindView(R.id.tv_history_online_test)
        TextView tv_history_online_test;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_title_event)
        TextView tv_title_event;
        @BindView(R.id.img_event)
        ImageView img_event;

        /**
         * Text resources copied from the row's context once per holder; several are format
         * templates for scores, counts and durations.
         */
        @BindString(R.string.number_question_4)
        String number_question;
        @BindString(R.string.time_number_2_2)
        String time_number_2;
        @BindString(R.string.history_rank)
        String history_rank;
        @BindString(R.string.finished)
        String finished;
        @BindString(R.string.number_question_2_2)
        String number_question_2;
        @BindString(R.string.time_number_3)
        String time_number;
        @BindString(R.string.history_score)
        String history_score;
        @BindString(R.string.no_history)
        String no_history;
        @BindString(R.string.number_of_participants)
        String number_of_participants;

        public ViewHolder_3(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for status -2 rows: only a card, with nothing filled at bind time.
     */
    public static class ViewHolderNoEvent extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.card_no_event)
        CardView card_no_event;

        public ViewHolderNoEvent(View itemView) {
            super(itemView);
        }
    }
}
