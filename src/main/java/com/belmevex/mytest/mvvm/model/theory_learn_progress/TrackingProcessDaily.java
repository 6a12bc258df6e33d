/*
 * Exposes a public list of daily totals, also readable through getData.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

import java.util.List;

public class TrackingProcessDaily {
    public List<ProcessDaily> data;

    public List<ProcessDaily> getData() {
        return data;
    }
}
