/*
 * Lists JLPT exam levels in a RecyclerView and maps a tapped row to level 5 minus its position, so
 * row 0 is N5 and row 4 is N1. A row tap opens the level picker for signed-in users who are online
 * or have that level downloaded as premium users. Otherwise it shows a toast or a login prompt. A
 * HandlerThreadJLPT worker queues a level-list request, and its JSON reply is parsed to count
 * entries whose English name contains "new"; that count goes to the adapter. checkShow swaps the
 * list for a no-connection placeholder, and startTutorial draws an animated callout over the row
 * for the user's level.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.jlpt.JLPTSelectActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.adapter.other.ExamAdapter;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.jlptprepare.model.JlptDB;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.ScrollCallback;
import com.belmevex.mytest.data.ListJLPTJSONObject;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.HandlerThreadJLPT;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.tutorial_view.Direction;
import com.belmevex.mytest.view.tutorial_view.DismissListener;
import com.belmevex.mytest.view.tutorial_view.FocusShape;
import com.belmevex.mytest.view.tutorial_view.TutorialShowCaseView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExamFragment extends BaseFragment {
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.rv_exam)
    RecyclerView rv_exam;
    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindString(R.string.connect_network)
    String connect_network;
    @BindString(R.string.data_update)
    String data_update;
    @BindString(R.string.download_continue)
    String download_continue;

    /**
     * Blocks a second activity start from repeated taps. It is set when an activity is started and
     * cleared in onResume.
     */
    private boolean isStartActivity = false;
    private PositionClickListener callback;
    private ScrollCallback scrollListener;

    /**
     * Worker for level-list requests. It is replaced in setupRecyclerView and stopped in
     * onDestroy.
     */
    private HandlerThreadJLPT mHandlerJLPT;

    /**
     * Both listeners are stored only in fields. A fragment the system recreates comes back without
     * them, and the null checks below then skip the calls.
     */
    public static ExamFragment newInstance(PositionClickListener callback, ScrollCallback scrollListener) {
        ExamFragment frag = new ExamFragment();
        frag.setListener(callback, scrollListener);
        return frag;
    }

    private void setListener(PositionClickListener callback, ScrollCallback scrollListener) {
        this.callback = callback;
        this.scrollListener = scrollListener;
    }

    private ExamAdapter examAdapter;

    @Nullable
    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupRecyclerView();

        // Logs a screen-view analytics event with the current day and the device id, but only
        // while a context is present.
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("view_date", GlobalHelper.getCurrentDay());
            eventValue.put("item_name", "Exam");
            eventValue.put("device_id", preferenceHelper.getAndroidId());
            AppsFlyerLib.getInstance().logEvent(getContext(), "view_exam_screen", eventValue);
        }
    }

    private void setupRecyclerView(){
        // Bound to the calling thread's looper, which here is the main thread, and passed to the
        // worker as its response handler.
        Handler responseHandler = new Handler();
        // Shuts down any earlier worker first, so a repeated setup does not leave an old thread
        // running beside the new one.
        if(mHandlerJLPT != null){
            mHandlerJLPT.clearQueue();
            mHandlerJLPT.quit();
        }
        mHandlerJLPT = new HandlerThreadJLPT(responseHandler);
        mHandlerJLPT.setHandlerCheckSeenListener((position, response) -> {
            // Empty or unparsable replies are dropped. A parse error leaves the object null, so
            // the adapter is not touched.
            if (response != null && !response.isEmpty() && examAdapter != null) {
                ListJLPTJSONObject listJLPTJSONObject = null;
                try {
                    listJLPTJSONObject = new Gson().fromJson(response, ListJLPTJSONObject.class);
                } catch (JsonSyntaxException ignored) {}
                if (listJLPTJSONObject != null && listJLPTJSONObject.getData() != null) {
                    List<JlptDB> data = listJLPTJSONObject.getData();
                    // Counts names that contain "new" in any letter case. For example, "New Test
                    // 1", "Test 2" and "NEW 3" give 2 for that row.
                    int countNew = 0;
                    for (JlptDB jlpt : data) {
                        if (jlpt.getNameEn() != null && jlpt.getNameEn().toLowerCase().contains("new"))
                            countNew++;
                    }
                    examAdapter.setNumberNew(position, countNew);
                }
            }
        });
        mHandlerJLPT.start();
        mHandlerJLPT.getLooper();

        rv_exam.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_exam.setHasFixedSize(true);

        // Row taps go to positionClickListener. newJLPTListener is the adapter's second listener,
        // and it queues the level-list request.
        examAdapter = new ExamAdapter(positionClickListener, newJLPTListener);
        rv_exam.setAdapter(examAdapter);
        // Chooses between the list and the placeholder once the adapter is attached.
        checkShow();
        rv_exam.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(scrollListener != null){
                    // Tells the host the scroll direction: true for positive dy, false for
                    // negative dy. A dy of 0 sends nothing.
                    if (dy > 0) {
                        scrollListener.execute(true, 2);
                    } else if (dy < 0) {
                        scrollListener.execute(false, 2);
                    }
                }
            }
        });
    }

    private final PositionClickListener newJLPTListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if(mHandlerJLPT != null){
                // Only position 4 is requested. The level in the request is 5 - position, so it
                // asks for n1.
                if(position == 4){
                    String send = String.format(java.util.Locale.US, "http://api.testprep.example/api/list-full/?level=n%d&type=jlpt", 5-position);
                    mHandlerJLPT.queueAutoTranslate(position, send);
                }
            }
        }
    };

    /**
     * Taps are ignored once the fragment is detached. A signed-in user who is offline is blocked
     * unless premium and the downloaded-exam list holds that level's tag; for example, position 2
     * needs "(JLPT_N3)".
     */
    private final PositionClickListener positionClickListener = position -> {
        if (getLifecycleActivity() == null) return;
        if (preferenceHelper.getSignin() > 0) {
            if (!NetworkUtils.isNetworkAvailable(getContext()) && (!preferenceHelper.isPremium() || !preferenceHelper.getDownloadExam().contains("(JLPT_N" + (5 - position) + ")"))) {
                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
            } else {
                // Opens the level picker with LEVEL = 5 - position, but only if no activity start
                // is already pending.
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(getLifecycleActivity(), JLPTSelectActivity.class);
                    intent.putExtra("LEVEL", 5 - position);
                    startActivity(intent);
                }
            }
        } else if (!this.isShowRequestLogin) {
            // A guest sees the login prompt only once until its callback clears the flag.
            this.isShowRequestLogin = true;
            GlobalHelper.showDialogRequestLogin(getLifecycleActivity(), this.requestLoginListener, false);
        }
    };

    /**
     * Stays true while the login dialog is up; requestLoginListener resets it.
     */
    boolean isShowRequestLogin = false;
    private final PositionClickListener requestLoginListener = position -> {
        isShowRequestLogin = false;
        // Choice 1 opens sign-in for a result with request code 9, under the same duplicate-start
        // guard.
        if (position == 1) {
            if (!isStartActivity) {
                isStartActivity = true;
                startActivityForResult(new Intent(getLifecycleActivity(), SigninActivity.class), 9);
            }
        }
    };

    @OnClick(R.id.place_holder)
    void action(View view) {
        // A tap on the no-connection placeholder checks the connection again and then reports
        // position 2 to the host callback.
        switch (view.getId()){
            case R.id.place_holder:
                checkShow();
                if (callback != null)
                    callback.positionClicked(2);
                break;
        }
    }

    /**
     * Each view is null-checked, so views that are not bound are skipped. The bottom image follows
     * the list's visibility. A shown placeholder gets bottom padding of twice the action bar
     * height.
     */
    private void showHidePlaceholder(Boolean showRecycler, Boolean showPlaceholder) {
        if (rv_exam != null)
            rv_exam.setVisibility(showRecycler ? View.VISIBLE : View.GONE);
        if (place_holder != null){
            place_holder.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
            if (showPlaceholder)
                place_holder.setPadding(0, 0, 0, 2 * preferenceHelper.getActionBarHeight());
        }
        if (iv_bottom != null)
            iv_bottom.setVisibility(showRecycler ? View.VISIBLE : View.GONE);
    }

    private void showNoConnectionPlaceholder() {
        if (tv_title != null)
            tv_title.setText(no_connection);
        if (tv_content != null)
            tv_content.setText(connect_network);
        showHidePlaceholder(false, true);
    }

    public void checkShow() {
        // Reads as (context present and network up) or (premium), so premium users see the list
        // even when offline.
        if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext()) || preferenceHelper != null && preferenceHelper.isPremium()) {
            showHidePlaceholder(true, false);
        } else {
            showNoConnectionPlaceholder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the duplicate-start guard once the user is back on this screen.
        isStartActivity = false;
    }

    @Override
    public void onDestroy() {
        // Same shutdown as at the start of setupRecyclerView, so no worker is left once the
        // fragment is destroyed.
        if(mHandlerJLPT != null){
            mHandlerJLPT.clearQueue();
            mHandlerJLPT.quit();
        }
        super.onDestroy();
    }

    public void startTutorial(){
        // With no list or no activity, or below when the row for the user's level is not laid out,
        // the tutorial is skipped. The host goes straight to tab 3, the same tab a normal dismiss
        // leads to.
        if(rv_exam == null || getLifecycleActivity() == null){
            if(getLifecycleActivity() instanceof MainActivity){
                ((MainActivity)getLifecycleActivity()).selectTab(3);
            }
            return;
        }
        // The row is 5 - level; for example, level 3 is row 2.
        RecyclerView.ViewHolder holder = rv_exam.findViewHolderForAdapterPosition(5-preferenceHelper.getLevel());
        if(holder == null){
            if(getLifecycleActivity() instanceof MainActivity){
                ((MainActivity)getLifecycleActivity()).selectTab(3);
            }
            return;
        }
        // unit is 4 dp in pixels, or 8 px when detached. Line thickness is half a unit, and the
        // margins below are multiples of it.
        final int unit = getContext() != null ? (int) GlobalHelper.convertDpToPixel(4, getContext()) : 8;
        new TutorialShowCaseView.Builder(getLifecycleActivity())
                .focusOn(holder.itemView)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                    RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                    // Waits 300 ms before drawing, then chains the steps: the vertical line, then
                    // the horizontal line, then the title and content text.
                    Handler delayHandle = new Handler();
                    delayHandle.postDelayed(() -> {
                        View line_vertical = new View(getContext());
                        line_vertical.setId(R.id.line_vertical);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(unit / 2, 0);
                        // Levels 3 to 5 are the top rows (level 5 is row 0), so the line hangs
                        // down from a top margin of y + height/2 + 3 units. Levels 1 and 2 are the
                        // bottom rows, so the line is anchored to the bottom right with a matching
                        // bottom margin and the callout sits above.
                        if(preferenceHelper.getLevel() > 2){
                            params.setMargins(x / 2, y + height / 2 + 3 * unit, 0, 0);
                        }else {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            params.setMargins(0, 0, x / 2, preferenceHelper.getHeightScreen() - y + height / 2 + 3 * unit);
                        }
                        line_vertical.setLayoutParams(params);
                        line_vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        layout_empty.addView(line_vertical);

                        // The vertical line grows over 250 ms to a fifth of the screen width for
                        // levels above 2, and to a third for the rest.
                        GlobalHelper.slideViewVertical(line_vertical, 0, preferenceHelper.getWidthScreen() / (preferenceHelper.getLevel() > 2 ? 5 : 3), 250, () -> {
                            View line_horizontal = new View(getContext());
                            line_horizontal.setId(R.id.line_horizontal);
                            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0, unit / 2);
                            // For upper rows the horizontal line runs right from the vertical
                            // line's bottom; for lower rows it runs left from its top. It grows to
                            // half the screen width over 500 ms.
                            if(preferenceHelper.getLevel() > 2){
                                params2.addRule(RelativeLayout.RIGHT_OF, line_vertical.getId());
                                params2.addRule(RelativeLayout.ALIGN_BOTTOM, line_vertical.getId());
                            }else {
                                params2.addRule(RelativeLayout.LEFT_OF, line_vertical.getId());
                                params2.addRule(RelativeLayout.ALIGN_TOP, line_vertical.getId());
                            }
                            line_horizontal.setLayoutParams(params2);
                            line_horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(line_horizontal);

                            GlobalHelper.slideViewHorizontal(line_horizontal, 0, preferenceHelper.getWidthScreen() / 2, 500, () -> {
                                TextView tv_title = new TextView(getContext());
                                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                // Title and content both span the horizontal line, with the title
                                // above and the content below. For levels above 2 the text is
                                // right-aligned with a left margin of 4 units.
                                params3.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                params3.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                params3.addRule(RelativeLayout.ABOVE, line_horizontal.getId());
                                if(preferenceHelper.getLevel() > 2){
                                    tv_title.setGravity(Gravity.END);
                                    params3.setMargins(unit * 4, 0, 0, unit * 2);
                                }else {
                                    params3.setMargins(0, 0, unit * 4, unit * 2);
                                }
                                tv_title.setLayoutParams(params3);
                                tv_title.setText(getString(R.string.introduce_main_title_10));
                                tv_title.setTextColor(getResources().getColor(R.color.colorGreen));
                                tv_title.setTextSize(17);
                                if(getContext() != null) tv_title.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold));
                                layout_empty.addView(tv_title);

                                tv_title.startAnimation(AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.fade_in_2));

                                TextView tv_content = new TextView(getContext());
                                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params4.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                params4.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                params4.addRule(RelativeLayout.BELOW, line_horizontal.getId());
                                if(preferenceHelper.getLevel() > 2){
                                    params4.setMargins(unit * 4, unit * 2, 0, 0);
                                    tv_content.setGravity(Gravity.END);
                                }else {
                                    params4.setMargins(0, unit * 2, unit * 4, 0);
                                }
                                tv_content.setLayoutParams(params4);
                                tv_content.setText(getString(R.string.introduce_main_content_10));
                                tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                tv_content.setTextSize(14);
                                if(getContext() != null) tv_content.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo));
                                layout_empty.addView(tv_content);

                                tv_content.startAnimation(AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.fade_in_2));
                            });
                        });
                    }, 300);
                })
                .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                .dismissListener(new DismissListener() {
                    // Dismissing sends the host to tab 3. The close button instead goes to
                    // selectTabPractice(1).
                    @Override
                    public void onDismiss(String dismissType) {
                        if(getLifecycleActivity() instanceof MainActivity){
                            ((MainActivity)getLifecycleActivity()).selectTab(3);
                        }
                    }

                    @Override
                    public void onClose() {
                        if(getLifecycleActivity() instanceof MainActivity){
                            ((MainActivity)getLifecycleActivity()).selectTabPractice(1);
                        }
                    }
                })
                .build()
                .show();
    }
}
