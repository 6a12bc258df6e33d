/*
 * Shows a live camera preview and turns a photo picked from the gallery into a compressed file.
 * onViewCreated binds the views, ties the CameraView to this fragment's lifecycle, maps pinch to
 * zoom and tap to autofocus, applies the first flash mode and gives each button a
 * CameraButtonListener with its own integer code. A gallery pick runs checkStoragePermission, then
 * pickImageFromGallery, then onActivityResult, which resolves the chosen URI to a file path and
 * passes it to compressImage. When permission is missing, the flow resumes through
 * onRequestPermissionsResult. Compressed output goes to the activity's cache directory and is
 * reported to CompressListener.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import app.callback2.TextCallback;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class CameraFragment extends BaseEventFragment {
    /**
     * ButterKnife fills these fields through CameraFragment_ViewBinding when bind runs in
     * onViewCreated, so none of them may be used before then.
     */
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.take_picture_fab)
    FloatingActionButton take_picture_fab;
    @BindView(R.id.ic_flash)
    ImageButton btnFlash;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.btn_gallery)
    ImageButton btn_gallery;
    @BindView(R.id.tv_grallery)
    TextView tv_grallery;
    /**
     * Request code for the gallery pick; onActivityResult only acts on results carrying this
     * value, which is kept apart from the permission request code 3.
     */
    public final int pickRequestCode = 123;
    /**
     * onDestroy quits this handler's looper and clears the field, so a handler stored here must
     * own a looper that may be stopped.
     */
    public Handler handler;
    /**
     * Index shared by flashModes and flashIcons, which hold three entries in the same order: 0 is
     * AUTO with the auto icon, 1 is OFF and 2 is ON, so the two arrays must stay aligned.
     */
    public int flashModeIndex = 0;
    public final Flash[] flashModes = new Flash[]{Flash.AUTO, Flash.OFF, Flash.ON};
    public final int[] flashIcons = new int[]{R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on};
    public TextCallback processor;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Binding to the fragment lifecycle lets CameraView open and close the camera as the
        // fragment resumes and pauses, so no manual start or stop calls appear here.
        cameraView.setLifecycleOwner(this);
        cameraView.mapGesture(
                Gesture.PINCH,
                GestureAction.ZOOM
        );
        cameraView.mapGesture(
                Gesture.TAP,
                GestureAction.AUTO_FOCUS
        );

        // Set default flash mode
        cameraView.setFlash(flashModes[flashModeIndex]);

        // Starts as null so that a detached fragment with no activity falls to the else branch and
        // hides the flash button.
        PackageManager packageManager = null;
        if (getActivity() != null) {
            packageManager = getActivity().getPackageManager();
        }
        // Check if the device has a flash unit
        if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            btnFlash.setVisibility(View.VISIBLE);
        }
        else {
            btnFlash.setVisibility(View.GONE);
        }

        // add listener for camera
        cameraView.addCameraListener(new CameraListener(this));

        // Each button gets its own CameraButtonListener with a distinct code: 2 back, 0 capture, 1
        // flash, 3 gallery icon, 4 gallery label.
        btn_back.setOnClickListener(new CameraButtonListener(this, 2));
        take_picture_fab.setOnClickListener(new CameraButtonListener(this, 0));
        btnFlash.setOnClickListener(new CameraButtonListener(this, 1));
        btn_gallery.setOnClickListener(new CameraButtonListener(this, 3));
        tv_grallery.setOnClickListener(new CameraButtonListener(this, 4));
    }

    /**
     * Returns silently when there is no activity or cache directory, because the builder below
     * needs both a context and a target folder.
     */
    public final void compressImage(File imageFile) {
        if (getActivity() == null || getActivity().getCacheDir() == null) {
            return;
        }
        top.zibin.luban.Luban.Builder builder = new top.zibin.luban.Luban.Builder();
        // Luban leaves files smaller than this threshold, in kilobytes, uncompressed.
        builder.mLeastCompressSize = 100;
        builder.context = getActivity();
        builder.files = new ArrayList<>();
        builder.load(imageFile);
        builder.mLeastCompressSize = 100;
        builder.mTargetDir = getActivity().getCacheDir().getAbsolutePath();
        builder.mCompressionPredicate = new CallbackDispatcher(4);
        builder.mCompressListener = new CompressListener(this);
        builder.launch();
    }

    /**
     * ACTION_PICK on the external image collection opens a gallery chooser whose result returns to
     * onActivityResult tagged with pickRequestCode; a device with no matching app gets a short
     * error toast instead of a crash.
     */
    public final void pickImageFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, pickRequestCode);
        } catch (ActivityNotFoundException e) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.there_was_an_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the gallery at once when READ_EXTERNAL_STORAGE is already granted; otherwise it
     * requests code 3, asking for READ_MEDIA_IMAGES from TIRAMISU on and READ_EXTERNAL_STORAGE
     * before that.
     */
    public final void checkStoragePermission() {
        if (getActivity() == null) return;
        int storagePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int REQUEST_STORAGE_PERMISSION = 3;
        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
            pickImageFromGallery();
        } else {
            // Request permission for storage
            requestPermissions(
                    new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.
                            READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION
            );
        }
    }

    /**
     * Resumes the gallery pick only for request code 3 and only when the first result is a grant;
     * an empty result array, which Android sends when the request is interrupted, does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handle the result of the permission request
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, you can now access the storage
                pickImageFromGallery();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED and is ignored, as is any result without an
        // intent or data URI.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                String picturePath = null;
                if (getActivity() != null) {
                    // Query the content resolver to get the file path
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The MediaStore DATA column maps the content URI to a filesystem path; a null
                    // cursor or zero rows leaves picturePath null, and compression is skipped.
                    Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        picturePath = cursor.getCount() > 0 ? cursor.getString(columnIndex) : null;
                        cursor.close();
                    }
                }
                if(picturePath != null){
                    File imageFile = new File(picturePath);
                    compressImage(imageFile);
                }
            }
        }
    }

    /**
     * quitSafely lets messages that are already due finish and drops later ones; the field is then
     * cleared, so a second call skips this block.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.getLooper().quitSafely();
            handler = null;
        }
    }
}
