/*
 * Runnable that holds a String, a flag, an N4_2 and an L1_2 and passes all four, in that order, to
 * h2_2. Kind 0 calls h2_2.a and any other kind calls h2_2.b.
 */
package app.tasks;

import com.inmobi.media.L1_2;
import com.inmobi.media.N4_2;
import com.inmobi.media.h2_2;

public final class RequestTask implements Runnable {
  public final int kind;
  public final String value;
  public final boolean flag;
  public final N4_2 listener;
  public final L1_2 callback;

  /**
   * kind comes last and only chooses the method; the other four values reach h2_2 unchanged.
   */
  public RequestTask(String value, boolean flag, N4_2 listener, L1_2 callback, int kind) {
    this.kind = kind;
    this.value = value;
    this.flag = flag;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> h2_2.a(value, flag, listener, callback);
      default -> h2_2.b(value, flag, listener, callback);
    }
  }
}
