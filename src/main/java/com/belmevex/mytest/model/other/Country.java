/*
 * Wraps a single country code string; getCountry returns that code, not a country name.
 */
package com.belmevex.mytest.model.other;

public class Country {
    private String countryCode;

    public Country(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return countryCode;
    }
}
