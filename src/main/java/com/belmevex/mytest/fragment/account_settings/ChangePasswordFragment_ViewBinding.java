/*
 * Binds ChangePasswordFragment's views by id into its fields and makes the save button call action
 * through a debounced PasswordChangeClickListener.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  public final View saveView;

  @Keep2
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    // ButterKnife's findRequiredView throws IllegalStateException when the id is missing from the
    // layout, and the quoted text names the field in that message.
    target.tv_title_current_pass = Utils.findRequiredViewAsType(source, R.id.tv_title_current_pass, "field 'tv_title_current_pass'", TextView.class);
    target.edt_current_pass = Utils.castView(Utils.findRequiredView(source, R.id.edt_current_pass, "field 'edt_current_pass'"), R.id.edt_current_pass, "field 'edt_current_pass'", EditText.class);
    target.edt_new_pass = Utils.castView(Utils.findRequiredView(source, R.id.edt_new_pass, "field 'edt_new_pass'"), R.id.edt_new_pass, "field 'edt_new_pass'", EditText.class);
    target.edt_confirm_pass = Utils.castView(Utils.findRequiredView(source, R.id.edt_confirm_pass, "field 'edt_confirm_pass'"), R.id.edt_confirm_pass, "field 'edt_confirm_pass'", EditText.class);
    View view;
    // The "and method 'action'" text only serves the error message, and the click wiring is the
    // setOnClickListener call below.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'action'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", CardView.class);
    // Keeps the save view, the only view given a listener here.
    saveView = view;
    // Clicks go from PasswordChangeClickListener.doClick to action, which ignores them while
    // isSaving is true.
    view.setOnClickListener(new PasswordChangeClickListener(target));
    target.tv_current_pass_err = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_pass_err, "field 'tv_current_pass_err'"), R.id.tv_current_pass_err, "field 'tv_current_pass_err'", TextView.class);
    target.tv_new_pass_err = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_pass_err, "field 'tv_new_pass_err'"), R.id.tv_new_pass_err, "field 'tv_new_pass_err'", TextView.class);
    target.tv_confirm_pass_err = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm_pass_err, "field 'tv_confirm_pass_err'"), R.id.tv_confirm_pass_err, "field 'tv_confirm_pass_err'", TextView.class);
    // Every id bound here must exist in the layout, or the constructor throws before the later
    // fields are assigned.
    target.pb_change_pass = Utils.castView(Utils.findRequiredView(source, R.id.pb_change_pass, "field 'pb_change_pass'"), R.id.pb_change_pass, "field 'pb_change_pass'", ProgressBar.class);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
