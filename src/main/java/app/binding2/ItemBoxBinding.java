package app.binding2;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of one selectable payment-currency row: the radio button (also read as cbChecked by the
 * invoice screen), its box and its label, under a LinearLayout root.
 */
public final class ItemBoxBinding implements z1.b_2 {

    public final LinearLayout root;

    public final RadioButton radioButton;

    public final RadioButton cbChecked;

    public final RelativeLayout box;

    public final TextView label;

    public ItemBoxBinding(LinearLayout root, RadioButton radioButton, RelativeLayout box, TextView label) {
        this.root = root;
        this.radioButton = radioButton;
        this.cbChecked = radioButton;
        this.box = box;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
