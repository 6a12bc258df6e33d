/*
 * Bundles the parameters of a dictionary search, paging included, all as strings. There are no
 * getters or setters, so the values are fixed at construction and can be read only reflectively,
 * for example by a JSON serializer.
 */
package com.belmevex.mytest.data.other;

public class SearchRequest {

    private String dict;
    private String type;
    private String query;
    private String limit;
    private String page;

    public SearchRequest(String dict, String type, String query, String limit, String page) {
        this.dict = dict;
        this.type = type;
        this.query = query;
        this.limit = limit;
        this.page = page;
    }
}
