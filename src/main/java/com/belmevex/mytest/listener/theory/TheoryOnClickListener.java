package com.belmevex.mytest.listener.theory;

public interface TheoryOnClickListener
{
    /**
     * Reports a click on a theory item: its key, the kind of action and the position in the list.
     */
    void execute(String key, int kind, int position);
}
