/*
 * Shows one take note in a rich-text editor, a short list of other notes for the same question,
 * and a banner ad at the bottom. onCreate inflates the layout and checks that each required view
 * exists before it builds the binding. It then asks the injected repository for the note, by
 * question id or by note id, both taken from the launching Intent. showNote fills the title, tag
 * and editor from a DetailTakeNote and makes a second repository request for notes, whose sort
 * order and user filter come from values saved in appHelper. ItemActionListener turns (action,
 * position) pairs on those notes into dialogs or new screens. setBannerHeight and onAdsmobEvent
 * keep the action bar clear of the banner.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.data.take_note.DetailTakeNote;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.rich_text.RichInput;

import dagger.hilt.android.AndroidEntryPoint;
import databinding.ActivityDetailTakeNoteBinding;
import app.binding2.AdContainerBinding;
import app.callback2.PairIntListener;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Hilt entry point. The repository field is filled by DetailTakeNoteBaseActivity.injectIfNeeded,
 * which the constructor arranges to run when the context becomes available.
 */
@AndroidEntryPoint
public class DetailTakeNoteActivity extends DetailTakeNoteBaseActivity implements BannerHeightListener {
    public static final int DEFAULT_MODE = 0;
    @Inject
    public SwaggerRepository repository;
    /**
     * Assigned in onCreate only after every required view is found, so it stays null until
     * onCreate has succeeded.
     */
    public ActivityDetailTakeNoteBinding binding;
    /**
     * Notes that item positions refer to. It stays null until it is assigned outside this class,
     * and onPairInt treats null as having no items to act on.
     */
    public ArrayList<ListTakeNote.Datum> notes = null;
    public NoteAdapter adapter;
    /**
     * While true, onPairInt ignores every item action.
     */
    public boolean isBusy;


    /**
     * Same callback type that onCreate builds with modes 1 and 2 for the detail requests; this
     * instance is built with mode 3.
     */
    public final DetailTakeNoteCallback actionHandler = new DetailTakeNoteCallback(this, 3);

    /**
     * Receives (action, position) pairs and resolves each position against notes.
     */
    public final PairIntListener itemActionListener = new ItemActionListener();

    /**
     * Injection does not happen here. The registered callback calls injectIfNeeded once the
     * context exists, and injected is reset so that this first call really injects the repository
     * before onCreate uses it.
     */
    public DetailTakeNoteActivity() {
        injected = false;
        addOnContextAvailableListener(new DetailTakeNoteBackCallback(this));
    }

    /**
     * Inner listener that reads this activity's notes and isBusy state and starts dialogs or
     * activities from it.
     */
    public final class ItemActionListener implements PairIntListener {
        public final DetailTakeNoteActivity activity = DetailTakeNoteActivity.this;

        @Override
        public final void onPairInt(int action, int position) {
            // Drops the event when position is out of range, notes is null, the screen is busy, or
            // the note has no id. For example, position 5 with 5 notes is rejected because the
            // valid indexes are 0 to 4.
            if (position < 0 || notes == null || position >= notes.size() || isBusy || notes.get(position).getId() == null)
                return;
            String id = notes.get(position).getId();
            // Action 1 opens an info dialog whose host gets the note id and position.
            if (action == 1)
                DialogHelper.showInfoDialog(DetailTakeNoteActivity.this,
                        new BaseLessonActivity(this, id, position, 0));
            else if (action == 2) {
                if (id != null) {
                    // Action 2 opens CreateTakeNoteActivity and passes this note's id under
                    // TAKE_NOTE_ID.
                    Intent intent = new Intent(DetailTakeNoteActivity.this, CreateTakeNoteActivity.class);
                    intent.putExtra("TAKE_NOTE_ID", id);
                    startActivity(intent);
                }
            } else if (action == 0) {
                if (id != null) {
                    // Action 0 replaces this screen with a new detail screen for that note's
                    // question. finish() keeps the back stack from growing by one detail screen
                    // per jump.
                    Intent intent = new Intent(DetailTakeNoteActivity.this, DetailTakeNoteActivity.class);
                    intent.putExtra("IN_QUESTION_TAKE_NOTE", notes.get(position).getQuestionId());
                    startActivity(intent);
                    finish();
                }
            } else if (action == 3) {
                // Action 3 opens an input dialog whose host holds the note id. Any other action
                // value does nothing.
                if (id != null)
                    DialogHelper.showInputDialog(DetailTakeNoteActivity.this,
                            new NoteTagHost(0, this, id));
            }
        }
    }

