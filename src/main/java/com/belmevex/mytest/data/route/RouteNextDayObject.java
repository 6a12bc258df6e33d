/*
 * Carries the outcome of finishing a route day. It holds the completed day and the next day as
 * DetailRouteJSONObject.Detail, the completed route item, and a flag for whether a whole kind was
 * completed. The object fields start as null and the flag as false until set.
 */
package com.belmevex.mytest.data.route;

public class RouteNextDayObject {
    private DetailRouteJSONObject.Detail day_complete;
    private DetailRouteJSONObject.Detail day_next;
    /**
     * The boolean accessors drop the is_ prefix: isCompleteKind() and setCompleteKind().
     */
    private boolean is_complete_kind;
    private DetailRouteJSONObject.RouteItem route_item_complete;

    public DetailRouteJSONObject.Detail getDayComplete() {
        return day_complete;
    }

    public void setDayComplete(DetailRouteJSONObject.Detail day_complete) {
        this.day_complete = day_complete;
    }

    public DetailRouteJSONObject.Detail getDayNext() {
        return day_next;
    }

    public void setDayNext(DetailRouteJSONObject.Detail day_next) {
        this.day_next = day_next;
    }

    public boolean isCompleteKind() {
        return is_complete_kind;
    }

    public void setCompleteKind(boolean is_complete_kind) {
        this.is_complete_kind = is_complete_kind;
    }

    public DetailRouteJSONObject.RouteItem getRouteItemComplete() {
        return route_item_complete;
    }

    public void setRouteItemComplete(DetailRouteJSONObject.RouteItem route_item_complete) {
        this.route_item_complete = route_item_complete;
    }
}
