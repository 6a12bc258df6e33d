/*
 * Nested shape of a single lesson's data: the root holds one Lessons object, which carries lesson
 * metadata and a list of Unit, each Unit carrying a list of Content items; Content in turn refers
 * back to the Grammar class declared here. Lessons and Grammar are inner (non-static) classes,
 * while Unit is static and has constructors, so only Unit can be built without an outer
 * LessonJSONObject instance. All fields are plain stored values; no method here computes anything.
 */
package com.belmevex.mytest.data.lesson_heyj;

import java.util.List;

public class LessonJSONObject {
    /**
     * Field and inner class share the name Lessons; in expressions the name means this field, in
     * type positions the class.
     */
    private Lessons Lessons;

    public LessonJSONObject.Lessons getLessons() {
        return Lessons;
    }

    public void setLessons(LessonJSONObject.Lessons Lessons) {
        this.Lessons = Lessons;
    }

    /**
     * Inner class tied to an enclosing LessonJSONObject. key_id and version are public and can
     * also be written directly, skipping the setters; the rest are private.
     */
    public class Lessons {
        public String key_id;
        public int version;
        private String id;
        /**
         * Boxed Integer fields (id_count_lesson, active, index_map) stay null when never set,
         * while int tag_free and version default to 0.
         */
        private Integer id_count_lesson;
        private String lesson_name;
        private String type;
        private Integer active;
        private String language;
        private String link_data;
        private String icon_hidden;
        private String icon_show;
        private Integer index_map;
        private int tag_free;
        /**
         * Starts null; a lesson with no units set returns null from getUnits, not an empty list.
         */
        private List<Unit> units = null;

        public Integer getActive() {
            return active;
        }

        public String getIconHidden() {
            return icon_hidden;
        }

        public String getIconShow() {
            return icon_show;
        }

        public String getId() {
            return id;
        }

        public Integer getIdCountLesson() {
            return id_count_lesson;
        }

        public Integer getIndexMap() {
            return index_map;
        }

        public String getKeyId() {
            return key_id;
        }

        public String getLanguage() {
            return language;
        }

        public String getLessonName() {
            return lesson_name;
        }

        public String getLink_data() {
            return link_data;
        }

        public int getTag_free() {
            return tag_free;
        }

        public String getType() {
            return type;
        }

        public List<Unit> getUnits() {
            return units;
        }

        public int getVersion() {
            return version;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public void setIconHidden(String icon_hidden) {
            this.icon_hidden = icon_hidden;
        }

        public void setIconShow(String icon_show) {
            this.icon_show = icon_show;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCountLesson(Integer id_count_lesson) {
            this.id_count_lesson = id_count_lesson;
        }

        public void setIndexMap(Integer index_map) {
            this.index_map = index_map;
        }

        public void setKeyId(String key_id) {
            this.key_id = key_id;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLessonName(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public void setLink_data(String link_data) {
            this.link_data = link_data;
        }

        public void setTag_free(int tag_free) {
            this.tag_free = tag_free;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnits(List<Unit> units) {
            this.units = units;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Static nested class, so it can be built directly with new LessonJSONObject.Unit(...).
     */
    public static class Unit {
        private String unit;
        private String tag;
        private List<Content> content = null;

        /**
         * Leaves content null and tag unset; use the two-argument form or setContent to attach
         * items.
         */
        public Unit(String unit) {
            this.unit = unit;
        }

        /**
         * Stores the given list itself, so later changes to that list show through getContent.
         */
        public Unit(String unit, List<Content> content) {
            this.unit = unit;
            this.content = content;
        }

        public List<Content> getContent() {
            return content;
        }

        public String getTag() {
            return tag;
        }

        public String getUnit() {
            return unit;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Inner class referenced by the grammar list in Content; it holds the grammar string, a value
     * and an explanation, with no logic.
     */
    public class Grammar {
        private String grammar;
        private String value;
        private String explain_grammar;

        public String getExplainGrammar() {
            return explain_grammar;
        }

        public String getGrammar() {
            return grammar;
        }

        public String getValue() {
            return value;
        }

        public void setExplainGrammar(String explain_grammar) {
            this.explain_grammar = explain_grammar;
        }

        public void setGrammar(String grammar) {
            this.grammar = grammar;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
