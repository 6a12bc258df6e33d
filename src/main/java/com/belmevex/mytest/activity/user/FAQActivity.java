package com.belmevex.mytest.activity.user;

import android.os.Bundle;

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
        setContentView(R.layout.activity_faq);
        findViewById(R.id.btn_faq_premium).setOnClickListener(v -> finishWith(RESULT_PREMIUM));
        findViewById(R.id.btn_faq_tutorial).setOnClickListener(v -> finishWith(RESULT_TUTORIAL));
        findViewById(R.id.btn_faq_email).setOnClickListener(v -> sendSupportEmail());
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
