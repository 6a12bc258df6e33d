package com.belmevex.mytest.model.route;

import sn.b_2;

/**
 * createdAt and updatedAt are kept as Strings exactly as set, with no date parsing here. id and
 * level are boxed and may be null.
 */
public class RoadMapHistory {

    @b_2("created_at")
    private String createdAt;
    @b_2("id")
    private Integer id;
    @b_2("level")
    private Integer level;
    @b_2("updated_at")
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
