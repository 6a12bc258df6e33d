// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package o7;

public interface b_2<T> {
    T get();
}
