package com.belmevex.mytest.activity.online_test.fragment.test;

import java.util.ArrayList;

import reflect.GenericType;

class VocabListType extends GenericType<ArrayList<String>> {
    public VocabListType() {
    }

}
