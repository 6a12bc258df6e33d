/*
 * Loads further pages of the certificate list as the user scrolls, ten items at a time, through
 * the fragment's swagger repository with an UpgradeCallback in mode 7.
 */
package com.belmevex.mytest.fragment.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import pagination.PaginationScrollListener;

class UpgradeScrollListener2 extends PaginationScrollListener {
    public final UpgradeFragment fragment;

    public UpgradeScrollListener2(UpgradeFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMoreItems() {
        // Set before the request, so isLoading reports true while this page is being fetched.
        fragment.isLoadingMore = true;
        // The page counter is pre-incremented and stored, so a current page of 1 requests page 2.
        int nextPage = ++fragment.certificatePage;
        //load more list here
        fragment.swaggerRepository.getListCertificate(nextPage, 10, null, new UpgradeCallback(fragment, 7));
    }

    @Override
    public boolean isLastPage() {
        // isLoadingCertificates serves as the last-page flag that stops further loads.
        return fragment.isLoadingCertificates;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoadingMore;
    }
}
