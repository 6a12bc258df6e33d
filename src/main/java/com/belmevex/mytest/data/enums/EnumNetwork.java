/*
 * Only wraps the nested enum, used as EnumNetwork.NetworkStatus with three states.
 */
package com.belmevex.mytest.data.enums;

public class EnumNetwork {
    public enum NetworkStatus{SUCCESS,ERROR,LOADING}
}
