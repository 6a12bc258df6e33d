/*
 * Reports an answer click with an index, two holders and a type position.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam;

public interface QuestionClickListener {
    void onAnswerClick(int index, QuestionAdapter.MyViewlHolder myViewlHolder, QuestionAdapter.MyViewlHolder myViewlHolder2, int typePosition);
}
