package com.belmevex.mytest.activity.user;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmevex.mytest.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * FAQ. Its callers read the result: 112 opens the premium tab, 113 the JLPT tutorial; the
 * contact entry sends the support e-mail.
 */
@AndroidEntryPoint
public class FAQActivity extends FAQBaseActivity {
    public static final int RESULT_PREMIUM = 112;
    public static final int RESULT_TUTORIAL = 113;

    public FAQActivity() {
        injected = false;
        addOnContextAvailableListener(new FAQBackCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.faq);
        root.addView(title);
        addEntry(root, getString(R.string.upgrade_continue), () -> finishWith(RESULT_PREMIUM));
        addEntry(root, "JLPT", () -> finishWith(RESULT_TUTORIAL));
        addEntry(root, "Email", this::sendSupportEmail);
        setContentView(root);
    }

    private void addEntry(LinearLayout root, String label, Runnable action) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
