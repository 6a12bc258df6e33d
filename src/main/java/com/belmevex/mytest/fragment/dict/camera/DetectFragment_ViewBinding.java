/*
 * Copies each view of DetectFragment's layout into the matching field and fills the scan string
 * from resources. ButterKnife.bind, called in DetectFragment.onViewCreated, finds this class by
 * name and runs its constructor, so every field is set before the fragment's setup code reads it.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canhub.cropper.CropImageView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.dict.camera.MarkWordImageView;

import annotation.Keep2;

public class DetectFragment_ViewBinding implements Unbinder {
  @Keep2
  public DetectFragment_ViewBinding(DetectFragment target, View source) {
    // viewScan is declared as a plain View, so it needs none of the casts the other fields go
    // through.
    target.viewScan = Utils.findRequiredView(source, R.id.view_scan, "field 'viewScan'");
    // Each required lookup fails with an error naming the quoted field if the id is absent, and
    // castView fails if the view's class does not match the field type. Layout edits must
    // therefore keep ids and classes in step with these fields.
    target.rela_header = Utils.castView(Utils.findRequiredView(source, R.id.rela_header, "field 'rela_header'"), R.id.rela_header, "field 'rela_header'", ConstraintLayout.class);
    target.text_word = Utils.castView(Utils.findRequiredView(source, R.id.text_word, "field 'text_word'"), R.id.text_word, "field 'text_word'", TextView.class);
    target.imgCloseBottom = Utils.castView(Utils.findRequiredView(source, R.id.imgCloseBottom, "field 'imgCloseBottom'"), R.id.imgCloseBottom, "field 'imgCloseBottom'", ImageView.class);
    target.linear_bottom = Utils.castView(Utils.findRequiredView(source, R.id.linear_bottom, "field 'linear_bottom'"), R.id.linear_bottom, "field 'linear_bottom'", RelativeLayout.class);
    target.btnBack = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    target.tv_crop_complete = Utils.castView(Utils.findRequiredView(source, R.id.tv_crop_complete, "field 'tv_crop_complete'"), R.id.tv_crop_complete, "field 'tv_crop_complete'", TextView.class);
    // The crop view and the mark view are custom views; their layout entries must be these classes
    // or subclasses of them for the cast to succeed.
    target.cropView = Utils.castView(Utils.findRequiredView(source, R.id.croppingImageView, "field 'cropView'"), R.id.croppingImageView, "field 'cropView'", CropImageView.class);
    target.markView = Utils.castView(Utils.findRequiredView(source, R.id.markImageView, "field 'markView'"), R.id.markImageView, "field 'markView'", MarkWordImageView.class);
    target.switchCrop = Utils.castView(Utils.findRequiredView(source, R.id.switchCrop, "field 'switchCrop'"), R.id.switchCrop, "field 'switchCrop'", SwitchCompat.class);
    target.layoutCrop = Utils.castView(Utils.findRequiredView(source, R.id.layoutCrop, "field 'layoutCrop'"), R.id.layoutCrop, "field 'layoutCrop'", LinearLayout.class);
    target.btn_detail_mean = Utils.castView(Utils.findRequiredView(source, R.id.btn_detail_mean, "field 'btn_detail_mean'"), R.id.btn_detail_mean, "field 'btn_detail_mean'", AppCompatImageButton.class);
    target.btn_speak_word = Utils.castView(Utils.findRequiredView(source, R.id.btn_speak_word, "field 'btn_speak_word'"), R.id.btn_speak_word, "field 'btn_speak_word'", AppCompatImageView.class);
    target.textMean = Utils.castView(Utils.findRequiredView(source, R.id.textMean, "field 'textMean'"), R.id.textMean, "field 'textMean'", TextView.class);
    target.pb_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.pb_quick_search, "field 'pb_quick_search'"), R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
    
    // The root view's context resolves R.string.scan into the @BindString field. showSnackbar uses
    // that string as the action label and hides the action when it is empty.
    Context context = source.getContext();
    target.scan = context.getResources().getString(R.string.scan);

  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