    /**
     * Fills the screen from a loaded note. A null note, or one with null data, instead shows
     * viewActionBot and hides viewTag, and leaves every other view as it was.
     */
    public final void showNote(DetailTakeNote detailTakeNote) {
        if (detailTakeNote != null && detailTakeNote.getData() != null) {
            String id = detailTakeNote.getData().getId();
            this.binding.viewActionBot.setVisibility(View.GONE);
            this.binding.viewTag.setVisibility(View.VISIBLE);
            String title = detailTakeNote.getData().getTitle();
            String tag = detailTakeNote.getData().getTag();
            // A null title becomes an empty field, and the stored tag code is turned into a
            // display label.
            this.binding.editorTitle.setText(title == null ? "" : title);
            this.binding.textView3.setText(DialogHelper.codeToLabel(this, tag));
            // Null content is treated as empty. The backslash replacement has to run first:
            // content a`b becomes a\`b in the current order, but it would become a\\`b if
            // backslashes were escaped last, and that backtick would close the literal early.
            String content = detailTakeNote.getData().getContent() != null ? detailTakeNote.getData().getContent() : "";
            // Escape characters that would end or interpolate the JavaScript template literal
            String escapedContent = content.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
            // The HTML is parsed in a template element, and script, iframe, frame, frameset,
            // object, embed, base and meta nodes are removed. Attributes are removed when their
            // name starts with on, or when their value starts with javascript: after control
            // characters and spaces are stripped. Attributes are walked from the last index down
            // so that a removal does not skip the next one. Nothing changes if the page has no
            // element with id editor.
            this.binding.editorNote.evaluateJavascript("(function() { " +
                    "var element = document.getElementById('editor'); " +
                    "if (element) { var t = document.createElement('template'); t.innerHTML = `" +
                    escapedContent + "`; " +
                    "var all = t.content.querySelectorAll('*'); " +
                    "for (var i = 0; i < all.length; i++) { var n = all[i]; " +
                    "if (/^(script|iframe|frame|frameset|object|embed|base|meta)$/i.test(n.nodeName)) { n.remove(); continue; } " +
                    "for (var j = n.attributes.length - 1; j >= 0; j--) { var a = n.attributes[j]; " +
                    "if (/^on/i.test(a.name) || /^javascript:/i.test(a.value.replace(/[\\x00-\\x20]+/g, ''))) n.removeAttribute(a.name); } } " +
                    "element.innerHTML = ''; element.appendChild(t.content); } " +
                    "})();", new DrawCanvasInitCallback(this, 1));
            // The list request is limited to the question this note belongs to.
            int inQuestionTakeNote = detailTakeNote.getData().getQuestionId();
            HashMap<String, Object> sort = new HashMap();
            // Saved filters decide the order: v1 of -1 gives DESC and any other value ASC, while
            // v3 of -1 sorts by created_at and any other value by total_likes. For example, v1 = 0
            // with v3 = -1 gives ASC on created_at.
            sort.put("sort", appHelper.getFilterTakeNoteTime("v1") == -1 ? "DESC" : "ASC");
            sort.put("order", appHelper.getFilterTakeNoteTime("v3") == -1 ? "created_at" : "total_likes");
            ArrayList<HashMap<String, Object>> sorts = new ArrayList<>();
            sorts.add(sort);
            // The request parameters nest the single sort map in a list under the key sorts.
            HashMap<String, Object> params = new HashMap();
            params.put("sorts", sorts);
            // A v2 filter of -1 means no user filter (null). Any other value is sent as its
            // decimal string, so 42 is sent as "42".
            int idCreateQuestion = appHelper.getFilterTakeNoteTime("v2");
            String userId = idCreateQuestion == -1 ? null : String.valueOf(idCreateQuestion);
            // The loaded note's id goes to the result callback along with the list request.
            repository.getListTakeNote(false, userId, appHelper.getUserField(0),
                            params, appHelper.getLocaleCode(), 1, 5, inQuestionTakeNote, null,
                            new DetailTakeNoteAction(this, id, 0));
            // layoutContentLoading is visible only when appHelper.getUserIdNumber() equals the
            // note's user id. Its click listener below is still attached when it is hidden.
            this.binding.layoutContentLoading.setVisibility(appHelper.getUserIdNumber() == detailTakeNote.getData().getUserId() ?
                    View.VISIBLE : View.GONE);
            // Each call replaces both click listeners: layoutContentLoading's listener gets the
            // note id, and enterTags's listener gets the whole note.
            this.binding.layoutContentLoading.setOnClickListener(new DetailTakeNoteClickListener(
                    this, id, 1));
            this.binding.enterTags.setOnClickListener(new DetailTakeNoteClickListener(this,
                    detailTakeNote, 0));
        } else {
            this.binding.viewActionBot.setVisibility(View.VISIBLE);
            this.binding.viewTag.setVisibility(View.GONE);
        }
    }


