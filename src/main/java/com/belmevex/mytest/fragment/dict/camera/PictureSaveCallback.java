package com.belmevex.mytest.fragment.dict.camera;

import com.otaliastudios.cameraview.F_2;
import com.otaliastudios.cameraview.G_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Invoked when the picture can be stored. It writes the picture's bytes to the file and passes the
 * file on to compression.
 */
public final class PictureSaveCallback implements F_2 {
    public final CameraListener listener;
    public final File file;
    public final G_2 picture;

    public PictureSaveCallback(CameraListener listener, File file, G_2 picture) {
        this.listener = listener;
        this.file = file;
        this.picture = picture;
    }

    public void a() {
        // Write the picture bytes to the file, then hand the file on for compression
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(picture.a);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Compression starts even if writing threw, so it may get an empty or partly written file.
        listener.fragment.compressImage(file);
    }
}
