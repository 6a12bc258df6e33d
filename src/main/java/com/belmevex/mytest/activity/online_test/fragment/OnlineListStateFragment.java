package com.belmevex.mytest.activity.online_test.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;

/**
 * What the hub's overview and chart fragments share around their list: the error text with its
 * reload button and the loading view. Exactly one of the three states shows.
 */
abstract class OnlineListStateFragment extends BaseEventFragment {
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.kv_practice)
    View kv_practice;

    @BindString(R.string.loading_error)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;

    /** The list the loaded data fill. */
    abstract View list();

    /** The reload button: the fragment loads again. */
    @OnClick(R.id.btn_reload)
    public abstract void action(View view);

    /** Shows the error text with its reload button. */
    public final void showError(String text) {
        tv_error.setText(text);
        setViewVisibility(false, true, false);
    }

    public final void setViewVisibility(boolean showList, boolean showError, boolean showLoading) {
        list().setVisibility(showList ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }
}
