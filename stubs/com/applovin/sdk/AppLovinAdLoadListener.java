// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk is not in this build): ads load nothing,
// so no listener is ever told of an ad.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
