/*
 * A Gson data class for one history row with an id, a level, and creation and update times, with
 * the timestamps kept as unparsed strings.
 */
package com.belmevex.mytest.model.route;

import com.google.gson.annotations.SerializedName;

public class RoadMapHistory {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("level")
    private Integer level;
    @SerializedName("updated_at")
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
