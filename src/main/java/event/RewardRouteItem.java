/*
 * Route list item tagged by type; the roadmap constructor always sets REWARD_ROUTE, while the
 * type-only constructor leaves roadmap null.
 */
package event;

import com.belmevex.mytest.data.other.ObjectRewardRoadmap;

public class RewardRouteItem {

    public enum RouteType {ROUTE_PRACTICE, ROUTE_EVALUATE, ROUTE_DAY_COMPLETE, REWARD_ROUTE, ROUTE_SUBMIT_ENTRANCE}

    public final RouteType type;
    public ObjectRewardRoadmap roadmap;

    public RewardRouteItem(RouteType type) {
        this.type = type;
    }

    public RewardRouteItem(ObjectRewardRoadmap roadmap) {
        this.type = RouteType.REWARD_ROUTE;
        this.roadmap = roadmap;
    }
}
