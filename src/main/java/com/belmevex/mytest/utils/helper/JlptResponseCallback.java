/*
 * Handles the network response for a JLPT test. It merges the answers saved in a JsonHmHistory
 * into the downloaded questions, writes the merged questions as JSON to a file named after the id,
 * and passes that JSON to the success callback. A null response, body, question set or part list,
 * or a null activity, sends control to the fail callback instead. Either callback may be null.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;

import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.sync_v2.JsonHmHistory;
import com.google.gson.Gson;

import java.util.Iterator;

import api.ResponseCallback;
import app.callback2.Command;
import app.callback2.SelectListener;
import retrofit2.Response;

public final class JlptResponseCallback implements ResponseCallback {
   public final JsonHmHistory history;
   public final Activity activity;
   public final long id;
   public final SelectListener successCallback;
   public final Command failCallback;

   public JlptResponseCallback(JsonHmHistory history, Activity activity, long id, SelectListener successCallback, Command failCallback) {
      this.history = history;
      this.activity = activity;
      this.id = id;
      this.successCallback = successCallback;
      this.failCallback = failCallback;
   }

   @Override
   public final void onResponse(Response response) {
      ObjectJLPT jlpt = null;
      if (response != null) {
         // The body is cast without a check, so the call must return ObjectJLPT.
         jlpt = (ObjectJLPT)response.body();
      }

      Command failCallback = this.failCallback;
      if (jlpt != null && jlpt.getQuestions() != null && jlpt.getQuestions().getPartNews() != null) {
         Questions questions = jlpt.getQuestions();
         // Restore the answers chosen in the saved history into the downloaded questions
         for (PartNew partNew : questions.getPartNews()) {
            Iterator<PartContent> contentIterator = partNew.getContent().iterator();
            while (contentIterator.hasNext()) {
               for (Question question : contentIterator.next().getQuestions()) {
                  for (int i = 0; i < question.getContent().size(); i++) {
                     // Keys are the question ID, a "$" and the sub-question index; for example, ID
                     // 57 at index 2 gives "57$2".
                     String key = question.getID() + "$" + i;
                     // The history, its user and the content map must be non-null, or this throws
                     // a NullPointerException.
                     Integer answer = this.history.getUser().getContent().get(key);
                     // Saved answers are shifted up by one so that 0 means unanswered: a stored 1
                     // becomes 2, and a missing key becomes 0.
                     int chooseAnswer = answer != null ? answer.intValue() + 1 : 0;
                     question.getContent().get(i).setChooseAnswer(chooseAnswer);
                  }
               }
            }
         }

         Activity activity = this.activity;
         if (activity != null) {
            String json = new Gson().toJson(questions);
            String fileName = this.id + ".json";
            // For id 42 the file name is 42.json; the path folder_json_jlpt/42.json is deleted
            // before the JSON is saved under that name.
            DialogHelper.deleteFolder(activity, "folder_json_jlpt/" + fileName);
            DialogHelper.saveJlptFile(activity, json, fileName);
            SelectListener successCallback = this.successCallback;
            if (successCallback != null) {
               // The success callback receives the same JSON string that was written to the file.
               successCallback.onSelect(json);
            }
         } else if (failCallback != null) {
            failCallback.execute();
         }
      } else if (failCallback != null) {
         failCallback.execute();
      }
   }
}
