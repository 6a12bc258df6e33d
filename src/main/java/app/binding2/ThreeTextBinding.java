/*
 * Groups three AppCompatTextView references, kept first to third in the order the constructor
 * receives them. It has no root and does no view lookup.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatTextView;

public final class ThreeTextBinding implements z1.b_2 {

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;



    public ThreeTextBinding(

            AppCompatTextView firstText,

            AppCompatTextView secondText,

            AppCompatTextView thirdText

    ) {

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;

    }

}
