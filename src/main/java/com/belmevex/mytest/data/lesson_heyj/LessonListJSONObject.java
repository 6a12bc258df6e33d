/*
 * List-level shape of lessons: the root holds a list of Lesson summaries, each with ids, names,
 * icons, background, a units count, a list of ids and progress fields such as status and current
 * unit, but no unit content of its own. Lesson is static, so entries can be built on their own.
 * Two members give defaults instead of null: getTagFree turns a missing value into 0, and
 * units_count starts at 0.
 */
package com.belmevex.mytest.data.lesson_heyj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonListJSONObject {
    /**
     * Starts null; callers get null, not an empty list, until setLessons runs.
     */
    private List<Lesson> Lessons = null;

    public List<Lesson> getLessons() {
        return Lessons;
    }

    public void setLessons(List<LessonListJSONObject.Lesson> Lessons) {
        this.Lessons = Lessons;
    }

    public static class Lesson {
        private String id;
        private Integer id_count_lesson;
        private String lesson_name;
        @SerializedName("type")
        @Expose
        private String type;
        private String key_id;
        private String language;
        /**
         * status, current_unit and version are primitive ints, so an unset value reads as 0 rather
         * than null.
         */
        private int status;
        private String link_data;
        private int current_unit;
        private int version;
        private String icon_hidden;
        private String icon_show;
        private String background;
        private Integer index_map;
        /**
         * Nullable; read it through getTagFree, which maps null to 0.
         */
        private Integer tag_free;
        /**
         * Initialized to 0, though setUnitsCount can still store null and getUnitsCount then
         * returns it.
         */
        private Integer units_count=0;
        /**
         * List of string ids; nothing here ties its size to units_count.
         */
        private List<String> ids = null;

        public String getBackground() {
            return background;
        }

        public int getCurrentUnit() {
            return current_unit;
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

        public List<String> getIds() {
            return ids;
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

        public String getLinkData() {
            return link_data;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Null-safe read: a stored null gives 0, for example an entry whose tag_free was never
         * set, while a stored 1 is returned as 1.
         */
        public Integer getTagFree() {
            return tag_free!=null?tag_free:0;
        }

        public String getType() {
            return type;
        }

        public Integer getUnitsCount() {
            return units_count;
        }

        public int getVersion() {
            return version;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCurrentUnit(int current_unit) {
            this.current_unit = current_unit;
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

        public void setIds(List<String> ids) {
            this.ids = ids;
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

        public void setLinkData(String link_data) {
            this.link_data = link_data;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTagFree(Integer tag_free) {
            this.tag_free = tag_free;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnitsCount(Integer units_count) {
            this.units_count = units_count;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
