package com.belmevex.mytest.fragment.practice;

/**
 * Empty interface. PracticeAudioHiltFragmentBase.inject() casts generatedComponent() to this type.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface PracticeAudioEntryPoint {
}
