/*
 * Binds a two-type FAQ list in which type 0 rows are numbered headers with an expand icon and type
 * 1 rows are answer bodies. Answers containing a closing anchor tag are rendered as HTML whose
 * links go to the shared listener. The answer at position 3 also shows three contact cards that
 * report through ContactClickListener to that same listener.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belmevex.mytest.data.FAQObject;
import com.belmevex.mytest.data.HeaderFAQ;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;

import app.callback2.SelectListener;

public class FAQAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
  /**
   * Receives both link clicks from answer HTML and the contact strings from ContactClickListener,
   * which calls it without a null check.
   */
  public final SelectListener listener;

  public int lastPosition = -1;

  public FAQAdapter(ArrayList<MultiItemEntity> mData,
                    SelectListener listener) {
    super(mData);
    this.listener = listener;

    // Entities must report item type 0 for headers and 1 for answers to match these layouts and
    // the cases in convert.
    addItemType(0, R.layout.item_faqadapter);
    addItemType(1, R.layout.item_faqadapter_2);
  }

  @Override
  public final void convert(final BaseViewHolder holder, MultiItemEntity data) {
    switch (holder.getItemViewType()) {
      case 0:
        HeaderFAQ header = (HeaderFAQ) data;
        // A header at position 2 titled "Payment" shows "2. Payment".
        String title = header.getPos() + ". " + header.getTitle();
        ((TextView) holder.getView(R.id.tv_title)).setText(title);
        // The icon switches to the second drawable while the header is expanded and back when it
        // is not.
        int res = R.drawable.faq_img;
        if (header.isExpanded()) {
          res = R.drawable.faq_img_2;
        }
        ((ImageView) holder.getView(R.id.faq_ic)).setImageResource(res);

        // A new header click listener of kind 2 is attached on every bind, given the holder and
        // header.
        holder.itemView.setOnClickListener(new AdapterClickListener(FAQAdapter.this,
                holder, header, 2));
        break;
      case 1:
        FAQObject faq = (FAQObject) data;
        // Only content containing "</a>" takes the HTML path, and its newlines become <br> because
        // HTML would otherwise collapse them.
        if (faq.getContent().contains("</a>")) {
          DialogHelper.setHtmlWithLinks((TextView) holder.itemView.findViewById(R.id.first_text_view), faq.getContent().replace("\n", "<br>"), listener);
        } else {
          ((TextView) holder.getView(R.id.first_text_view)).setText(faq.getContent());
        }

        // The third entry shows the contact cards
        if (faq.getPos() == 3) {
          holder.itemView.findViewById(R.id.faq_view).setVisibility(View.VISIBLE);
          CardView cardView1 = holder.itemView.findViewById(R.id.faq_view_2);
          CardView cardView2 = holder.itemView.findViewById(R.id.faq_view_3);
          CardView cardView3 = holder.itemView.findViewById(R.id.faq_view_4);

          // Cards 1 to 3 get kinds 0, 1 and 2, which ContactClickListener maps to email, call and
          // messenger.
          cardView1.setBackgroundResource(R.drawable.bg_button_green_12_2);
          cardView2.setBackgroundResource(R.drawable.faq_bg);
          cardView3.setBackgroundResource(R.drawable.faq_bg_2);
          cardView1.setOnClickListener(new ContactClickListener(FAQAdapter.this, 0));
          cardView2.setOnClickListener(new ContactClickListener(FAQAdapter.this, 1));
          cardView3.setOnClickListener(new ContactClickListener(FAQAdapter.this, 2));
        } else {
          // Rows are recycled, so the contact block has to be hidden explicitly for every other
          // position or it would stay visible on a reused row.
          holder.itemView.findViewById(R.id.faq_view).setVisibility(View.GONE);
        }
        break;
    }
  }
}
