package com.belmevex.mytest.fragment.practice;

import java.util.ArrayList;
import vn.a_2;

/**
 * Subclassing records ArrayList<String> in the generic superclass, so it survives erasure at
 * runtime.
 */
class StringListTypeToken extends a_2<ArrayList<String>>{
    public StringListTypeToken() {}
};
