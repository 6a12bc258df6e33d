/*
 * Groups RemoteOnlineExam values by language in RootResponse: one field per language key plus one
 * named all, each with a plain getter and setter. RootResponse is an inner, non-static class, so
 * it can only be created through an enclosing RemoteOnlineExamV2 instance; the outer class itself
 * holds no fields.
 */
package com.belmevex.mytest.data;

import com.belmevex.mytest.data.other.RemoteOnlineExam;

public class RemoteOnlineExamV2 {
    public class RootResponse {

        /**
         * Each field is independent; no getter here falls back to all or en when its own field is
         * null, so choosing a default is left to the caller.
         */
        private RemoteOnlineExam all;
        private RemoteOnlineExam de;
        private RemoteOnlineExam en;
        private RemoteOnlineExam es;
        private RemoteOnlineExam fr;
        private RemoteOnlineExam id;
        private RemoteOnlineExam ko;
        private RemoteOnlineExam my;
        private RemoteOnlineExam pt;
        private RemoteOnlineExam ru;
        private RemoteOnlineExam vi;
        /**
         * The keys zhtw and zncn have no separator, and the Indonesian and Vietnamese keys are id
         * and vi, unlike the codes zh-TW, zh-CN and in used in PracticeJSONObject.Content, so code
         * linking the two classes has to translate between the sets of codes.
         */
        private RemoteOnlineExam zhtw;
        private RemoteOnlineExam zncn;

        public RemoteOnlineExam getAll() {
            return all;
        }

        public RemoteOnlineExam getDe() {
            return de;
        }

        public RemoteOnlineExam getEn() {
            return en;
        }

        public RemoteOnlineExam getEs() {
            return es;
        }

        public RemoteOnlineExam getFr() {
            return fr;
        }

        public RemoteOnlineExam getId() {
            return id;
        }

        public RemoteOnlineExam getKo() {
            return ko;
        }

        public RemoteOnlineExam getMy() {
            return my;
        }

        public RemoteOnlineExam getPt() {
            return pt;
        }

        public RemoteOnlineExam getRu() {
            return ru;
        }

        public RemoteOnlineExam getVi() {
            return vi;
        }

        public RemoteOnlineExam getZhtw() {
            return zhtw;
        }

        public RemoteOnlineExam getZncn() {
            return zncn;
        }

        public void setAll(RemoteOnlineExam all) {
            this.all = all;
        }

        public void setDe(RemoteOnlineExam de) {
            this.de = de;
        }

        public void setEn(RemoteOnlineExam en) {
            this.en = en;
        }

        public void setEs(RemoteOnlineExam es) {
            this.es = es;
        }

        public void setFr(RemoteOnlineExam fr) {
            this.fr = fr;
        }

        public void setId(RemoteOnlineExam id) {
            this.id = id;
        }

        public void setKo(RemoteOnlineExam ko) {
            this.ko = ko;
        }

        public void setMy(RemoteOnlineExam my) {
            this.my = my;
        }

        public void setPt(RemoteOnlineExam pt) {
            this.pt = pt;
        }

        public void setRu(RemoteOnlineExam ru) {
            this.ru = ru;
        }

        public void setVi(RemoteOnlineExam vi) {
            this.vi = vi;
        }

        public void setZhtw(RemoteOnlineExam zhtw) {
            this.zhtw = zhtw;
        }

        public void setZncn(RemoteOnlineExam zncn) {
            this.zncn = zncn;
        }

    }
}
