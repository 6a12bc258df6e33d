/*
 * Example sentence for a word, holding its content, a mean string, a trans string and an id. The
 * constructor takes the id first, unlike the field order. There is no setter for the id, so it is
 * fixed after construction, while the three texts can be replaced.
 */
package com.belmevex.mytest.data;

public class ExampleWord {
    private String content;
    private int idExample;
    private String mean;
    private String trans;

    public ExampleWord(int idExample, String content, String mean, String trans) {
        this.content = content;
        this.mean = mean;
        this.trans = trans;
        this.idExample = idExample;
    }

    public String getContent() {
        return content;
    }

    public int getIdExample() {
        return idExample;
    }

    public String getMean() {
        return mean;
    }

    public String getTrans() {
        return trans;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }
}
