/*
 * Shows a paged list of take-notes in a RecyclerView, with two tabs held in sortMode and a banner
 * ad below. The list is restricted to one question when the launching intent carries a question
 * id. onCreate binds the views by hand, registers a result launcher, wires the click and scroll
 * listeners and then calls loadFirstPage. That method resets the paging state and requests page 1;
 * TakeNoteCallbacks in mode 0 fills takeNotes and the adapter, and TakeNoteScrollListener requests
 * later pages, which mode 4 appends. The fields isLoading, noMoreData, currentPage and takeNotes
 * are shared with those classes. They gate item taps as well as paging.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.PairIntListener;
import dagger.hilt.android.AndroidEntryPoint;
import app.binding2.AdContainerBinding;
import databinding.ListTakeNoteBinding;
import views.ViewFinder;

@AndroidEntryPoint
public class ListTakeNoteActivity extends ListTakeNoteBaseActivity implements BannerHeightListener {
    public static final int INITIAL_STATE;
    /**
     * Null until the first page response that carries data; TakeNoteCallbacks then creates it and
     * reuses it for every later response.
     */
    public NoteAdapter adapter;
    /**
     * Registered in onCreate. It starts the detail and edit screens, and its mode 3 callback
     * reloads the list when a screen returns code 1234 with IS_RELOAD set.
     */
    public ActivityResultLauncher createLauncher;
    /**
     * True while a next-page request is outstanding: the scroll listener sets it, and the mode 4
     * response clears it. A vote in TakeNoteCallbacks.onSelect also sets it. While true, it blocks
     * item taps and further paging. loadFirstPage clears it.
     */
    public boolean isLoading;
    /**
     * Null means the list is not restricted to a question. The intent's default of -100 is mapped
     * to null in onCreate.
     */
    public Integer questionId;
    public SwaggerRepository repository;

    /**
     * Set once a page returns fewer than 10 items or no data, which stops the scroll listener from
     * requesting more. loadFirstPage clears it.
     */
    public boolean noMoreData;
    /**
     * 0 or 1 selects the highlighted tab, and the repository receives it as the boolean sortMode
     * == 0. Any other value hides the tab row in onCreate.
     */
    public int sortMode = 0;
    /**
     * One-based. loadFirstPage resets it to 1, and the scroll listener increments it before each
     * further request.
     */
    public int currentPage = 1;
    /**
     * Null until the first page arrives. While more pages may follow, it ends with one placeholder
     * Datum whose typeTest is 1; the adapter shows that item as a footer.
     */
    public ArrayList takeNotes = null;
    public ListTakeNoteBinding binding;
    /**
     * Handed to the adapter; it receives an action code and a list position for each item tap.
     */
    public final PairIntListener itemClickListener;
    /**
     * A mode 2 instance handed to the adapter. Its onSelect sends a vote for the note id it is
     * given.
     */
    public final TakeNoteCallbacks callbacks;

    static {
        INITIAL_STATE = 0;
    }

    /** The list items' action listener; the dialogs' callbacks reach the screen through it. */
    public abstract class ItemActionListener implements PairIntListener {
        public final ListTakeNoteActivity activity = ListTakeNoteActivity.this;
    }

    /**
     * Both listeners are built here so that they can be final fields; the views and the data only
     * exist after onCreate.
     */
    public ListTakeNoteActivity() {
        injected = false;
        addOnContextAvailableListener(new ListTakeNoteBackCallback(this));
        itemClickListener = new ItemActionListener() {
            @Override
            public final void onPairInt(int action, int position) {
                // Ignores negative positions and positions past the end of the list. It also
                // ignores taps while a page is loading and items whose id is null.
                if (position >= 0) {
                    ListTakeNoteActivity activity = ListTakeNoteActivity.this;
                    ArrayList list = activity.takeNotes;
                    if (list != null && position < list.size() && !activity.isLoading
                            && ((ListTakeNote.Datum) activity.takeNotes.get(position)).getId() != null) {
                        String id = ((ListTakeNote.Datum) activity.takeNotes.get(position)).getId();
                        // Action 1 logs the click and opens the report dialog. Its callback gets
                        // this listener, the note id and the position.
                        if (action == 1) {
                            activity.logFirebaseEvent(null, "takenote_report_click");
                            DialogHelper.showReportDialog(activity, new TakeNoteDialogCallback(this, id, position, 1));
                        } else if (action == 2) {
                            // Action 2 opens the edit screen through createLauncher, so that a
                            // returned reload flag refreshes the list.
                            if (id != null && activity.createLauncher != null) {
                                Intent intent = new Intent(activity, CreateTakeNoteActivity.class);
                                // A private note is passed by its question id under
                                // IN_QUESTION_TAKE_NOTE. Any other status, including null, passes
                                // the note id as TAKE_NOTE_ID.
                                if (((ListTakeNote.Datum) activity.takeNotes.get(position)).getStatus() != null
                                        && ((ListTakeNote.Datum) activity.takeNotes.get(position)).getStatus().equals("private")) {
                                    intent.putExtra("IN_QUESTION_TAKE_NOTE",
                                            ((ListTakeNote.Datum) activity.takeNotes.get(position)).getQuestionId());
                                } else {
                                    intent.putExtra("TAKE_NOTE_ID", id);
                                }
                                activity.createLauncher.launch(intent);
                            }
                        } else if (action == 0) {
                            // Action 0 opens the detail screen with the same extras rule, also
                            // through createLauncher.
                            if (id != null) {
                                Intent intent = new Intent(activity, DetailTakeNoteActivity.class);
                                if (((ListTakeNote.Datum) activity.takeNotes.get(position)).getStatus() != null
                                        && ((ListTakeNote.Datum) activity.takeNotes.get(position)).getStatus().equals("private")) {
                                    intent.putExtra("IN_QUESTION_TAKE_NOTE",
                                            ((ListTakeNote.Datum) activity.takeNotes.get(position)).getQuestionId());
                                } else {
                                    intent.putExtra("TAKE_NOTE_ID", id);
                                }
                                activity.createLauncher.launch(intent);
                            }
                        } else if (action == 3 && id != null) {
                            // Action 3 shows a confirmation dialog, and its NoteTagHost callback
                            // (code 1) gets this listener and the note id.
                            DialogHelper.showConfirmDialog(activity, new NoteTagHost(1, this, id));
                        }
                    }
                }
            }
        };
        // Mode 2 is the mode the adapter uses for votes through onSelect.
        callbacks = new TakeNoteCallbacks(this, 2);
    }

    /**
     * Highlights the tab that matches sortMode. The selected tab gets a filled drawable in the
     * primary colour, a bold font and white text. The other tab loses its background and gets the
     * regular font and primary-coloured text. Any value other than 0 or 1 changes nothing.
     */
    public final void updateTabStyle() {
        int sortMode = this.sortMode;
        if (sortMode == 0) {
            this.binding.tabNewTopic.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.color_primary_2), null, null, DialogHelper.scaleDimension(30.0f, this)));
            this.binding.tabOldestTopic.setBackground(null);
            this.binding.tabNewTopic.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.avo_bold));
            this.binding.tabOldestTopic.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.avo));
            this.binding.tabNewTopic.setTextColor(ContextCompat.getColor(this, R.color.color_white_2));
            this.binding.tabOldestTopic.setTextColor(ContextCompat.getColor(this, R.color.color_primary_2));
            return;
        }
        if (sortMode == 1) {
            this.binding.tabOldestTopic.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.color_primary_2), null, null, DialogHelper.scaleDimension(30.0f, this)));
            this.binding.tabNewTopic.setBackground(null);
            this.binding.tabOldestTopic.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.avo_bold));
            this.binding.tabNewTopic.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.avo));
            this.binding.tabOldestTopic.setTextColor(ContextCompat.getColor(this, R.color.color_white_2));
            this.binding.tabNewTopic.setTextColor(ContextCompat.getColor(this, R.color.color_primary_2));
        }
    }

    /**
     * Sets five views at once. showList drives the RecyclerView, showError drives both headerTitle
     * and btnOptions, showLoading drives the spinner and showEmpty drives containerRight. The
     * Boolean arguments are unboxed, so a null argument throws a NullPointerException.
     */
    public final void updateVisibility(Boolean showList, Boolean showError, Boolean showLoading, boolean showEmpty) {
        this.binding.gridmain.setVisibility(showList.booleanValue() ? View.VISIBLE : View.GONE);
        this.binding.headerTitle.setVisibility(showError.booleanValue() ? View.VISIBLE : View.GONE);
        this.binding.btnOptions.setVisibility(showError.booleanValue() ? View.VISIBLE : View.GONE);
        this.binding.containerLoadingView.setVisibility(showLoading.booleanValue() ? View.VISIBLE : View.GONE);
        this.binding.containerRight.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the list over. It resets the paging state, shows only the loading view and requests
     * page 1 with a page size of 10. The mode 0 callback then replaces the list contents.
     */
    public final void loadFirstPage() {
        this.currentPage = 1;
        this.noMoreData = false;
        // Clearing this lets the reload run even if a next-page request is still pending.
        this.isLoading = false;
        Boolean hidden = Boolean.FALSE;
        updateVisibility(hidden, hidden, Boolean.TRUE, false);
        HashMap sortParams = new HashMap();
        // A stored filter value of -1 selects the defaults: descending order by created_at. Any
        // other value gives ascending order, or ordering by total_likes.
        sortParams.put("sort", this.appHelper.getFilterTakeNoteTime("v1") == -1 ? "DESC" : "ASC");
        sortParams.put("order", this.appHelper.getFilterTakeNoteTime("v3") == -1 ? "created_at" : "total_likes");
        ArrayList arrayList = new ArrayList();
        arrayList.add(sortParams);
        // With both filters at -1, the body is {"sorts": [{"sort": "DESC", "order":
        // "created_at"}]}.
        HashMap<String, Object> body = new HashMap<>();
        body.put("sorts", arrayList);
        int typeValue = this.appHelper.getFilterTakeNoteTime("v2");
        // The first argument tells the repository which tab is active. The type is null when the
        // v2 filter is -1. TakeNoteScrollListener.loadMoreItems builds the same request for later
        // pages, so any change here must be made there too.
        this.repository.getListTakeNote(this.sortMode == 0, typeValue == -1 ? null : String.valueOf(typeValue), this.appHelper.getUserField(0), body, this.appHelper.getLocaleCode(), this.currentPage, 10, this.questionId, null, new TakeNoteCallbacks(this, 0));
    }

    @Override
    public final void setBannerHeight(int height) {
        // Reserves room for the banner as the content's bottom margin. It does nothing when the
        // content's layout params are not RelativeLayout params.
        if (this.binding.containerContent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) this.binding.containerContent.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        // Once ads are removed, hides the banner container and sets the reserved margin back to 0.
        this.binding.containerBanner.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // Content is drawn behind a transparent status bar. For this reason, the back button is
        // pushed down by the status bar height further below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View rootView = getLayoutInflater().inflate(R.layout.activity_list_take_note, null, false);
        // missingId holds the id of the view currently being looked up, so the exception at the
        // end names the first view that was not found. Each view that is found moves it on to the
        // next id.
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewFinder.find(R.id.btnBack, rootView);
        if (btnBack != null) {
            missingId = R.id.btnCreate;
            ImageView btnCreate = (ImageView) ViewFinder.find(R.id.btnCreate, rootView);
            if (btnCreate != null) {
                missingId = R.id.btnOptions;
                TextView btnOptions = (TextView) ViewFinder.find(R.id.btnOptions, rootView);
                if (btnOptions != null) {
                    missingId = R.id.container_loading_view;
                    SpinKitView spinKitView = (SpinKitView) ViewFinder.find(R.id.container_loading_view, rootView);
                    if (spinKitView != null) {
                        missingId = R.id.containerBanner;
                        View bannerView = ViewFinder.find(R.id.containerBanner, rootView);
                        if (bannerView != null) {
                            LinearLayout bannerLayout = (LinearLayout) bannerView;
                            AdContainerBinding adContainerBinding = new AdContainerBinding(bannerLayout);
                            missingId = R.id.containerContent;
                            RelativeLayout containerContent = (RelativeLayout) ViewFinder.find(R.id.containerContent, rootView);
                            if (containerContent != null) {
                                missingId = R.id.containerLeft;
                                LinearLayout containerLeft = (LinearLayout) ViewFinder.find(R.id.containerLeft, rootView);
                                if (containerLeft != null) {
                                    missingId = R.id.containerRight;
                                    LinearLayout containerRight = (LinearLayout) ViewFinder.find(R.id.containerRight, rootView);
                                    if (containerRight != null) {
                                        missingId = R.id.containerTopHeader;
                                        // containerTopHeader and textNothing are only checked for
                                        // presence; the binding does not keep them.
                                        if (((RelativeLayout) ViewFinder.find(R.id.containerTopHeader, rootView)) != null) {
                                            missingId = R.id.gridmain;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.gridmain, rootView);
                                            if (recyclerView != null) {
                                                missingId = R.id.headerTitle;
                                                TextView headerTitle = (TextView) ViewFinder.find(R.id.headerTitle, rootView);
                                                if (headerTitle != null) {
                                                    missingId = R.id.tabNewTopic;
                                                    TextView tabNewTopic = (TextView) ViewFinder.find(R.id.tabNewTopic, rootView);
                                                    if (tabNewTopic != null) {
                                                        missingId = R.id.tabOldestTopic;
                                                        TextView tabOldestTopic = (TextView) ViewFinder.find(R.id.tabOldestTopic, rootView);
                                                        if (tabOldestTopic != null) {
                                                            missingId = R.id.textNothing;
                                                            if (((TextView) ViewFinder.find(R.id.textNothing, rootView)) != null) {
                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                this.binding = new ListTakeNoteBinding(rootLayout, btnBack, btnCreate, btnOptions, spinKitView, adContainerBinding, containerContent, containerLeft, containerRight, recyclerView, headerTitle, tabNewTopic, tabOldestTopic);
                                                                setContentView(rootLayout);
                                                                if (getIntent() != null) {
                                                                    // -100 is the default for an absent extra; it is
                                                                    // mapped to null so that the request is not filtered
                                                                    // by question.
                                                                    int intExtra = getIntent().getIntExtra("ID_QUESTION", -100);
                                                                    this.questionId = intExtra;
                                                                    if (intExtra == -100) {
                                                                        this.questionId = null;
                                                                    }
                                                                }
                                                                logFirebaseEvent(null, "takenote_personal_list_scr_view");
                                                                // Registered in onCreate, because the Activity
                                                                // Result API requires registration before the
                                                                // activity is started.
                                                                this.createLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TakeNoteCallbacks(this, 3));
                                                                if (this.appHelper.getStatusBarHeight().intValue() > 0) {
                                                                    ((RelativeLayout.LayoutParams) this.binding.btnBack.getLayoutParams()).setMargins(0, this.appHelper.getStatusBarHeight(), 0, 0);
                                                                }
                                                                this.binding.containerLeft.setBackground(GradientDrawableUtils.createRectBorderDrawable(this, R.color.color_primary_2, 30.0f));
                                                                int sortMode = this.sortMode;
                                                                // sortMode starts at 0, so on a fresh screen the tab
                                                                // row is shown and styled.
                                                                if (sortMode == 0 || sortMode == 1) {
                                                                    this.binding.containerLeft.setVisibility(View.VISIBLE);
                                                                    updateTabStyle();
                                                                } else {
                                                                    this.binding.containerLeft.setVisibility(View.GONE);
                                                                }
                                                                getApplicationContext();
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                                                this.binding.gridmain.setLayoutManager(linearLayoutManager);
                                                                this.binding.gridmain.setHasFixedSize(true);
                                                                // Turning off change animations stops items from
                                                                // cross-fading when they are rebound.
                                                                if (this.binding.gridmain.getItemAnimator() != null) {
                                                                    ((SimpleItemAnimator) this.binding.gridmain.getItemAnimator()).setSupportsChangeAnimations(false);
                                                                }
                                                                // Requests the following pages as the user scrolls;
                                                                // it reads and updates this activity's paging
                                                                // fields.
                                                                this.binding.gridmain.addOnScrollListener(new TakeNoteScrollListener(this, linearLayoutManager));
                                                                // Runs after the binding and layout manager are in
                                                                // place, because both the request and its callback
                                                                // use them.
                                                                loadFirstPage();
                                                                // The codes tell ListTakeNoteClickListener which
                                                                // control was clicked: 0 options, 1 back, 2 and 3
                                                                // the two tabs, 4 create.
                                                                this.binding.btnOptions.setOnClickListener(new ListTakeNoteClickListener(this, 0));
                                                                this.binding.btnBack.setOnClickListener(new ListTakeNoteClickListener(this, 1));
                                                                this.binding.tabNewTopic.setOnClickListener(new ListTakeNoteClickListener(this, 2));
                                                                this.binding.tabOldestTopic.setOnClickListener(new ListTakeNoteClickListener(this, 3));
                                                                this.binding.btnCreate.setOnClickListener(new ListTakeNoteClickListener(this, 4));
                                                                BannerAdManager bannerAdManager = new BannerAdManager(this);
                                                                this.binding.containerBanner.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                                                bannerAdManager.loadBanner(this.binding.containerBanner.rootView);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
