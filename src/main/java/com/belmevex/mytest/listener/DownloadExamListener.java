/*
 * Click callback carrying an exam download row holder, its position and an action code.
 */
package com.belmevex.mytest.listener;

import com.belmevex.mytest.adapter.other.ExamDownloadAdapter;

public interface DownloadExamListener {
    void dataClicked(ExamDownloadAdapter.ViewHolder h, int position, int action);
}
