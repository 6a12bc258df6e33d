/*
 * Reports the outcome of an image compression. A compressed file's absolute path is passed to the
 * processor's onText, and an error shows a short failure toast.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.widget.Toast;

import com.belmevex.mytest.R;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressListener implements OnCompressListener {
    public final CameraFragment fragment;

    public CompressListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(File file) {
        // A null file, or a fragment without a processor, is ignored silently.
        if (fragment.processor != null && file != null) {
            fragment.processor.onText(file.getAbsolutePath());
        }
    }

    @Override
    public void onError() {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.fail), Toast.LENGTH_SHORT).show();
        }
    }
}
