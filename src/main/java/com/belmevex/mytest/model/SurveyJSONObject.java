/*
 * Holds one promotion record that has a regular and a premium variant of its title, description,
 * link, button text, start and end, plus a country, an image and an active flag. Nothing in the
 * class chooses between the regular and premium variants; callers pick the getter they need. The
 * start and end values are longs, so they can be compared numerically, but this code does not fix
 * their unit.
 */
package com.belmevex.mytest.model;

public class SurveyJSONObject {
    /**
     * Null until setSale is called, so getSale can return null.
     */
    private Sale Sale;

    public SurveyJSONObject.Sale getSale() {
        return Sale;
    }

    public void setSale(SurveyJSONObject.Sale sale) {
        Sale = sale;
    }

    /**
     * Static nested, unlike SaleOff.Sale. It can be created without an outer SurveyJSONObject, and
     * it has the implicit no-argument constructor because no other constructor is declared.
     */
    public static class Sale {
        private String country;
        private String title_android;
        /**
         * Each _premium field pairs with the regular field of the same name; the getter and setter
         * of one never touch the other.
         */
        private String title_android_premium;
        private String description_android;
        private String description_android_premium;
        private String link_android;
        private String link_android_premium;
        private String image_android;
        /**
         * A boxed Integer, so it is null when absent; unboxing it into an int comparison throws
         * NullPointerException.
         */
        private Integer active;
        private String button_android;
        private String button_android_premium;
        /**
         * These primitive longs default to 0 when never set, so a stored 0 cannot be told apart
         * from a missing value.
         */
        private long end_android;
        private long end_android_premium;
        private long start_android;
        private long start_android_premium;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getTitleAndroid() {
            return title_android;
        }

        public void setTitleAndroid(String title_android) {
            this.title_android = title_android;
        }

        public String getTitleAndroidPremium() {
            return title_android_premium;
        }

        public void setTitleAndroidPremium(String title_android_premium) {
            this.title_android_premium = title_android_premium;
        }

        public String getDescriptionAndroid() {
            return description_android;
        }

        public void setDescriptionAndroid(String description_android) {
            this.description_android = description_android;
        }

        public String getDescriptionAndroidPremium() {
            return description_android_premium;
        }

        public void setDescriptionAndroidPremium(String description_android_premium) {
            this.description_android_premium = description_android_premium;
        }

        public String getLinkAndroid() {
            return link_android;
        }

        public void setLinkAndroid(String link_android) {
            this.link_android = link_android;
        }

        public String getLinkAndroidPremium() {
            return link_android_premium;
        }

        public void setLinkAndroidPremium(String link_android_premium) {
            this.link_android_premium = link_android_premium;
        }

        public String getButtonAndroid() {
            return button_android;
        }

        public void setButtonAndroid(String button_android) {
            this.button_android = button_android;
        }

        public String getButtonAndroidPremium() {
            return button_android_premium;
        }

        public void setButtonAndroidPremium(String button_android_premium) {
            this.button_android_premium = button_android_premium;
        }

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public long getEndAndroid() {
            return end_android;
        }

        public void setEndAndroid(long end_android) {
            this.end_android = end_android;
        }

        public long getEndAndroidPremium() {
            return end_android_premium;
        }

        public void setEndAndroidPremium(long end_android_premium) {
            this.end_android_premium = end_android_premium;
        }

        public long getStartAndroid() {
            return start_android;
        }

        public void setStartAndroid(long start_android) {
            this.start_android = start_android;
        }

        public long getStartAndroidPremium() {
            return start_android_premium;
        }

        public void setStartAndroidPremium(long start_android_premium) {
            this.start_android_premium = start_android_premium;
        }

        public String getImageAndroid() {
            return image_android;
        }

        public void setImageAndroid(String image_android) {
            this.image_android = image_android;
        }
    }
}
