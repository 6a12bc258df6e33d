// Stand-in for Luban (top.zibin:Luban, served by no registry here), the image compressor, under the
// R8 names the app uses. l_2 is OnCompressListener, trimmed by R8:
// a(file) = onSuccess, onError() = onError.
package top.zibin.luban;

import java.io.File;

public interface l_2 {
    void a(File file);

    void onError();
}
