// Stand-in for Luban (top.zibin:Luban, served by no registry here), the image compressor.
// OnCompressListener, as R8 trimmed it: onSuccess(file) and onError() without the cause.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onSuccess(File file);

    void onError();
}
