/*
 * Runnable that defers one static call carrying a byte. Kind 0 calls ec.a on the target; any other
 * kind calls n0_2.a with target cast to o0_2.
 */
package app.tasks;

import com.inmobi.media.ec;

public final class ByteTask implements Runnable {
  public final int kind;
  public final Object target;
  public final byte value;

  public ByteTask(Object target, byte value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ec.a((ec)target, value);
      // The target must have the type its kind expects, or run throws ClassCastException.
      default -> com.inmobi.media.n0_2.a((com.inmobi.media.o0_2)target, value);
    }
  }
}
