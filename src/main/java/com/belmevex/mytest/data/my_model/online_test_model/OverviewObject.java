/*
 * Gathers, in one holder, the lists taken from three Gson responses: Rank entries from Charts,
 * Event entries from HistoryOnlineTest and Event entries from ListEvent. It also holds the
 * caller's own Charts.MyRank entry. The class is a plain holder with no annotations.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import java.util.List;

public class OverviewObject {
    private List<Charts.Rank> chartsList;
    private List<HistoryOnlineTest.Event> historyOnlineTestList;
    private List<ListEvent.Event> eventList;
    private Charts.MyRank myRank;

    /**
     * Leaves myRank null; it must be set through setMyRank.
     */
    public OverviewObject(List<Charts.Rank> chartsList, List<HistoryOnlineTest.Event> historyOnlineTestList, List<ListEvent.Event> eventList) {
        this.chartsList = chartsList;
        this.historyOnlineTestList = historyOnlineTestList;
        this.eventList = eventList;
    }

    public List<Charts.Rank> getChartsList() {
        return chartsList;
    }

    public List<ListEvent.Event> getEventList() {
        return eventList;
    }

    public List<HistoryOnlineTest.Event> getHistoryOnlineTestList() {
        return historyOnlineTestList;
    }

    public Charts.MyRank getMyRank() {
        return myRank;
    }

    public void setChartsList(List<Charts.Rank> chartsList) {
        this.chartsList = chartsList;
    }

    public void setEventList(List<ListEvent.Event> eventList) {
        this.eventList = eventList;
    }

    public void setHistoryOnlineTestList(List<HistoryOnlineTest.Event> historyOnlineTestList) {
        this.historyOnlineTestList = historyOnlineTestList;
    }

    public void setMyRank(Charts.MyRank myRank) {
        this.myRank = myRank;
    }

    /**
     * Leaves all four fields null until their setters run.
     */
    public OverviewObject() {
    }
}
