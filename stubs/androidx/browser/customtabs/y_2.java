package androidx.browser.customtabs;

// Stand-in for androidx.browser (not on this class path) under the R8 name the AppLovin lambdas use: the type only.
public class y_2 {
}
