/*
 * Runs a rich-text note editor screen. onCreate inflates the layout, checks that each required
 * view exists, builds the binding, registers the gallery and camera result launchers, and styles
 * the controls. It then loads either an existing note by its id or a note tied to a question id,
 * both read from the intent extras. A loaded note reaches bindNote, which fills the title, tag and
 * public switch and writes the HTML body into the editor page through JavaScript. Photos from the
 * camera or gallery are sent through the injected repository as multipart uploads. Shared callback
 * and listener classes, told apart by an integer index, carry results and clicks back into this
 * activity.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.Command;
import app.click.ConstantReadClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.TakeNoteOptionAdapter;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.take_note.DetailTakeNote;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.rich_text.RichInput;
import com.belmevex.mytest.view.take_note.CounterView;
import com.belmevex.mytest.view.take_note.NoteCustomizeView;
import com.belmevex.mytest.view.take_note.RowView;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding2.AdContainerBinding;
import databinding.CreateTakeNoteBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import views.ViewFinder;

@AndroidEntryPoint
public class CreateTakeNoteActivity extends CreateTakeNoteBaseActivity implements BannerHeightListener {
    /**
     * Assigned only in onCreate, after every required view has been found, so it stays null if
     * that lookup throws; onDestroy checks for this.
     */
    public CreateTakeNoteBinding binding;

    /**
     * Filled by Hilt injection and used here to load notes and upload images, always with the user
     * field at index 0 from appHelper.
     */
    @Inject
    public SwaggerRepository repository;
    public RowView toolbarView;

    public PracticeJSONObject.Question question;
    public DetailTakeNote detailNote;
    public CounterView formatView;
    public NoteCustomizeView explainView;

    public boolean isLoaded = false;
    public int selectedIndex = 0;
    /**
     * Starts as "-1" until bindNote replaces it with the loaded note's tag, which may itself be
     * null.
     */
    public String currentTag = "-1";
    public String noteId;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Both launchers are assigned in onCreate, so openGallery and openCamera must not run before
     * it.
     */
    public ActivityResultLauncher galleryLauncher;
    public ActivityResultLauncher cameraLauncher;

    /**
     * Shared callback instances, each told apart by its index; onCreate hands onPointChange and
     * onPostCanvasClick to the editor.
     */
    public final CreateTakeNoteCallback styleListener = new CreateTakeNoteCallback(this, 0);

    public final CreateTakeNoteCallback tableListener = new CreateTakeNoteCallback(this, 1);

    public final CreateTakeNoteCallback canvasListener = new CreateTakeNoteCallback(this, 2);

    public final CreateTakeNoteCallback onPointChange = new CreateTakeNoteCallback(this, 3);

    public final CreateTakeNoteCallback onPostCanvasClick = new CreateTakeNoteCallback(this, 4);

    /**
     * Kept as a field rather than a local so the file the camera writes into outlives the
     * openCamera call that created it.
     */
    public File photoFile = null;

    /**
     * Does nothing unless some installed activity handles ACTION_IMAGE_CAPTURE. Otherwise it
     * creates a temporary JPEG in the app-specific Pictures directory, exposes it as a content URI
     * and launches the camera through cameraLauncher with that URI as the output target.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // createTempFile adds random characters between the prefix and the ".jpg" suffix,
                // so two calls in the same millisecond still get distinct files.
                photoFile = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException ex) {
                Toast.makeText(CreateTakeNoteActivity.this, "Error ", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider"; FileProvider throws
                // IllegalArgumentException if no provider is declared under that authority or the
                // directory is not in its configured paths.
                Uri photoUri = FileProvider.getUriForFile(CreateTakeNoteActivity.this, getApplicationContext().getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the content URI it receives instead of
                // returning only a thumbnail.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraLauncher.launch(takePictureIntent);
            }
        }
    }

    public final void openGallery() {
        // Pick images only
        // (PickVisualMedia is not in the served androidx.activity 1.2.4; GetContent with an image type is its fallback)
        galleryLauncher.launch("image/*");
    }

    /**
     * When direction is true, the exit animation plays and the command goes to an
     * AnimationEndListener attached to it. When it is false, the panel is made visible before the
     * enter animation starts, so the animation is seen; command is not used in that branch.
     */
    public final void toggleFormatPanel(boolean direction, Command command) {
        if (direction) {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_exit_style_view_horizontal);
            animation.setAnimationListener(new AnimationEndListener(this, command));
            binding.formatPanel.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_enter_style_view_horizontal);
            binding.formatPanel.setVisibility(View.VISIBLE);
            binding.formatPanel.startAnimation(animation);
        }
    }

    public final void uploadImage(File file) {
        if (file != null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            repository.postImageTakeNote(appHelper.getUserField(0), imagePart, null, new CreateTakeNoteCallback(CreateTakeNoteActivity.this, 11));
        } else {
            runOnUiThread(() -> {
                Toast.makeText(this, this.getString(R.string.file_is_null), Toast.LENGTH_SHORT).show();
            });
        }
    }

    public static String decodeUnicodeEscapes(String input) {
        if (input == null) return "";

        Pattern pattern = Pattern.compile("\\\\u([0-9A-Fa-f]{4})");
        Matcher matcher = pattern.matcher(input);
        StringBuffer decoded = new StringBuffer();

        while (matcher.find()) {

            String hex = matcher.group(1);
            if (hex != null) {
                // Four hex digits limit the value to 0 through 0xFFFF, so toChars always returns a
                // single char; a surrogate pair written as two escapes is rebuilt one half at a
                // time.
                int codePoint = Integer.parseInt(hex, 16);
                // quoteReplacement stops a decoded backslash or dollar sign from being read as
                // replacement syntax, which would otherwise throw or insert a group reference.
                matcher.appendReplacement(decoded, Matcher.quoteReplacement(new String(Character.toChars(codePoint))));
            }
        }
        // Copies the text after the last match; with no matches at all it copies the whole input.
        matcher.appendTail(decoded);
        String new_string = decoded.toString();
        new_string = new_string.replace("&quot;", "\"")
                .replace("&#39;", "\'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&");
        return new_string;
    }

    /**
     * Ignores null HTML. Otherwise it posts a SetNoteContentRunnable (index 0) to the UI thread,
     * but only while explainView exists and is VISIBLE.
     */
    public final void updateTextIfVisible(String html) {
        if (html == null) return;
        View v = explainView;
        if (v != null && v.getVisibility() == View.VISIBLE) {
            runOnUiThread(new SetNoteContentRunnable(this, html, 0));
        }
    }

    /**
     * Builds one label and one explanation for each content entry of the question; explanations
     * use the language in the from_language string. No entries show a toast. One entry is wrapped
     * in an explain-question div and inserted at the caret straight away. Two or more open a tag
     * dialog whose NoteTagHost (index 3) receives the explanations list, where label n matches
     * explains.get(n - 1).
     */
    public final void insertExplanations(PracticeJSONObject.Question question) {
        ArrayList<String> tags = new ArrayList<>();
        List<String> explains = new ArrayList<>();
        String fromLanguage = this.getString(R.string.from_language);
        if (question != null && question.getContent() != null) {
            for (int i = 0; i < question.getContent().size(); i++) {
                // Labels are numbered from 1, so three content entries give labels 1, 2 and 3.
                tags.add(this.getString(R.string.explain_content_number, (i + 1)));
                explains.add(question.getContent().get(i).getExplainAllFromLanguage(fromLanguage));
            }
        }

        if (tags.isEmpty()) {
            Toast.makeText(this, this.getString(R.string.dont_have_any_explain), Toast.LENGTH_SHORT).show();
        } else {
            if (tags.size() == 1) {
                String sd = "<div class=\"explain-question\">" + explains.get(0) + "</div>";
                binding.editor.insertTextAtCaret(sd, null);
            } else {
                DialogHelper.showTagDialog(this, tags, new NoteTagHost(3, this, explains));

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Makes the status bar transparent and lets the layout draw beneath it, which is why the
        // back button is pushed down by the status bar height further on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        View root = getLayoutInflater().inflate(R.layout.activity_create_take_note, null, false);
        // Every required view must be present; the first missing one aborts with its resource name.
        int missingId;
        // The labeled block sets missingId before each lookup, so a break leaves it naming the
        // first view that is absent. The success path returns at the end of the block, so the code
        // after the block runs only on failure. Some views are only checked for presence and never
        // kept.
        lookup:
        {
            missingId = R.id.create_take_note_view;
            if ((ImageView) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.btn_back;
            ImageView backButton = (ImageView) ViewFinder.find(missingId, root);
            if (backButton == null) break lookup;
            missingId = R.id.create_take_note_view_2;
            LinearLayout cameraButton = (LinearLayout) ViewFinder.find(missingId, root);
            if (cameraButton == null) break lookup;
            missingId = R.id.create_take_note_view_3;
            LinearLayout explainButton = (LinearLayout) ViewFinder.find(missingId, root);
            if (explainButton == null) break lookup;
            missingId = R.id.create_take_note_view_4;
            LinearLayout formatButton = (LinearLayout) ViewFinder.find(missingId, root);
            if (formatButton == null) break lookup;
            missingId = R.id.image_action;
            if ((ImageView) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.second_text_view;
            TextView questionButton = (TextView) ViewFinder.find(missingId, root);
            if (questionButton == null) break lookup;
            missingId = R.id.create_take_note_view_5;
            LinearLayout galleryButton = (LinearLayout) ViewFinder.find(missingId, root);
            if (galleryButton == null) break lookup;
            missingId = R.id.create_take_note_view_6;
            LinearLayout tagButton = (LinearLayout) ViewFinder.find(missingId, root);
            if (tagButton == null) break lookup;
            missingId = R.id.create_take_note_view_7;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.find(missingId, root);
            if (contentLayout == null) break lookup;
            missingId = R.id.create_take_note_view_8;
            RichInput editor = (RichInput) ViewFinder.find(missingId, root);
            if (editor == null) break lookup;
            missingId = R.id.create_take_note_view_9;
            EditText titleInput = (EditText) ViewFinder.find(missingId, root);
            if (titleInput == null) break lookup;
            missingId = R.id.create_take_note_view_10;
            FrameLayout editorFrame = (FrameLayout) ViewFinder.find(missingId, root);
            if (editorFrame == null) break lookup;
            missingId = R.id.create_take_note_view_11;
            if ((Guideline) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.create_take_note_view_12;
            if ((Guideline) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.create_take_note_view_13;
            if ((Guideline) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.create_take_note_view_14;
            if ((Guideline) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.create_take_note_view_15;
            if ((Guideline) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.main_screen_binding_view;
            View adView = ViewFinder.find(missingId, root);
            if (adView == null) break lookup;
            // The ad container view is cast to LinearLayout; a view of any other type in the
            // layout fails here with ClassCastException.
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
            missingId = R.id.create_take_note_view_16;
            if ((LinearLayout) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.layout_font_stepper;
            if ((LinearLayout) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.content_layout_2;
            RelativeLayout formatPanel = (RelativeLayout) ViewFinder.find(missingId, root);
            if (formatPanel == null) break lookup;
            missingId = R.id.pb_loading;
            if ((ProgressBar) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.create_take_note_view_17;
            if ((RadioButton) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.create_take_note_view_18;
            RadioButton publicRadio = (RadioButton) ViewFinder.find(missingId, root);
            if (publicRadio == null) break lookup;
            missingId = R.id.create_take_note_view_19;
            RelativeLayout viewQuestionButton = (RelativeLayout) ViewFinder.find(missingId, root);
            if (viewQuestionButton == null) break lookup;
            missingId = R.id.over_view_result_test_evaluate_view;
            if ((RelativeLayout) ViewFinder.find(missingId, root) == null) break lookup;
            missingId = R.id.loading_view;
            RelativeLayout loadingLayout = (RelativeLayout) ViewFinder.find(missingId, root);
            if (loadingLayout == null) break lookup;
            missingId = R.id.create_take_note_view_20;
            RelativeLayout saveButton = (RelativeLayout) ViewFinder.find(missingId, root);
            if (saveButton == null) break lookup;
            missingId = R.id.create_take_note_view_21;
            TextView tagText = (TextView) ViewFinder.find(missingId, root);
            if (tagText == null) break lookup;
            missingId = R.id.tv_title;
            TextView headerTitle = (TextView) ViewFinder.find(missingId, root);
            if (headerTitle == null) break lookup;
            missingId = R.id.create_take_note_view_22;
            View dimView = ViewFinder.find(missingId, root);
            if (dimView == null) break lookup;
            // The root inflated above must be a RelativeLayout; it serves both as the content view
            // and as the binding's root.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new CreateTakeNoteBinding(rootLayout, backButton, cameraButton, explainButton, formatButton,
                    questionButton, galleryButton, tagButton, contentLayout, editor, titleInput, editorFrame,
                    adContainer, formatPanel, publicRadio, viewQuestionButton, loadingLayout, saveButton, tagText,
                    headerTitle, dimView, rootLayout);

            setContentView(rootLayout);
            // -1 means that no question id was passed; it is also the default used by getIntExtra.
            int idQuestionOfTakeNote = -1;
            String detailId = null;
            if (getIntent() != null) {
                idQuestionOfTakeNote = getIntent().getIntExtra("IN_QUESTION_TAKE_NOTE", -1);
                detailId = getIntent().getStringExtra("TAKE_NOTE_ID");
            }

            // registerForActivityResult must run before the activity reaches STARTED, so these
            // calls cannot move to a later lifecycle step without throwing IllegalStateException.
            galleryLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new CreateTakeNoteCallback(this, 5));
            cameraLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CreateTakeNoteCallback(this, 6));

            // Because of the edge-to-edge flags above, the back button needs a top margin equal to
            // the status bar height to stay below it; a height of 0 leaves the margin unchanged.
            if (appHelper.getStatusBarHeight() > 0) {
                ((RelativeLayout.LayoutParams) binding.backButton.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
            }

            float r1 = 30f;
            float r2 = 30f;
            float r3 = 30f;
            float r4 = 30f;
            float r5 = 0f;
            float r6 = 0f;
            float r7 = 0f;
            float r8 = 0f;
            float[] rs = {r1, r2, r3, r4, r5, r6, r7, r8};
            binding.formatPanel.setBackground(GradientDrawableUtils.createCornerColorDrawable("#DDF3EF", rs));

            binding.saveButton.setBackground(GradientDrawableUtils.createRectDrawable(this, R.color.white, R.color.main, 1.0f, 30f));
            binding.viewQuestionButton.setBackground(GradientDrawableUtils.createRectDrawable(this, R.color.white, R.color.main, 1.0f, 30f));
            binding.tagButton.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.white_high), null, null, DialogHelper.scaleDimension(10f, this)));
            binding.galleryButton.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.white_high), null, null, DialogHelper.scaleDimension(10f, this)));
            binding.explainButton.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.white_high), null, null, DialogHelper.scaleDimension(10f, this)));
            binding.cameraButton.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.white_high), null, null, DialogHelper.scaleDimension(10f, this)));
            binding.formatButton.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.white_weak), null, null, DialogHelper.scaleDimension(10f, this)));
            binding.questionButton.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.background), null, null, DialogHelper.scaleDimension(16f, this)));

            // The editor's callbacks and stylesheet are set before any note content is loaded into
            // it.
            binding.editor.setOnPointChange(onPointChange);
            binding.editor.setOnPostCanvasClick(onPostCanvasClick);
            binding.editor.loadCSS("file:///android_asset/rich_editor/normalize_normal.css", null);
            binding.editor.setBackgroundColor(Color.TRANSPARENT);
            binding.editor.setPlaceholder("", null);
            binding.editor.focusEditor(null);

            // Watches every layout pass of the root so that KeyboardVisibilityListener can react
            // to the keyboard opening or closing.
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

            // A note id takes priority over a question id when both extras are present. With
            // neither, the editor starts empty and no request is made. Each request shows the
            // loading overlay until its callback runs.
            if (detailId != null) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
                repository.getDetailTakeNoteById(detailId, appHelper.getUserField(0), null, new CreateTakeNoteCallback(CreateTakeNoteActivity.this, 7));
            } else if (idQuestionOfTakeNote != -1) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
                // The question id goes to the callback as well, together with its index 0.
                repository.getDetailTakeNoteByIdQuestion(idQuestionOfTakeNote, appHelper.getUserField(0), null, new SaveTakeNoteCallback(CreateTakeNoteActivity.this, idQuestionOfTakeNote, 0));
            }

            binding.backButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 0));
            binding.saveButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 1));
            binding.tagButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 2));
            binding.galleryButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 3));
            binding.explainButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 4));
            binding.cameraButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 5));
            // This listener takes the question id from the intent, which can be -1; the
            // view-question button only gets its listener in bindNote, from the loaded note's
            // question id.
            binding.questionButton.setOnClickListener(new TakeNoteClickListener(CreateTakeNoteActivity.this, idQuestionOfTakeNote, 1));
            binding.formatButton.setOnClickListener(new CreateTakeNoteClickListener(CreateTakeNoteActivity.this, 6));
            // Giving the overlay a click listener makes it clickable, so while it is shown, taps
            // land on it rather than on the controls beneath it.
            binding.loadingLayout.setOnClickListener(new ConstantReadClickListener(1));

            BannerAdManager bannerAdManager = new BannerAdManager(this);
            // Renders the ad layout in a software layer instead of a hardware one.
            binding.adContainer.adLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            bannerAdManager.loadBanner(binding.adContainer.adLayout);
            return;
        }
        // Reached only through a break in the lookup block; the exception names the first missing
        // view's resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Loads a blank page first, then clears history and cache, detaches child views and destroys
     * the editor before the activity itself is destroyed. The null check covers an onCreate that
     * threw before binding was assigned.
     */
    @Override
    public final void onDestroy() {
        if (null != binding) {
            binding.editor.loadUrl("about:blank");
            binding.editor.clearHistory();
            binding.editor.clearCache(true);
            binding.editor.removeAllViews();
            binding.editor.destroy();
        }
        super.onDestroy();
    }

    /**
     * Does nothing when the note or its data is null. A null title shows as empty text. Only a
     * status of exactly "public" checks the radio; null or any other value unchecks it.
     */
    public final void bindNote(DetailTakeNote detailNote) {
        if (detailNote == null || detailNote.getData() == null) return;
        binding.headerTitle.setText(this.getString(R.string.note));
        String t = detailNote.getData().getTitle();
        String tag = detailNote.getData().getTag();
        binding.titleInput.setText(t == null ? "" : t);
        binding.tagText.setText(DialogHelper.codeToLabel(this, tag));

        String status = detailNote.getData().getStatus() != null ? detailNote.getData().getStatus() : "";
        binding.publicRadio.setChecked(status.equals("public"));

        currentTag = detailNote.getData().getTag();
        String html = detailNote.getData().getContent() != null ? detailNote.getData().getContent() : "";
        // Keep the content from closing the template literal or starting an interpolation
        String escapedHtml = html.replace("\\", "\\\\").replace("`", "\\`").replace("${", "\\${");
        // The body is placed inside a JavaScript template literal; for example, content a`b is
        // sent as a\`b. The script changes nothing if the page has no element with id editor. The
        // result of the script goes to a DrawCanvasInitCallback with index 0.
        binding.editor.evaluateJavascript(TextNumberHelpers.concat("(function() { var element = document.getElementById('editor'); if (element) { element.innerHTML = `",
                escapedHtml, "`; } })();"), new DrawCanvasInitCallback(this, 0));
        int idQuestion = detailNote.getData().getQuestionId();
        // The view-question button works only after a note has been bound, because its listener is
        // set here.
        binding.viewQuestionButton.setOnClickListener(new TakeNoteClickListener(this, idQuestion, 0));
    }

    /**
     * Hides the keyboard and shows a focusable 400 by 250 pixel list popup, 200 pixels left of the
     * anchor's bottom-left corner; these sizes are raw pixels and are not scaled for density. Each
     * option goes to a PermissionPickerListener (index 1) that holds the popup. dimView becomes
     * visible while the popup is open, and PopupDismissListener is set to run when it is
     * dismissed.
     */
    public final void showTagMenu(View v) {
        DialogHelper.hideKeyboard(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_list_layout, null);
        int width = 400;
        int height = 250;
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        RecyclerView listView = popupView.findViewById(R.id.list_take_note);
        listView.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.white), null, null, DialogHelper.scaleDimension(10f, this)));
        PermissionPickerListener pickerListener = new PermissionPickerListener(CreateTakeNoteActivity.this, popupWindow, 1);
        TakeNoteOptionAdapter adapter = new TakeNoteOptionAdapter(this, pickerListener);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);

        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        popupWindow.showAsDropDown(v, -200, 0);
        binding.dimView.setVisibility(View.VISIBLE);
    }

    /**
     * Reserves a bottom margin equal to the banner height so the content does not sit under the
     * ad; this happens only when the content layout uses RelativeLayout params.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (binding.contentLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    /**
     * Request code 1 opens the gallery and code 2 opens the camera, each only when the first
     * result is 0 (PERMISSION_GRANTED). An empty results array, as from an interrupted request,
     * counts as a denial.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openGallery();
            } else {
                Toast.makeText(this, getString(R.string.grand_permission_media_2), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openCamera();
            } else {
                Toast.makeText(this, "Camera permission is required to take photos", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When ads are removed, hides the ad layout and sets the bottom margin back to 0 so the
     * content fills the freed space.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.adLayout.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
