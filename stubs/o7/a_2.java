// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package o7;

public class a_2 {
    public interface a_3<T> {
        void g(b_2<T> provider);
    }
}
