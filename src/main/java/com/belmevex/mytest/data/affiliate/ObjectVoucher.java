/*
 * Wraps a list of vouchers, each holding a package key, an integer discount and a voucher string.
 * The list has no setter or constructor, so it is filled only reflectively, and getVouchers
 * returns null until that happens.
 */
package com.belmevex.mytest.data.affiliate;

import java.util.ArrayList;

public class ObjectVoucher {
    private ArrayList<Voucher> vouchers;

    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public static class Voucher {
        private String package_key;
        private int discount;
        /**
         * The only mutable field: package_key and discount are fixed by the constructor, while
         * setMyVoucher can replace this string.
         */
        private String myVoucher;

        public Voucher(String package_key, int discount, String myVoucher) {
            this.package_key = package_key;
            this.discount = discount;
            this.myVoucher = myVoucher;
        }

        public int getDiscount() {
            return discount;
        }

        public String getMyVoucher() {
            return myVoucher;
        }

        public String getPackage_key() {
            return package_key;
        }

        public void setMyVoucher(String myVoucher) {
            this.myVoucher = myVoucher;
        }
    }
}
