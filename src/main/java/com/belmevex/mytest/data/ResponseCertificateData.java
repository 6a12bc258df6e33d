/*
 * Holds a list of CertificateData in the field data, exposed only through getData.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class ResponseCertificateData {
    private List<CertificateData> data;

    public List<CertificateData> getData() {
        return data;
    }
}
