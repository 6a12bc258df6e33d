package com.belmevex.mytest.activity.qr_exam;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface DetailViewPdfInjector {
    /**
     * Injection entry point for the PDF screen, called once from its base class.
     */
    void injectDetailViewPdfActivity(DetailViewPdfActivity activity);
}
