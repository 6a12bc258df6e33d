package app.theory;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.new_theory.KanjiActionCallback;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import java.util.List;

import app.binding2.ItemTheoryKanjiBinding;
import app.click.ClickActionListener;
import app.ui.click.DispatchClickListener;
import listener.FlashcardListener;
import listener.KanjiItemListener;

/**
 * The kanji lesson list. A row shows the kanji, its reading (the meaning for Vietnamese, else the
 * first Sino reading of detail), a star when the kanji is in the saved list, and its note or the
 * "add note" action. A tap on the row opens the kanji (kanjiClickListener, as JSON), the star
 * saves it (vocabListener), the note opens the note dialog (noteListener). fontSizeOffset is added
 * to the base text sizes.
 */
public final class KanjiAdapter2 extends RecyclerView.Adapter<KanjiAdapter2.KanjiViewHolder> {
    public List items;
    public final String language;
    public final FlashcardListener kanjiClickListener;
    public List myVocabList;
    public final KanjiItemListener vocabListener;
    public final PreferenceHelper appHelper;
    public final int lessonLevel;
    public final KanjiActionCallback noteListener;
    public int fontSizeOffset;

    public static final class KanjiViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemTheoryKanjiBinding binding;

        public KanjiViewHolder(ItemTheoryKanjiBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public KanjiAdapter2(List items, String language, FlashcardListener kanjiClickListener, List myVocabList,
            KanjiItemListener vocabListener, PreferenceHelper appHelper, int lessonLevel,
            KanjiActionCallback noteListener, int fontSizeOffset) {
        this.items = items;
        this.language = language;
        this.kanjiClickListener = kanjiClickListener;
        this.myVocabList = myVocabList;
        this.vocabListener = vocabListener;
        this.appHelper = appHelper;
        this.lessonLevel = lessonLevel;
        this.noteListener = noteListener;
        this.fontSizeOffset = fontSizeOffset;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return KanjiViewHolder.VIEW_TYPE;
    }

    @NonNull
    @Override
    public KanjiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theory_kanji, parent, false);
        return new KanjiViewHolder(ItemTheoryKanjiBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull KanjiViewHolder holder, int position) {
        TheoryKanjiObject kanji = (TheoryKanjiObject) items.get(position);
        ItemTheoryKanjiBinding binding = holder.binding;
        binding.tvKanji.setText(kanji.getKanji() != null ? kanji.getKanji() : "");
        if ("vi".equals(language)) {
            binding.tvHanviet.setText(kanji.getMean() != null ? kanji.getMean() : "");
        } else {
            binding.tvHanviet.setText(kanji.getDetail() != null ? kanji.getDetail().split(",")[0] : "");
        }

        // A stored note is shown plain; without one the "add note" action is shown underlined.
        if (kanji.getNote() != null && !kanji.getNote().isEmpty()) {
            binding.tvNoteAction.setText(kanji.getNote());
            binding.tvNoteAction.setPaintFlags(binding.tvNoteAction.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            binding.tvNoteAction.setText(holder.itemView.getContext().getString(R.string.equals));
            binding.tvNoteAction.setPaintFlags(binding.tvNoteAction.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // Base sizes 15sp (reading) and 14sp (note); a sum of zero or below keeps the base.
        int readingSize = 15 + fontSizeOffset;
        binding.tvHanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, readingSize > 0 ? readingSize : 15);
        int noteSize = 14 + fontSizeOffset;
        binding.tvNoteAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteSize > 0 ? noteSize : 14);

        boolean saved = myVocabList != null && kanji.getKanji() != null && myVocabList.contains(kanji.getKanji());
        binding.btnSave.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                saved ? R.drawable.ic_star : R.drawable.ic_unstar));

        binding.tvNoteAction.setOnClickListener(new ClickActionListener(position, 4, holder, noteListener, kanji));
        binding.btnSave.setOnClickListener(new DispatchClickListener(22, vocabListener, kanji));
        binding.itemView.setOnClickListener(new DispatchClickListener(23, kanjiClickListener, kanji));
    }
}
