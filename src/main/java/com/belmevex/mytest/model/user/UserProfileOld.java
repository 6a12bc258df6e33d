/*
 * Holds a response that can carry an error and a user as two nested records: Err with a message
 * and status code, and User with profile fields plus a login count. Both parts start null and are
 * set through setters; nothing here requires either to be present or stops both being set.
 */
package com.belmevex.mytest.model.user;

public class UserProfileOld {
    /**
     * Fields share their names with the nested types; the accessors spell the types as
     * UserProfileOld.Err and UserProfileOld.User so the type is explicit.
     */
    private Err Err;
    private User User;

    public UserProfileOld.Err getErr() {
        return Err;
    }

    public UserProfileOld.User getUser() {
        return User;
    }

    public void setErr(UserProfileOld.Err Err) {
        this.Err = Err;
    }

    public void setUser(UserProfileOld.User User) {
        this.User = User;
    }

    /**
     * Static nested, so it can be built without an enclosing instance; statusCode is a nullable
     * Integer and stays null unless set.
     */
    public static class Err {

        private String message;
        private Integer statusCode;

        public String getMessage() {
            return message;
        }

        public Integer getStatusCode() {
            return statusCode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatusCode(Integer statusCode) {
            this.statusCode = statusCode;
        }
    }

    /**
     * Static nested record with snake_case fields and camelCase accessors, for example
     * day_of_birth is read by getDayOfBirth; if a mapper fills it by field name, the field names,
     * not the accessor names, must match the payload.
     */
    public static class User {

        private Integer id;
        private String email;
        private String name;
        private String accessToken;
        private String phone;
        private Integer day_of_birth;
        private Integer month_of_birth;
        private Integer year_of_birth;
        private String country;
        private String language;
        private int  notify_email;
        private String avatar;
        /**
         * Boolean here, not boolean, so getIsPremium can return null and must be checked before
         * use in a condition, where unboxing null throws NullPointerException.
         */
        private Boolean is_premium;
        private Premium premium;
        /**
         * A primitive int, so an unset login count reads 0 rather than null.
         */
        private int  count_login;

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        /**
         * Declared after its accessors; field order has no effect on behaviour, and like the other
         * Integer fields it stays null unless set.
         */
        private Integer sex;
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getDayOfBirth() {
            return day_of_birth;
        }

        public void setDayOfBirth(Integer day_of_birth) {
            this.day_of_birth = day_of_birth;
        }

        public Integer getMonthOfBirth() {
            return month_of_birth;
        }

        public void setMonthOfBirth(Integer month_of_birth) {
            this.month_of_birth = month_of_birth;
        }

        public Integer getYearOfBirth() {
            return year_of_birth;
        }

        public void setYearOfBirth(Integer year_of_birth) {
            this.year_of_birth = year_of_birth;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getNotifyEmail() {
            return notify_email;
        }

        public void setNotifyEmail(int notify_email) {
            this.notify_email = notify_email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Boolean getIsPremium() {
            return is_premium;
        }

        public void setIsPremium(Boolean is_premium) {
            this.is_premium = is_premium;
        }

        public Premium getPremium() {
            return premium;
        }

        public void setPremium(Premium premium) {
            this.premium = premium;
        }

        public int getCountLogin() {
            return count_login;
        }

        public void setCountLogin(int count_login) {
            this.count_login = count_login;
        }

    }
}
