/*
 * Groups recommendation entries under one integer level. The list passed in is stored as given, so
 * any change the caller makes to it shows through getItemList.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class ListItemRecommendObject {
    private int level;
    private List<ItemRecommendJSONObject> item_list;

    public ListItemRecommendObject(int level, List<ItemRecommendJSONObject> item_list) {
        this.level = level;
        this.item_list = item_list;
    }

    public List<ItemRecommendJSONObject> getItemList() {
        return item_list;
    }

    public int getLevel() {
        return level;
    }

    public void setItemList(List<ItemRecommendJSONObject> item_list) {
        this.item_list = item_list;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
