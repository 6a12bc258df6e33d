/*
 * Gives Gson a concrete generic type so it can read JSON into an ArrayList of SalePercentObject.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.data.SalePercentObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class InvoicesSkuActivity$2 extends TypeToken<ArrayList<SalePercentObject>>
{
}
