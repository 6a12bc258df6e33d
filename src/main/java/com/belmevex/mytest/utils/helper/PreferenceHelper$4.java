/*
 * Lets Gson deserialize JSON into ArrayList<LevelTheoryTest>, since the TypeToken subclass keeps
 * the element type despite erasure.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$4 extends TypeToken<ArrayList<LevelTheoryTest>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$4(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
