package com.belmevex.mytest.data.take_note;

import java.util.List;

/**
 * The reply to a note image upload (Gson model): the stored images under "data".
 */
public class ResultImageTakeNote {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
