package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Keep this string in step with DetailResultsViewModel's fully qualified name.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DetailResultsKey implements dagger.internal.h_2<String> {
    @Override
    public final String get() {
        return "com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel";
    }

    public static final class DetailResultsKeyHolder {
    }
}
