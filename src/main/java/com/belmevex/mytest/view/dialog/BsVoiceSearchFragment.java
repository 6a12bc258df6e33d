/*
 * Runs Android speech recognition for dictionary search in a bottom sheet, switching between
 * Japanese and the device's stored language. onViewCreated binds views, builds the recognizer and
 * its intent, and may start listening at once. The recognition listener, startListening and
 * resetListeningState flip the title, spinner and mic icon between listening and idle. Results are
 * posted to the word list as a ResultRunnable, and setJapanese rewrites the intent's language and
 * restarts listening. The recognizer is released in onDismiss or onDestroy, whichever runs first.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.adapter.dict.AdapterVoiceSeachDict;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class BsVoiceSearchFragment extends BottomSheetDialogFragment {
    /**
     * True means the Japanese tab is selected. It starts true to match the Japanese language put
     * in the intent and the tab styling applied in onViewCreated.
     */
    public boolean japanese = true;
    /**
     * Cleared when there is no context or the device reports no recognition service, and
     * startListening then does nothing.
     */
    public boolean speechAvailable = true;
    /**
     * Set only when speech actually begins, not when startListening is called. A mic tap before
     * speech starts therefore calls startListening again instead of stopListening.
     */
    public boolean listening = false;
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    @BindView
    ImageView btn_close, ic_micro;
    @BindView
    TextView tv_jp, tv_title, tv_language_other;
    @BindView
    RecyclerView rv_word;
    @BindDrawable
    Drawable ic_pause_audio, iv_micro;
    @BindView
    SpinKitView kv_loading;
    @BindString
    String say_something, that_is_what_i_hear, language, something_wrong;
    @BindView
    RelativeLayout relative_parent;
    public DictActionHandler resultCallback;
    /**
     * Run from onDismiss after the recognizer has been released; null is allowed.
     */
    public DictActionHandler dismissCallback;
    public AdapterVoiceSeachDict adapter;
    public final RecognitionListener recognitionListener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {

        }

        @Override
        public void onBeginningOfSpeech() {
            listening = true;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onError(int error) {
            // Any recognizer error returns the screen to idle, so the next mic tap starts a new
            // session.
            resetListeningState();
        }

        @Override
        public void onResults(Bundle results) {
            if (results != null) {
                // Posting to rv_word defers result handling to the UI thread's queue until after
                // this callback returns. A null bundle is skipped, but the idle state is still
                // restored.
                rv_word.post(new ResultRunnable(0, BsVoiceSearchFragment.this, results));
            }
            resetListeningState();
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }
    };

    public BsVoiceSearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyBaseTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_bs_voice_search, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 14));
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle SavedInstanceState) {
        super.onViewCreated(view, SavedInstanceState);
        ButterKnife.bind(this, view);
        PreferenceHelper pref = AppSession.getInstance(getContext()).preferences;
        relative_parent.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#96000000", 0));
        btn_close.setOnClickListener(v -> dismiss());
        ic_micro.setBackground(GradientDrawableUtils.createOvalColorDrawable(getContext(), R.color.red));
        tv_jp.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.main_color),
                null, null, DialogHelper.scaleDimension(4f, getContext())));
        tv_language_other.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 4f));
        tv_jp.setTextColor(Color.WHITE);
        tv_language_other.setTextColor(Color.BLACK);
        String languageDevice = pref.getLanguageDevice();
        // An empty stored language falls back to the value bound into `language`. The field is
        // then replaced by the effective code, which the tab label and setJapanese's locale
        // mapping both read. For example, a stored "vi" leaves language as "vi", and switching to
        // that tab later asks for "vi_VN".
        if (languageDevice.isEmpty()) languageDevice = language;
        language = languageDevice;
        tv_language_other.setText(DialogHelper.getLanguageName(getContext(), languageDevice));
        rv_word.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_word.setHasFixedSize(true);
        // The list starts empty. The adapter holds this same list, and selections go to a
        // VoiceSearchResultHandler wrapping this fragment.
        ArrayList items = new ArrayList<>();
        VoiceSearchResultHandler voiceSearchResultHandler = new VoiceSearchResultHandler(this);
        AdapterVoiceSeachDict voiceAdapter = new AdapterVoiceSeachDict();
        voiceAdapter.items = items;
        voiceAdapter.listener = voiceSearchResultHandler;
        adapter = voiceAdapter;
        rv_word.setAdapter(voiceAdapter);
        if (getContext() != null)
            speechAvailable = SpeechRecognizer.isRecognitionAvailable(getContext());
        else speechAvailable = false;
        if (speechAvailable && getActivity() != null) {
            // If no activity is attached or the recognizer comes back null, recognizerIntent stays
            // null and startListening returns early for the life of this view.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            if (speechRecognizer != null) {
                speechRecognizer.setRecognitionListener(recognitionListener);
                recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getActivity().getApplication().getPackageName());
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Japanese comes first, matching japanese = true; setJapanese overwrites this
                // extra when the tab changes.
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, java.util.Locale.JAPANESE.toString());
                // Asks the recognizer for up to 1000 candidate transcriptions.
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1000);
            }
        }
        // Listening starts automatically only when DialogHelper.checkStoragePermission passes and
        // the network is connected. With the check passed but no connection, a toast asks the user
        // to connect. Otherwise nothing starts until a mic tap or onRequestPermissionsResult.
        if (DialogHelper.checkStoragePermission(requireActivity())) {
            if (NetworkUtils.isConnected(requireContext())) startListening();
            else Toast.makeText(getContext(), getString(R.string.connect_to_use), Toast.LENGTH_LONG).show();
        }

        // While listening, a tap ends the session through stopListening, and the results or an
        // error then reset the UI through the listener.
        ic_micro.setOnClickListener(v -> {
            if (!listening) startListening();
            else {
                if (speechRecognizer != null) speechRecognizer.stopListening();
            }
        });
        tv_jp.setOnClickListener(v -> setJapanese(true));
        tv_language_other.setOnClickListener(v -> setJapanese(false));
    }

    public final void startListening() {
        // One guard covers every way setup can fail: no recognition service, no activity, or a
        // null recognizer.
        if (recognizerIntent == null || speechRecognizer == null || !speechAvailable) return;
        tv_title.setText(say_something);
        kv_loading.setVisibility(View.VISIBLE);
        ic_micro.setImageDrawable(ic_pause_audio);
        try {
            speechRecognizer.startListening(recognizerIntent);
        } catch (SecurityException se) {
            // The toast shows the something_wrong text with the exception message appended
            // directly after it.
            Toast.makeText(getContext(), getString(R.string.something_wrong) + se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the idle state; it is called on error, after results and on a denied permission.
     * Setting listening to false lets the next mic tap start again.
     */
    public final void resetListeningState() {
        tv_title.setText(that_is_what_i_hear);
        kv_loading.setVisibility(View.INVISIBLE);
        ic_micro.setImageDrawable(iv_micro);
        listening = false;
    }

    @Override
    public void onDestroy() {
        // The same release runs in onDismiss. Nulling the field after destroy makes whichever of
        // the two runs second skip the release.
        if (speechRecognizer != null) {
            try {
                speechRecognizer.stopListening();
                speechRecognizer.destroy();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            speechRecognizer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (speechRecognizer != null) {
            try {
                speechRecognizer.stopListening();
                speechRecognizer.destroy();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            speechRecognizer = null;
        }
        // The callback runs after the recognizer is gone and before the fragment's own dismiss
        // handling.
        if (dismissCallback != null) dismissCallback.execute();
        super.onDismiss(dialog);
    }

    public final void setJapanese(boolean japanese) {
        if (getContext() == null) return;
        // Returning on an unchanged selection means tapping the active tab neither restyles the
        // tabs nor restarts listening.
        if (this.japanese == japanese) return;
        // The selected tab gets the main-color rounded background with white text, and the other
        // tab a white background with black text.
        if (japanese) {
            tv_jp.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.main_color),
                    null, null, DialogHelper.scaleDimension(4f, getContext())));
            tv_language_other.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 4f));
            tv_jp.setTextColor(Color.WHITE);
            tv_language_other.setTextColor(Color.BLACK);
        } else {
            tv_language_other.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.main_color),
                    null, null, DialogHelper.scaleDimension(4f, getContext())));
            tv_jp.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 4f));
            tv_language_other.setTextColor(Color.WHITE);
            tv_jp.setTextColor(Color.BLACK);
        }
        this.japanese = japanese;
        // The intent only exists when speech recognition is available
        if (recognizerIntent != null) {
            if (japanese) {
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, java.util.Locale.JAPANESE.toString());
            } else {
                // Maps the effective language code to a locale string, adding a region where the
                // code has none: "en" gives "en_US" and "zh-TW" gives "zh_TW". Unlisted codes
                // containing a hyphen are split on it, so "zh-HK" gives "zh_HK". Codes without one
                // become a bare language, such as "th".
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, (switch (language) {
                    case "vi" -> new Locale(language, "VN");
                    case "en" -> new Locale(language, "US");
                    case "ru" -> new Locale(language, "RU");
                    case "my" -> new Locale(language, "MM");
                    case "de" -> new Locale(language, "DE");
                    case "es" -> new Locale(language, "ES");
                    case "pt" -> new Locale(language, "PT");
                    case "zh-CN" -> new Locale("zh", "CN");
                    case "zh-TW" -> new Locale("zh", "TW");
                    case "ko" -> new Locale(language, "KR");
                    case "in" -> new Locale(language, "ID");
                    case "fr" -> new Locale(language, "FR");
                    default -> {
                        if (language.contains("-")) {
                            String[] codes = language.split("-");
                            yield new Locale(codes[0], codes[1]);
                        } else yield new Locale(language);
                    }
                }).toString()
                );
            }
        }
        // Restarts recognition in the newly chosen language; it returns at once if no recognizer
        // was set up.
        startListening();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled here. A grant starts listening, while an empty result
        // or a denial restores the idle UI.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startListening();
            } else resetListeningState();
        }
    }
}
