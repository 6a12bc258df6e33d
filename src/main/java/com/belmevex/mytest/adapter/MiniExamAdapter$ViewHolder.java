/*
 * A RecyclerView holder whose only constructor is protected and takes no item view.
 */
package com.belmevex.mytest.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class MiniExamAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected MiniExamAdapter$ViewHolder() {
    super(null);
  }
}
