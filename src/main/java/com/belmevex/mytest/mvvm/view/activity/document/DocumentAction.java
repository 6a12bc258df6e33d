/*
 * Runs one of three screen actions selected by kind, casting target to the type that branch needs.
 * Kind 0 shows the premium dialog again and clears isProcessSaved. Kind 1 clears that flag and
 * closes the screen. Any other kind shows the premium dialog on a DocumentContentActivity target.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import app.callback2.Command;

public final class DocumentAction implements Command {

    /**
     * Must match the target type: kinds 0 and 1 need a DocumentProgressListener target, otherwise
     * execute throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DocumentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                DocumentProgressListener host = (DocumentProgressListener) this.target;
                DocumentContentActivity host2 = host.activity;
                host2.showPremiumDialog(host2.premiumLimitEvent, null);
                host = (DocumentProgressListener) this.target;
                host.activity.isProcessSaved = false;
                break;

            case 1:
                host = (DocumentProgressListener) this.target;
                host.activity.isProcessSaved = false;
                host.activity.finish();
                break;
            default:
                DocumentContentActivity activity = (DocumentContentActivity) this.target;
                activity.showPremiumDialog(activity.premiumLimitEvent, null);
        }
    }
}
