package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;

import z1.b_2;
import androidx.viewbinding.ViewBindings;

/**
 * One kanji row of the kanji lesson list (item_theory_kanji): the card, the kanji, its reading,
 * the save star and the note action.
 */
public final class ItemTheoryKanjiBinding implements b_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final TextView tvKanji;

  @NonNull
  public final TextView tvHanviet;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final TextView tvNoteAction;

  public ItemTheoryKanjiBinding(@NonNull View rootView, @NonNull CardView itemView,
      @NonNull TextView tvKanji, @NonNull TextView tvHanviet, @NonNull ImageView btnSave,
      @NonNull TextView tvNoteAction) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvKanji = tvKanji;
    this.tvHanviet = tvHanviet;
    this.btnSave = btnSave;
    this.tvNoteAction = tvNoteAction;
  }

  @NonNull
  public static ItemTheoryKanjiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_view;
      CardView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tv_kanji;
      TextView tvKanji = ViewBindings.findChildViewById(rootView, id);
      if (tvKanji == null) {
        break missingId;
      }

      id = R.id.tv_hanviet;
      TextView tvHanviet = ViewBindings.findChildViewById(rootView, id);
      if (tvHanviet == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNoteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteAction == null) {
        break missingId;
      }

      return new ItemTheoryKanjiBinding(rootView, itemView, tvKanji, tvHanviet, btnSave, tvNoteAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public View getRoot() {
    return rootView;
  }
}
