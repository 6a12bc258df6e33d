package com.belmevex.mytest.data.my_model.model_camera;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recognised word of a camera image: its text, the language it was read in and the polygon
 * around it in image pixels. Kept as JSON (Gson) between the recogniser and the marking view.
 */
public class TextAnnotations {
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("locale")
    @Expose
    private String locale;

    @SerializedName("boundingPoly")
    @Expose
    private BoundingPoly boundingPoly;

    public TextAnnotations(String description, String locale, BoundingPoly boundingPoly) {
        this.description = description;
        this.locale = locale;
        this.boundingPoly = boundingPoly;
    }

    public String getDescription() {
        return description;
    }

    public String getLocale() {
        return locale;
    }

    public BoundingPoly getBoundingPoly() {
        return boundingPoly;
    }
}
