// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package h4;

public class a_2 {
    public final int[] b;
    public final float[] c;

    public a_2(int[] shape) {
        b = shape;
        int size = 1;
        for (int d : shape) {
            size *= d;
        }
        c = new float[size];
    }
}
