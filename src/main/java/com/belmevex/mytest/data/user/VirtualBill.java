/*
 * Holds a transaction code and a QR code URL string, readable through getters; no member sets
 * either value.
 */
package com.belmevex.mytest.data.user;

public class VirtualBill {
    private String transaction_code;
    private String qrcode_url;

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getTransaction_code() {
        return transaction_code;
    }
}
