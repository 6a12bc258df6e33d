/*
 * Binds notes, each a ListTakeNote.Datum, into swipeable rows with author avatar and name, title,
 * colored tag, creation date, like count and state, and an optional question excerpt.
 * onCreateViewHolder builds a bare placeholder row for type 0, otherwise a NoteViewHolder whose
 * children are looked up one by one and wired to a SwipeStateListener and a SwipeTouchListener.
 * onBindViewHolder copies the position and the PairIntListener onto the holder and attaches click
 * listeners, so edit, share, delete and row actions reach that callback as (code, position) pairs.
 * Rows authored by userId can be swiped and hide the delete icon; other rows show it and take row
 * clicks.
 */
package com.belmevex.mytest.adapter.take_note;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.NoteBinding;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;
import app.ui.click.DispatchClickListener;
import com.belmevex.mytest.R;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import views.ViewFinder;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public NoteBinding binding;
        /**
         * Copied from the adapter on every bind, so DeleteActionTask, which only reaches the
         * holder, can report through it.
         */
        public PairIntListener callback;
        /**
         * Row index from the latest bind, -1 until the first bind; DeleteActionTask sends it with
         * code 0.
         */
        public int position;
        /**
         * Last MotionEvent action recorded by SwipeTouchListener, -1 before any touch;
         * SwipeStateListener acts on an open only when it equals 1, ACTION_UP.
         */
        public int swipeAction;
        /**
         * Starts true, is cleared when the layout starts closing and set again once it has closed;
         * an open seen while it is false does nothing.
         */
        public boolean swipeOpen;
        public NoteViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final Context context;
    /**
     * Always true from the constructor; when false, the question excerpt stays hidden.
     */
    public final boolean showQuestionText;
    /**
     * Held by reference, not copied; each element must be a ListTakeNote.Datum or the casts in
     * getItemViewType and onBindViewHolder throw.
     */
    public ArrayList items;
    /**
     * Compared with each note's user id to choose between owner controls and viewer controls.
     */
    public final int userId;
    public final SelectListener clickListener;
    public final PairIntListener callback;
    /**
     * False unless set from outside, and while false getItemViewType never returns the placeholder
     * type.
     */
    public boolean hasFooter;

    public NoteAdapter(Context context, ArrayList dataList, int userId, SelectListener clickListener, PairIntListener callback) {
        this.context = context;
        this.items = dataList;
        this.clickListener = clickListener;
        this.callback = callback;
        this.userId = userId;
        this.showQuestionText = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder only when all three hold. With 5 items, position 4 gives type 0 if its
        // typeTest is 1 and hasFooter is true; every other case gives 1.
        return (((ListTakeNote.Datum) items.get(position)).getTypeTest() == 1 && position == items.size() - 1 && hasFooter) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the list end, leaving the row as it was.
        if (position >= items.size()) return;

        if (holder instanceof NoteViewHolder) {
            NoteViewHolder h = (NoteViewHolder) holder;
            h.position = position;
            h.callback = callback;
            ListTakeNote.Datum item = (ListTakeNote.Datum) items.get(position);

            // The default avatar URL is treated like no avatar; in both cases Glide clears the
            // view so a recycled row keeps no earlier author's picture.
            if (item.getUserAvatar() != null && !item.getUserAvatar().equals("https://notes.example/assets/img/avatar_default.png"))
                Glide.with(context)
                        .load(item.getUserAvatar())
                        .into(h.binding.avatar);
            else Glide.with(context).clear(h.binding.avatar);

            h.binding.nameText.setText(item.getUserName() != null ? item.getUserName() : "");
            h.binding.titleText.setText(item.getTitle() != null ? item.getTitle() : "");
            // A missing tag becomes an empty code before the lookup, and a null label becomes
            // empty text.
            String tag = DialogHelper.codeToLabel(context, item.getTag() != null ? item.getTag() : "");
            h.binding.tagText.setText(tag == null ? "" : tag);

            String rawDate = item.getCreatedAt() != null ? item.getCreatedAt() : "";
            try {
                // The input pattern expects a UTC timestamp with milliseconds and a literal Z; an
                // empty or differently shaped string throws ParseException and the date shows as a
                // single space. The output pattern has no time zone set, so day/month/year is
                // printed in the device's default zone after a bullet.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = inputFormat.parse(rawDate);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                if (date != null) {
                    String formattedDate = outputFormat.format(date);
                    ((NoteViewHolder) holder).binding.dateText.setText("\u2022 " + formattedDate);
                }
                else ((NoteViewHolder) holder).binding.dateText.setText(" ");
            } catch (ParseException e) {
                h.binding.dateText.setText(" ");
            }

            // Tag codes "1", "2" and "3" pick their own fill colors; any other code, including the
            // empty one from a null tag, keeps the default. For example tag "2" puts #FE9A05
            // behind the label, with corner value 8.
            String t = (item.getTag() != null ? item.getTag() : "");
            String hex_color = "#3DD0FF"; // default
            if (t != null) {
                switch (t) {
                    case "1":
                        hex_color = "#EF494F";
                        break;
                    case "2":
                        hex_color = "#FE9A05";
                        break;
                    case "3":
                        hex_color = "#F1D863";
                        break;
                }
            }
            h.binding.tagText.setBackground(GradientDrawableUtils.createRectColorDrawable(context, hex_color, 8));

            int likes = item.getTotalLikes();
            // INVISIBLE keeps the counter's space, so the row does not shift when likes drop to
            // zero; negative counts are hidden as well.
            h.binding.likesText.setVisibility(likes > 0 ? View.VISIBLE : View.INVISIBLE);
            h.binding.likesText.setText(String.valueOf(likes));
            // Any nonzero flag counts as liked.
            if (item.getIsLiked() != 0) {
                h.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_saved));
                h.binding.likeIcon.setColorFilter(Color.parseColor("#fa5353"));
            } else {
                h.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_unsaved));
                h.binding.likeIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_text_black_2));
            }

            // qst text
            String qstText = "";
            // Excerpt precedence: the general read text, then the first content entry's question,
            // then that entry's explanation in the language named by R.string.language_2, where
            // the string "null" counts as empty. With empty read text and a first entry holding a
            // question, that question is shown.
            if (item.getQuestion_general() != null && item.getQuestion_general().getTxt_read() != null && !item.getQuestion_general().getTxt_read().isEmpty()) {
                qstText = item.getQuestion_general().getTxt_read();
            } else if (item.getQuestion_content() != null && !item.getQuestion_content().isEmpty()) {
                if (item.getQuestion_content().get(0) != null && item.getQuestion_content().get(0).getQuestion() != null && !item.getQuestion_content().get(0).getQuestion().isEmpty()) {
                    qstText = item.getQuestion_content().get(0).getQuestion();
                }else if (item.getQuestion_content().get(0) != null && item.getQuestion_content().get(0).getExplainAllFromLanguage(context.getString(R.string.language_2)) != null) {
                    String s = item.getQuestion_content().get(0).getExplainAllFromLanguage(context.getString(R.string.language_2));
                    qstText = (s != null && !s.equals("null") ? s : "");
                }
            }
            // Flag 0 is HtmlCompat's legacy mode, so markup in the excerpt is rendered rather than
            // shown as tags.
            if (showQuestionText && !qstText.isEmpty()) {
                h.binding.questionText.setVisibility(View.VISIBLE);
                h.binding.questionText.setText(HtmlCompat.fromHtml(qstText, 0));
            } else {
                h.binding.questionText.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on every bind so they carry this bind's item and position; the
            // number passed to ItemClickListener selects delete, edit, share or whole-row
            // behavior.
            h.binding.likeIcon.setOnClickListener(new DispatchClickListener(15, this, item));
            h.binding.deleteIcon.setOnClickListener(new ItemClickListener(this, position, 0));
            h.binding.editLayout.setOnClickListener(new ItemClickListener(this, position, 1));
            h.binding.shareLayout.setOnClickListener(new ItemClickListener(this, position, 2));
            // Owner's note: swiping reveals the actions, the delete icon hides, and the row click
            // is removed so a recycled holder drops a listener set for another user's note.
            if (userId == item.getUser_id()) {
                h.binding.deleteIcon.setVisibility(View.GONE);
                h.binding.swipeLayout.setSwipeEnabled(true);
                holder.itemView.setOnClickListener(null);
            } else {
                h.binding.deleteIcon.setVisibility(View.VISIBLE);
                h.binding.swipeLayout.setSwipeEnabled(false);
                // Other users' notes cannot be swiped; a row click goes through ItemClickListener
                // type 3 and ends as callback code 0 after the press animation.
                holder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 rows get no binding and are never filled, since onBindViewHolder only handles
        // NoteViewHolder.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_note, parent, false);
            PlaceholderViewHolder placeholder = new PlaceholderViewHolder(view);
            // the placeholder layout's root must be a RelativeLayout
            RelativeLayout root = (RelativeLayout) view;
            return placeholder;
        } else {
            View view = inflater.inflate(R.layout.item_note_2, parent, false);
            NoteViewHolder holder = new NoteViewHolder(view);
            // Fresh state before any bind or touch: swipe not closing, no position, no recorded
            // action.
            holder.swipeOpen = true;
            holder.position = -1;
            holder.swipeAction = -1;

            // look up each child in turn; the first missing one ends the block and is reported below
            int missingId;
            // If, say, note_view_8 is missing, the block breaks with missingId still holding that
            // id and the exception below names its resource; only a complete lookup reaches the
            // return.
            bind:
            {
                missingId = R.id.note_view;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
                if (frameLayout == null) break bind;
                missingId = R.id.iv_avatar;
                CircleImageView avatar = (CircleImageView) ViewFinder.findChildViewById(missingId, view);
                if (avatar == null) break bind;
                missingId = R.id.note_view_2;
                ImageView likeIcon = (ImageView) ViewFinder.findChildViewById(missingId, view);
                if (likeIcon == null) break bind;
                missingId = R.id.note_view_3;
                ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(missingId, view);
                if (deleteIcon == null) break bind;
                missingId = R.id.note_view_4;
                // note_view_4 and note_view_7 are only checked for presence and are not kept in
                // the binding.
                if ((RelativeLayout) ViewFinder.findChildViewById(missingId, view) == null) break bind;
                missingId = R.id.note_view_5;
                RelativeLayout editLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                if (editLayout == null) break bind;
                missingId = R.id.note_view_6;
                RelativeLayout shareLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                if (shareLayout == null) break bind;
                missingId = R.id.note_view_7;
                if ((RelativeLayout) ViewFinder.findChildViewById(missingId, view) == null) break bind;
                // The inflated root itself must be the SwipeLayout, or this cast throws
                // ClassCastException.
                SwipeLayout swipeLayout = (SwipeLayout) view;
                missingId = R.id.note_view_8;
                TextView likesText = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (likesText == null) break bind;
                missingId = R.id.tv_name_user;
                TextView nameText = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (nameText == null) break bind;
                missingId = R.id.note_view_9;
                TextView questionText = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (questionText == null) break bind;
                missingId = R.id.create_take_note_view_21;
                TextView tagText = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (tagText == null) break bind;
                missingId = R.id.tv_time;
                TextView dateText = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (dateText == null) break bind;
                missingId = R.id.tv_title;
                TextView titleText = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (titleText == null) break bind;
                missingId = R.id.note_view_10;
                RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                if (contentLayout == null) break bind;

                holder.binding = new NoteBinding(frameLayout, avatar, likeIcon, deleteIcon, editLayout, shareLayout,
                        swipeLayout, likesText, nameText, questionText, tagText, dateText, titleText, contentLayout);

                // The swipe layout and the content layout both get a card-colored rectangle whose
                // corner value 10 is passed through DialogHelper.scaleDimension.
                swipeLayout.setBackground(GradientDrawableUtils
                        .createDrawable("RECTANGLE",
                                ContextCompat.getColor(view.getContext(), R.color.color_card_back_ground),
                                null,
                                null,
                                DialogHelper.scaleDimension(10, view.getContext())));

                holder.binding.contentLayout.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                        ContextCompat.getColor(view.getContext(), R.color.color_card_back_ground),
                        null,
                        null,
                        DialogHelper.scaleDimension(10, view.getContext())));

                // Of the eight corner values the middle four are 30 and the rest 0, so these
                // action areas are rounded on one side only.
                holder.binding.shareLayout.setBackground(GradientDrawableUtils.createCornerColorDrawable("#DDF3EF", new float[]{0f, 0f, 30f, 30f, 30f, 30f, 0f, 0f}));
                holder.binding.editLayout.setBackground(GradientDrawableUtils.createCornerColorDrawable("#F1D8D9", new float[]{0f, 0f, 30f, 30f, 30f, 30f, 0f, 0f}));

                // LayDown with a right drag edge: dragging from the right uncovers the view laid
                // beneath the row.
                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
                // SwipeStateListener fires the delete task once the layout opens after a touch-up;
                // SwipeTouchListener records each touch action for that check and returns false,
                // so the SwipeLayout still handles the drag.
                SwipeStateListener validate = new SwipeStateListener(holder, view);
                swipeLayout.e.add(validate);
                swipeLayout.setOnTouchListener(new SwipeTouchListener(holder));

                return holder;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
