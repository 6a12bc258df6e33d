/*
 * Holds a user's profile: identity and contact fields, birth day, month and year, country,
 * language, an email notification setting, avatar, a premium flag with Premium details, a device
 * list, sex and a creation timestamp. The single constructor sets every field at once, and each
 * accessor reads or replaces one field with no checks.
 */
package com.belmevex.mytest.model.user;

import java.util.ArrayList;

public class UserProfileMigii {
    /**
     * Boxed Integer, so id and sex may be null; unboxing either to int without a check throws
     * NullPointerException.
     */
    private Integer id, sex;
    private String email;
    private String name;
    private String accessToken;
    private String phone;
    /**
     * Birth date parts are three separate nullable Integers with no check that they form a real
     * date, so for example day 31 with month 2 is kept as given.
     */
    private Integer day_of_birth;
    private Integer month_of_birth;
    private Integer year_of_birth;
    private String country;
    private String language;
    /**
     * A primitive, so it always holds a number, unlike the nullable Integer fields around it.
     */
    private int  notify_email;
    private String avatar;
    /**
     * is_premium and premium are set independently; nothing here keeps the flag in line with
     * whether premium details are present.
     */
    private boolean is_premium;
    private Premium premium;

    public ArrayList<String> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<String> devices) {
        this.devices = devices;
    }

    /**
     * The constructor stores the caller's list itself, so changes made through that list or
     * through getDevices alter this profile.
     */
    private ArrayList<String> devices;

    public long getTimestamp_createdAt() {
        return timestamp_createdAt;
    }

    public void setTimestamp_createdAt(long timestamp_createdAt) {
        this.timestamp_createdAt = timestamp_createdAt;
    }

    private long timestamp_createdAt;

    /**
     * Arguments follow this order, not field order: sex and timestamp_createdAt come last, after
     * devices, so a call built from the field list would pass values to the wrong parameters or
     * fail to compile; the 16th argument is sex and the 17th the timestamp.
     */
    public UserProfileMigii(Integer id, String email, String name, String accessToken, String phone, Integer day_of_birth, Integer month_of_birth, Integer year_of_birth, String country, String language, int notify_email, String avatar, boolean is_premium, Premium premium, ArrayList<String> devices, Integer sex, long timestamp_createdAt) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.accessToken = accessToken;
        this.phone = phone;
        this.day_of_birth = day_of_birth;
        this.month_of_birth = month_of_birth;
        this.year_of_birth = year_of_birth;
        this.country = country;
        this.language = language;
        this.notify_email = notify_email;
        this.avatar = avatar;
        this.is_premium = is_premium;
        this.premium = premium;
        this.devices = devices;
        this.sex = sex;
        this.timestamp_createdAt = timestamp_createdAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public Integer getDay_of_birth() {
        return day_of_birth;
    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getMonth_of_birth() {
        return month_of_birth;
    }

    public String getName() {
        return name;
    }

    public int getNotify_email() {
        return notify_email;
    }

    public String getPhone() {
        return phone;
    }

    public Premium getPremium() {
        return premium;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getYear_of_birth() {
        return year_of_birth;
    }

    public boolean isIs_premium() {
        return is_premium;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDay_of_birth(Integer day_of_birth) {
        this.day_of_birth = day_of_birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_premium(boolean is_premium) {
        this.is_premium = is_premium;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMonth_of_birth(Integer month_of_birth) {
        this.month_of_birth = month_of_birth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotify_email(int notify_email) {
        this.notify_email = notify_email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPremium(Premium premium) {
        this.premium = premium;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setYear_of_birth(Integer year_of_birth) {
        this.year_of_birth = year_of_birth;
    }
}
