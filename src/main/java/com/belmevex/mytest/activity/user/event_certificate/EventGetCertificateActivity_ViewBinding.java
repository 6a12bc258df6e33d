/*
 * Looks up each view that has @BindView in the given source view and writes it into the activity's
 * fields. A missing id or a view of the wrong type fails inside Utils.findRequiredViewAsType. It
 * then loads the six bound strings from the source's resources. unbind clears only the view
 * fields, so the string fields keep their values after it.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class EventGetCertificateActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private EventGetCertificateActivity boundTarget;


    @UiThread
    public EventGetCertificateActivity_ViewBinding(EventGetCertificateActivity target, View source) {
        // Stored so that unbind can reach the target and can tell a second call from the first.
        this.boundTarget = target;
        // The quoted description names the field in the exception raised when the view is missing
        // or has the wrong type.
        target.view_container = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'view_container'", LinearLayout.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.et_certificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'et_certificate'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
        target.checkbox_submit = Utils.findRequiredViewAsType(source, R.id.checkbox_submit, "field 'checkbox_submit'", CheckBox.class);
        target.btn_upgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btn_upgrade'", CardView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        // The strings are resolved once, from the source view's context. A later configuration
        // change is not reflected until the activity is created and bound again.
        Resources resources = source.getContext().getResources();
        target.grand_permission_media = resources.getString(R.string.grand_permission_media_2);
        target.fill_full_the_information = resources.getString(R.string.fill_full_the_information);
        target.something_wrong = resources.getString(R.string.something_wrong_2);
        target.event_certificate_10 = resources.getString(R.string.event_certificate_10);
        target.fill_full_the_image = resources.getString(R.string.fill_full_the_image);
        target.event_certificate_9 = resources.getString(R.string.event_certificate_9);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        EventGetCertificateActivity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call meets the null check above.
        this.boundTarget = null;
        target.view_container = null;
        target.btn_back = null;
        target.et_certificate = null;
        target.et_name = null;
        target.et_email = null;
        target.et_phone = null;
        target.et_message = null;
        target.checkbox_submit = null;
        target.btn_upgrade = null;
        target.tv_cancel = null;
    }
}
