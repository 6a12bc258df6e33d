/*
 * Camera dictionary screen that alternates a single frame between a camera fragment and a
 * detection fragment. cameraListener drives the switch. onText opens DetectFragment with the
 * received string under the PATH key and sets detectShown. onDismiss returns to a new
 * CameraFragment, or finishes the activity when no detection screen was showing. Both fragments
 * report to this one listener, and DetectFragment also receives limitAction, a mode 1
 * CameraActionRunnable. Back presses run a mode 0 runnable, which follows the same branch as
 * onDismiss.
 */
package com.belmevex.mytest.activity.dict;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.dict.camera.CameraFragment;
import com.belmevex.mytest.fragment.dict.camera.DetectFragment;

import dagger.hilt.android.AndroidEntryPoint;

import app.callback2.TextCallback;

@AndroidEntryPoint
public class CameraActivity extends CameraBaseActivity {

    /**
     * True only while DetectFragment fills the frame. Both onDismiss and the back-press runnable
     * read it to choose between returning to the camera and finishing.
     */
    public boolean detectShown = false;

    public final TextCallback cameraListener = new TextCallback() {
        @Override
        public void onText(String str) {
            // No fragment transaction is started once the activity is finishing.
            if (!(isFinishing())) {
                    detectShown = true;
                DetectFragment detectFragment = new DetectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("PATH", str);
                detectFragment.setArguments(bundle);
                // The detect screen keeps the same listener, so its dismissal comes back to
                // onDismiss below.
                detectFragment.processor = cameraListener;
                detectFragment.dictionaryHelper = limitAction;
                FragmentTransaction beginTransaction = CameraActivity.this.getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.frame_layout, detectFragment,null);
                beginTransaction.commit();
            }
        }

        @Override
        public void onDismiss() {
            if (detectShown) {
                CameraFragment cameraFragment = new CameraFragment();
                cameraFragment.setArguments(new Bundle());
                cameraFragment.processor = cameraListener;
                FragmentTransaction beginTransaction = CameraActivity.this.getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.frame_layout, cameraFragment,null);
                beginTransaction.commit();

                detectShown = false;
            } else {
                finish();
            }
        }
    };

    public static final int DEFAULT_MODE = 0;

    /**
     * Declared after cameraListener but read only inside onText, which runs after construction, so
     * it is already set there.
     */
    public final CameraActionRunnable limitAction = new CameraActionRunnable(this, 1);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        initBillingClient();

        CameraFragment cameraFragment = new CameraFragment();
        cameraFragment.setArguments(new Bundle());
        cameraFragment.processor = cameraListener;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.frame_layout, cameraFragment,null);
        beginTransaction.commit();

        // On back press the detect screen returns to the camera first; finishing happens only from
        // the camera screen.
        registerBackPressAction(new CameraActionRunnable(this, 0));
    }
}
