/*
 * Fills the inherited capability collections and values from one camera's legacy
 * Camera.Parameters. Device strings and codes are translated through a shared mapper, and anything
 * the mapper returns as null is dropped. Flash and scene mode get OFF added before the supported
 * modes. Sizes can have width and height swapped, video sizes are capped by a camcorder profile,
 * and the preview FPS bounds are converted to frames per second.
 */
package camera.capabilities;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import controls.CameraFlash;
import controls.Facing;
import controls.PictureFormat;
import controls.SceneMode;
import controls.WhiteBalance;

import java.util.List;

public class CameraCapabilities extends com.otaliastudios.cameraview.f_2 {

    public CameraCapabilities(Camera.Parameters params, int cameraId, boolean flipSizes) {
        // lazily create the shared mapper instance
        if (com.otaliastudios.cameraview.engine.mappers.a_2.a == null) {
            com.otaliastudios.cameraview.engine.mappers.a_2.a = new com.otaliastudios.cameraview.engine.mappers.a_2();
        }
        com.otaliastudios.cameraview.engine.mappers.a_2 mapper = com.otaliastudios.cameraview.engine.mappers.a_2.a;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        // Facing is gathered from every camera on the device, not only cameraId; the single
        // CameraInfo is overwritten by each getCameraInfo call.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            Facing facing = (Facing) mapper.a(cameraInfo.facing, com.otaliastudios.cameraview.engine.mappers.a_2.d);
            if (facing != null) b.add(facing);
        }

        // White Balance.
        List<String> whiteBalances = params.getSupportedWhiteBalance();
        // A null list is treated as no supported values, so the loop is skipped; flash and scene
        // modes below follow the same rule.
        if (whiteBalances != null) {
            for (String whiteBalance : whiteBalances) {
                WhiteBalance wb = (WhiteBalance) mapper.a(whiteBalance, com.otaliastudios.cameraview.engine.mappers.a_2.c);
                if (wb != null) a.add(wb);
            }
        }

        // Flash.
        c.add(CameraFlash.OFF);
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null) {
            for (String flashMode : flashModes) {
                CameraFlash flash = (CameraFlash) mapper.a(flashMode, com.otaliastudios.cameraview.engine.mappers.a_2.b);
                if (flash != null) c.add(flash);
            }
        }

        // Scene mode.
        d.add(SceneMode.OFF);
        List<String> sceneModes = params.getSupportedSceneModes();
        if (sceneModes != null) {
            for (String sceneMode : sceneModes) {
                SceneMode mode = (SceneMode) mapper.a(sceneMode, com.otaliastudios.cameraview.engine.mappers.a_2.e);
                if (mode != null) d.add(mode);
            }
        }

        // Other boolean features.
        k = params.isZoomSupported();
        o = params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);

        // Exposure correction.
        float step = params.getExposureCompensationStep();
        // Compensation limits are integer indices scaled by the step into exposure values, e.g.
        // min -6, max 6 and step 0.5 give -3.0 and 3.0.
        m = params.getMinExposureCompensation() * step;
        n = params.getMaxExposureCompensation() * step;
        // The flag set here is false only when the minimum and maximum compensation indices are
        // both zero.
        l = !(params.getMinExposureCompensation() == 0 && params.getMaxExposureCompensation() == 0);

        // Sizes.
        for (Camera.Size size : params.getSupportedPictureSizes()) {
            // With flipSizes the dimensions are swapped, e.g. a 4000x3000 picture size is stored
            // as 3000x4000, and its ratio is built from the swapped values too.
            int width = flipSizes ? size.height : size.width;
            int height = flipSizes ? size.width : size.height;
            e.add(new com.otaliastudios.cameraview.size.b_2(width, height));
            g.add(com.otaliastudios.cameraview.size.a_2.a(width, height));
        }

        // The call is given Integer.MAX_VALUE for both dimensions; the frame width and height of
        // the returned profile then cap the video sizes below.
        CamcorderProfile profile = com.otaliastudios.cameraview.internal.b_2.a(cameraId, new com.otaliastudios.cameraview.size.b_2(Integer.MAX_VALUE, Integer.MAX_VALUE));
        int maxWidth = profile.videoFrameWidth;
        int maxHeight = profile.videoFrameHeight;
        List<Camera.Size> previewSizes = params.getSupportedVideoSizes();
        if (previewSizes != null) {
            for (Camera.Size size : previewSizes) {
                // The cap is checked against the device's unswapped dimensions, before flipSizes
                // applies; e.g. with a 1920x1080 profile, 3840x2160 is skipped and 1280x720 is
                // kept.
                if (size.width > maxWidth || size.height > maxHeight) continue;
                int width = flipSizes ? size.height : size.width;
                int height = flipSizes ? size.width : size.height;
                f.add(new com.otaliastudios.cameraview.size.b_2(width, height));
                h.add(com.otaliastudios.cameraview.size.a_2.a(width, height));
            }

        } else { // fall back to preview sizes
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                if (size.width > maxWidth || size.height > maxHeight) continue;
                int width = flipSizes ? size.height : size.width;
                int height = flipSizes ? size.width : size.height;
                f.add(new com.otaliastudios.cameraview.size.b_2(width, height));
                h.add(com.otaliastudios.cameraview.size.a_2.a(width, height));
            }
        }

        // FPS range.
        p = Float.MAX_VALUE;
        q = -Float.MAX_VALUE;
        List supportedFrameRates = params.getSupportedPreviewFpsRange();
        for (Object supportedFrameRate : supportedFrameRates) {
            int[] rates = (int[]) supportedFrameRate;
            // Ranges come as frames per second times 1000, so {15000, 30000} gives 15 and 30;
            // across all ranges the smallest minimum and largest maximum are kept.
            float min = ((float) rates[0]) / 1000;
            float max = ((float) rates[1]) / 1000;
            p = Math.min(p, min);
            q = Math.max(q, max);
        }

        // Formats.
        i.add(PictureFormat.JPEG);

        // Frame Processing formats.
        j.add(ImageFormat.NV21);
    }
}
