/*
 * Orders items so that those DialogHelper.isRestricted reports as restricted for the fragment's
 * context come after unrestricted ones, and two items with the same status compare as equal.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.Comparator;

public final class ItemDownloadComparator implements Comparator<DataJSONObject.Item> {
    public final PracticeFragment fragment;

    public ItemDownloadComparator(PracticeFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public final int compare(DataJSONObject.Item i, DataJSONObject.Item i2) {
        PracticeFragment practiceFragment = fragment;
        // Example: restricted against unrestricted gives 1, the reverse gives -1, and both
        // restricted or neither restricted gives 0.
        return DialogHelper.isRestricted(i.getId(), practiceFragment.getContext()) && !DialogHelper.isRestricted(i2.getId(), practiceFragment.getContext()) ? 1 : !DialogHelper.isRestricted(i.getId(), practiceFragment.getContext()) && DialogHelper.isRestricted(i2.getId(), practiceFragment.getContext()) ? -1 : 0;
    }
}
