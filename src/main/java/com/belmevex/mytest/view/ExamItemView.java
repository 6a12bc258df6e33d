/*
 * Builds one exam tile: a vertical LinearLayout holding a rounded square card with a padded image,
 * and a name label under it. Clicking the card goes to a DotClickListener built from the given
 * IndexListener and id. For id 7, when the device is online, it also asks the repository for the
 * online exam event list, passing the image view, width and fragment listener to an m_2 callback.
 */
package com.belmevex.mytest.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.media3.exoplayer.analytics.m_2;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.NotificationUtils;

import app.callback2.IndexListener;
import app.dots.DotClickListener;

public class ExamItemView extends LinearLayout {

    public static final int ZERO = 0;

    public ExamItemView(Context context, int id, int w_container, String image, String name, IndexListener otherListener, PracticeFragmentListener listener, SwaggerRepository repository) {
        super(context);
        setLayoutParams(new LayoutParams(w_container, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        int margin = (int) DialogHelper.scaleDimension(4, context);
        // The card is square, its side the container width less four margins, so the tile's height
        // follows its width.
        LayoutParams lp = new LayoutParams(w_container - (margin * 4), w_container - (margin * 4));
        CardView cardView = new CardView(context, null);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(margin * 2, margin, margin * 2, 0);
        cardView.setLayoutParams(lp);
        // The background is a rounded rectangle with a 20-unit scaled corner radius, and elevation
        // is removed.
        cardView.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(context, R.color.block_hint), null, null, DialogHelper.scaleDimension(20, context)));
        cardView.setCardElevation(0f);
        addView(cardView);

        ImageView ivBgShadow = new ImageView(context);
        ImageView ivItem = new ImageView(context);
        FrameLayout.LayoutParams lvIv = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ivBgShadow.setLayoutParams(lvIv);
        ivItem.setLayoutParams(lvIv);
        // The image is padded by one fifth of the card side on every edge.
        int pad = (w_container - (margin * 4)) / 5;
        ivItem.setPadding(pad, pad, pad, pad);
        // An OutOfMemoryError while loading the drawable is swallowed, leaving the image empty.
        // The drawable is looked up by the image string as a resource name.
        try {
            ivItem.setImageResource(context.getResources().getIdentifier(image,
                    "drawable", context.getPackageName()));
        } catch (OutOfMemoryError ignored) {}
        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so the image shows touch feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        ivItem.setBackgroundResource(outValue.resourceId);

        cardView.addView(ivBgShadow, lvIv);
        cardView.addView(ivItem, lvIv);

        TextView tvName = new TextView(context);
        LayoutParams lvName = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lvName.setMargins(margin * 2, (int) (margin * 1.5), margin * 2, margin);
        tvName.setLayoutParams(lvName);
        tvName.setGravity(Gravity.CENTER_HORIZONTAL);
        tvName.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.nunito_semi_bold));
        tvName.setMaxLines(2);
        // Uniform auto-sizing between 8 and 12 is used on API 26 and above; older versions get a
        // fixed size of 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.setAutoSizeUniform(tvName, (int) DialogHelper.scaleByDensity(8, context), (int) DialogHelper.scaleByDensity(12, context));
        } else
            tvName.setTextSize(DialogHelper.scaleByDensity(12, context));
        tvName.setTextColor(getResources().getColor(R.color.text_white));
        tvName.setText(name);
        addView(tvName);

        if (id == 7) {
            AppSession appSession = AppSession.getInstance(context);
            PreferenceHelper preferences   = appSession.preferences;

            // The request runs only when connected, and it uses the device id from user field 0
            // and the device language.
            if(NetworkUtils.isConnected(context)) {
                String idDev = preferences.getUserField(0);
                String lang = preferences.getLanguageDevice();
                repository.getListEventExamOnline(idDev, lang, null, new m_2(ivItem, context, w_container, listener, 2));
            }
        }

        cardView.setOnClickListener(new DotClickListener(otherListener, id, 21));
    }
}
