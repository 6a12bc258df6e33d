/*
 * Gson type token for ArrayList<JSONExamObject.Question>, so a JSON array can be read as that
 * generic list; it also keeps its owning fragment.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class QuestionListTypeToken extends TypeToken<ArrayList<JSONExamObject.Question>> {
   final RouteDetailFragment owner;

   public QuestionListTypeToken(RouteDetailFragment owner) {
      this.owner = owner;
   }

}
