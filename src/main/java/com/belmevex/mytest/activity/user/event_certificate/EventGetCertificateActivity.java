/*
 * Hosts a form for requesting an event certificate: name, email, phone, message, a subscribe
 * checkbox and a chosen image. Injection runs from a context-available listener added in the
 * constructor. onCreate then binds views and strings through ButterKnife, registers the
 * image-picker launcher, attaches the keyboard layout listener, prefills the contact fields from
 * appHelper and wires the four click listeners. The public fields imageFile, uploading,
 * keyboardVisible and keyboardHeight are the state that the helper callbacks read and write.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class EventGetCertificateActivity extends InjectableActivity {
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.view_container)
    LinearLayout view_container;
    @BindView(R.id.et_certificate)
    TextView et_certificate;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.checkbox_submit)
    CheckBox checkbox_submit;
    @BindView(R.id.btn_upgrade)
    CardView btn_upgrade;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Filled by the injector during injectIfNeeded and used by submit to post the certificate.
     */
    @Inject
    public SwaggerRepository repository;

    /**
     * Message texts shown by the callbacks. They are loaded once, at bind time.
     */
    @BindString(R.string.grand_permission_media_2) String grand_permission_media;
    @BindString(R.string.fill_full_the_information) String fill_full_the_information;
    @BindString(R.string.something_wrong_2) String something_wrong;
    @BindString(R.string.event_certificate_10) String event_certificate_10;
    @BindString(R.string.fill_full_the_image) String fill_full_the_image;
    @BindString(R.string.event_certificate_9) String event_certificate_9;

    /**
     * Set by the picker result. Submit refuses to send while this is null.
     */
    public File imageFile;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Owned by KeyboardLayoutListener, which compares against these values so it changes layout
     * params only when the keyboard state or height changes.
     */
    public boolean keyboardVisible = false;
    public int keyboardHeight = 0;
    /**
     * Set true by submit just before the request and cleared by onResponse. It keeps a second tap
     * from sending a second upload.
     */
    public boolean uploading = false;

    /**
     * The listener is added here so injection happens before onCreate runs.
     */
    public EventGetCertificateActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_get_certificate);

        // Must come before any line that touches a bound view or string, because those fields stay
        // null until binding.
        ButterKnife.bind(this);

        // The picker callback is CertificateCallback with id 0. Registration happens in onCreate,
        // before the activity starts, as the activity result API requires.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CertificateCallback(this, 0));

        view_container.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

        // Prefilled values can be edited, and submit trims whatever text is present.
        et_name.setText(appHelper.getUserField(2));
        et_email.setText(appHelper.getUserField(3));
        et_phone.setText(appHelper.getUserField(5));

        // These ids select the click behaviour: 0 for back, 1 for pick image, 2 for submit and 3
        // for cancel.
        btn_back.setOnClickListener(new CertificateClickListener(this, 0));
        et_certificate.setOnClickListener(new CertificateClickListener(this, 1));
        btn_upgrade.setOnClickListener(new CertificateClickListener(this, 2));
        tv_cancel.setOnClickListener(new CertificateClickListener(this, 3));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one CertificateClickListener uses when it asks for storage
        // permission.
        if (requestCode == 1) {
            // An empty grantResults array, as happens when the request is interrupted, is treated
            // the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImageLauncher.launch(intent);
            } else {
                Toast.makeText(this, grand_permission_media, Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
