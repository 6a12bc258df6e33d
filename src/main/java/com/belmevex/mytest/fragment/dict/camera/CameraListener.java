/*
 * Receives captured pictures from the camera view and posts a SavePictureTask to the fragment's
 * handler, so saving happens off the callback.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.os.Handler;
import android.os.HandlerThread;

import app.storage.CommonUtils;

import com.otaliastudios.cameraview.PictureResult;

class CameraListener extends com.otaliastudios.cameraview.CameraListener {
    public final CameraFragment fragment;

    public CameraListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(PictureResult picture) {
        // The background thread is created on the first picture only and is then reused through
        // fragment.handler.
        if (fragment.handler == null) {
            HandlerThread liveThread = CommonUtils.startHandlerThread("background");
            fragment.handler = new Handler(liveThread.getLooper());
        }
        fragment.handler.post(new SavePictureTask(this, picture));
    }
}
