/*
 * Holds one kind of tips: a type string, a list of general tip strings and a list of PrivateTip
 * groups, each pairing a kind with its own tip list.
 */
package com.belmevex.mytest.model.tip;

import java.util.ArrayList;

/**
 * With no constructor or setters, every field stays null unless it is filled from outside these
 * methods.
 */
public class TipsKindObject {
    private ArrayList<String> general_tips;
    private ArrayList<PrivateTip> private_tips;
    private String type;

    public ArrayList<String> getGeneral_tips() {
        return general_tips;
    }

    public ArrayList<PrivateTip> getPrivate_tips() {
        return private_tips;
    }

    public String getType() {
        return type;
    }

    public class PrivateTip {
        private String kind;
        private ArrayList<String> tips;

        public String getKind() {
            return kind;
        }

        public ArrayList<String> getTips() {
            return tips;
        }
    }
}
