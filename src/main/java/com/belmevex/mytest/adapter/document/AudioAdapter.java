/*
 * Binds a list of Audio entries into RecyclerView rows that show a trimmed name, an mm:ss
 * duration, a playing or selected marker and a lock icon. The hosting code sets items, host,
 * currentAudio, selectedIds and premiumChecker, and onBindViewHolder reads all of them on each
 * bind. Each row's tap goes to a DocumentAudioClickListener. That listener reaches host through
 * the holder's adapter reference and applies the same two-free-items rule that decides the lock
 * icon here.
 */
package com.belmevex.mytest.adapter.document;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AudioItemBinding;

import callbacks.CallbackDispatcher;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.mvvm.model.Audio;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import views.ViewFinder;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    public interface AudioAdapterCallback {
    }

    /**
     * Audio objects, read by position; both getItemCount and binding need it to be non-null.
     */
    public List items;
    public CallbackDispatcher host;
    public Audio currentAudio;
    /**
     * Audio ids stored as strings. A row whose id, converted to a string, is in this set gets the
     * secondary marker, unless it is the current audio.
     */
    public Set selectedIds;
    /**
     * Asked on every bind whether the user has premium; it must be set before the first bind.
     */
    public PreferenceHelper premiumChecker;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(AudioViewHolder holder, int position) {
        AudioViewHolder viewHolder = holder;
        Audio audio = (Audio) items.get(position);
        Context context = viewHolder.itemView.getContext();
        AudioItemBinding binding = viewHolder.binding;
        TextView nameView = binding.nameText;
        String name = audio.getName();
        // show the name from "AudioCD" onward when present
        if (name != null && !name.isEmpty()) {
            int indexOf = name.indexOf("AudioCD");
            // For example "Book AudioCD 01" becomes "AudioCD 01"; a name without the marker is
            // shown whole.
            name = indexOf != -1 ? name.substring(indexOf) : name;
        } else {
            // A null or empty name shows as empty text instead of failing.
            name = "";
        }
        nameView.setText(name);
        double time = audio.getTime();
        // Minutes are the whole part of time/60 and seconds the whole part of time%60, each padded
        // to two digits: 125.0 gives "02:05" and 59.9 gives "00:59".
        String timeString = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                Integer.valueOf((int) (time / 60.0)),
                Integer.valueOf((int) (time % 60.0))
        );
        binding.timeText.setText(timeString);
        ImageView playingIcon = binding.playingIcon;
        // Icon, divider and both text colours are reset to their defaults first. RecyclerView
        // reuses holders, so a recycled row could still carry another item's playing styling.
        playingIcon.setVisibility(View.GONE);
        View divider = binding.divider;
        divider.setVisibility(View.GONE);
        int defaultColor = context.getResources().getColor(R.color.color_default_color);
        TextView nameView2 = binding.nameText;
        nameView2.setTextColor(defaultColor);
        binding.timeText.setTextColor(context.getResources().getColor(R.color.color_audio_tint));
        AudioAdapter adapter = viewHolder.adapter;
        Audio currentAudio = adapter.currentAudio;
        // The current audio takes priority. A row that is both current and in selectedIds shows
        // only the playing styling.
        if (currentAudio != null && Objects.equals(currentAudio.getId(), audio.getId())) {
            viewHolder.itemView.setBackgroundResource(R.drawable.audio_bg);
            playingIcon.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            playingIcon.setBackgroundResource(R.drawable.playing_icon);
            nameView2.setTextColor(context.getResources().getColor(R.color.color_res));
            binding.timeText.setTextColor(context.getResources().getColor(R.color.color_res));
        } else if (adapter.selectedIds.contains(String.valueOf(audio.getId()))) {
            playingIcon.setVisibility(View.VISIBLE);
            playingIcon.setBackgroundResource(R.drawable.playing_icon_2);
        }

        boolean hasPremium = premiumChecker.hasPremium();
        ImageView lockIcon = binding.lockIcon;
        // the first two items are free
        if (hasPremium) {
            // 8 and 0 are View.GONE and View.VISIBLE.
            lockIcon.setVisibility(8);
        } else if (position < 2) {
            lockIcon.setVisibility(8);
        } else {
            lockIcon.setVisibility(0);
        }
        // The bind-time position is captured in the listener, where it decides again whether a
        // non-premium tap is allowed.
        viewHolder.itemView.setOnClickListener(new DocumentAudioClickListener(viewHolder, audio, position));
    }

    @Override
    public final AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each lookup first records its id in missingId, so if a required child is absent the
        // exception names the first one missing. The root view itself is cast to CardView.
        View view = ResultUtils.inflateView(parent, R.layout.item_audio, parent, false);
        int missingId = R.id.playing_icon;
        ImageView playingIcon = (ImageView) ViewFinder.findChildViewById(R.id.playing_icon, view);
        if (playingIcon != null) {
            missingId = R.id.lock_icon;
            ImageView lockIcon = (ImageView) ViewFinder.findChildViewById(R.id.lock_icon, view);
            if (lockIcon != null) {
                missingId = R.id.time_text;
                TextView timeText = (TextView) ViewFinder.findChildViewById(R.id.time_text, view);
                if (timeText != null) {
                    missingId = R.id.divider;
                    TextView divider = (TextView) ViewFinder.findChildViewById(R.id.divider, view);
                    if (divider != null) {
                        missingId = R.id.name_text;
                        TextView nameText = (TextView) ViewFinder.findChildViewById(R.id.name_text, view);
                        if (nameText != null) {
                            AudioItemBinding binding = new AudioItemBinding((CardView) view, playingIcon, lockIcon,
                                    timeText, divider, nameText);
                            return new AudioViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public final AudioItemBinding binding;
        // the adapter that created this holder
        final AudioAdapter adapter = AudioAdapter.this;

        public AudioViewHolder(AudioItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
