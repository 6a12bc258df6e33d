/*
 * Static attribute table with one entry, plus a zero index into it.
 */
package app.viewpager;

public final class ViewPagerConstants {
  public static final class ViewPagerIds {
    public static final int ViewPager2_android_orientation = 0x00000000;

    public static final int[] ViewPager2 = {
      0x010100c4,
    };
  }
}
