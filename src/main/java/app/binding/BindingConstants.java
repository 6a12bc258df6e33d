package app.binding;

public final class BindingConstants {
  public static final class DataBindingIds {
    public static final int dataBinding;

    static {
      // Because it is assigned here, it is not a compile-time constant, so it is never inlined and
      // cannot be a case label.
      dataBinding = 0x7f0a024f;
    }
  }
}
