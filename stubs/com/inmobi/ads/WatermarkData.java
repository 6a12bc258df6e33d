// Stand-in for the InMobi SDK's WatermarkData (com.inmobi.monetization:inmobi-ads, served by no
// registry here): the type only, since no ad is ever served and so no watermark is ever drawn.
package com.inmobi.ads;

public class WatermarkData {
}
