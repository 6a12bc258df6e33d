/*
 * Click callback for a practice download row, carrying its holder, position, child number, action,
 * name and quantity.
 */
package com.belmevex.mytest.listener;

import com.belmevex.mytest.adapter.other.PracticeDownloadAdapter;

public interface DownloadListener {
    void dataClicked(PracticeDownloadAdapter.ViewHolder2 h, int position, int childNum, int action, String name, int quantity);
}
