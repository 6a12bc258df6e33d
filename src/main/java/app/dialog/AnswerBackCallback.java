package app.dialog;

import e.Z_2;

/**
 * An empty class that carries only the Z_2 annotation.
 */
@Z_2
public class AnswerBackCallback {
}
