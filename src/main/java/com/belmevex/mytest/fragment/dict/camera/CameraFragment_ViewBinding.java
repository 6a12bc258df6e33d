/*
 * Copies each view behind CameraFragment's @BindView fields out of the inflated layout into that
 * field, checking its type. ButterKnife.bind in CameraFragment.onViewCreated finds this class by
 * its name and runs the constructor.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;

import annotation.Keep2;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing, and
   * castView fails when the view is not of the given class, so layout and field types must stay in
   * step.
   */
  @Keep2
  public CameraFragment_ViewBinding(CameraFragment target, View source) {
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", com.otaliastudios.cameraview.CameraView.class);
    target.btnFlash = Utils.castView(Utils.findRequiredView(source, R.id.ic_flash, "field 'btnFlash'"), R.id.ic_flash, "field 'btnFlash'", ImageButton.class);
    target.btn_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.btn_gallery = Utils.castView(Utils.findRequiredView(source, R.id.btn_gallery, "field 'btn_gallery'"), R.id.btn_gallery, "field 'btn_gallery'", ImageButton.class);
    target.tv_grallery = Utils.castView(Utils.findRequiredView(source, R.id.tv_grallery, "field 'tv_grallery'"), R.id.tv_grallery, "field 'tv_grallery'", TextView.class);
    target.take_picture_fab = Utils.castView(Utils.findRequiredView(source, R.id.take_picture_fab, "field 'take_picture_fab'"), R.id.take_picture_fab, "field 'take_picture_fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
