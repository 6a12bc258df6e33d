/*
 * Takes the editor HTML returned by a WebView script, unwraps it from its JSON string form,
 * rewrites drawing attributes to use single quotes, and sends the note through NotesClient. A note
 * whose detailNote carries an id is patched; otherwise a new note is posted for the question. That
 * post is answered by SaveTakeNoteCallback in mode 3, which takes its create-result branch. Empty
 * content, an empty title or an unset tag stop the save with a toast.
 */
package com.belmevex.mytest.activity.take_note;

import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.rest_api.migii_v2.NotesClient;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SaveNoteContentCallback implements ValueCallback<String> {
    public final CreateTakeNoteActivity activity;
    public final int questionId;

    public SaveNoteContentCallback(CreateTakeNoteActivity activity, int questionId) {
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    public void onReceiveValue(String value) {
        // evaluateJavascript delivers its result JSON-encoded, so a returned string arrives quoted
        // and escaped; lenient parsing reads that single top-level value.
        JsonReader jsonReader = new JsonReader(new StringReader(value));
        jsonReader.setLenient(true);

        try {
            // A non-string result, such as a JSON null, sends nothing and shows no message.
            if (jsonReader.peek() == JsonToken.STRING) {
                value = jsonReader.nextString();
                value = CreateTakeNoteActivity.decodeUnicodeEscapes(value);
                if (value == null || value.trim().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.no_content_message), Toast.LENGTH_SHORT).show();
                } else {
                    // Quote data-drawing JSON attributes with single quotes
                    Pattern pattern = Pattern.compile("data-drawing=\"(\\[\\{.*?\\}])\"");
                    // The non-greedy match stops at the first }]" so several attributes are each
                    // handled separately; e.g. data-drawing="[{"a":1}]" becomes
                    // data-drawing='[{"a":1}]'. quoteReplacement stops any $ or backslash inside
                    // the JSON from being read as a group reference.
                    Matcher matcher = pattern.matcher(value);
                    StringBuffer sb = new StringBuffer();

                    while (matcher.find()) {
                        matcher.appendReplacement(sb, Matcher.quoteReplacement("data-drawing='" + matcher.group(1) + "'"));
                    }
                    matcher.appendTail(sb);
                    String title = activity.binding.edtTitle.getText().toString();
                    // currentTag "-1" means no tag has been chosen; when both checks fail, the
                    // missing title is the one reported.
                    if (title.isEmpty() || Objects.equals(activity.currentTag, "-1")) {
                        Toast.makeText(activity,
                                title.isEmpty() ? activity.getString(R.string.no_title_message) : activity.getString(R.string.no_tag_message),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        activity.binding.progressBar.setVisibility(View.VISIBLE);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("title", title);
                        params.put("content", sb.toString());
                        params.put("language", activity.appHelper.getLocaleCode());
                        params.put("tag", String.valueOf(activity.currentTag));
                        params.put("status", activity.binding.switchPublic.isChecked() ? "public" : "private");

                        if (activity.detailNote != null && activity.detailNote.getData() != null && activity.detailNote.getData().getId() != null) {
                            new NotesClient(180000L).patchQuestionNote(activity.detailNote.getData().getId(), activity.appHelper.getUserField(0), params, new CreateTakeNoteCallback(activity, 17));
                        } else {
                            new NotesClient(180000L).postQuestionNote(activity.appHelper.getUserField(0), params, questionId, new SaveTakeNoteCallback(activity, questionId, 3));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A parse failure shows the exception text in a toast, and the progress bar is not
            // shown on that path.
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
