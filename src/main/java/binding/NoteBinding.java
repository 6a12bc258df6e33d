package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.daimajia.swipe.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of one note row, built by NoteAdapter from the views it looks up, in the order it passes
 * them.
 */
public final class NoteBinding implements z1.b_2 {

    public final FrameLayout frameLayout;
    public final CircleImageView avatar;
    public final ImageView likeIcon;
    public final ImageView deleteIcon;
    public final RelativeLayout editLayout;
    public final RelativeLayout shareLayout;
    public final SwipeLayout swipeLayout;
    public final TextView likesText;
    public final TextView nameText;
    public final TextView questionText;
    public final TextView tagText;
    public final TextView dateText;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final FrameLayout rootView;

    public NoteBinding(FrameLayout frameLayout, CircleImageView avatar, ImageView likeIcon, ImageView deleteIcon, RelativeLayout editLayout, RelativeLayout shareLayout, SwipeLayout swipeLayout, TextView likesText, TextView nameText, TextView questionText, TextView tagText, TextView dateText, TextView titleText, RelativeLayout contentLayout) {
        this.frameLayout = frameLayout;
        this.avatar = avatar;
        this.likeIcon = likeIcon;
        this.deleteIcon = deleteIcon;
        this.editLayout = editLayout;
        this.shareLayout = shareLayout;
        this.swipeLayout = swipeLayout;
        this.likesText = likesText;
        this.nameText = nameText;
        this.questionText = questionText;
        this.tagText = tagText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.rootView = frameLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
