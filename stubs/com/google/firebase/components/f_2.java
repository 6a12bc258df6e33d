// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.firebase.components;

public interface f_2<T> {
    T b(c_2 container);
}
