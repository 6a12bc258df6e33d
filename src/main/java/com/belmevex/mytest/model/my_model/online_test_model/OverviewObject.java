/*
 * Bundles Charts rank entries, HistoryOnlineTest events, ListEvent events and a Charts.MyRank into
 * one object, as plain fields with no Gson annotations.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

public class OverviewObject {
    private List<Charts.Rank> chartsList;
    private List<HistoryOnlineTest.Event> historyOnlineTestList;
    private List<ListEvent.Event> eventList;
    private Charts.MyRank myRank;

    /**
     * Stores the three lists by reference, so later changes to them show here; myRank stays null
     * until setMyRank runs.
     */
    public OverviewObject(List<Charts.Rank> chartsList, List<HistoryOnlineTest.Event> historyOnlineTestList, List<ListEvent.Event> eventList) {
        this.chartsList = chartsList;
        this.historyOnlineTestList = historyOnlineTestList;
        this.eventList = eventList;
    }

    /**
     * Leaves all four fields null until their setters run.
     */
    public OverviewObject() {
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
