// Stand-in for Luban (top.zibin:Luban, served by no registry here), the image compressor, under the
// R8 names the app uses. c_2 is CompressionPredicate: which paths to
// compress; by default every one.
package top.zibin.luban;

public interface c_2 {
    default boolean apply(String path) {
        return true;
    }
}
