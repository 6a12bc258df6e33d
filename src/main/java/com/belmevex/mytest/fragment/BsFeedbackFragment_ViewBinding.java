package com.belmevex.mytest.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import annotations.Keep2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds BsFeedbackFragment's three contact cards (each also goes to action), the hotline row, the
 * title and the three strings it reads.
 */
public class BsFeedbackFragment_ViewBinding implements Unbinder {

  @Keep2
  public BsFeedbackFragment_ViewBinding(final BsFeedbackFragment target, View source) {
    DebouncingOnClickListener toAction = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    };
    target.btn_email = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btn_email' and method 'action'", CardView.class);
    target.btn_facebook = Utils.findRequiredViewAsType(source, R.id.btn_facebook, "field 'btn_facebook' and method 'action'", CardView.class);
    target.btn_other = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btn_other' and method 'action'", CardView.class);
    target.btn_email.setOnClickListener(toAction);
    target.btn_facebook.setOnClickListener(toAction);
    target.btn_other.setOnClickListener(toAction);
    target.linear_hotline = Utils.findRequiredViewAsType(source, R.id.linear_hotline, "field 'linear_hotline'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    Resources res = source.getContext().getResources();
    target.choose_contact = res.getString(R.string.choose_contact);
    target.choose_payment = res.getString(R.string.choose_payment);
    target.hotline_number = res.getString(R.string.hotline_number);
  }

  /** The views went straight into the target; nothing of the binding's own to release. */
  @Override
  public void unbind() {
  }
}
