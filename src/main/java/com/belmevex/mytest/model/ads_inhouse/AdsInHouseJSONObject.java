/*
 * Holds the in-house ads payload as plain Java objects: a top-level Ads object carrying ad and
 * group ids, country, language, several Integer values and banner slots, plus a list of sale
 * entries that pair premium and percent strings. Each banner slot is either a single BannerObject
 * or a list of them, and most slots have both forms under separate keys. Field names match the
 * JSON keys, because Gson, whose SerializedName annotation is used, maps fields by name unless
 * annotated. Every field has an object type, so keys missing from the payload leave null. There is
 * no logic beyond getters, setters and one constructor.
 */
package com.belmevex.mytest.model.ads_inhouse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdsInHouseJSONObject {

    /**
     * Capital A so that it matches the JSON key "Ads" under Gson's default name mapping; it stays
     * null until it is set or filled from JSON.
     */
    private AdsObject Ads;

    public AdsObject getAds() {
        return Ads;
    }

    public void setAds(AdsObject ads) {
        Ads = ads;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in outer.new
     * AdsObject().
     */
    public class AdsObject {

        /**
         * Boxed Integer fields are null when the key is absent; unboxing such a value into an int
         * throws NullPointerException.
         */
        private Integer ad_group_id;
        private Integer ad_id;
        private String country;
        private Integer daily;
        private Integer end_android;
        private String language;
        /**
         * These lists start as null, not as empty lists, so callers must check for null before
         * iterating.
         */
        private List<SaleObject> sale_android = null;
        private BannerObject sub_android;
        private List<BannerObject> sub_list_android;
        /**
         * Unlike the snake_case fields, this one maps to the camelCase JSON key "timeServer".
         */
        private Integer timeServer;
        private BannerObject top_1_android;
        /**
         * The single and list forms of a slot are separate keys, so either one, both or neither
         * may be filled.
         */
        private List<BannerObject> top_1_list_android;
        private List<BannerObject> top_2_android = null;
        private List<BannerObject> top_3_android = null;
        private List<BannerObject> top_4_android = null;
        private List<BannerObject> top_5_android = null;
        /**
         * top_4, top_5 and top_6 have getters but no setters, so only deserialization, which
         * writes fields through reflection, fills them.
         */
        private List<BannerObject> top_6_android = null;

        public Integer getAdGroupId() {
            return ad_group_id;
        }

        public Integer getAdId() {
            return ad_id;
        }

        public String getCountry() {
            return country;
        }

        public Integer getDaily() {
            return daily;
        }

        public Integer getEndAndroid() {
            return end_android;
        }

        public String getLanguage() {
            return language;
        }

        public List<SaleObject> getSaleAndroid() {
            return sale_android;
        }

        public BannerObject getSubAndroid() {
            return sub_android;
        }

        public List<BannerObject> getSubListAndroid() {
            return sub_list_android;
        }

        public Integer getTimeServer() {
            return timeServer;
        }

        public BannerObject getTop1Android() {
            return top_1_android;
        }

        public List<BannerObject> getTop1ListAndroid() {
            return top_1_list_android;
        }

        public List<BannerObject> getTop2Android() {
            return top_2_android;
        }

        public List<BannerObject> getTop3Android() {
            return top_3_android;
        }

        /**
         * These getters keep the underscored field spelling, unlike the camelCase getters above,
         * and callers must use these exact names.
         */
        public List<BannerObject> getTop_4_android() {
            return top_4_android;
        }

        public List<BannerObject> getTop_5_android() {
            return top_5_android;
        }

        public List<BannerObject> getTop_6_android() {
            return top_6_android;
        }

        public void setAdGroupId(Integer ad_group_id) {
            this.ad_group_id = ad_group_id;
        }

        public void setAdId(Integer ad_id) {
            this.ad_id = ad_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDaily(Integer daily) {
            this.daily = daily;
        }

        public void setEndAndroid(Integer end_android) {
            this.end_android = end_android;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setSaleAndroid(List<SaleObject> sale_android) {
            this.sale_android = sale_android;
        }

        public void setSubAndroid(BannerObject sub_android) {
            this.sub_android = sub_android;
        }

        public void setSubListAndroid(List<BannerObject> sub_list_android) {
            this.sub_list_android = sub_list_android;
        }

        public void setTimeServer(Integer timeServer) {
            this.timeServer = timeServer;
        }

        public void setTop1Android(BannerObject top_1_android) {
            this.top_1_android = top_1_android;
        }

        public void setTop1ListAndroid(List<BannerObject> top_1_list_android) {
            this.top_1_list_android = top_1_list_android;
        }

        public void setTop2Android(List<BannerObject> top_2_android) {
            this.top_2_android = top_2_android;
        }

        public void setTop3Android(List<BannerObject> top_3_android) {
            this.top_3_android = top_3_android;
        }
    }

    /**
     * One banner entry whose fields are all plain strings; none of them, link and image included,
     * is checked for format or presence.
     */
    public class BannerObject {

        private String action;
        private String button;
        private String description;
        private String image;
        private String link;
        private String name;
        /**
         * package is a Java keyword, so the field is named _package and SerializedName maps the
         * JSON key "package" onto it.
         */
        @SerializedName("package")
        private String _package;
        private String title;

        public String getAction() {
            return action;
        }

        public String getButton() {
            return button;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPackage() {
            return _package;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackage(String _package) {
            this._package = _package;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested class, so unlike AdsObject and BannerObject it can be built without an outer
     * instance, for example new SaleObject(premium, percent).
     */
    public static class SaleObject {
        private String premium;
        /**
         * percent is kept as text, so it must be parsed before any arithmetic, e.g. "20" to 20.
         */
        private String percent;

        /**
         * Both arguments are Strings, premium first and percent second, so passing them in the
         * wrong order still compiles.
         */
        public SaleObject(String premium, String percent) {
            this.premium = premium;
            this.percent = percent;
        }

        public String getPercent() {
            return percent;
        }

        public String getPremium() {
            return premium;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }
    }
}
