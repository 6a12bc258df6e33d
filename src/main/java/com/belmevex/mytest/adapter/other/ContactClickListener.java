/*
 * Handles clicks on the three FAQ contact cards, reporting "order_email" for kind 0, "order_call"
 * for kind 1 and "order_messenger" for any other kind to the FAQAdapter's listener.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
  public final int kind;
  public final FAQAdapter owner;

  public ContactClickListener(FAQAdapter owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    // The listener is not null-checked here.
    switch (kind) {
      case 0:
        owner.listener.onSelect("order_email");
        break;
      case 1:
        owner.listener.onSelect("order_call");
        break;
      default:
        owner.listener.onSelect("order_messenger");
    }
  }
}
