/*
 * Builds a note-formatting panel. The constructor inflates a layout and checks that its list,
 * button and title children exist. It then fills a horizontal RecyclerView with nine style
 * entries: bold, italic, underline, bullets, two heading levels and three alignments. The adapter
 * shares the same items list and reports item clicks to the callback given to the constructor.
 * setValueTag later sets each entry's checked flag from an underscore-separated string of booleans
 * and refreshes the list. The panel starts invisible.
 */
package com.belmevex.mytest.view.take_note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerHeaderBinding;

import com.belmevex.mytest.R;
import editor.TextStyle;

import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.adapter.take_note.CustomizeTextAdapter;
import com.belmevex.mytest.data.other.ObjectCustomizeText;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import java.util.ArrayList;

import views.ViewFinder;

@SuppressLint("ViewConstructor")
public class NoteCustomizeView extends RelativeLayout {
  /**
   * Not used directly here; it is handed to the adapter as its clickListener.
   */
  public final CreateTakeNoteCallback listener;
  public ArrayList<ObjectCustomizeText> items;
  /**
   * Last tag accepted by setValueTag; it is null until then, so the first non-null tag always
   * passes the equality test.
   */
  public String valueTag = null;
  public static final int DEFAULT_STATE = 0;
  public CustomizeTextAdapter adapter;
  public final Context context;
  public final RecyclerHeaderBinding binding;

  public NoteCustomizeView(Context context, CreateTakeNoteCallback listener) {
    super(context);
    this.listener = listener;
    this.context = context;
    // Inflated with attachToRoot false and then added with addView, so the layout's root becomes
    // this view's child.
    View view = LayoutInflater.from(context).inflate(R.layout.view_note_customize, this, false);
    addView(view);
    RelativeLayout rootLayout = (RelativeLayout) view;
    // id of the child view checked last, reported if it is missing
    int missingId = R.id.recycler_view_10;
    // missingId is updated before each lookup, so the exception at the end names the first child
    // that was not found.
    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_10, view);
    if (recyclerView != null) {
      missingId = R.id.tv_primary_button;
      TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_primary_button, view);
      if (textView != null) {
        missingId = R.id.tv_title;
        // The title is only checked for presence; the binding keeps just the root, the list and
        // the button.
        if ((TextView) ViewFinder.findChildViewById(R.id.tv_title, view) != null) {
          this.binding = new RecyclerHeaderBinding(rootLayout, recyclerView, textView);

          setVisibility(INVISIBLE);
          if (this.context != null) {
            binding.rootLayout.setBackground(GradientDrawableUtils.createCornerColorDrawable("#DDF3EF", new float[]{30, 30, 30, 30, 0, 0, 0, 0}));
            binding.textView.setOnClickListener(new ClickDispatcher(this, 5));

            // This order is the order of the booleans in setValueTag's tag: index 0 is bold and
            // index 8 is center. Every entry starts unchecked.
            items = new ArrayList<>();
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img), TextStyle.BOLD, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_2), TextStyle.ITALIC, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_3), TextStyle.UNDER_LINE, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_4), TextStyle.BULLETS, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_5), TextStyle.H1, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_6), TextStyle.H2, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_7), TextStyle.LEFT, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_8), TextStyle.RIGHT, false));
            items.add(new ObjectCustomizeText(ContextCompat.getDrawable(context, R.drawable.note_customize_view_img_9), TextStyle.CENTER, false));

            adapter = new CustomizeTextAdapter();
            // The adapter holds this same list object, so the setChecked calls in setValueTag show
            // up after notifyDataSetChanged.
            adapter.items = items;
            adapter.context = this.context;
            adapter.clickListener = listener;
            // Entries scroll sideways in one row; setHasFixedSize tells the RecyclerView that its
            // own size does not depend on the adapter's contents.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);
          }
          // Returning here skips the exception; reaching the throw means one of the three lookups
          // returned null.
          return;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  public void setValueTag(String valueTag) {
    // The call is ignored for a null tag or when no adapter exists; the adapter is created only
    // when the constructor's context was non-null.
    if (adapter == null || valueTag == null) {
      return;
    }
    // Only a tag that differs from the last accepted one is applied, so repeating a tag does no
    // work.
    if (this.valueTag == null || !this.valueTag.equals(valueTag)) {
      if (items != null) {
        // The tag is stored before its length is checked, so a rejected tag that is passed again
        // stops at the equality test above.
        this.valueTag = valueTag;
        // For example, "true_false_false_false_false_false_false_false_true" has nine parts and
        // checks bold and center. A tag with eight parts shows the toast "Error 8 9" and changes
        // nothing.
        String[] array = valueTag.split("_");
        if (array.length != items.size()) {
          Toast.makeText(context, "Error " + array.length + " " + items.size(), Toast.LENGTH_SHORT).show();
          return;
        }
        for (int i = 0; i < array.length; i++) {
          // Boolean.parseBoolean ignores case and returns false for anything other than "true", so
          // any unknown word unchecks its entry.
          boolean v = Boolean.parseBoolean(array[i]);
          items.get(i).setChecked(v);
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
      }
    }
  }
}
