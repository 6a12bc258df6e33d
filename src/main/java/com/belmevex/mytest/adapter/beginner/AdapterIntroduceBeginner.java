/*
 * Drives a RecyclerView of beginner introduction entries in four row types: a heading at position
 * 0, collapsible entries with optional text and remote image, a fixed score table and a fixed
 * timing table. getItemViewType chooses the type from the position and the entry's image name.
 * onCreateViewHolder inflates the matching layout, binds its views through ButterKnife and fills
 * the two tables once. onBindViewHolder only refreshes the heading and the collapsible rows. Open
 * or closed state is read from each entry's isExpand flag on every bind, and each collapsible
 * header gets a click listener built from the adapter, position, entry and holder.
 */
package com.belmevex.mytest.adapter.beginner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.beginner.ObjectIntroduceBeginner;

import java.util.ArrayList;

public class AdapterIntroduceBeginner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every row layout, load fonts and start Glide image requests.
     */
    public final Context context;
    /**
     * Held by reference and not copied, so the caller's edits show up here; RecyclerView only
     * redraws after a notify call.
     */
    public final ArrayList<ObjectIntroduceBeginner.Data> items;
    /**
     * Starts at -1, which no adapter position can equal; it is public and reachable from each
     * click listener through the adapter reference.
     */
    public int expandPosition = -1;

    public AdapterIntroduceBeginner(ArrayList<ObjectIntroduceBeginner.Data> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: title, 1: expandable item, 2: score table, 3: time table
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the heading, whatever its entry holds. For later positions
        // getNameImage must be non-null, because equals is called on it.
        if (position == 0) return 0;
        else if (items.get(position).getNameImage().equals("struct_point")) return 2;
        else if (items.get(position).getNameImage().equals("struct_time")) return 3;
        // Any other image name, whether empty or a URL, gives the collapsible row. For example, an
        // entry named "struct_time" at position 3 gives type 3, but the same entry at position 0
        // gives type 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips any position beyond the list. Score and time holders fall through both instanceof
        // checks, because their cells were filled when the holder was created and never change.
        if (position < items.size()) {
            if (holder instanceof TextViewHolder) {
                ObjectIntroduceBeginner.Data item = items.get(position);
                ((TextViewHolder) holder).tv_title.setText(item.getTitle());
            } else if (holder instanceof BeginnerExpandHolder) {
                BeginnerExpandHolder holder2 = (BeginnerExpandHolder) holder;
                ObjectIntroduceBeginner.Data item = items.get(position);
                holder2.tv_title.setText(item.getTitle());
                // getContent must be non-null here and below; an empty string hides the text view
                // with GONE, so it takes no space.
                if (!item.getContent().isEmpty()) {
                    holder2.tv_content.setText(item.getContent());
                    holder2.tv_content.setVisibility(View.VISIBLE);
                } else {
                    holder2.tv_content.setVisibility(View.GONE);
                }
                if (!item.getNameImage().isEmpty()) {
                    // Only image names containing "http" are loaded; any other non-empty name
                    // hides the image and the spinner, as the empty case does.
                    if (item.getNameImage().contains("http")) {
                        // The spinner stays visible until Glide reports either outcome through the
                        // listener below.
                        holder2.pb_loading.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(item.getNameImage())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        holder2.pb_loading.setVisibility(View.GONE);
                                        // Returning false lets Glide carry on with its default
                                        // handling of the failure, so the listener only hides the
                                        // spinner.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        holder2.pb_loading.setVisibility(View.GONE);
                                        // Returning false here too, so Glide still places the
                                        // drawable into iv_content.
                                        return false;
                                    }
                                })
                                .into(holder2.iv_content);
                        // Made visible as soon as the request starts, not when it succeeds, so a
                        // failed load leaves an empty image view on screen.
                        holder2.iv_content.setVisibility(View.VISIBLE);
                    } else {
                        holder2.pb_loading.setVisibility(View.GONE);
                        holder2.iv_content.setVisibility(View.GONE);
                    }
                } else {
                    holder2.pb_loading.setVisibility(View.GONE);
                    holder2.iv_content.setVisibility(View.GONE);
                }
                // The state comes from the entry, not the holder, so a recycled holder shows the
                // state of the entry it is now bound to.
                holder2.linear_more.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
                // A 180-degree rotation flips the arrow for an open entry; setting 0 resets an
                // arrow left rotated by a recycled holder.
                holder2.iv_arrow.setRotation(item.isExpand() ? 180 : 0);

                // An entry with neither text nor image has nothing to expand and is shown as a
                // plain heading.
                if (item.getContent().isEmpty() && item.getNameImage().isEmpty()) {
                    // Position 1 gets the black font; every other heading of this kind uses bold.
                    if (position == 1)
                        holder2.tv_title.setTypeface(ResourcesCompat.getFont(context, R.font.sf_text_black));
                    else holder2.tv_title.setTypeface(ResourcesCompat.getFont(context, R.font.sf_text_bold));
                    // INVISIBLE still reserves the arrow's space in the layout, unlike GONE.
                    holder2.iv_arrow.setVisibility(View.INVISIBLE);
                    // Clearing the listener matters because a recycled holder may still carry one
                    // from an expandable entry.
                    holder2.card_head.setOnClickListener(null);
                } else {
                    holder2.iv_arrow.setVisibility(View.VISIBLE);
                    // Reset to bold in this branch too, since a recycled holder may still carry
                    // the black font set for position 1.
                    holder2.tv_title.setTypeface(ResourcesCompat.getFont(context, R.font.sf_text_bold));

                    // A new listener is built on each bind and captures this bind's position,
                    // entry and holder; a row that moves without being rebound keeps the old
                    // position.
                    holder2.card_head.setOnClickListener(new IntroduceExpandListener(this, position, item, holder2));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            BeginnerExpandHolder holder2 = new BeginnerExpandHolder(LayoutInflater.from(context).inflate(R.layout.beginner_expand_item, parent, false));
            // ButterKnife.bind finds AdapterIntroduceBeginner$BeginnerExpandHolder_ViewBinding by
            // the holder's class name and runs it, filling the @BindView fields before they are
            // used.
            ButterKnife.bind(holder2, holder2.itemView);
            holder = holder2;
        } else if (viewType == 2) {
            // The score table's text is constant, so it is written once here rather than in
            // onBindViewHolder, and a recycled holder needs no refresh.
            StructPointViewHolder holder2 = new StructPointViewHolder(LayoutInflater.from(context).inflate(R.layout.item_introduce_struct_point, parent, false));
            ButterKnife.bind(holder2, holder2.itemView);
            // Each cell is a number, a space and the points string; rows 2 to 4 read 100, 19, 19,
            // 19.
            holder2.tv_2_2.setText("100 " + holder2.points);
            holder2.tv_2_3.setText("19 " + holder2.points);
            holder2.tv_2_4.setText("19 " + holder2.points);
            holder2.tv_2_5.setText("19 " + holder2.points);
            holder2.tv_3_2.setText("100 " + holder2.points);
            holder2.tv_3_3.setText("19 " + holder2.points);
            holder2.tv_3_4.setText("19 " + holder2.points);
            holder2.tv_3_5.setText("19 " + holder2.points);
            holder2.tv_4_2.setText("100 " + holder2.points);
            holder2.tv_4_3.setText("19 " + holder2.points);
            holder2.tv_4_4.setText("19 " + holder2.points);
            holder2.tv_4_5.setText("19 " + holder2.points);
            // Rows 5 to 8 carry other numbers; rows 6 to 8 have no column 4 cell, matching the
            // holder fields.
            holder2.tv_5_2.setText("180 " + holder2.points);
            holder2.tv_5_3.setText("60 " + holder2.points);
            holder2.tv_5_4.setText("60 " + holder2.points);
            holder2.tv_5_5.setText("60 " + holder2.points);
            holder2.tv_6_2.setText("90 " + holder2.points);
            holder2.tv_6_3.setText("38 " + holder2.points);
            holder2.tv_6_5.setText("19 " + holder2.points);
            holder2.tv_7_2.setText("90 " + holder2.points);
            holder2.tv_7_3.setText("38 " + holder2.points);
            holder2.tv_7_5.setText("19 " + holder2.points);
            holder2.tv_8_2.setText("180 " + holder2.points);
            holder2.tv_8_3.setText("120 " + holder2.points);
            holder2.tv_8_5.setText("60 " + holder2.points);
            holder = holder2;
        } else if (viewType == 3) {
            // The timing table is also filled once, at creation. Cells that mix a label and a
            // duration go through HtmlCompat, so the <br> becomes a line break.
            StructTimeViewHolder holder2 = new StructTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_introduce_struct_time, parent, false));
            ButterKnife.bind(holder2, holder2.itemView);
            holder2.tv_2_2.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.vocabulary_section + "/"
                            + holder2.grammar_section + ") • "
                            + holder2.read_section + "<br>(110 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_2_3.setText(HtmlCompat.fromHtml(
                    holder2.listen_section
                            + "<br>(60 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            // The last column is the row's total: 110 + 60 = 170 here, and below 105 + 50 = 155,
            // 30 + 70 + 40 = 140, 25 + 55 + 35 = 115 and 20 + 40 + 30 = 90; it is plain text, not
            // parsed as HTML.
            holder2.tv_2_5.setText("170 " + holder2.mins_2);
            holder2.tv_3_2.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.vocabulary_section + "/"
                            + holder2.grammar_section + ") • "
                            + holder2.read_section + "<br>(105 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_3_3.setText(HtmlCompat.fromHtml(
                    holder2.listen_section
                            + "<br>(50 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_3_5.setText("155 " + holder2.mins_2);
            // From row 4 on, vocabulary, grammar with reading, and listening each get their own
            // cell, filling columns 2 to 4.
            holder2.tv_4_2.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.vocabulary_section + ")"
                            + "<br>(30 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_4_3.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.grammar_section + ") • "
                            + holder2.read_section + "<br>(70 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_4_4.setText(HtmlCompat.fromHtml(
                    holder2.listen_section
                            + "<br>(40 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_4_5.setText("140 " + holder2.mins_2);
            holder2.tv_5_2.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.vocabulary_section + ")"
                            + "<br>(25 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_5_3.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.grammar_section + ") • "
                            + holder2.read_section + "<br>(55 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_5_4.setText(HtmlCompat.fromHtml(
                    holder2.listen_section
                            + "<br>(35 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_5_5.setText("115 " + holder2.mins_2);
            holder2.tv_6_2.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.vocabulary_section + ")"
                            + "<br>(20 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_6_3.setText(HtmlCompat.fromHtml(
                    holder2.language_know_v2
                            + " (" + holder2.grammar_section + ") • "
                            + holder2.read_section + "<br>(40 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_6_4.setText(HtmlCompat.fromHtml(
                    holder2.listen_section
                            + "<br>(30 "
                            + holder2.mins_2 + ")", HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder2.tv_6_5.setText("90 " + holder2.mins_2);
            holder = holder2;
        } else {
            TextViewHolder holder2 = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_title_introduce, parent, false));
            ButterKnife.bind(holder2, holder2.itemView);
            holder = holder2;
        }
        return holder;
    }

    /**
     * Heading row; its one field is filled by the matching _ViewBinding class.
     */
    @SuppressLint("NonConstantResourceId")
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row with a tappable header card and a detail area, linear_more, that holds text, an image
     * and a loading spinner.
     */
    @SuppressLint("NonConstantResourceId")
    public static class BeginnerExpandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_head)
        CardView card_head;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.linear_more)
        LinearLayout linear_more;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_content)
        ImageView iv_content;
        @BindView(R.id.pb_loading)
        ProgressBar pb_loading;

        public BeginnerExpandHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Cells are named by row and column; the points string is appended to each one in
     * onCreateViewHolder.
     */
    @SuppressLint("NonConstantResourceId")
    public static class StructPointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_2_2) TextView tv_2_2, tv_2_3, tv_2_4, tv_2_5;
        @BindView(R.id.tv_3_2) TextView tv_3_2, tv_3_3, tv_3_4, tv_3_5;
        @BindView(R.id.tv_4_2) TextView tv_4_2, tv_4_3, tv_4_4, tv_4_5;
        @BindView(R.id.tv_5_2) TextView tv_5_2, tv_5_3, tv_5_4, tv_5_5;
        @BindView(R.id.tv_6_2) TextView tv_6_2, tv_6_3, tv_6_5;
        @BindView(R.id.tv_7_2) TextView tv_7_2, tv_7_3, tv_7_5;
        @BindView(R.id.tv_8_2) TextView tv_8_2, tv_8_3, tv_8_5;

        @BindString(R.string.points) String points;

        public StructPointViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the timing table cells and the six labels used to build their text.
     */
    @SuppressLint("NonConstantResourceId")
    public static class StructTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_2_2) TextView tv_2_2, tv_2_3, tv_2_5;
        @BindView(R.id.tv_3_2) TextView tv_3_2, tv_3_3, tv_3_5;
        @BindView(R.id.tv_4_2) TextView tv_4_2, tv_4_3, tv_4_4, tv_4_5;
        @BindView(R.id.tv_5_2) TextView tv_5_2, tv_5_3, tv_5_4, tv_5_5;
        @BindView(R.id.tv_6_2) TextView tv_6_2, tv_6_3, tv_6_4, tv_6_5;

        @BindString(R.string.language_know_v2) String
                language_know_v2,
                vocabulary_section,
                grammar_section,
                mins_2,
                read_section,
                listen_section;

        public StructTimeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
