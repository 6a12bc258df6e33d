/*
 * Dialog that shows one question image in a PhotoView, loaded by Glide from the IMAGE argument.
 * newInstance puts the URL in the arguments, logs their size to Crashlytics and keeps an optional
 * Command that runs when the fragment is destroyed. Each of the two close views gets a
 * DialogClickListener: index 0 dismisses directly, and index 1 goes through the click animation.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.cardview.widget.CardView;

import app.callback2.Command;
import util.WindowUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.photo_view.PhotoView;
import com.belmevex.mytest.utils.AppHelpers;

public class ImageQuestionDialogFragment extends AppCompatDialogFragment {
    /**
     * The action is kept only in this field and not in the arguments. A fragment recreated by the
     * system from its arguments therefore has none, and onDestroy skips it.
     */
    public Command onDestroyAction;

    public static ImageQuestionDialogFragment newInstance(String imageUrl, Command action) {
        ImageQuestionDialogFragment fragment = new ImageQuestionDialogFragment();
        Bundle bundle = AppHelpers.bundleOf("IMAGE", imageUrl);
        // The measured byte count is built into the key; for a 120-byte bundle it reads
        // ImageQuestionDialogFragment_120_bytes.
        String sizeKey = "ImageQuestionDialogFragment_" + DialogHelper.bundleSize(bundle) + "_bytes";
        // Records the argument size with Crashlytics
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(sizeKey);
        fragment.setArguments(bundle);
        fragment.onDestroyAction = action;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ImageQuestionDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_question, container, false);
        if (getDialog() != null && getDialog().getWindow() != null)
            WindowUtils.setBackgroundColor(getDialog().getWindow(), 0);
        return view;
    }

    @Override
    public final void onDestroy() {
        // The action runs on every destroy, including one caused by a configuration change, not
        // only when the user closes the dialog.
        if (onDestroyAction != null)
            onDestroyAction.execute();
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments no image is loaded and neither close listener is attached, so the
        // close views do nothing.
        if (bundle == null) return;
        String url = bundle.getString("IMAGE", "");
        PhotoView imageView = (PhotoView) view.findViewById(R.id.image_question_holder_id);
        com.bumptech.glide.Glide.with(this).load(url).into(imageView);
        ((RelativeLayout) view.findViewById(R.id.close_button_view_id)).setOnClickListener(new DialogClickListener(this, 0));
        View viewClose = (CardView) view.findViewById(R.id.image_question_close_id);
        viewClose.setBackgroundResource(R.drawable.view_close);
        viewClose.setOnClickListener(new DialogClickListener(this, 1));
    }
}
