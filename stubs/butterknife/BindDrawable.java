// Stand-in for ButterKnife's @BindDrawable (com.jakewharton:butterknife-annotations). The decompiled code
// writes it without a value, which the real annotation refuses; the generated *_ViewBinding
// classes do the binding, so the annotation only marks the member.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindDrawable {
    /** The resource id of the drawable; -1 where the decompiled code dropped it. */
    int value() default -1;

    /** An attribute resource id of a color to tint the drawable with; 0 for none. */
    int tint() default 0;
}
