/*
 * Runs one of two deferred updates on the upgrade screen, chosen by kind: marking a package row as
 * selected, or advancing the rotating user-update display. source is cast according to kind, and
 * position is either the row to select or the update currently shown.
 */
package com.belmevex.mytest.fragment.home;

public final class UpgradeRunnable implements Runnable {
    public final int kind, position;
    public final Object source;

    /**
     * The arguments come in the order source, position, kind.
     */
    public UpgradeRunnable(Object source, int i2, int i3) {
        this.kind = i3;
        this.source = source;
        this.position = i2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UpgradeFragment.UpgradeSelectionListener selectionListener = (UpgradeFragment.UpgradeSelectionListener) this.source;
                if (selectionListener.fragment.premiumPackageAdapter != null) {
                    selectionListener.fragment.premiumPackageAdapter.selectedIndex = this.position;
                    // notifyDataSetChanged redraws every row, so the previously selected row is
                    // redrawn too.
                    selectionListener.fragment.premiumPackageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                UpgradeFadeInListener upgradeFadeInListener = (UpgradeFadeInListener) this.source;
                // Advances to the next update and wraps around. With userUpdateCount 5, position 3
                // shows 4 and position 4 shows 0.
                upgradeFadeInListener.fragment.showUserUpdate(this.position > upgradeFadeInListener.fragment.userUpdateCount - 2 ? 0 : this.position + 1);
                return;
        }
    }
}
