/*
 * Receives the clicked choice's position together with its view holder.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai;

public interface ChooseClickListener {
    void onItemClick(int position, AdapterChoose.MyViewHolder myViewHolder);
}