    /**
     * Raises viewAction above the banner through its bottom margin. If viewAction's parent does
     * not give it RelativeLayout params, nothing changes. onAdsmobEvent calls this with 0.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (binding.viewAction.getLayoutParams() instanceof RelativeLayout.LayoutParams)
            ((RelativeLayout.LayoutParams) binding.viewAction.getLayoutParams())
                    .setMargins(0, 0, 0, height);
    }

    /**
     * After the base handling runs, the banner is hidden and the margin is reset to 0, so
     * viewAction sits at the bottom edge again.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.includeBanner.root.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Draws the layout behind a transparent status bar. Clearing the translucent flag lets the
        // transparent colour apply, and the stable fullscreen flags extend the content under the
        // bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Inflated without a parent so that every required view can be checked before
        // setContentView.
        View v = getLayoutInflater().inflate(R.layout.activity_detail_take_note, null, false);
        // i always holds the id currently being looked up, so the exception at the end names
        // exactly the view that failed. If rvNote is absent, for example, i is R.id.rvNote when
        // the chain falls through.
        int i = R.id.btnBack;
        // btnBack, the six guidelines, pbLoadingComment, rlMore and tvLabelTag must exist, but
        // they are not kept in the binding.
        if ((ImageView) ViewFinder.find(R.id.btnBack, v) != null) {
            i = R.id.btnMore;
            ImageView btnMore = (ImageView) ViewFinder.find(R.id.btnMore, v);
            if (btnMore != null) {
                i = R.id.btnSetting;
                LinearLayout btnSetting = (LinearLayout) ViewFinder.find(R.id.btnSetting, v);
                if (btnSetting != null) {
                    i = R.id.currentTag;
                    TextView currentTag = (TextView) ViewFinder.find(R.id.currentTag, v);
                    if (currentTag != null) {
                        i = R.id.enterTags;
                        TextView enterTags = (TextView) ViewFinder.find(R.id.enterTags, v);
                        if (enterTags != null) {
                            i = R.id.editorNote;
                            RichInput editorNote = (RichInput) ViewFinder.find(R.id.editorNote, v);
                            if (editorNote != null) {
                                i = R.id.editorTitle;
                                EditText editorTitle = (EditText) ViewFinder.find(R.id.editorTitle, v);
                                if (editorTitle != null) {
                                    i = R.id.flAds;
                                    FrameLayout flAds = (FrameLayout) ViewFinder.find(R.id.flAds, v);
                                    if (flAds != null) {
                                        i = R.id.guidelineCompatNormal;
                                        if ((Guideline) ViewFinder.find(R.id.guidelineCompatNormal, v) != null) {
                                            i = R.id.guidelineCompatWide;
                                            if ((Guideline) ViewFinder.find(R.id.guidelineCompatWide, v) != null) {
                                                i = R.id.guidelineNormal;
                                                if ((Guideline) ViewFinder.find(R.id.guidelineNormal, v) != null) {
                                                    i = R.id.guidelineVertical80Left;
                                                    if ((Guideline) ViewFinder.find(R.id.guidelineVertical80Left, v) != null) {
                                                        i = R.id.guidelineVertical80Right;
                                                        if ((Guideline) ViewFinder.find(R.id.guidelineVertical80Right, v) != null) {
                                                            i = R.id.guidelineWide;
                                                            if ((Guideline) ViewFinder.find(R.id.guidelineWide, v) != null) {
                                                                i = R.id.includeBanner;
                                                                View includeBanner = ViewFinder.find(R.id.includeBanner, v);
                                                                if (includeBanner != null) {
                                                                    // The included banner root is cast to LinearLayout,
                                                                    // so any other root type throws ClassCastException.
                                                                    AdContainerBinding adContainerBinding = new AdContainerBinding((LinearLayout) includeBanner);
                                                                    i = R.id.layoutContentEdit;
                                                                    LinearLayout layoutContentEdit = (LinearLayout) ViewFinder.find(R.id.layoutContentEdit, v);
                                                                    if (layoutContentEdit != null) {
                                                                        i = R.id.layoutContentLoading;
                                                                        LinearLayout layoutContentLoading = (LinearLayout) ViewFinder.find(R.id.layoutContentLoading, v);
                                                                        if (layoutContentLoading != null) {
                                                                            i = R.id.pbLoadingComment;
                                                                            if ((ProgressBar) ViewFinder.find(R.id.pbLoadingComment, v) != null) {
                                                                                i = R.id.rlEdit;
                                                                                RelativeLayout rlEdit = (RelativeLayout) ViewFinder.find(R.id.rlEdit, v);
                                                                                if (rlEdit != null) {
                                                                                    i = R.id.rlMore;
                                                                                    if ((RelativeLayout) ViewFinder.find(R.id.rlMore, v) != null) {
                                                                                        i = R.id.rlView;
                                                                                        RelativeLayout rlView = (RelativeLayout) ViewFinder.find(R.id.rlView, v);
                                                                                        if (rlView != null) {
                                                                                            i = R.id.rvNote;
                                                                                            RecyclerView rvNote = (RecyclerView) ViewFinder.find(R.id.rvNote, v);
                                                                                            if (rvNote != null) {
                                                                                                i = R.id.textView3;
                                                                                                TextView textView3 = (TextView) ViewFinder.find(R.id.textView3, v);
                                                                                                if (textView3 != null) {
                                                                                                    i = R.id.tvLabelTag;
                                                                                                    if ((TextView) ViewFinder.find(R.id.tvLabelTag, v) != null) {
                                                                                                        i = R.id.viewAction;
                                                                                                        LinearLayout viewAction = (LinearLayout) ViewFinder.find(R.id.viewAction, v);
                                                                                                        if (viewAction != null) {
                                                                                                            i = R.id.viewActionBot;
                                                                                                            LinearLayout viewActionBot = (LinearLayout) ViewFinder.find(R.id.viewActionBot, v);
                                                                                                            if (viewActionBot != null) {
                                                                                                                i = R.id.viewTag;
                                                                                                                ConstraintLayout viewTag = (ConstraintLayout) ViewFinder.find(R.id.viewTag, v);
                                                                                                                if (viewTag != null) {
                                                                                                                    // Every view that was found goes into the binding,
                                                                                                                    // with the root cast to RelativeLayout.
                                                                                                                    binding = new ActivityDetailTakeNoteBinding((RelativeLayout) v, btnMore, btnSetting, currentTag, enterTags, editorNote, editorTitle, flAds, adContainerBinding, layoutContentEdit, layoutContentLoading, rlEdit, rlView, rvNote, textView3, viewAction, viewActionBot, viewTag);
                                                                                                                    setContentView(v);
                                                                                                                    int idCreateQuestion;
                                                                                                                    String noteId;
                                                                                                                    // A missing Intent is handled like missing extras:
                                                                                                                    // the question id becomes -1 and the note id null.
                                                                                                                    if (getIntent() != null) {
                                                                                                                        idCreateQuestion = getIntent().getIntExtra("IN_QUESTION_TAKE_NOTE", -1);
                                                                                                                        noteId = getIntent().getStringExtra("TAKE_NOTE_ID");
                                                                                                                    } else {
                                                                                                                        noteId = null;
                                                                                                                        idCreateQuestion = -1;
                                                                                                                    }
                                                                                                                    logFirebaseEvent(null, "takenote_viewnote_scr_view");
                                                                                                                    // Pushes btnMore below the status bar once its
                                                                                                                    // height is known. This assumes btnMore has
                                                                                                                    // RelativeLayout params.
                                                                                                                    if (appHelper.getStatusBarHeight() > 0)
                                                                                                                        ((RelativeLayout.LayoutParams) binding.btnMore.getLayoutParams())
                                                                                                                                .setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
                                                                                                                    // These backgrounds get a corner radius of 10 scaled
                                                                                                                    // by DialogHelper.scaleDimension. layoutContentEdit
                                                                                                                    // uses a fixed colour string instead of a resource.
                                                                                                                    binding.layoutContentLoading.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                                                                                                                            ContextCompat.getColor(this, R.color.bgItem), null, null, DialogHelper.scaleDimension(10f, this)));
                                                                                                                    binding.btnSetting.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                                                                                                                            ContextCompat.getColor(this, R.color.bgItem), null, null, DialogHelper.scaleDimension(10f, this)));
                                                                                                                    binding.layoutContentEdit.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#DDF3EF", 10f));
                                                                                                                    binding.currentTag.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                                                                                                                            ContextCompat.getColor(this, R.color.colorWhite), null, null, DialogHelper.scaleDimension(10f, this)));
                                                                                                                    // The editor is prepared with an asset stylesheet, a
                                                                                                                    // transparent background and an empty placeholder
                                                                                                                    // before showNote pushes content into it.
                                                                                                                    binding.editorNote.loadCSS("file:///android_asset/rich_editor/normalize_normal.css", null);
                                                                                                                    binding.editorNote.setBackgroundColor(Color.TRANSPARENT);
                                                                                                                    binding.editorNote.setPlaceholder("", null);
                                                                                                                    binding.editorNote.focusEditor(null);
                                                                                                                    binding.editorNote.setEditor(null);
                                                                                                                    // Vertical list. Change animations are off, so an
                                                                                                                    // updated item is redrawn in place instead of
                                                                                                                    // cross-fading.
                                                                                                                    binding.rvNote.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                                                                                                    binding.rvNote.setHasFixedSize(true);
                                                                                                                    if (binding.rvNote.getItemAnimator() != null)
                                                                                                                        ((SimpleItemAnimator) binding.rvNote.getItemAnimator()).setSupportsChangeAnimations(false);
                                                                                                                    // The question id wins when both extras are present,
                                                                                                                    // and the note id is used only when the question id
                                                                                                                    // is -1. With neither, the screen shows a toast and
                                                                                                                    // loads nothing. Modes 1 and 2 tell the two
                                                                                                                    // callbacks apart.
                                                                                                                    if (idCreateQuestion != -1) {
                                                                                                                        binding.rlView.setVisibility(View.VISIBLE);
                                                                                                                        repository.getDetailTakeNoteByIdQuestion(idCreateQuestion, appHelper.getUserField(0),
                                                                                                                                null, new DetailTakeNoteCallback(this, 1));
                                                                                                                    } else if (noteId != null) {
                                                                                                                        binding.rlView.setVisibility(View.VISIBLE);
                                                                                                                        repository.getDetailTakeNoteById(noteId, appHelper.getUserField(0),
                                                                                                                                null, new DetailTakeNoteCallback(this, 2));
                                                                                                                    } else {
                                                                                                                        Toast.makeText(this, "Update null", Toast.LENGTH_SHORT).show();
                                                                                                                    }
                                                                                                                    // Listeners are set whichever load path ran.
                                                                                                                    // layoutContentEdit gets one only when a question id
                                                                                                                    // was supplied, and that listener carries the id.
                                                                                                                    binding.btnMore.setOnClickListener(new DetailNavigationClickListener(this, 0));
                                                                                                                    binding.currentTag.setOnClickListener(new DetailNavigationClickListener(this, 1));
                                                                                                                    if (idCreateQuestion != -1)
                                                                                                                        binding.layoutContentEdit.setOnClickListener(new TakeNoteClickListener(this, idCreateQuestion, 2));
                                                                                                                    BannerAdManager bannerAdManager = new BannerAdManager(this);
                                                                                                                    // The banner container is switched to a software
                                                                                                                    // layer before the ad is loaded into it.
                                                                                                                    binding.includeBanner.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                                                                                                    bannerAdManager.loadBanner(binding.includeBanner.root);
                                                                                                                    // The success path ends here, and any failed lookup
                                                                                                                    // falls through to the exception.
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
        // Reports the first missing view by its full resource name, in the form package:id/rvNote.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                .getResourceName(i)));
    }
}
