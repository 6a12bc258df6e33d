/*
 * Handles clicks on BsCreateExam's controls, with one instance per view and its behavior chosen by
 * mode. Mode 0 shows a modal list of four JLPT levels anchored to the sheet's linear_2 view, and
 * tapping any item only closes the list. Every other mode writes the sheet's testType and asks the
 * sheet to redraw the selection.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

public final class CreateExamClickListener implements View.OnClickListener {

    public final int mode;
    public final BsCreateExam sheet;

    public CreateExamClickListener(BsCreateExam sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }


    @Override
    public final void onClick(View v) {
        // 0 opens the level popup, 1 and the rest pick the test type.
        switch (mode) {
            case 0:
                // Without a context the popup can't be built, so the tap is ignored.
                if (this.sheet.getContext() != null) {
                    ListPopupWindow popup = new ListPopupWindow(this.sheet.getContext());
                    popup.setBackgroundDrawable(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this.sheet.getContext(), R.color.color_white_2), null,
                            null, DialogHelper.scaleDimension(10, this.sheet.getContext())));
                    String[] data = {"JLPT N5", "JLPT N4", "JLPT N3", "JLPT N2"};
                    // Each level string is shown through the layout_create_exam_click item layout.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this.sheet.getContext(), R.layout.layout_create_exam_click, data);
                    popup.setAdapter(adapter);
                    popup.setAnchorView(sheet.linear_2);
                    popup.setWidth(ListPopupWindow.WRAP_CONTENT);
                    popup.setHeight(ListPopupWindow.WRAP_CONTENT);
                    popup.setModal(true);
                    popup.setOnItemClickListener(new PopupItemClickListener(popup));
                    // The dismiss listener turns the level arrow back to 90 degrees, undoing the
                    // 270 set just below once the list is shown.
                    popup.setOnDismissListener(new CreateExamDismissListener(sheet));
                    popup.show();
                    sheet.iv_level.setRotation(270);
                }
                break;
            case 1:
                // Tapping the type that is already selected does nothing, and only a real change
                // triggers updateTestTypeSelection. Mode 1 selects type 0, and any other mode
                // selects type 1.
                if (this.sheet.testType != 0) {
                    this.sheet.testType = 0;
                    this.sheet.updateTestTypeSelection();
                }
                break;
            default:
                if (this.sheet.testType != 1) {
                    this.sheet.testType = 1;
                    this.sheet.updateTestTypeSelection();
                }
                break;
        }
    }
}
