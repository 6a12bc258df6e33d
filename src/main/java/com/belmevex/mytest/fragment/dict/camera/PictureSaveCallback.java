/*
 * Finishes a capture by writing the picture's bytes to a fixed file and then starting compression
 * of that file through the fragment. SavePictureTask creates it and supplies the target file and
 * the picture.
 */
package com.belmevex.mytest.fragment.dict.camera;

import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PictureSaveCallback implements FileCallback {
    public final CameraListener listener;
    public final File file;
    public final PictureResult picture;

    public PictureSaveCallback(CameraListener listener, File file, PictureResult picture) {
        this.listener = listener;
        this.file = file;
        this.picture = picture;
    }

    @Override
    public void onFileReady(File savedFile) {
        // Write the picture bytes to the file, then hand the file on for compression
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(picture.getData());
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write only prints the stack trace and stops at this point.
            return;
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Compression starts only after the file was written completely.
        listener.fragment.compressImage(file);
    }
}
