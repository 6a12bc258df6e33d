/*
 * A Gson TypeToken subclass that captures the generic type ArrayList<TextAnnotations>, so a JSON
 * array can be parsed straight into that list.
 */
package com.belmevex.mytest.view.dict.camera;

import com.belmevex.mytest.data.my_model.model_camera.TextAnnotations;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GetWordByImageHelper$1 extends TypeToken<
        ArrayList<TextAnnotations
                >> {
    public GetWordByImageHelper$1() {
    }
}
