package com.belmevex.mytest.activity.online_test.fragment.test;

import java.util.ArrayList;

import reflect.GenericType;

class IntegerListType extends GenericType<ArrayList<Integer>> {
    public IntegerListType() {
    }
}
