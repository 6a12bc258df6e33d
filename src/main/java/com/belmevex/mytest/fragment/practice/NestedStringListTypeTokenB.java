package com.belmevex.mytest.fragment.practice;

import java.util.ArrayList;
import vn.a_2;

/**
 * Same type argument as StringListTypeToken: a flat ArrayList<String>, not a nested list.
 */
class NestedStringListTypeTokenB extends a_2<ArrayList<String>>{
    public NestedStringListTypeTokenB() {}
};
