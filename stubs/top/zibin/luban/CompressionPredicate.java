// Stand-in for Luban (top.zibin:Luban, served by no registry here), the image compressor.
// CompressionPredicate: which paths to compress; by default every one.
package top.zibin.luban;

public interface CompressionPredicate {
    default boolean apply(String path) {
        return true;
    }
}
