package com.belmevex.mytest.activity.online_test.fragment.test;

import java.util.ArrayList;

import reflect.GenericType;

class VocabRemoveListType extends GenericType<ArrayList<String>> {
    public VocabRemoveListType() {
    }
}
