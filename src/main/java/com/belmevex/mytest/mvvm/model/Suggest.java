package com.belmevex.mytest.mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET exam/document: the study material suggested for one skill and level. Each
 * Content is a file (image, document or audio) with its name and path.
 */
public class Suggest {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private List<Content> content;

        public String getTitle() {
            return title;
        }

        public List<Content> getContent() {
            return content;
        }
    }

    public static class Content {
        @SerializedName("name")
        private String name;

        @SerializedName("path")
        private String path;

        @SerializedName("file_type")
        private String fileType;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
