/*
 * Shows a notice that the user's roadmap has changed. It fills one of three string templates with
 * values from the fragment arguments and displays the result as HTML. Clicking the start card
 * reports to `callback` whether the notice was of the default type. ButterKnife must bind the
 * fields in `onViewCreated` before the arguments are read, because every template and view used
 * there comes from that binding.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;

import com.belmevex.mytest.fragment.BaseFragment;

import androidx.core.text.HtmlCompat;

import listeners.SwipeListener;

@SuppressLint("NonConstantResourceId")
public class RouteChangedFragment extends BaseFragment {

    /**
     * The TYPE value that marks a first roadmap rather than an update; it picks both the title
     * template and the start-button label.
     */
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.card_start)
    public CardView card_start;
    @BindView(R.id.tv_start)
    public TextView tv_content, tv_start;

    @BindString(R.string.title_update_roadmap_0)
    public String title_update_roadmap_0;
    @BindString(R.string.title_update_roadmap_1)
    public String title_update_roadmap_1;
    @BindString(R.string.title_update_roadmap_2)
    public String title_update_roadmap_2;
    @BindString(R.string.get_your_roadmap)
    public String get_your_roadmap;
    @BindString(R.string.get_your_update_roadmap)
    public String get_your_update_roadmap;

    /**
     * Assigned by the host after construction; while it is null, clicking the start card does
     * nothing.
     */
    public SwipeListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle saveInstanceState) {
        return inflater.inflate(R.layout.fragment_route_changed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Without arguments the type stays default and neither text view is changed, but a click
        // still reports true.
        int typeChanged = DEFAULT_TYPE;
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeChanged = getArguments().getInt("TYPE", DEFAULT_TYPE);
            int dayChanged = getArguments().getInt("DAY", 0);
            String topChanged = getArguments().getString("TOP", "");
            String nameNext = getArguments().getString("NAME_NEXT", "");

            String title;
            // Type 0 fills "[[]]" with TOP and "{{}}" with DAY. Any other type uses template 1
            // when DAY is above 0, filling "{{}}" and "(())", and template 2 otherwise, filling
            // only "(())". For example, TYPE=1, DAY=3, NAME_NEXT="X" puts "3" and "X" into
            // template 1, while TYPE=1, DAY=0 uses template 2 with "X".
            if (typeChanged == 0)
                title = title_update_roadmap_0.replace("[[]]", topChanged)
                        .replace("{{}}", String.valueOf(dayChanged));
            else if (dayChanged > 0)
                title = title_update_roadmap_1.replace("{{}}", String.valueOf(dayChanged))
                        .replace("(())", nameNext);
            else
                title = title_update_roadmap_2.replace("(())", nameNext);
            // The filled template is parsed as HTML in compact mode, so any markup in the string
            // resources is rendered rather than shown as text.
            tv_content.setText(HtmlCompat.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));

            tv_start.setText(typeChanged == DEFAULT_TYPE ? get_your_roadmap : get_your_update_roadmap);
        }

        // The lambda needs an effectively final copy, because typeChanged is reassigned inside the
        // arguments branch.
        int finalTypeChanged = typeChanged;
        card_start.setOnClickListener(v -> {
            // Reports true only for the default type, so the listener can tell a first roadmap
            // from an update.
            if (callback != null)
                callback.onSwipe(finalTypeChanged == DEFAULT_TYPE);
        });
    }
}
