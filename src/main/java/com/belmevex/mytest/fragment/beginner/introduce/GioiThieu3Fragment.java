/*
 * Shows the third introduction page. The describe_alphabet string is turned into simple HTML and
 * rendered in txt1, and the content card gets a day or night background.
 */
package com.belmevex.mytest.fragment.beginner.introduce;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;

@SuppressLint("NonConstantResourceId")
public class GioiThieu3Fragment extends BaseEventFragment {
    @BindView(R.id.txt1)
    TextView txt1;

    @BindView(R.id.card_content)
    CardView card_content;

    @BindDrawable(R.drawable.bg_button_white_17_light_2)
    Drawable bg_button_white_17_light;

    @BindDrawable(R.drawable.bg_button_white_17_night_2)
    Drawable bg_button_white_17_night;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_gioi_thieu_3, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view,bundle);
        ButterKnife.bind(this, view);
        boolean nightMode = preferences.isDarkMode();
        // The string resource marks its formatting with plain tokens; the three replacements turn
        // them into tags that Html.fromHtml understands.
        String str = getResources().getString(R.string.describe_alphabet);
        str = str.replace("\n", "<br>");
        str = str.replace("(b)", "<b>");
        // The Java literal "(\\b)" is the four characters (\b), which close the bold. "(b)" cannot
        // match them because of the backslash, so the order of these two replacements does not
        // matter. Example: A(b)x(\b) followed by a newline and B becomes A<b>x</b><br>B.
        str = str.replace("(\\b)", "</b>");

        card_content.setBackground(nightMode
                ? bg_button_white_17_night
                : bg_button_white_17_light);
        // Html.fromHtml turns <br> into line breaks and <b> into bold spans; any token left
        // unconverted shows as literal text.
        txt1.setText(Html.fromHtml(str));
    }
}
