/*
 * Holds a D5_2 target, a flag and a text so that run() can later pass all three to D5_2.b or
 * D5_2.a. The kind value set once in the constructor picks the method.
 */
package app.tasks;

import com.inmobi.media.D5_2;

public final class D5BooleanRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final D5_2 target;
    public final String text;

    public D5BooleanRunnable(D5_2 target, boolean flag, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                boolean flag = this.flag;
                String text = this.text;
                D5_2.b(target, flag, text);
                return;
            // Every kind except 0 lands here, so an unknown code calls D5_2.a rather than failing.
            default:
                boolean flag2 = this.flag;
                String text2 = this.text;
                D5_2.a(target, flag2, text2);
                return;
        }
    }
}
