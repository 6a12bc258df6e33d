package com.belmevex.mytest.data.user;

import java.util.List;

/**
 * One page of certificate images (Gson model): the image addresses under "data".
 */
public class DataCertificateImage {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
