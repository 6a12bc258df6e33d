/*
 * Holds reminder texts in two language lists, vn and en, each made of Language entries with a
 * Title and a Description. The capitalized field names of Language match the keys a
 * reflection-based mapper reads. Both lists stay null until they are set or parsed.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class DataReminderObject {
    private List<Language> vn = null;
    private List<Language> en = null;

    public List<Language> getEn() {
        return en;
    }

    public List<Language> getVn() {
        return vn;
    }

    public void setEn(List<Language> en) {
        this.en = en;
    }

    public void setVn(List<Language> vn) {
        this.vn = vn;
    }

    /**
     * Non-static inner class with one title and one description; either field is null when its key
     * is missing.
     */
    public class Language {

        private String Description;
        private String Title;

        public String getDescription() {
            return Description;
        }

        public String getTitle() {
            return Title;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
