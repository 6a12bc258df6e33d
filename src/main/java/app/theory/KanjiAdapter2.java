package app.theory;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickActionListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.new_theory.KanjiActionCallback;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import listener.FlashcardListener;
import listener.KanjiItemListener;

/**
 * Kanji list of TheoryKanjiActivity, one card per kanji. The activity swaps items (a page, or only
 * the saved kanji) and myVocabList (the saved kanji), and sets fontSizeOffset when the display
 * setting changes; each change is followed by a refresh.
 */
public final class KanjiAdapter2 extends RecyclerView.Adapter<KanjiAdapter2.KanjiViewHolder> {
    public List items;
    public final String language;
    public final FlashcardListener itemListener;
    public List myVocabList;
    public final KanjiItemListener saveListener;
    public final PreferenceHelper preferences;
    public final int lesson;
    public final KanjiActionCallback noteCallback;
    public int fontSizeOffset;

    public KanjiAdapter2(ArrayList items, String language, FlashcardListener itemListener, List myVocabList, KanjiItemListener saveListener, PreferenceHelper preferences, int lesson, KanjiActionCallback noteCallback, int fontSizeOffset) {
        this.items = items;
        this.language = language;
        this.itemListener = itemListener;
        this.myVocabList = myVocabList;
        this.saveListener = saveListener;
        this.preferences = preferences;
        this.lesson = lesson;
        this.noteCallback = noteCallback;
        this.fontSizeOffset = fontSizeOffset;
    }

    /**
     * The views of one item_theory_kanji row; tvNoteAction shows the note, or the add-note label
     * (string 2131951724) when the kanji has none.
     */
    public static final class ItemBinding {
        public final CardView itemView;
        public final TextView tvKanji;
        public final TextView tvHanviet;
        public final TextView tvNoteAction;
        public final ImageView btnSave;

        public ItemBinding(View root) {
            itemView = root.findViewById(R.id.item_view);
            tvKanji = root.findViewById(R.id.tv_kanji);
            tvHanviet = root.findViewById(R.id.tv_hanviet);
            tvNoteAction = root.findViewById(R.id.tv_note);
            btnSave = root.findViewById(R.id.btn_save);
        }
    }

    public static final class KanjiViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemBinding binding;

        public KanjiViewHolder(View itemView) {
            super(itemView);
            binding = new ItemBinding(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public KanjiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KanjiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theory_kanji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KanjiViewHolder holder, int position) {
        TheoryKanjiObject kanji = (TheoryKanjiObject) items.get(position);
        ItemBinding binding = holder.binding;
        binding.tvKanji.setText(kanji.getKanji() != null ? kanji.getKanji() : "");
        // Vietnamese shows the mean field; other languages the first comma-separated detail entry.
        if ("vi".equals(language)) {
            binding.tvHanviet.setText(kanji.getMean() != null ? kanji.getMean() : "");
        } else {
            binding.tvHanviet.setText(kanji.getDetail() != null ? kanji.getDetail().split(",")[0] : "");
        }
        if (kanji.getNote() != null && !kanji.getNote().isEmpty()) {
            binding.tvNoteAction.setText(kanji.getNote());
            binding.tvNoteAction.setPaintFlags(binding.tvNoteAction.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            binding.tvNoteAction.setText(holder.itemView.getContext().getString(2131951724));
            binding.tvNoteAction.setPaintFlags(binding.tvNoteAction.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // The offset is added to the base sizes (15sp meaning, 14sp note); a result of zero or
        // below keeps the base size.
        binding.tvHanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset > 0 ? 15 + fontSizeOffset : 15);
        binding.tvNoteAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + fontSizeOffset > 0 ? 14 + fontSizeOffset : 14);
        boolean saved = myVocabList != null && kanji.getKanji() != null && myVocabList.contains(kanji.getKanji());
        binding.btnSave.setImageResource(saved ? R.drawable.ic_star : R.drawable.ic_unstar);

        // Action 4 opens the note dialog through noteCallback (see m_2).
        binding.tvNoteAction.setOnClickListener(new ClickActionListener(position, 4, holder, noteCallback, kanji));
        binding.btnSave.setOnClickListener(v -> {
            if (saveListener != null) saveListener.onKanjiSelected(kanji);
        });
        // Kind 0 with the kanji as JSON opens the kanji detail sheet.
        binding.itemView.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onFlashcard(0, kanji.getId(), new Gson().toJson(kanji));
        });
    }
}
