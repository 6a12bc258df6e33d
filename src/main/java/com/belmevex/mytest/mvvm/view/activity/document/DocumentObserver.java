/*
 * A LiveData observer shared by two activities, where kind chooses the value it expects: a
 * document list, a download-progress map, or a single document. Kind 0 marks offline copies,
 * stores the list and refreshes the list screen. Kind 1 writes progress text into visible rows.
 * Other kinds load the document into the content screen's web viewer. Each case casts both the
 * activity and the value, so the kind must match both the LiveData being observed and the activity
 * that observes it.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DocumentItemBinding;
import app.storage.CommonUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.document.DocumentAdapter;
import com.belmevex.mytest.mvvm.model.Document;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DocumentObserver implements Observer {
    public final int kind;
    public final BaseActivity activity;

    public DocumentObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                DocumentActivity documentActivity = (DocumentActivity) activity;
                List list = (List) value;
                if (list != null) {
                    // The observed list becomes the activity's list directly, and its Document
                    // objects are changed in place below.
                    documentActivity.documents = list;

                    // Mark each document that is also stored offline as downloaded.
                    for (Document document : (List<Document>) list) {
                        boolean downloaded = false;
                        // getOfflineDocuments is called again for each document and scanned
                        // linearly for a matching id.
                        Iterator offlineIterator = documentActivity.viewModel.getOfflineDocuments().iterator();

                        while (offlineIterator.hasNext()) {
                            Document offlineDocument = (Document) offlineIterator.next();
                            if (offlineDocument.getId() == document.getId()) {
                                downloaded = true;
                                break;
                            }
                        }

                        // Written on every pass, so a document that no longer has an offline copy
                        // is reset to false.
                        document.setDownloaded(downloaded);
                    }
                } else {
                    // With no list, the screen shows the offline documents instead.
                    documentActivity.documents = documentActivity.viewModel.getOfflineDocuments();
                }

                // Both paths then update counts, mark saved documents, give the adapter this same
                // list, redraw every row and hide the progress bar.
                documentActivity.updateCounts(documentActivity.documents);
                documentActivity.viewModel.markSavedDocuments(documentActivity.documents);
                documentActivity.adapter.items = documentActivity.documents;
                documentActivity.adapter.notifyDataSetChanged();
                documentActivity.binding.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                Map<Integer, String> progressMap = (Map<Integer, String>) value;
                DocumentActivity downloadActivity = (DocumentActivity) activity;
                if (progressMap != null) {
                    // Only rows whose document is flagged as downloading and whose id is a key in
                    // the map are updated.
                    for (int i = 0; i < downloadActivity.adapter.items.size(); i = i + 1) {
                        DocumentAdapter documentAdapter = downloadActivity.adapter;
                        boolean inRange = ((i >= 0) && (i < documentAdapter.items.size()));
                        Document loadingDocument = inRange ? (Document) documentAdapter.items.get(i) : null;
                        if (loadingDocument != null && loadingDocument.isDownloading() && progressMap.containsKey(loadingDocument.getId())) {
                            String downloadProgress = progressMap.get(loadingDocument.getId());
                            // findViewHolderForAdapterPosition returns null for rows that are not
                            // laid out. Off-screen rows are therefore skipped and show no text
                            // until a later update.
                            RecyclerView.ViewHolder viewHolder = downloadActivity.binding.recyclerView.findViewHolderForAdapterPosition(i);
                            if (viewHolder instanceof DocumentAdapter.DocumentViewHolder) {
                                DocumentItemBinding itemBinding = ((DocumentAdapter.DocumentViewHolder) viewHolder).binding;
                                // The text is shown first and hidden again only when it equals
                                // exactly "100%". A value such as "42%" stays visible.
                                itemBinding.tvProgress.setVisibility(View.VISIBLE);
                                itemBinding.tvProgress.setText(downloadProgress);
                                if (downloadProgress.equals("100%")) {
                                    itemBinding.tvProgress.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                }

                return;
            default:
                // Default kind: a null document leaves the content screen unchanged.
                DocumentContentActivity contentActivity = (DocumentContentActivity) activity;
                Document document = (Document) value;
                if (document != null) {
                    contentActivity.document = document;
                    contentActivity.binding.toolbar.setTitleToolbar(document.getNameTranslate());
                    // A non-zero audio flag shows the voice icon, and zero hides the icon.
                    if (document.getHasAudio() != 0) {
                        contentActivity.binding.toolbar.setIconInfo(R.drawable.ic_voice_to_voice);
                    } else {
                        contentActivity.binding.toolbar.hideIconInfo();
                    }

                    // The bundled viewer page opens the document URL at the saved page; for page 3
                    // the query ends with "&currentpage=3".
                    String urlPdfViewer = CommonUtils.newBuilderThree("file:///android_asset/web/viewer.html?file=", contentActivity.document.getUrl(), "&currentpage=")
                            .append(contentActivity.document.getCurrentPage()).toString();
                    contentActivity.binding.webView.loadUrl(urlPdfViewer);
                } else {
                }
        }

    }
}
