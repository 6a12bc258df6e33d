/*
 * Output image buffer that, on d(), passes itself to the b_2 it holds.
 */
package androidx.media3.exoplayer.image;

class a_2 extends g_2 {
    public final b_2 f;

    public a_2(b_2 f) {
        this.f = f;
    }

    @Override // androidx.media3.decoder.h_2
    public final void d() {
        this.f.j(this);
    }
}
