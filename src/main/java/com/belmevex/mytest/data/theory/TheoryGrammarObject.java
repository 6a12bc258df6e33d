/*
 * Holds one grammar point; most fields are plain strings, but caution, fun_fact, examples and
 * synonyms hold JSON arrays that the getters parse with Gson on every call, with no caching. The
 * two string-list fields come back joined into text with a <br> after each item, while examples
 * and synonyms come back as lists of Example. A JSON syntax error is caught and treated as an
 * empty list instead of propagating.
 */
package com.belmevex.mytest.data.theory;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TheoryGrammarObject {

    /**
     * Pairs an example sentence with its meaning; Gson maps JSON object keys onto these field
     * names, so the JSON in examples and synonyms must use the keys example and mean.
     */
    public class Example {
        private String example, mean;

        public Example(String example, String mean) {
            this.example = example;
            this.mean = mean;
        }

        public String getExample() {
            return example;
        }

        public String getMean() {
            return mean;
        }
    }

    private int id;
    private String key, structure, mean, level, note, about, fun_fact, caution, examples, synonyms;
    /**
     * Changed only through setChoosing; the constructor leaves it false.
     */
    private boolean isChoosing = false;

    /**
     * Parameter order differs from field order, with structure after note and caution after
     * fun_fact, so positional calls must follow this signature exactly; the JSON fields are stored
     * raw and parsed only when read.
     */
    public TheoryGrammarObject(int id, String key, String mean, String level, String note, String structure, String about, String fun_fact, String caution, String examples, String synonyms) {
        this.id = id;
        this.key = key;
        this.mean = mean;
        this.level = level;
        this.note = note;
        this.structure = structure;
        this.about = about;
        this.fun_fact = fun_fact;
        this.examples = examples;
        this.synonyms = synonyms;
        this.caution = caution;
    }

    public String getAbout() {
        return about;
    }

    /**
     * Parses caution as a JSON string array and joins the items, skipping null entries; for
     * example ["a",null,"b"] gives "a<br>b<br>", trailing break included, and a null or empty
     * caution gives "".
     */
    public String getCaution() {
        String result = "";
        if (caution != null && !caution.isEmpty()) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> listTemp;
            try {
                listTemp = new Gson().fromJson(caution, type);
            } catch (JsonSyntaxException e) {
                listTemp = new ArrayList<>();
            }

            StringBuilder builder = new StringBuilder();
            for (String s : listTemp) {
                if (s == null) continue;
                builder.append(s).append("<br>");
            }

            result = builder.toString();
        }

        return result;
    }

    /**
     * Returns null when examples is null or empty, but an empty list when it holds malformed JSON,
     * so callers must handle both cases.
     */
    public ArrayList<Example> getExamples() {
        ArrayList<Example> listTemp;
        if (examples != null && !examples.isEmpty()) {
            Type type = new TypeToken<ArrayList<Example>>() {
            }.getType();
            try {
                listTemp = new Gson().fromJson(examples, type);
            } catch (JsonSyntaxException e) {
                listTemp = new ArrayList<>();
            }
        } else listTemp = null;

        return listTemp;
    }

    /**
     * Same parsing and joining as getCaution, applied to fun_fact.
     */
    public String getFun_fact() {
        String result = "";
        if (fun_fact != null && !fun_fact.isEmpty()) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> listTemp;
            try {
                listTemp = new Gson().fromJson(fun_fact, type);
            } catch (JsonSyntaxException e) {
                listTemp = new ArrayList<>();
            }

            StringBuilder builder = new StringBuilder();
            for (String s : listTemp) {
                if (s == null) continue;
                builder.append(s).append("<br>");
            }

            result = builder.toString();
        }

        return result;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLevel() {
        return level;
    }

    public String getMean() {
        return mean;
    }

    public String getNote() {
        return note;
    }

    public String getStructure() {
        return structure;
    }

    /**
     * Parses synonyms into Example objects like getExamples, with the same split between null for
     * a missing value and an empty list for malformed JSON.
     */
    public ArrayList<Example> getSynonyms() {
        ArrayList<Example> listTemp;
        if (synonyms != null && !synonyms.isEmpty()) {
            Type type = new TypeToken<ArrayList<Example>>() {
            }.getType();
            try {
                listTemp = new Gson().fromJson(synonyms, type);
            } catch (JsonSyntaxException e) {
                listTemp = new ArrayList<>();
            }
        } else listTemp = null;

        return listTemp;
    }

    public boolean isChoosing() {
        return isChoosing;
    }

    public void setChoosing(boolean choosing) {
        isChoosing = choosing;
    }
}
