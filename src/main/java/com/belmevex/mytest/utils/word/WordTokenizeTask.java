/*
 * Collects the words in a Japanese sentence that the app treats as notable and returns them as a
 * JSON list. Candidates come, in order, from the entries of PhoneticFormatter.irregularWords found
 * in the text, then the first underlined span, then tagger tokens containing kanji or katakana.
 * Each word is added once, keeping the order in which it was first seen.
 */
package com.belmevex.mytest.utils.word;

import android.os.AsyncTask;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.other.JapaneseCharUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.java.sen.SenFactory;
import net.java.sen.dictionary.Token;

public class WordTokenizeTask extends AsyncTask<String, Void, String> {
    @Override
    public final String doInBackground(String[] objects) {
        String s = objects[0];
        ArrayList<String> irregularWords = PhoneticFormatter.irregularWords;
        ArrayList<String> finalIrregularWords = new ArrayList<>();
        for(String word : irregularWords){
            if(s.contains(word)){
                finalIrregularWords.add(word);
            }
        }

        // The underlined word is also collected, without its tags
        Matcher m = Pattern.compile("<u>.*?</u>").matcher(s);
        // Only the first <u> span is taken; for example, "<u>食べる</u>" yields 食べる once every tag is
        // stripped.
        if(m.find()){
            String word = m.group().replaceAll("<.*?>", "");
            if(!finalIrregularWords.contains(word)){
                finalIrregularWords.add(word);
            }
        }

        ArrayList<Token> tokens = new ArrayList<>();
        // If the tagger throws IOException, tokens stays empty and only the words found above are
        // returned.
        try {
            SenFactory.getStringTagger(null).analyze(s, tokens);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (Token token : tokens) {
            String word = token.getSurface();
            if(word != null && !word.isEmpty()){
                if(JapaneseCharUtils.containsKanji(word) || JapaneseCharUtils.containsKatakana(word)){
                    if(!finalIrregularWords.contains(word)){
                        finalIrregularWords.add(word);
                    }
                }
            }
        }

        // With no words, the result is an empty string rather than an empty JSON array.
        if(!finalIrregularWords.isEmpty()) {
            return AppHelpers.toJson(finalIrregularWords);
        }
        return "";
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}
