/*
 * Lists documents and keeps two local JSON lists of them in SharedPreferences: bookmarks under
 * saved_documents and offline copies under a per-user key. Each save or remove reads the whole
 * list with Gson, changes it in memory and writes the whole list back. markSavedDocuments sets the
 * isSave flag on a freshly loaded page from the bookmark list, and loadDocuments asks the
 * repository for a page through a CallbackAdapter.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import ad.impl.CallbackAdapter;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class DocumentViewModel extends ViewModel {
    public final MutableLiveData savedDocuments = new MutableLiveData<>();
    /**
     * Starts with an empty HashMap, so getValue is not null before the first update.
     */
    public final MutableLiveData statusMap = new MutableLiveData<>(new HashMap<>());
    public final String[] categories = new String[] {"soumatome",
            "drill-drill",
            "kanzen-moshi",
            "moshi-to-taisaku",
            "super-moshi",
            "power-drill",
            "shinkanzen",
            "tettei-toreeningu",
            "try",
            "jitsuryoku-appu",
            "mimikara",
            "pattern-betsu-tettei-drill",
            "speed-master",
            "55-reading-comprehension",
            "gokaku-dekiru",
            "chokuzen-taisaku",
            "taisaku-mondai-yoten-seiri",
            "jlpt-taisaku",
            "news-de-manabu",
            "koushiki-mondaishuu",
            "kirari-nihongo",
            "nihongo-challenge",
            "minna",
            "kanji-masuta",
            "look-and-learn",
            "basic-kanji",
            "hajimete-nihongo",
            "mainichi-kikitori"
    };

    /** The user's language for the document lists: "id" for "in", "cn" for both Chinese codes. */
    public String userLanguage;

    public final SwaggerRepository repository;
    public final PreferenceHelper preferences;
    public final Context context;

    @Inject
    public DocumentViewModel(Application application, SwaggerRepository repository) {
        this.repository = repository;
        this.preferences = AppSession.getInstance(application.getApplicationContext()).preferences;
        this.context = application.getApplicationContext();
    }

    /**
     * Sets isSave in place on each given document, true when the saved_documents list holds an
     * entry with an equal id. The saved ids go into a HashMap first, so each document needs one
     * lookup instead of a scan of the whole list.
     */
    public final void markSavedDocuments(List<Document> documents) {
        String savedDocsJson = preferences.sharedPreferences.getString("saved_documents", "");

        // An empty string is the default when nothing was ever saved, so in that case every
        // document is set to false.
        if (!savedDocsJson.isEmpty()) {
            Type savedType = new TypeToken<List<Document>>(){}.getType();
            List<Document> savedDocs = new Gson().fromJson(savedDocsJson, savedType);

            HashMap<Object, Document> savedMap = new HashMap<>();
            for (Document doc : savedDocs) {
                savedMap.put(doc.getId(), doc);
            }

            for (Document doc : documents) {
                // Example: if the saved ids are 3 and 9, incoming documents with ids 3 and 4 get
                // true and false.
                doc.setIsSave(savedMap.containsKey(doc.getId()));
            }
        } else {
            for (Document doc : documents) {
                doc.setIsSave(false);
            }
        }
    }

    /**
     * Requests one page of the document list filtered by text, order and listening, passing null
     * for the parameters this screen does not set. The reply goes to a CallbackAdapter that
     * receives this ViewModel and the selector 24.
     */
    public final void loadDocuments(String text, Integer page, String orderBy, String listening) {
        // Whatever userLanguage holds at call time, including null if it was never set, is sent as
        // the category argument.
        String category = this.userLanguage;
        String userToken = preferences.getUserField(0);
        CallbackAdapter callback = new CallbackAdapter(DocumentViewModel.this, 24);
        repository.getListDocument(category, text, null, page, null, null, orderBy, listening, userToken, null, callback);
    }

    /**
     * Offline copies are stored per user under offline_documents_ followed by the user id number.
     * A missing key, an empty string or any exception, such as malformed JSON, returns a new empty
     * list.
     */
    public final List<Document> getOfflineDocuments() {
        try {
            String key = "offline_documents_" + preferences.getUserIdNumber();
            String json = preferences.sharedPreferences.getString(key, "");

            if (!json.isEmpty()) {
                Type type = new TypeToken<List<Document>>(){}.getType();
                return new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Inserts or replaces: the first stored entry with the same id is overwritten, otherwise the
     * document is appended. The whole list is then written back with apply, which updates memory
     * at once and writes to disk asynchronously.
     */
    public final void saveOfflineDocument(Document document) {
        try {
            String key = "offline_documents_" + preferences.getUserIdNumber();
            String currentDocsJson = preferences.sharedPreferences.getString(key, "");

            List<Document> currentDocs = currentDocsJson.isEmpty() ?
                    new ArrayList<>() :
                    new Gson().fromJson(currentDocsJson,
                            new TypeToken<List<Document>>(){}.getType());

            boolean exists = false;
            for (int i = 0; i < currentDocs.size(); i++) {
                // Example: stored ids 1, 5 and a document with id 5 replace the second entry, so
                // the list stays at two items.
                if (currentDocs.get(i).getId() == document.getId()) {
                    currentDocs.set(i, document); // Update existing document
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                currentDocs.add(document);
            }

            String updatedJson = new Gson().toJson(currentDocs);
            final String k = "offline_documents_" + preferences.getUserIdNumber();
            preferences.sharedPreferences.edit().putString(k, updatedJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bookmarks use the single key saved_documents, which has no user id suffix, unlike the
     * offline list.
     */
    public final void saveDocument(Document document) {
        String savedDocsJson = preferences.sharedPreferences.getString("saved_documents", "");
        List<Document> savedDocs = savedDocsJson.isEmpty() ?
                new ArrayList<>() : new Gson().fromJson(savedDocsJson, new TypeToken<List<Document>>(){}.getType());

        // TRÁNH LƯU DOCUMENT TRÙNG LẶP
        for (Document doc : savedDocs) {
            // An id that is already saved returns without writing, so repeated saves keep one copy
            // and do not refresh the stored entry.
            if (doc.getId() == document.getId()) {
                return;
            }
        }
        savedDocs.add(document);
        String json = new Gson().toJson(savedDocs);
        AppHelpers.putString("saved_documents", preferences.sharedPreferences, json);
    }

    /**
     * Scans from the end and removes only the first match found there. When nothing is stored it
     * does nothing; otherwise the list is rewritten even if no id matched.
     */
    public final void removeSavedDocument(Document document) {
        String savedDocsJson = preferences.sharedPreferences.getString("saved_documents", "");
        if (!savedDocsJson.isEmpty()) {
            List<Document> savedDocs = new Gson().fromJson(savedDocsJson, new TypeToken<List<Document>>(){}.getType());
            for (int i = savedDocs.size() - 1; i >= 0; i--) {
                if (savedDocs.get(i).getId() == document.getId()) {
                    savedDocs.remove(i);
                    break;
                }
            }

            String json = AppHelpers.toJson(savedDocs);
            AppHelpers.putString("saved_documents", preferences.sharedPreferences, json);
        }
    }
}
