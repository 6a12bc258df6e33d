/*
 * Maps a DataJSONObject.Item to its progress value as an int, for stream operations that take a
 * ToIntFunction.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.data.DataJSONObject;

import java.util.function.ToIntFunction;

public final class ProgressToIntFunction implements ToIntFunction<DataJSONObject.Item> {
    @Override
    public int applyAsInt(DataJSONObject.Item it) {
        return it.getProgress();
    }
}
