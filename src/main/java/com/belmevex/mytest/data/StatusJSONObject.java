/*
 * Holds a parsed status payload shaped as one User object with five Status records, each a set of
 * optional integer scores keyed by Vietnamese JSON names. The Gson annotations on Status tie each
 * Java field to its JSON key, so Java names can change freely while the annotation strings must
 * match the incoming keys exactly. User and Status are inner, not static, classes, so code that
 * builds them by hand needs an enclosing instance, as in outer.new User(). Nothing here computes
 * or validates; each value is whatever was set or parsed, and absent keys stay null.
 */
package com.belmevex.mytest.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusJSONObject {
    private User User;

    public User getUser() {
        return User;
    }

    public void setUser(User user) {
        this.User = user;
    }

    public class User {
        /**
         * The five slots n1 to n5 bind to JSON keys of the same names; each slot is independent,
         * and any of them is null when its key is missing or null in the payload.
         */
        private Status n1;
        private Status n2;
        private Status n3;
        private Status n4;
        private Status n5;

        public Status getN1() {
            return n1;
        }

        public Status getN2() {
            return n2;
        }

        public Status getN3() {
            return n3;
        }

        public Status getN4() {
            return n4;
        }

        public Status getN5() {
            return n5;
        }

        /**
         * Setters store the given reference directly, so passing null clears a slot and one Status
         * object can sit in several slots at once.
         */
        public void setN1(Status n1) {
            this.n1 = n1;
        }

        public void setN2(Status n2) {
            this.n2 = n2;
        }

        public void setN3(Status n3) {
            this.n3 = n3;
        }

        public void setN4(Status n4) {
            this.n4 = n4;
        }

        public void setN5(Status n5) {
            this.n5 = n5;
        }
    }

    /**
     * Every score is a boxed Integer, so a missing key yields null rather than 0; unboxing a
     * getter result, as in int s = getUsage(), throws NullPointerException in that case.
     */
    public class Status {
        @SerializedName("Đọc hiểu chủ đề")
        @Expose
        private Integer thematicCompre;
        @SerializedName("Nghe hiểu khái quát")
        @Expose
        private Integer generalCompre;
        @SerializedName("Nghe hiểu chủ đề")
        @Expose
        private Integer basedCompre;
        @SerializedName("Nghe hiểu diễn đạt")
        @Expose
        private Integer verbalExpress;
        @SerializedName("Nghe hiểu điểm chính")
        @Expose
        private Integer keyCompre;
        @SerializedName("Lựa chọn ngữ pháp")
        @Expose
        private Integer grammarForm;
        @SerializedName("Ngữ pháp theo đoạn văn")
        @Expose
        private Integer textGrammar;
        @SerializedName("Đọc hiểu tổng hợp")
        @Expose
        private Integer readCompre;
        @SerializedName("Nghe hiểu tổng hợp")
        @Expose
        private Integer listenCompre;
        @SerializedName("Tìm thông tin")
        @Expose
        private Integer inforRetrie;
        @SerializedName("Lắp ghép câu")
        @Expose
        private Integer sentenceComposition;
        @SerializedName("Đoạn văn ngắn")
        @Expose
        private Integer shortPassages;
        /**
         * The capitalised field name has no effect on the JSON key, which comes from the
         * annotation; the lower-case setter parameter below still writes this field.
         */
        @SerializedName("Đoạn văn vừa")
        @Expose
        private Integer MidPassages;
        @SerializedName("Đoạn văn dài")
        @Expose
        private Integer longPassages;
        @SerializedName("Trả lời nhanh")
        @Expose
        private Integer quickResponse;
        @SerializedName("Thay đổi cách nói")
        @Expose
        private Integer paraphrase;
        @SerializedName("Điền từ theo văn cảnh")
        @Expose
        private Integer definedExpression;
        @SerializedName("Ứng dụng từ")
        @Expose
        private Integer usage;
        @SerializedName("Hình thành từ")
        @Expose
        private Integer wordFormation;
        @SerializedName("Cách viết từ")
        @Expose
        private Integer orthography;
        @SerializedName("Cách đọc kanji")
        @Expose
        private Integer kanjiReading;

        /**
         * The getters and setters run in alphabetical order, not the field order above, and none
         * converts, copies or defaults a value.
         */
        public Integer getBasedCompre() {
            return basedCompre;
        }

        public Integer getDefinedExpression() {
            return definedExpression;
        }

        public Integer getGeneralCompre() {
            return generalCompre;
        }

        public Integer getGrammarForm() {
            return grammarForm;
        }

        public Integer getInforRetrie() {
            return inforRetrie;
        }

        public Integer getKanjiReading() {
            return kanjiReading;
        }

        public Integer getKeyCompre() {
            return keyCompre;
        }

        public Integer getListenCompre() {
            return listenCompre;
        }

        public Integer getLongPassages() {
            return longPassages;
        }

        public Integer getMidPassages() {
            return MidPassages;
        }

        public Integer getOrthography() {
            return orthography;
        }

        public Integer getParaphrase() {
            return paraphrase;
        }

        public Integer getQuickResponse() {
            return quickResponse;
        }

        public Integer getReadCompre() {
            return readCompre;
        }

        public Integer getSentenceComposition() {
            return sentenceComposition;
        }

        public Integer getShortPassages() {
            return shortPassages;
        }

        public Integer getTextGrammar() {
            return textGrammar;
        }

        public Integer getThematicCompre() {
            return thematicCompre;
        }

        public Integer getUsage() {
            return usage;
        }

        public Integer getVerbalExpress() {
            return verbalExpress;
        }

        public Integer getWordFormation() {
            return wordFormation;
        }

        public void setBasedCompre(Integer basedCompre) {
            this.basedCompre = basedCompre;
        }

        public void setDefinedExpression(Integer definedExpression) {
            this.definedExpression = definedExpression;
        }

        public void setGeneralCompre(Integer generalCompre) {
            this.generalCompre = generalCompre;
        }

        public void setGrammarForm(Integer grammarForm) {
            this.grammarForm = grammarForm;
        }

        public void setInforRetrie(Integer inforRetrie) {
            this.inforRetrie = inforRetrie;
        }

        public void setKanjiReading(Integer kanjiReading) {
            this.kanjiReading = kanjiReading;
        }

        public void setKeyCompre(Integer keyCompre) {
            this.keyCompre = keyCompre;
        }

        public void setListenCompre(Integer listenCompre) {
            this.listenCompre = listenCompre;
        }

        public void setLongPassages(Integer longPassages) {
            this.longPassages = longPassages;
        }

        public void setMidPassages(Integer midPassages) {
            this.MidPassages = midPassages;
        }

        public void setOrthography(Integer orthography) {
            this.orthography = orthography;
        }

        public void setParaphrase(Integer paraphrase) {
            this.paraphrase = paraphrase;
        }

        public void setQuickResponse(Integer quickResponse) {
            this.quickResponse = quickResponse;
        }

        public void setReadCompre(Integer readCompre) {
            this.readCompre = readCompre;
        }

        public void setSentenceComposition(Integer sentenceComposition) {
            this.sentenceComposition = sentenceComposition;
        }

        public void setShortPassages(Integer shortPassages) {
            this.shortPassages = shortPassages;
        }

        public void setTextGrammar(Integer textGrammar) {
            this.textGrammar = textGrammar;
        }

        public void setThematicCompre(Integer thematicCompre) {
            this.thematicCompre = thematicCompre;
        }

        public void setUsage(Integer usage) {
            this.usage = usage;
        }

        public void setVerbalExpress(Integer verbalExpress) {
            this.verbalExpress = verbalExpress;
        }

        public void setWordFormation(Integer wordFormation) {
            this.wordFormation = wordFormation;
        }
    }
}
