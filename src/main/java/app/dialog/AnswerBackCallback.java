package app.dialog;

import androidx.annotation.Keep;

/**
 * An empty class that carries only the Keep annotation.
 */
@Keep
public class AnswerBackCallback {
}
