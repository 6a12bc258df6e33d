/*
 * Packs a deferred callback into one Runnable. kind picks the static method that run calls, and
 * the untyped target, second and third slots, plus flag, are cast back to that method's parameter
 * types. Three constructors fix the kind from their parameter types (0, 7 and 8). Only the general
 * constructor can produce kinds 1 to 6, which are the MAX listener notifications sent through
 * l2_2.
 */
package app.tasks;

import com.applovin.impl.l1_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.k8_2;
import com.inmobi.media.m8_2;
import com.inmobi.media.v8_2;
import com.vungle.ads.J0_2;

import java.util.Map;

public final class EventTask implements Runnable {
  /**
   * Values outside 0 to 7 fall to the default branch, which treats target as an e_2 presenter.
   */
  public final int kind;
  public final Object target;
  public final Object second;
  public final Object third;
  public final boolean flag;

  /**
   * Kind 0 stores request in second and listener in third, ready to pass to k8_2.a.
   */
  public EventTask(m8_2 source, boolean flag, k8_2 request, v8_2 listener) {
    this.kind = 0;
    this.target = source;
    this.flag = flag;
    this.second = request;
    this.third = listener;
  }

  public EventTask(EventServiceImpl eventServiceImpl, l1_2 event, Map map, boolean flag) {
    this.kind = 7;
    this.target = eventServiceImpl;
    this.second = event;
    this.third = map;
    this.flag = flag;
  }

  /**
   * Kind 8 keeps the String in third, which is why the default branch casts third to String.
   */
  public EventTask(com.vungle.ads.internal.presenter.e_2 presenter, J0_2 placement, boolean flag, String value) {
    this.kind = 8;
    this.target = presenter;
    this.second = placement;
    this.flag = flag;
    this.third = value;
  }

  /**
   * Callers must pair kind with slot types that match its branch in run. Nothing checks them here,
   * so a mismatch shows up only as a ClassCastException when run executes.
   */
  public EventTask(boolean flag, Object target, Object second, Object third, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.target = target;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> {
        k8_2 request = (k8_2)second;
        v8_2 listener = (v8_2)third;
        k8_2.a((m8_2)target, flag, request, listener);
      }
      // For kinds 1 and 4, second is a String and third a MaxError. Kind 1 notifies a
      // MaxAdListener; kind 4 notifies a MaxNativeAdListener.
      case 1 -> {
        String text = (String)second;
        MaxAdListener maxAdListener = (MaxAdListener)target;
        l2_2.i(flag, maxAdListener, text, (MaxError)third);
      }
      // Kind 2 expects the native ad view in second and the MaxAd in third. This is the opposite
      // of kinds 3, 5 and 6, where second holds the MaxAd.
      case 2 -> {
        MaxAd maxAd = (MaxAd)third;
        MaxNativeAdListener maxNativeAdListener = (MaxNativeAdListener)target;
        l2_2.J(flag, maxNativeAdListener, (MaxNativeAdView)second, maxAd);
      }
      case 3 -> {
        MaxAd maxAd = (MaxAd)second;
        l2_2.y(flag, (MaxRewardedAdListener)target, maxAd, (MaxReward)third);
      }
      case 4 -> {
        String text = (String)second;
        MaxNativeAdListener maxNativeAdListener = (MaxNativeAdListener)target;
        l2_2.m(flag, maxNativeAdListener, text, (MaxError)third);
      }
      // Kind 5 carries two MaxAd values for the expiration listener, passed in order: second, then
      // third.
      case 5 -> {
        MaxAd maxAd = (MaxAd)second;
        MaxAd maxAd2 = (MaxAd)third;
        MaxAdExpirationListener maxAdExpirationListener = (MaxAdExpirationListener)target;
        l2_2.v(flag, maxAdExpirationListener, maxAd, maxAd2);
      }
      case 6 -> {
        MaxAd maxAd = (MaxAd)second;
        MaxAdListener maxAdListener = (MaxAdListener)target;
        l2_2.l(flag, maxAdListener, maxAd, (MaxError)third);
      }
      // Kind 7 passes flag last, following EventServiceImpl.a's order, whereas the l2_2 calls take
      // flag first.
      case 7 -> EventServiceImpl.a((EventServiceImpl)target, (l1_2)second, (Map)third, flag);
      default -> com.vungle.ads.internal.presenter.e_2.f((com.vungle.ads.internal.presenter.e_2)target, (J0_2)second, flag, (String)third);
    }
  }

}
