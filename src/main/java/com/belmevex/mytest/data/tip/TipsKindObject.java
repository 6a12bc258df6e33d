/*
 * Groups tips under a type: a list of general tip strings plus a list of PrivateTip entries, each
 * pairing a kind with its own tip strings.
 */
package com.belmevex.mytest.data.tip;

import java.util.ArrayList;

public class TipsKindObject {
    private String type;
    private ArrayList<String> general_tips;
    private ArrayList<PrivateTip> private_tips;

    /**
     * A non-static inner class, so each instance is tied to an enclosing TipsKindObject; it offers
     * only getters.
     */
    public class PrivateTip{
        private String kind;
        private ArrayList<String> tips;

        public String getKind() {
            return kind;
        }

        public ArrayList<String> getTips() {
            return tips;
        }
    }

    public ArrayList<String> getGeneral_tips() {
        return general_tips;
    }

    public ArrayList<PrivateTip> getPrivate_tips() {
        return private_tips;
    }

    public String getType() {
        return type;
    }
}
