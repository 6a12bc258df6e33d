/*
 * Empty entry point installed in Hilt's fragment component, which HiltFragmentBase casts its
 * generated component to during injection.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import hiltcodegen.OriginMarker;
import hiltinternal.GeneratedMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginMarker
@GeneratedMarker
public interface ExamHomeEntryPoint {
}
