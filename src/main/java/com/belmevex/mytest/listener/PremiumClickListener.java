/*
 * Callback carrying a source string, a SKU, a position and an end time as a long.
 */
package com.belmevex.mytest.listener;

public interface PremiumClickListener {
    void execute(String from, String sku, int position, long endTimeLong);
}
