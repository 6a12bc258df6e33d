/*
 * Holds one sale promotion record: display text, link, images, an active flag, start and end
 * values, a cooldown and timestamps, each read and written through plain accessors. A separate
 * static PercentSale pairs a premium string with a percent string. Every date-like value here is a
 * String, unlike the long start and end fields in SurveyJSONObject, so callers must parse these
 * values before comparing them with a clock.
 */
package com.belmevex.mytest.model;

public class SaleOff {
    /**
     * The field is named after its type. It stays null until setSale is called, so getSale can
     * return null.
     */
    private Sale Sale;

    public SaleOff.Sale getSale() {
        return Sale;
    }

    public void setSale(SaleOff.Sale sale) {
        Sale = sale;
    }

    /**
     * An inner (non-static) class, so outside code can only construct it through an existing
     * SaleOff instance, as in saleOff.new Sale().
     */
    public class Sale {
        private String country;
        private String title_android;
        private String description_android;
        private String link_android;
        private String sale_android;
        /**
         * A list of images held as one string. Nothing here splits it, so the caller must parse
         * it.
         */
        private String list_image_android;
        private String image_android;
        /**
         * A boxed Integer, so it is null when never set; comparing it directly with an int unboxes
         * it and throws NullPointerException on null.
         */
        private Integer active;
        private String created_at;
        private String updated_at;
        /**
         * The start and end are kept as text, so any time check must parse them first.
         */
        private String end_android;
        private String start_android;
        /**
         * A boxed Integer like active, so a missing cooldown reads as null rather than 0.
         */
        private Integer cooldown_android;
        private String button_android;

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

        public String getDescriptionAndroid() {
            return description_android;
        }

        public void setDescriptionAndroid(String description_android) {
            this.description_android = description_android;
        }

        public String getLinkAndroid() {
            return link_android;
        }

        public void setLinkAndroid(String link_android) {
            this.link_android = link_android;
        }

        public String getSaleAndroid() {
            return sale_android;
        }

        public void setSaleAndroid(String sale_android) {
            this.sale_android = sale_android;
        }

        public String getButtonAndroid() {
            return button_android;
        }

        /**
         * The parameter name differs from the field, but the setter still writes button_android.
         */
        public void setButtonAndroid(String button) {
            this.button_android = button;
        }

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public String getCreatedAt() {
            return created_at;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        public void setUpdatedAt(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getEndAndroid() {
            return end_android;
        }

        public void setEndAndroid(String end_android) {
            this.end_android = end_android;
        }

        public String getStartAndroid() {
            return start_android;
        }

        public void setStartAndroid(String start_android) {
            this.start_android = start_android;
        }

        public Integer getCooldownAndroid() {
            return cooldown_android;
        }

        public void setCooldownAndroid(Integer cooldown_android) {
            this.cooldown_android = cooldown_android;
        }

        public String getListImageAndroid() {
            return list_image_android;
        }

        public void setListImageAndroid(String list_image_android) {
            this.list_image_android = list_image_android;
        }

        public String getImageAndroid() {
            return image_android;
        }

        public void setImageAndroid(String image_android) {
            this.image_android = image_android;
        }

    }

    /**
     * Static and independent of Sale. Both values are strings, so the percent must be parsed
     * before any arithmetic.
     */
    public static class PercentSale {
        private String premium;
        private String percent;

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /**
         * The only constructor needs both values; the class has no no-argument constructor.
         */
        public PercentSale(String premium, String percent) {
            this.premium = premium;
            this.percent = percent;
        }

    }
}
