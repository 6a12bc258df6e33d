package com.chartboost.sdk.impl;

/*
 * Stand-in for an internal class of the Chartboost SDK (R8 name). The SDK is not in this build
 * and ads load nothing; the tree only names this class (a log tag from its simple name, a type in a
 * factory signature), so it has no members.
 */
public class W_2 {
}
