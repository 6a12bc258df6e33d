package com.belmevex.mytest.activity.dict;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface CameraActivityComponent {
    /**
     * Declares field injection for CameraActivity.
     */
    void inject(CameraActivity activity);
}
