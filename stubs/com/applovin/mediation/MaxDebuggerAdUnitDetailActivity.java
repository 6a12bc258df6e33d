// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk is not in this build): the mediation
// debugger screen of one ad unit. Nothing opens it, since ads load nothing.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
