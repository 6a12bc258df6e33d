package com.belmevex.mytest.data;

/**
 * One cached JSON text under its type key, the row of the type_practice table; the same fields as
 * QuestionItem, kept as its own class because each table has its own model class.
 */
public class TypePracticeItem extends QuestionItem {
    public TypePracticeItem() {
    }

    public TypePracticeItem(String type, String dataJson) {
        super(type, dataJson);
    }
}
