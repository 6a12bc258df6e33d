/*
 * Sets a certificate holder's one image field by finding it by id in the row; the lookup throws,
 * naming the field, if the row has no such view.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class CertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public CertificateAdapter$ViewHolder_ViewBinding(CertificateAdapter.ViewHolder target,
      View source) {
    target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
  }

  /** Nothing is released: the holder keeps its views for its whole life. */
  @Override
  public void unbind() {}
}
