/*
 * Gson model of one document. It holds its metadata, its list of PDF pages, its audio entries, and
 * local state such as download path and reading position, all behind plain getters and setters.
 * The getters hand out the stored list references directly, so callers share and can change the
 * same lists.
 */
package com.belmevex.mytest.mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Document {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("skill")
    private List<String> skill;

    @SerializedName("author")
    private String author;

    @SerializedName("level")
    private List<Integer> level;

    @SerializedName("tag")
    private String tag;

    @SerializedName("url")
    private String url;

    @SerializedName("page_count")
    private int pageCount;

    @SerializedName("image")
    private String image;

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON has: maps for objects,
     * lists for arrays, Double for numbers, or String.
     */
    @SerializedName("answer")
    private Object answer;

    @SerializedName("audios")
    private List<Audio> audios;

    @SerializedName("pdf_pages")
    private List<String> pdfPages;

    @SerializedName("local_path")
    private String localPath;

    @SerializedName("language")
    private String language;

    @SerializedName("name_translate")
    private String nameTranslate;

    @SerializedName("author_translate")
    private String authorTranslate;

    /**
     * Mapped from "is_downloaded". Its accessors are isDownloaded and setDownloaded.
     */
    @SerializedName("is_downloaded")
    private boolean isDownloaded;

    /**
     * An int, not a boolean, so the JSON must carry a number here; a JSON true or false would fail
     * to parse.
     */
    @SerializedName("has_audio")
    private int hasAudio;

    @SerializedName("premium")
    private int premium;

    /**
     * Boxed Integer, so it stays null when the key is absent, unlike the int fields, which default
     * to 0. Unboxing getCurrentPage() or getProcess() into int throws when the value is null.
     */
    @SerializedName("current_page")
    private Integer currentPage;

    @SerializedName("process")
    private Integer process;

    private boolean isSave;

    @SerializedName("updated_at")
    private String updatedAt;

    private boolean isDownloading;

    /**
     * The caller must check the runtime type before casting the result.
     */
    public Object getAnswer() {
        return answer;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorTranslate() {
        return authorTranslate;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public int getHasAudio() {
        return hasAudio;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsSave() {
        return isSave;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the stored list itself, which may be null if the key was missing.
     */
    public List<Integer> getLevel() {
        return level;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getNameTranslate() {
        return nameTranslate;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<String> getPdfPages() {
        return pdfPages;
    }

    public int getPremium() {
        return premium;
    }

    public Integer getProcess() {
        return process;
    }

    public List<String> getSkill() {
        return skill;
    }

    public String getTag() {
        return tag;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public void setAudios(List<Audio> audios) {
        this.audios = audios;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorTranslate(String authorTranslate) {
        this.authorTranslate = authorTranslate;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setHasAudio(int hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLevel(List<Integer> level) {
        this.level = level;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTranslate(String nameTranslate) {
        this.nameTranslate = nameTranslate;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPdfPages(List<String> pdfPages) {
        this.pdfPages = pdfPages;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setProcess(Integer process) {
        this.process = process;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
