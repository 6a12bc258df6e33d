/*
 * Wraps one country code string, fixed at construction and returned by getCountry.
 */
package com.belmevex.mytest.data.other;

public class Country {
    private String countryCode;

    public Country(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return countryCode;
    }
}
