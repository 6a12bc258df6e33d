/*
 * Bundles a package key, a code and a discount, all set once by the constructor; with no
 * accessors, only reflection, such as serialization, reads them.
 */
package com.belmevex.mytest.data.affiliate;

public class ObjectSyncAffiliate {
    private String package_key, code;
    private int discount;

    public ObjectSyncAffiliate(String package_key, String code, int discount) {
        this.package_key = package_key;
        this.code = code;
        this.discount = discount;
    }
}
