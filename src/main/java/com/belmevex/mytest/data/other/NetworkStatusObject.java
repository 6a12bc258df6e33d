/*
 * Pairs a status value from EnumNetwork.NetworkStatus with an int status code; both are fixed at
 * construction and only read afterwards.
 */
package com.belmevex.mytest.data.other;

import com.belmevex.mytest.data.enums.EnumNetwork;

public class NetworkStatusObject {
    private EnumNetwork.NetworkStatus status;
    private int statusCode;

    public NetworkStatusObject(EnumNetwork.NetworkStatus status, int statusCode) {
        this.status = status;
        this.statusCode = statusCode;
    }

    public EnumNetwork.NetworkStatus getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
