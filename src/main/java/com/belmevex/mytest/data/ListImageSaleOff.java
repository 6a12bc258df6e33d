/*
 * Describes one sale image by name, action, link and an X and Y size. Only the default constructor
 * exists, so every field starts null and the boxed sizes must be checked before unboxing.
 */
package com.belmevex.mytest.data;

public class ListImageSaleOff {
    private String name;
    private String action;
    private String link;
    private Integer size_X;
    private Integer size_Y;

    public String getAction() {
        return action;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public Integer getSizeX() {
        return size_X;
    }

    public Integer getSizeY() {
        return size_Y;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeX(Integer size_X) {
        this.size_X = size_X;
    }

    public void setSizeY(Integer size_Y) {
        this.size_Y = size_Y;
    }
}
