/*
 * Runs on the background handler and saves one captured picture as picture.jpg in the app's
 * external pictures directory, with PictureSaveCallback handling completion.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.os.Environment;

import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

public final class SavePictureTask implements Runnable {
    public final CameraListener listener;
    public final PictureResult picture;

    public SavePictureTask(CameraListener listener, PictureResult picture) {
        this.listener = listener;
        this.picture = picture;
    }

    @Override
    public void run() {
        // If the fragment is no longer attached to an activity, the picture is dropped.
        if (listener.fragment.getActivity() == null) return;
        final File path = listener.fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name is fixed, so each capture replaces the previous file.
        final File file = new File(path, "picture.jpg");
        picture.toFile(file, new PictureSaveCallback(listener, file, picture));
    }
}
