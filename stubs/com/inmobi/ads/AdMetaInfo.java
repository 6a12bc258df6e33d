// Stand-in for the InMobi SDK's AdMetaInfo (com.inmobi.monetization:inmobi-ads, served by no
// registry here): the type only, since no ad is ever loaded and so no ad's meta info exists.
package com.inmobi.ads;

public class AdMetaInfo {
}
