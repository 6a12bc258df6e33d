package com.belmevex.mytest.data.my_model.model_camera;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The corners of a recognised word, in the recogniser's order (clockwise from top-left). The list
 * may be empty when the recogniser gave no corners.
 */
public class BoundingPoly {
    @SerializedName("vertices")
    @Expose
    private List<Vertex> vertices;

    public BoundingPoly(List<Vertex> vertices) {
        this.vertices = vertices;
    }

    public List<Vertex> getVertices() {
        return vertices;
    }
}
