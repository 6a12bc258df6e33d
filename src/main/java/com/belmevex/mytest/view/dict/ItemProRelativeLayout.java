/*
 * Builds one pronunciation row. It inflates its layout, binds the speaker icon and text, and shows
 * the pronunciation followed by the hiragana in 「」 brackets. The speaker is hidden when the audio
 * string is empty. Tapping it dispatches code 1 with that audio string to the SelectListener,
 * where the meaning row uses code 0.
 */
package com.belmevex.mytest.view.dict;

import app.ui.click.DispatchClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.callback2.SelectListener;

@SuppressLint({"NonConstantResourceId", "ViewConstructor"})
public class ItemProRelativeLayout extends RelativeLayout {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;
    @BindView(R.id.tv_pro)
    TextView tv_pro;

    public ItemProRelativeLayout(ViewComponentManager.FragmentContextWrapper context, SelectListener selectListener, String audio_pro, String pro, String hiragana) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_dict_word_mazii_item_pro_de_base, this, true);
        ButterKnife.bind(this, view);

        // For example, pro "X" and hiragana "あ" display as "X 「あ」".
        tv_pro.setText(pro + " 「" + hiragana + "」");
        // audio_pro must not be null, since isEmpty is called on it directly.
        iv_speak.setVisibility(audio_pro.isEmpty() ? GONE : VISIBLE);

        iv_speak.setOnClickListener(new DispatchClickListener(1, selectListener, audio_pro));
    }
}
