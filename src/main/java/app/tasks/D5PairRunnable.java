/*
 * Defers a call on D5_2 that takes the target plus two strings: run() reads the stored strings and
 * picks one of five static methods by kind. All fields are final, so an instance makes the same
 * call, with the same arguments, each time it runs.
 */
package app.tasks;

import com.inmobi.media.D5_2;

public final class D5PairRunnable implements Runnable {
    public final int kind;
    public final D5_2 target;
    public final String first;
    public final String second;

    public D5PairRunnable(D5_2 target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 each map to their own method (a, c, d, e), and any other value, including a
        // negative one, goes to b.
        switch (kind) {
            case 0:
                String first = this.first;
                String second = this.second;
                D5_2.a(target, first, second);
                return;
            case 1:
                String first2 = this.first;
                String second2 = this.second;
                D5_2.c(target, first2, second2);
                return;
            case 2:
                String first3 = this.first;
                String second3 = this.second;
                D5_2.d(target, first3, second3);
                return;
            case 3:
                String first4 = this.first;
                String second4 = this.second;
                D5_2.e(target, first4, second4);
                return;
            default:
                String first5 = this.first;
                String second5 = this.second;
                D5_2.b(target, first5, second5);
                return;
        }
    }
}
