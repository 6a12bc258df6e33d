package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding2.AdContainerBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.rich_text.RichInput;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The screen passes its root layout twice, as the root and as rootLayout.
 */
public final class CreateTakeNoteBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView backButton;

    public final LinearLayout cameraButton;

    public final LinearLayout explainButton;

    public final LinearLayout formatButton;

    public final TextView questionButton;

    public final LinearLayout galleryButton;

    public final LinearLayout tagButton;

    public final ConstraintLayout contentLayout;

    public final RichInput editor;

    public final EditText titleInput;

    public final FrameLayout editorFrame;

    public final AdContainerBinding adContainer;

    public final RelativeLayout formatPanel;

    public final RadioButton publicRadio;

    public final RelativeLayout viewQuestionButton;

    public final RelativeLayout loadingLayout;

    public final RelativeLayout saveButton;

    public final TextView tagText;

    public final TextView headerTitle;

    public final View dimView;

    public final RelativeLayout rootLayout;
    /** Views other code reads under these names. */
    public final RichInput richEditor;
    public final TextView tvTag;
    public final EditText edtTitle;
    public final RadioButton switchPublic;
    public final LinearLayout btnAddExplanation;
    public final RelativeLayout layoutRoot;
    public final RelativeLayout progressBar;
    public final LinearLayout containerBottom;

    public CreateTakeNoteBinding(RelativeLayout root,
            ImageView backButton,
            LinearLayout cameraButton,
            LinearLayout explainButton,
            LinearLayout formatButton,
            TextView questionButton,
            LinearLayout galleryButton,
            LinearLayout tagButton,
            ConstraintLayout contentLayout,
            RichInput editor,
            EditText titleInput,
            FrameLayout editorFrame,
            AdContainerBinding adContainer,
            RelativeLayout formatPanel,
            RadioButton publicRadio,
            RelativeLayout viewQuestionButton,
            RelativeLayout loadingLayout,
            RelativeLayout saveButton,
            TextView tagText,
            TextView headerTitle,
            View dimView,
            RelativeLayout rootLayout) {
        this.root = root;
        this.backButton = backButton;
        this.cameraButton = cameraButton;
        this.explainButton = explainButton;
        this.formatButton = formatButton;
        this.questionButton = questionButton;
        this.galleryButton = galleryButton;
        this.tagButton = tagButton;
        this.contentLayout = contentLayout;
        this.editor = editor;
        this.titleInput = titleInput;
        this.editorFrame = editorFrame;
        this.adContainer = adContainer;
        this.formatPanel = formatPanel;
        this.publicRadio = publicRadio;
        this.viewQuestionButton = viewQuestionButton;
        this.loadingLayout = loadingLayout;
        this.saveButton = saveButton;
        this.tagText = tagText;
        this.headerTitle = headerTitle;
        this.dimView = dimView;
        this.rootLayout = rootLayout;
        this.richEditor = editor;
        this.tvTag = tagText;
        this.edtTitle = titleInput;
        this.switchPublic = publicRadio;
        this.btnAddExplanation = explainButton;
        this.layoutRoot = rootLayout;
        // the loading view the screen shows, which its callbacks hide under this name
        this.progressBar = loadingLayout;
        this.containerBottom = root.findViewById(R.id.create_take_note_view_16);
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
