// Stand-in (R8 lambda group of the SDK's InstrumentManager): the feature callbacks of crash (2), error
// (3) and ANR (4) reports. Crash reporting stays local, so an enabled feature starts nothing.
package f7;

import com.facebook.internal.v_2;

public final class e_2 implements v_2.a_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void d(boolean enabled) {
    }
}
