/*
 * Holds a remote setting for an online exam. Data carries start and end times as longs, a type
 * string, an exam id and two int fields. The top level carries two string-to-string maps and a
 * list of Advise entries, each with per-language string lists. Every member has only a getter, so
 * values are set only by writing the fields directly, and field names such as popups_advise and
 * zhTW are the keys that must match.
 */
package com.belmevex.mytest.data.other;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RemoteOnlineExam {
    private Data data;
    /**
     * These top-level popups_advise and icon_advise fields are maps, while Data has int fields
     * with the same names; they sit at different levels and do not clash.
     */
    private Map<String, String> popups_advise;
    private Map<String, String> icon_advise;
    private ArrayList<Advise> advises;

    public ArrayList<Advise> getAdvises() {
        return advises;
    }

    public Data getData() {
        return data;
    }

    public Map<String, String> getIcon_advise() {
        return icon_advise;
    }

    public Map<String, String> getPopups_advise() {
        return popups_advise;
    }

    /**
     * Advise and Data are non-static inner classes, so their instances need an enclosing
     * RemoteOnlineExam, and each language list stays null if its key is absent.
     */
    public class Advise {
        private List<String> en;
        private List<String> vi;
        private List<String> my;
        private List<String> ru;
        private List<String> ko;
        private List<String> es;
        private List<String> jp;
        private List<String> fr;
        private List<String> id;
        private List<String> de;
        private List<String> zhTW;
        private List<String> zhCN;

        public List<String> getDe() {
            return de;
        }

        public List<String> getEn() {
            return en;
        }

        public List<String> getEs() {
            return es;
        }

        public List<String> getFr() {
            return fr;
        }

        public List<String> getId() {
            return id;
        }

        public List<String> getJp() {
            return jp;
        }

        public List<String> getKo() {
            return ko;
        }

        public List<String> getMy() {
            return my;
        }

        public List<String> getRu() {
            return ru;
        }

        public List<String> getVi() {
            return vi;
        }

        public List<String> getZhCN() {
            return zhCN;
        }

        public List<String> getZhTW() {
            return zhTW;
        }
    }

    public class Data {
        /**
         * startTime and endTime are longs, so values beyond the int range fit without overflow.
         */
        private long startTime;
        private long endTime;
        private String type;
        private int id_exam_online;
        private int popups_advise;
        private int icon_advise;

        public long getEndTime() {
            return endTime;
        }

        public int getIcon_advise() {
            return icon_advise;
        }

        public int getId_exam_online() {
            return id_exam_online;
        }

        public int getPopups_advise() {
            return popups_advise;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Exposes the type field under a different getter name.
         */
        public String getTypeRemoteExam() {
            return type;
        }
    }

}
