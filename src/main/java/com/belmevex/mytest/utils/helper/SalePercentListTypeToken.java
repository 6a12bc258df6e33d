package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.SalePercentObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of SalePercentObject so Gson yields typed elements instead of maps.
 */
class SalePercentListTypeToken extends TypeToken<ArrayList<SalePercentObject>> {
    public SalePercentListTypeToken() {}
}
