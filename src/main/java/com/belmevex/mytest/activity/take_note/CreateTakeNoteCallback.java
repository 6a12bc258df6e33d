/*
 * One callback object serves CreateTakeNoteActivity's many listener interfaces, and the int type
 * picks the branch each interface method takes. Several branches create new instances of this
 * class with another type as the next step. For example, type 12 hands a type 14 instance to
 * toggleFormatPanel, and type 9 gives the tag picker a type 16 instance whose onIndexChange stores
 * the picked tag. All branches read and write fields of the shared activity, such as noteId,
 * currentTag, toolbarView and detailNote. Several results reach the activity through
 * runOnUiThread.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.DividerHeightAdapter;
import com.belmevex.mytest.data.take_note.DetailTakeNote;
import com.belmevex.mytest.data.take_note.ResultImageTakeNote;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.take_note.CounterView;
import com.belmevex.mytest.view.take_note.NoteCustomizeView;
import com.belmevex.mytest.view.take_note.RowView;

import editor.TextStyle;

import java.io.File;

import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.IndexChangeListener;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;

import api.callback.ResponseCallback;

import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class CreateTakeNoteCallback implements DataListener, PairIntListener, IndexChangeListener, SelectListener, ActivityResultCallback, ResponseCallback, Command {
    /**
     * Selects the branch in each method, and values without their own case use that method's
     * default branch. So type 18 reaching execute builds and shows the RowView toolbar, and type
     * 10 reaching onSelect applies a color.
     */
    public final int type;
    public final CreateTakeNoteActivity activity;

    public CreateTakeNoteCallback(CreateTakeNoteActivity createTakeNoteActivity, int type) {
        this.type = type;
        this.activity = createTakeNoteActivity;
    }

    @Override // app.callback2.PairIntListener
    public final void onPairInt(int row, int col) {
        // Sent before the size check, so styleListener gets TextStyle.DONE even when the picker
        // returns no usable size.
        this.activity.styleListener.onData(TextStyle.DONE);
        // Both counts must be positive. For example, (3, 4) passes 3 and 4 to insertTable, while
        // (0, 4) or (3, -1) inserts nothing.
        if (row <= 0 || col <= 0) return;

        this.activity.binding.richEditor.insertTable(row, col, null);
    }

    @Override // app.callback2.SelectListener
    public final void onSelect(String text) {
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        switch (this.type) {
            // Type 3 forwards the text unchanged to updateTextIfVisible.
            case 3:
                createTakeNoteActivity.updateTextIfVisible(text);
                return;
            case 4:
                // Type 4 keeps the text as noteId, which the undo and redo branches of
                // onIndexChange need. It is stored only while toolbarView exists, and null text is
                // ignored.
                if (text != null) {
                    if (createTakeNoteActivity.toolbarView != null) {
                        createTakeNoteActivity.noteId = text;
                    }
                } else {
                    createTakeNoteActivity.getClass();
                }
                return;
            default:
                // The default branch is used by the type 10 instance given to the color picker. It
                // applies non-null text as the editor color; null leaves the color unchanged.
                if (text != null) {
                    createTakeNoteActivity.binding.richEditor.setMyColor(text, null);
                    return;
                } else {
                    createTakeNoteActivity.getClass();
                    return;
                }
        }
    }

    @Override // app.callback2.IndexChangeListener
    public final void onIndexChange(int textState) {
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        switch (this.type) {
            // The default branch is used by the type 16 instance given to the tag picker. The
            // keyboard is hidden first, then an index of -1 leaves the tag as it is.
            default:
                createTakeNoteActivity.getClass();
                DialogHelper.hideKeyboard(createTakeNoteActivity);
                if (textState != -1) {
                    // Any other index becomes the tag code as a string, for example 7 gives "7".
                    // That code is shown through codeToLabel and kept in currentTag.
                    String code = String.valueOf(textState);
                    createTakeNoteActivity.binding.tvTag.setText(DialogHelper.codeToLabel(createTakeNoteActivity, code));
                    createTakeNoteActivity.currentTag = code;
                    return;
                }
                return;
            // Type 2 maps toolbar actions by index: 0 reports DONE, 1 opens the color picker, 2
            // shows a list popup, 3 inserts a canvas, 4 undoes and 5 redoes. Any other index does
            // nothing.
            case 2:
                if (textState == 0) {
                    createTakeNoteActivity.styleListener.onData(TextStyle.DONE);
                    return;
                }
                if (textState == 3) {
                    createTakeNoteActivity.binding.richEditor.insertCanvasHTML(null);
                    return;
                }
                if (textState == 1) {
                    // The color picker gets a type 10 instance, whose onSelect default branch
                    // applies a picked color.
                    DialogHelper.showColorPickerDialog(createTakeNoteActivity, new CreateTakeNoteCallback(createTakeNoteActivity, 10));
                    return;
                }
                if (textState == 2) {
                    // The popup is anchored to the toolbar's line view, so without a toolbarView
                    // nothing is shown.
                    RowView toolbar = createTakeNoteActivity.toolbarView;
                    if (toolbar != null) {
                        View anchor = toolbar.getViewLine();
                        LayoutInflater inflater = (LayoutInflater) createTakeNoteActivity.getSystemService("layout_inflater");
                        View pickerView = inflater.inflate(R.layout.dialog_create_take_note, null);
                        // Fixed 400 by 350 pixel popup, created focusable. Its list items get the
                        // popup through PermissionPickerListener.
                        PopupWindow popup = new PopupWindow(pickerView, 400, 350, true);
                        RecyclerView rv = pickerView.findViewById(R.id.rv);
                        // The list background is a RECTANGLE drawable in
                        // color_create_take_note_bg, built with 10 passed through
                        // DialogHelper.scaleDimension for this screen.
                        rv.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(createTakeNoteActivity, R.color.color_create_take_note_bg), null, null, DialogHelper.scaleDimension(10.0f, createTakeNoteActivity)));
                        PermissionPickerListener listener = new PermissionPickerListener(createTakeNoteActivity, popup, 0);
                        DividerHeightAdapter adapter = new DividerHeightAdapter(listener);
                        rv.setHasFixedSize(true);
                        createTakeNoteActivity.getApplicationContext();
                        // A vertical, non-reversed list built with the application context.
                        LinearLayoutManager layout = new LinearLayoutManager(createTakeNoteActivity.getApplicationContext(), RecyclerView.VERTICAL, false);
                        rv.setLayoutManager(layout);
                        rv.setAdapter(adapter);
                        // Shown directly below the anchor with no offset.
                        popup.showAsDropDown(anchor, 0, 0);
                        return;
                    }
                    return;
                }
                // Undo and redo both need a toolbarView and a noteId set by a type 4 onSelect. If
                // either is missing, the index is ignored.
                if (textState == 4) {
                    RowView toolbar = createTakeNoteActivity.toolbarView;
                    if (toolbar != null) {
                        String noteId = createTakeNoteActivity.noteId;
                        if (noteId != null) {
                            createTakeNoteActivity.binding.richEditor.undoCanvas(noteId, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (textState == 5) {
                    RowView toolbar2 = createTakeNoteActivity.toolbarView;
                    if (toolbar2 != null) {
                        String noteId = createTakeNoteActivity.noteId;
                        if (noteId != null) {
                            createTakeNoteActivity.binding.richEditor.redoCanvas(noteId, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // app.callback2.Command
    public final void execute() {
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        switch (this.type) {
            case 8:
                // Until isLoaded is true, the format panel is toggled with a type 18 follow-up,
                // whose execute shows the RowView toolbar. Once loaded, the keyboard is hidden and
                // a type 4 TakeNoteToastRunnable runs on the main looper 400 ms later.
                if (!createTakeNoteActivity.isLoaded) {
                    createTakeNoteActivity.toggleFormatPanel(true, new CreateTakeNoteCallback(createTakeNoteActivity, 18));
                    return;
                }
                DialogHelper.hideKeyboard(createTakeNoteActivity);
                new Handler(Looper.getMainLooper()).postDelayed(new TakeNoteToastRunnable(createTakeNoteActivity, 4), 400L);
                return;
            case 9:
                // The type 16 instance is the one whose onIndexChange default branch stores the
                // picked tag.
                DialogHelper.showTagPicker(createTakeNoteActivity, new CreateTakeNoteCallback(createTakeNoteActivity, 16));
                return;
            case 13:
                // Types 13 and 12 only toggle the format panel. They hand it a type 15
                // (CounterView) or type 14 (NoteCustomizeView) instance as the next step.
                createTakeNoteActivity.toggleFormatPanel(true, new CreateTakeNoteCallback(createTakeNoteActivity, 15));
                return;
            case 12:
                createTakeNoteActivity.toggleFormatPanel(true, new CreateTakeNoteCallback(createTakeNoteActivity, 14));
                return;
            case 15: {
                createTakeNoteActivity.logFirebaseEvent(null, "takenote_table_click");
                // formatView is built once and reused. It is added to rootLayout only while it has
                // no parent, since Android throws IllegalStateException when a view that already
                // has a parent is added again.
                if (createTakeNoteActivity.formatView == null) {
                    createTakeNoteActivity.formatView = new CounterView(createTakeNoteActivity, createTakeNoteActivity.tableListener);
                }
                if (createTakeNoteActivity.formatView.getParent() == null) {
                    RelativeLayout.LayoutParams params = AppHelpers.relativeParams(-1, -2, 12);
                    createTakeNoteActivity.formatView.setLayoutParams(params);
                    createTakeNoteActivity.binding.rootLayout.addView(createTakeNoteActivity.formatView);
                }
                // Each call makes the view visible and replays anim_up, even if the view was
                // already showing.
                Animation animUp = AnimationUtils.loadAnimation(createTakeNoteActivity.getApplicationContext(), R.anim.anim_up);
                createTakeNoteActivity.formatView.setVisibility(View.VISIBLE);
                createTakeNoteActivity.formatView.startAnimation(animUp);
                return;
            }
            case 14: {
                // Same show pattern as type 15, but with a NoteCustomizeView wired to
                // styleListener and its own analytics event.
                createTakeNoteActivity.logFirebaseEvent(null, "takenote_adjust_text_click");
                if (createTakeNoteActivity.explainView == null) {
                    createTakeNoteActivity.explainView = new NoteCustomizeView(createTakeNoteActivity, createTakeNoteActivity.styleListener);
                }
                if (createTakeNoteActivity.explainView.getParent() == null) {
                    RelativeLayout.LayoutParams params = AppHelpers.relativeParams(-1, -2, 12);
                    createTakeNoteActivity.explainView.setLayoutParams(params);
                    createTakeNoteActivity.binding.rootLayout.addView(createTakeNoteActivity.explainView);
                }
                Animation animUp = AnimationUtils.loadAnimation(createTakeNoteActivity.getApplicationContext(), R.anim.anim_up);
                createTakeNoteActivity.explainView.setVisibility(View.VISIBLE);
                createTakeNoteActivity.explainView.startAnimation(animUp);
                return;
            }
            // The default branch, reached by type 18, uses the same pattern with a RowView wired
            // to canvasListener. A non-null toolbarView is what enables the popup, undo and redo
            // in onIndexChange and noteId storage in onSelect.
            default: {
                if (createTakeNoteActivity.toolbarView == null) {
                    createTakeNoteActivity.toolbarView = new RowView(createTakeNoteActivity, createTakeNoteActivity.canvasListener);
                }
                if (createTakeNoteActivity.toolbarView.getParent() == null) {
                    RelativeLayout.LayoutParams params = AppHelpers.relativeParams(-1, -2, 12);
                    createTakeNoteActivity.toolbarView.setLayoutParams(params);
                    createTakeNoteActivity.binding.rootLayout.addView(createTakeNoteActivity.toolbarView);
                }
                Animation animUp = AnimationUtils.loadAnimation(createTakeNoteActivity.getApplicationContext(), R.anim.anim_up);
                createTakeNoteActivity.toolbarView.setVisibility(View.VISIBLE);
                createTakeNoteActivity.toolbarView.startAnimation(animUp);
                return;
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object outputUri) {
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        switch (this.type) {
            // Type 5 receives a picked Uri. A path that cannot be resolved still calls
            // uploadImage, with null.
            case 5:
                Uri uri = (Uri) outputUri;
                String filePath = createTakeNoteActivity.getFilePathFromUri(uri);
                createTakeNoteActivity.uploadImage(filePath != null ? new File(filePath) : null);
                return;
            default:
                // Other types receive an ActivityResult. Only result code -1, Activity.RESULT_OK,
                // uploads the file already held in photoFile.
                ActivityResult result = (ActivityResult) outputUri;
                createTakeNoteActivity.getClass();
                if (result.getResultCode() != -1) return;
                createTakeNoteActivity.uploadImage(createTakeNoteActivity.photoFile);
                return;
        }
    }

    @Override // app.callback2.DataListener
    public final void onData(Object obj) {
        // The object must be a TextStyle. The style is applied by a StyleActionRunnable on the UI
        // thread, so this method may be called from any thread.
        TextStyle style = (TextStyle) obj;
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        createTakeNoteActivity.runOnUiThread(new StyleActionRunnable(createTakeNoteActivity, style));
    }

    @Override // api.callback.ResponseCallback
    public final void onResponse(Response response) {
        // These are fixed arguments: 1 goes to SetNoteContentRunnable and ViewOrToastRunnable, and
        // 3 picks the toast shown when there is no response.
        int i5 = 1;
        int i6 = 3;
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        switch (this.type) {
            case 7:
                createTakeNoteActivity.binding.progressBar.setVisibility(View.GONE);
                // Only a 200 stores the body in detailNote and shows it. Any other reply only hides
                // the progress bar.
                if (response != null && response.code() == 200) {
                    createTakeNoteActivity.bindNote(createTakeNoteActivity.detailNote = (DetailTakeNote) response.body());
                }
                return;
            case 11:
                // Type 11 handles an image upload reply, and the progress bar is hidden before any
                // outcome.
                boolean imageExists = false;
                createTakeNoteActivity.binding.progressBar.setVisibility(View.GONE);
                if (response != null) {
                    // Here the success code is 201, not 200. The URL is taken only from a non-null
                    // first element of a non-empty data list.
                    if (response.code() == 201) {
                        if (response.body() != null && ((ResultImageTakeNote) response.body()).getData() != null && !((ResultImageTakeNote) response.body()).getData().isEmpty() && ((ResultImageTakeNote) response.body()).getData().get(0) != null) {
                            imageExists = true;
                        }
                        String finalImageUrl = imageExists ? ((ResultImageTakeNote) response.body()).getData().get(0).getUrl() : null;
                        // A usable URL is put into the note through SetNoteContentRunnable. A 201
                        // without one shows toast type 1.
                        if (finalImageUrl != null) {
                            createTakeNoteActivity.runOnUiThread(new SetNoteContentRunnable(createTakeNoteActivity, finalImageUrl, i5));
                            return;
                        } else {
                            createTakeNoteActivity.runOnUiThread(new TakeNoteToastRunnable(createTakeNoteActivity, 1));
                            return;
                        }
                    }
                    // 403 has its own toast, type 2. Any other code passes the whole response to
                    // ViewOrToastRunnable.
                    if (response.code() == 403) {
                        createTakeNoteActivity.runOnUiThread(new TakeNoteToastRunnable(createTakeNoteActivity, 2));
                        return;
                    } else {
                        createTakeNoteActivity.runOnUiThread(new ViewOrToastRunnable(createTakeNoteActivity, response, i5));
                        return;
                    }
                }
                // A null response shows toast type 3.
                createTakeNoteActivity.runOnUiThread(new TakeNoteToastRunnable(createTakeNoteActivity, i6));
                return;
            default:
                // The default branch handles the save reply. A 200 shows the success text, sets
                // result code 1234 with IS_RELOAD true, and finishes the activity.
                createTakeNoteActivity.getClass();
                if (response != null && response.code() == 200) {
                    Toast.makeText(createTakeNoteActivity, createTakeNoteActivity.getString(R.string.create_take_note_msg), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("IS_RELOAD", true);
                    createTakeNoteActivity.setResult(1234, intent);
                    createTakeNoteActivity.finish();
                    return;
                }
                // Any other reply keeps the screen open and shows the code, or -1 when there is no
                // response.
                Toast.makeText(createTakeNoteActivity, "Update error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
