/*
 * Models a response with two parts, an Err with a message and a status code and a User with
 * profile data, and either may be null. Both nested classes are static, so they can be created
 * without an outer instance, and each has getters and setters over its fields.
 */
package com.belmevex.mytest.data.user;

public class UserProfileOld {

    /**
     * The fields share the names of their types; in an expression such as Err = err the simple
     * name resolves to the field, while in declarations Err and User name the nested classes.
     */
    private Err Err;
    private User User;

    public Err getErr() {
        return Err;
    }

    public User getUser() {
        return User;
    }

    public void setErr(Err err) {
        Err = err;
    }

    public void setUser(User user) {
        User = user;
    }

    public static class Err {
        private String message;
        /**
         * Boxed, so an absent status code is null rather than 0.
         */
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

    public static class User {
        private String avatar;
        private String email;
        private String name;
        private String accessToken;
        private String phone;
        private Integer day_of_birth;
        private Integer month_of_birth;
        private Integer year_of_birth;
        private Integer id;
        /**
         * Unlike the primitive flag in other profile classes, this is a Boolean object, so it can
         * be null, and unboxing it into a boolean, such as in an if test, throws
         * NullPointerException.
         */
        private Boolean is_premium;
        private String country;
        private String language;
        private Integer sex;
        /**
         * Primitives here and in count_login, so both read 0 when never set.
         */
        private int notify_email;

        private int count_login;

        private Premium premium;

        /**
         * Getter and setter names are camelCase while fields keep snake_case, for example
         * getDayOfBirth reads day_of_birth and setCountLogin writes count_login.
         */
        public String getAccessToken() {
            return accessToken;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCountLogin() {
            return count_login;
        }

        public String getCountry() {
            return country;
        }

        public Integer getDayOfBirth() {
            return day_of_birth;
        }

        public String getEmail() {
            return email;
        }

        public Integer getId() {
            return id;
        }

        public Boolean getIsPremium() {
            return is_premium;
        }

        public String getLanguage() {
            return language;
        }

        public Integer getMonthOfBirth() {
            return month_of_birth;
        }

        public String getName() {
            return name;
        }

        public int getNotifyEmail() {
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

        public Integer getYearOfBirth() {
            return year_of_birth;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCountLogin(int count_login) {
            this.count_login = count_login;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDayOfBirth(Integer dayOfBirth) {
            this.day_of_birth = dayOfBirth;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsPremium(Boolean isPremium) {
            this.is_premium = isPremium;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMonthOfBirth(Integer monthOfBirth) {
            this.month_of_birth = monthOfBirth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotifyEmail(int notifyEmail) {
            this.notify_email = notifyEmail;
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

        public void setYearOfBirth(Integer yearOfBirth) {
            this.year_of_birth = yearOfBirth;
        }
    }
}
