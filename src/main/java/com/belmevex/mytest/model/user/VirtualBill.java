/*
 * Holds a transaction code and a QR code URL string for a bill; it can be built with both values
 * or empty and filled through the setters.
 */
package com.belmevex.mytest.model.user;

public class VirtualBill {

    private String transaction_code;
    private String qrcode_url;

    public VirtualBill(String transaction_code, String qrcode_url) {
        this.transaction_code = transaction_code;
        this.qrcode_url = qrcode_url;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getTransaction_code() {
        return transaction_code;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setTransaction_code(String transaction_code) {
        this.transaction_code = transaction_code;
    }

    /**
     * The no-argument form leaves both fields null until the setters run.
     */
    public VirtualBill() {

    }
}
