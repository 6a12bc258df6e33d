package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Keep this string in step with DocumentContentViewModel's fully qualified name.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DocumentContentKey implements dagger.internal.h_2<String> {
    @Override
    public final String get() {
        return "com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel";
    }

    public static final class DocumentContentKeyHolder {
    }
}
