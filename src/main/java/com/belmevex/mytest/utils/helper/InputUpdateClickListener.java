package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.fragment.route.RouteActionCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Update button of the edit dialog (GlobalHelper.showEditDialog): after the press animation it
 * sends the typed reason with the user id through RouteActionCallback, which closes the dialog
 * when the server answers.
 */
public final class InputUpdateClickListener implements View.OnClickListener {
    public final EditText input;
    public final Activity activity;
    public final int value;
    public final SwaggerRepository swaggerRepository;
    public final AlertDialog dialog;

    public InputUpdateClickListener(EditText input, Activity activity, int value, SwaggerRepository swaggerRepository, AlertDialog dialog) {
        this.input = input;
        this.activity = activity;
        this.value = value;
        this.swaggerRepository = swaggerRepository;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AnimationHelper.animateClick(view, new RouteActionCallback(input, activity, value, swaggerRepository, dialog), 0.96f);
    }
}
