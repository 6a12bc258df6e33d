/*
 * Re-exports R.id.data_binding; because it is assigned in a static block, it is not a compile-time
 * constant.
 */
package app.binding;

import com.belmevex.mytest.R;

public final class BindingConstants {
  public static final class DataBindingIds {
    public static final int dataBinding;

    static {
      dataBinding = R.id.data_binding;
    }
  }
}
