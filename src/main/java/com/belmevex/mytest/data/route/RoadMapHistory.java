/*
 * Gson-mapped record of one road map history entry. @SerializedName fills the four fields from the
 * JSON keys created_at, id, level and updated_at. @Expose marks each field for Gson instances set
 * to require it. The timestamps stay raw strings and are not parsed here.
 */
package com.belmevex.mytest.data.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoadMapHistory {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Boxed fields stay null when the JSON omits their key, so callers unboxing getId() or
     * getLevel() must check for null first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
