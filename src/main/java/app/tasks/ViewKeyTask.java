/*
 * Runnable that calls one of the two a0_2.a overloads with the same target, time, enabled flag and
 * listener. They differ only in how view is cast: kind 0 treats it as an Activity, and any other
 * kind treats it as a View.
 */
package app.tasks;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.a0_2;
import com.inmobi.media.oa_2;

public final class ViewKeyTask implements Runnable {
  public final int kind;
  public final a0_2 target;
  /**
   * Typed as KeyEvent.Callback because both Activity and View implement it. kind must match the
   * real type, or run throws ClassCastException.
   */
  public final KeyEvent.Callback view;
  public final long timeMs;
  public final boolean enabled;
  public final oa_2 listener;

  public ViewKeyTask(a0_2 source, KeyEvent.Callback view, long timeMs, boolean enabled, oa_2 listener, int kind) {
    this.kind = kind;
    this.target = source;
    this.view = view;
    this.timeMs = timeMs;
    this.enabled = enabled;
    this.listener = listener;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> a0_2.a(target, (Activity) view, timeMs, enabled, listener);
      default -> a0_2.a(target, (android.view.View) view, timeMs, enabled, listener);
    }
  }
}
