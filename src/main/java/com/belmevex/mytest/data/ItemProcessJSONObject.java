/*
 * Mutable progress record for one item. Type, id and level are strings, three integer counters
 * hold numberTotal, numberTrue and total, and three strings carry ids_did, ids_did_correct and
 * ids_did_incorrect. The constructor sets all nine fields in the order type, id, level,
 * numberTotal, numberTrue, total, ids_did, ids_did_correct, ids_did_incorrect, so callers must
 * pass arguments in exactly that order. No method keeps the counters consistent with each other or
 * with the id strings.
 */
package com.belmevex.mytest.data;

public class ItemProcessJSONObject {

    private String type;
    private String id;
    private String level;
    /**
     * numberTotal and total are separate counters, and nothing here derives one from the other.
     */
    private int numberTotal;
    private int numberTrue;
    private int total;
    private String ids_did;
    private String ids_did_correct;
    private String ids_did_incorrect;

    public ItemProcessJSONObject(String type, String id, String level, int numberTotal, int numberTrue, int total, String ids_did, String ids_did_correct, String ids_did_incorrect) {
        this.type = type;
        this.id = id;
        this.level = level;
        this.numberTotal = numberTotal;
        this.numberTrue = numberTrue;
        this.total = total;
        this.ids_did = ids_did;
        this.ids_did_correct = ids_did_correct;
        this.ids_did_incorrect = ids_did_incorrect;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessors for the three id strings use camel-case names while their fields keep
     * underscores; values pass through unchanged.
     */
    public String getIdsDid() {
        return ids_did;
    }

    public String getIdsDidCorrect() {
        return ids_did_correct;
    }

    public String getIdsDidIncorrect() {
        return ids_did_incorrect;
    }

    public String getLevel() {
        return level;
    }

    public int getNumberTotal() {
        return numberTotal;
    }

    public int getNumberTrue() {
        return numberTrue;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdsDid(String ids_did) {
        this.ids_did = ids_did;
    }

    public void setIdsDidCorrect(String ids_did_correct) {
        this.ids_did_correct = ids_did_correct;
    }

    public void setIdsDidIncorrect(String ids_did_incorrect) {
        this.ids_did_incorrect = ids_did_incorrect;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNumberTotal(int numberTotal) {
        this.numberTotal = numberTotal;
    }

    public void setNumberTrue(int numberTrue) {
        this.numberTrue = numberTrue;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }
}
