/*
 * Bundles three lists of ranking, test-history and event entries, plus the caller's own rank, into
 * one value with plain accessors. Lists are stored and returned as the same references, so a
 * change made through a getter's result shows in this object.
 */
package com.belmevex.mytest.online_test.model;

import java.util.List;

public class OverviewObject {
    private List<Charts.Rank> chartsList;
    private List<HistoryOnlineTest.Event> historyOnlineTestList;
    private List<ListEvent.Event> eventList;
    private Charts.MyRank myRank;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public OverviewObject() {

    }

    /**
     * myRank is not among the arguments and stays null until setMyRank is called.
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
}
