package com.belmevex.mytest.data.practice_wrong;

/**
 * The reply of Questions/getQuantityQuestionIncorrect: how many questions the reader answered
 * wrongly for a level and tag. Null when the reply leaves it out.
 */
public class Quantity {
    private Integer quantity;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
