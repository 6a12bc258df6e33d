package com.belmevex.mytest.data;

import java.util.ArrayList;

/**
 * The users' reviews shown on the upgrade screen (Gson model).
 */
public class ReviewObject {
    private ArrayList<Review> review;

    public ArrayList<Review> getReview() {
        return review;
    }

    public static class Review {
        private String name;
        private String content;
        private String rate;
        private String image;
        private String date;
        private String language;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        /**
         * The star count as text, for example "5".
         */
        public String getRate() {
            return rate;
        }

        public String getImage() {
            return image;
        }

        public String getDate() {
            return date;
        }

        public String getLanguage() {
            return language;
        }
    }
}
