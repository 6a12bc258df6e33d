// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package h4;

public class d_2 {
    public static class b_2 {
        public String a;
        public Object c;
        public String d;

        public static class a_2 {
            /** Hands a model task on; the stand-in has no on-device model runner, so nothing runs. */
            public static void b(Object assets, String path, Object event) {
            }
        }
    }
}
