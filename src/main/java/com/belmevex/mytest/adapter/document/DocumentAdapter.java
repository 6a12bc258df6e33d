/*
 * Binds Document entries into card rows showing title, author, cover image, a saved toggle,
 * reading progress, a premium divider and a downloaded badge. The host assigns items and the three
 * DocumentListener fields before binding. detailListener serves both the detail and open buttons
 * through DocumentClickListener, saveListener goes to a DocumentActionListener on the save icon,
 * and actionListener goes to a dispatch listener on the card root. DocumentViewHolder resolves
 * every child view once, when it is created, so binding only reads the stored DocumentItemBinding.
 */
package com.belmevex.mytest.adapter.document;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DocumentItemBinding;

import com.belmevex.mytest.R;
import com.bumptech.glide.Glide;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentListener;

import app.ui.click.DispatchClickListener;

import java.util.List;

import views.ViewFinder;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    public interface DocumentAdapterCallback {
    }

    /**
     * Document objects, read by position; must be set before the RecyclerView asks for a count.
     */
    public List items;
    public DocumentListener detailListener;
    public DocumentListener saveListener;
    public DocumentListener actionListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(DocumentViewHolder holder, int position) {
        DocumentViewHolder viewHolder = holder;
        Document document = (Document) items.get(position);
        // The listeners are copied into locals at bind time, so a row keeps the listeners it was
        // last bound with until it is bound again.
        DocumentListener detailListener = this.detailListener;
        DocumentListener saveListener = this.saveListener;
        DocumentListener actionListener = this.actionListener;
        Context context = viewHolder.itemView.getContext();
        DocumentItemBinding binding = viewHolder.binding;
        // The translated name is used whenever it is non-null, even if empty; otherwise the
        // original name is shown.
        binding.title.setText(document.getNameTranslate() != null ? document.getNameTranslate() : document.getName());
        binding.author.setText(document.getAuthor());
        // Glide cancels any earlier load on the same ImageView, so a recycled row does not end up
        // showing another document's cover.
        Glide.with(viewHolder.itemView.getContext()).load(document.getImage()).into(binding.image);
        // Both drawables are fetched on every bind because the save listener needs them to swap
        // the icon later.
        Drawable drawableSaved = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.drawable_saved);
        Drawable drawableUnsaved = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.drawable_unsaved);
        boolean isSave = document.getIsSave();
        ImageView saveIcon = binding.saveIcon;
        // Saved documents get the saved drawable tinted color_red_2; unsaved ones get the unsaved
        // drawable tinted color_text_black_2.
        if (isSave) {
            saveIcon.setImageDrawable(drawableSaved);
            saveIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_red_2));
        } else {
            saveIcon.setImageDrawable(drawableUnsaved);
            saveIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_text_black_2));
        }
        saveIcon.setImageDrawable(document.getIsSave() ? drawableSaved : drawableUnsaved);
        Integer process = document.getProcess();
        ProgressBar progressBar = binding.progressBar;
        TextView percentText = binding.percentText;
        TextView statusText = binding.statusText;
        // Progress above 95 counts as complete: 96 shows "100%" with status_text, while 95 shows
        // "95%" with status_text_2. A null process shows "0%" with status_text_3.
        if (process != null) {
            if (document.getProcess().intValue() > 95) {
                statusText.setText(context.getString(R.string.status_text));
                percentText.setText("100%");
                progressBar.setProgress(100);
            } else {
                statusText.setText(context.getString(R.string.status_text_2));
                percentText.setText(document.getProcess() + "%");
                progressBar.setProgress(document.getProcess().intValue());
            }
        } else {
            percentText.setText("0%");
            progressBar.setProgress(0);
            statusText.setText(context.getString(R.string.status_text_3));
        }
        int premium = document.getPremium();
        View divider = binding.divider;
        // Only a premium value of exactly 1 hides the divider (8 is GONE); any other value shows
        // it (0 is VISIBLE).
        if (premium == 1) {
            divider.setVisibility(8);
        } else {
            divider.setVisibility(0);
        }
        // The detail and open buttons share detailListener and differ only in the mode value, and
        // DocumentClickListener makes the same call for both modes.
        DocumentClickListener detailClick = new DocumentClickListener(detailListener, document, 0);
        binding.detailButton.setOnClickListener(detailClick);
        DocumentClickListener openClick = new DocumentClickListener(detailListener, document, 1);
        binding.openButton.setOnClickListener(openClick);
        // A new toggle listener is made on each bind and carries this document and holder, so the
        // icon it updates is the one on the row it was bound to.
        saveIcon.setOnClickListener(new DocumentActionListener(viewHolder, saveListener, document, drawableUnsaved, context, drawableSaved));
        DispatchClickListener rootClick = new DispatchClickListener(10, actionListener, document);
        binding.root.setOnClickListener(rootClick);
        boolean downloaded = document.isDownloaded();
        View downloadedBadge = binding.downloadedBadge;
        // INVISIBLE, unlike GONE, keeps the badge's space in the layout, so rows line up whether
        // or not the document is downloaded.
        if (downloaded) {
            downloadedBadge.setVisibility(View.VISIBLE);
        } else {
            downloadedBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(ResultUtils.inflateView(parent, R.layout.item_document, parent, false));
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set to 0 in the static block and read by the click listeners.
         */
        public static final int defaultType;
        public final DocumentItemBinding binding;

        static {
            defaultType = 0;
        }

        /**
         * Resolves fourteen child views in a fixed order, plus the root cast to CardView. It
         * either stores them all in binding and returns, or throws. missingId always holds the id
         * currently being looked up, so the message names the first child that was absent.
         */
        public DocumentViewHolder(View view) {
            super(view);
            int missingId = R.id.document_view;
            // The view with id document_view fills the binding's first slot, and the one with id
            // playing_icon fills the image slot that Glide loads covers into.
            ImageView root = (ImageView) ViewFinder.findChildViewById(R.id.document_view, view);
            if (root != null) {
                missingId = R.id.btn_next;
                ImageView openButton = (ImageView) ViewFinder.findChildViewById(R.id.btn_next, view);
                if (openButton != null) {
                    missingId = R.id.save_icon;
                    ImageView saveIcon = (ImageView) ViewFinder.findChildViewById(R.id.save_icon, view);
                    if (saveIcon != null) {
                        missingId = R.id.playing_icon;
                        AppCompatImageView image = (AppCompatImageView) ViewFinder.findChildViewById(R.id.playing_icon, view);
                        if (image != null) {
                            missingId = R.id.divider_2;
                            AppCompatImageView divider = (AppCompatImageView) ViewFinder.findChildViewById(R.id.divider_2, view);
                            if (divider != null) {
                                missingId = R.id.first_frame;
                                FrameLayout firstFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.first_frame, view);
                                if (firstFrame != null) {
                                    missingId = R.id.second_frame;
                                    FrameLayout secondFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.second_frame, view);
                                    if (secondFrame != null) {
                                        // The inflated view itself must be a CardView; otherwise
                                        // this cast throws ClassCastException before the remaining
                                        // lookups run.
                                        CardView cardView = (CardView) view;
                                        missingId = R.id.progress_bar_2;
                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar_2, view);
                                        if (progressBar != null) {
                                            missingId = R.id.author;
                                            AppCompatTextView author = (AppCompatTextView) ViewFinder.findChildViewById(R.id.author, view);
                                            if (author != null) {
                                                missingId = R.id.downloaded_badge;
                                                AppCompatTextView downloadedBadge = (AppCompatTextView) ViewFinder.findChildViewById(R.id.downloaded_badge, view);
                                                if (downloadedBadge != null) {
                                                    missingId = R.id.extra_text;
                                                    TextView extraText = (TextView) ViewFinder.findChildViewById(R.id.extra_text, view);
                                                    if (extraText != null) {
                                                        missingId = R.id.status_text;
                                                        TextView statusText = (TextView) ViewFinder.findChildViewById(R.id.status_text, view);
                                                        if (statusText != null) {
                                                            missingId = R.id.percent_text;
                                                            TextView percentText = (TextView) ViewFinder.findChildViewById(R.id.percent_text, view);
                                                            if (percentText != null) {
                                                                missingId = R.id.tv_title;
                                                                AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_title,
                                                                        view);
                                                                if (title != null) {
                                                                    // binding is final, so it is assigned only on this
                                                                    // path; every other path reaches the throw.
                                                                    binding = new DocumentItemBinding(root, openButton, saveIcon, image, divider,
                                                                            firstFrame, secondFrame, cardView, progressBar, author, downloadedBadge,
                                                                            extraText, statusText, percentText, title);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
