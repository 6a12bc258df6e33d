/*
 * Holds one alphabet question entry deserialized by Gson. Each field maps an explicit snake_case
 * JSON key to a camelCase Java name, so renaming a Java field is harmless, but editing the string
 * in @SerializedName changes the bound key.
 */
package com.belmevex.mytest.data.beginner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlphabetObject {
    @SerializedName("kana_ques")
    @Expose
    private String kanaQues;
    @SerializedName("romaji_ques")
    @Expose
    private String romajiQues;
    @SerializedName("row")
    @Expose
    private String row;
    /**
     * This is a boxed Integer, so a missing stt key leaves null, and unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("stt")
    @Expose
    private Integer stt;
    @SerializedName("text_ques")
    @Expose
    private String textQues;
    @SerializedName("url_audio")
    @Expose
    private String urlAudio;

    public String getKanaQues() {
        return kanaQues;
    }

    public String getRomajiQues() {
        return romajiQues;
    }

    public String getRow() {
        return row;
    }

    public Integer getStt() {
        return stt;
    }

    public String getTextQues() {
        return textQues;
    }

    public String getUrlAudio() {
        return urlAudio;
    }

    public void setKanaQues(String kanaQues) {
        this.kanaQues = kanaQues;
    }

    public void setRomajiQues(String romajiQues) {
        this.romajiQues = romajiQues;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setStt(Integer stt) {
        this.stt = stt;
    }

    public void setTextQues(String textQues) {
        this.textQues = textQues;
    }

    public void setUrlAudio(String urlAudio) {
        this.urlAudio = urlAudio;
    }
}
