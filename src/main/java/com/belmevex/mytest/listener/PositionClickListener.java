package com.belmevex.mytest.listener;

public interface PositionClickListener
{
    /**
     * Reports a click on the item at the given position.
     */
    void positionClicked(int position);
}
