package com.belmevex.mytest.fragment.review;

/**
 * Only a(int) is a no-op. b, c and d each throw NullPointerException through throw null when
 * called.
 */
class CardStackStubListener implements com.yuyakaido.android.cardstackview.c_2 {
    @Override
    public final void a(int p1) {
    }

    @Override
    public final void b(int position) {
        throw null;
    }

    @Override
    public final void c() {
        throw null;
    }

    @Override
    public final void d(com.yuyakaido.android.cardstackview.d_2 d) {
        com.yuyakaido.android.cardstackview.d_2 left = com.yuyakaido.android.cardstackview.d_2.Left;
        throw null;
    }
}
