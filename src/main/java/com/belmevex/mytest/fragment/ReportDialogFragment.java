package com.belmevex.mytest.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.enums.EnumReportPractice;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import retrofit2.Response;

/**
 * Lets the user report a wrong question. The report goes to Questions/errorQuestionReport with
 * the question id and the typed text, and the reply comes back through onReportResponse.
 */
public class ReportDialogFragment extends DialogFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_QUESTION_ID = "question_id";
    private static final String ARG_TOKEN = "access_token";
    private static final String ARG_SIGNED_IN = "signed_in";
    private static final String ARG_USER = "user";

    public EnumReportPractice type;
    public int questionId;
    public String accessToken;
    public boolean signedIn;
    public String user;

    /**
     * @param type       the screen the question comes from, sent in front of the text
     * @param questionId the id of the reported question
     * @param token      the user's access token
     * @param signedIn   false shows the sign-in notice instead of sending
     * @param user       the user's name or mail, kept with the report
     */
    public static ReportDialogFragment newInstance(EnumReportPractice type, int questionId, String token, boolean signedIn, String user) {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type != null ? type.name() : null);
        args.putInt(ARG_QUESTION_ID, questionId);
        args.putString(ARG_TOKEN, token);
        args.putBoolean(ARG_SIGNED_IN, signedIn);
        args.putString(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String typeName = args.getString(ARG_TYPE);
            type = typeName != null ? EnumReportPractice.valueOf(typeName) : null;
            questionId = args.getInt(ARG_QUESTION_ID, -1);
            accessToken = args.getString(ARG_TOKEN);
            signedIn = args.getBoolean(ARG_SIGNED_IN);
            user = args.getString(ARG_USER);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setMinLines(3);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_question)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.send, null)
                .create();
        // The positive button is wired after show, so an empty text keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (content.isEmpty()) {
                return;
            }
            send(content);
        }));
        return dialog;
    }

    private void send(String content) {
        if (!signedIn || accessToken == null || accessToken.isEmpty() || questionId < 0) {
            Toast.makeText(requireContext(), R.string.you_must_sign_in_to_feedback, Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
            return;
        }
        String text = type != null ? "[" + type.name() + "] " + content : content;
        new MigiiRepository().reportErrorQuestion(accessToken, questionId, text, this);
    }

    /**
     * The server's reply; null when the request failed.
     */
    public void onReportResponse(Response<String> response) {
        if (getContext() != null) {
            boolean sent = response != null && response.isSuccessful();
            Toast.makeText(getContext(), sent ? R.string.report_sent : R.string.error_connection, Toast.LENGTH_SHORT).show();
        }
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
