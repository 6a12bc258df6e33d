/*
 * Binds EditUserProfileFragment's views by id into its fields and wires five click targets, each
 * through its own debounced listener. The birthday and gender views go to actionEdit, while change
 * password, remove account and save go to action.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class EditUserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Each stored view is one that receives a click listener below.
   */
  public final View birthDayView;

  public final View genderView;

  public final View changePassView;

  public final View removeAccountView;

  public final View saveView;

  @Keep2
  public EditUserProfileFragment_ViewBinding(EditUserProfileFragment target, View source) {
    // findRequiredView throws IllegalStateException when an id is absent, so every id bound here
    // must exist in the layout.
    target.edt_edit_name = Utils.findRequiredViewAsType(source, R.id.edt_edit_name, "field 'edt_edit_name'", EditText.class);
    target.tv_edit_email = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_email, "field 'tv_edit_email'"), R.id.tv_edit_email, "field 'tv_edit_email'", TextView.class);
    target.edt_edit_phone = Utils.castView(Utils.findRequiredView(source, R.id.edt_edit_phone, "field 'edt_edit_phone'"), R.id.edt_edit_phone, "field 'edt_edit_phone'", EditText.class);
    View view;
    // The quoted text only feeds the error message, and the listener set below is what calls
    // actionEdit.
    view = Utils.findRequiredView(source, R.id.tv_edit_birth_day, "field 'tv_edit_birth_day' and method 'actionEdit'");
    target.tv_edit_birth_day = Utils.castView(view, R.id.tv_edit_birth_day, "field 'tv_edit_birth_day'", TextView.class);
    birthDayView = view;
    // Uses the one-argument constructor, so a click takes the actionEdit path rather than the
    // dialog path.
    view.setOnClickListener(new BirthDayClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_edit_gender, "field 'tv_edit_gender' and method 'actionEdit'");
    target.tv_edit_gender = Utils.castView(view, R.id.tv_edit_gender, "field 'tv_edit_gender'", TextView.class);
    genderView = view;
    // actionEdit ignores these taps until canEdit is true.
    view.setOnClickListener(new GenderClickListener(target));
    target.pb_edit_profile = Utils.castView(Utils.findRequiredView(source, R.id.pb_edit_profile, "field 'pb_edit_profile'"), R.id.pb_edit_profile, "field 'pb_edit_profile'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pass, "field 'btn_change_pass' and method 'action'");
    target.btn_change_pass = Utils.castView(view, R.id.btn_change_pass, "field 'btn_change_pass'", CardView.class);
    changePassView = view;
    // Change password, remove account and save all reach the same action method, which is blocked
    // while isSaving is true and passes the tapped view to AccountSettingsClickListener.
    view.setOnClickListener(new ChangePassClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_remove_account, "field 'tv_remove_account' and method 'action'");
    target.tv_remove_account = Utils.castView(view, R.id.tv_remove_account, "field 'tv_remove_account'", TextView.class);
    removeAccountView = view;
    view.setOnClickListener(new RemoveAccountClickListener(target));
    target.view_loading = Utils.castView(Utils.findRequiredView(source, R.id.view_loading, "field 'view_loading'"), R.id.view_loading, "field 'view_loading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'action'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", CardView.class);
    saveView = view;
    view.setOnClickListener(new SaveProfileClickListener(target));
    // Binds tv_save, which gets no listener here.
    target.tv_save = Utils.castView(Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save'"), R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
