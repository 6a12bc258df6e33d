/*
 * Carries out one reject-payment reason on BsReasonRejectPayment and is handed to
 * AnimationHelper.animateClick by RejectReasonClickListener. Types 0 to 5 copy the text of one
 * reason view into the dialog's content field, report a reason key to sessionHelper when it is
 * set, call sendEmail and dismiss. Type 6 reports cancel and only dismisses. Any other type
 * reports to sessionHelper, also tells purchaseHelper support, and dismisses.
 */
package com.belmevex.mytest.view.dialog;

import app.callback2.Command;

public final class RejectReasonAction implements Command {
    public final int type;

    public final BsReasonRejectPayment dialog;

    public RejectReasonAction(final BsReasonRejectPayment dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        // Types do not follow the view numbering: 0 reads tv_1, 1 reads tv_4, 2 reads tv_5, 3
        // reads tv_2, 4 reads tv_3 and 5 reads tv_6.
        switch (this.type) {
            case 0:
                // content is filled first, so it holds the chosen text when sendEmail runs.
                this.dialog.content = this.dialog.tv_1.getText().toString();
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("change_method");
                }

                this.dialog.sendEmail();
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.content = this.dialog.tv_4.getText().toString();
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("need_more_time");
                }

                this.dialog.sendEmail();
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.content = this.dialog.tv_5.getText().toString();
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("clicked_wrong");
                }

                this.dialog.sendEmail();
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.content = this.dialog.tv_2.getText().toString();
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("change_purchase");
                }

                this.dialog.sendEmail();
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.content = this.dialog.tv_3.getText().toString();
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("premium_benefits");
                }

                this.dialog.sendEmail();
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.content = this.dialog.tv_6.getText().toString();
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("other_reasons");
                }

                this.dialog.sendEmail();
                this.dialog.dismiss();
                return;
            // Type 6 sends no email and leaves content unchanged.
            case 6:
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("cancel");
                }

                this.dialog.dismiss();
                return;
            // RejectReasonClickListener reaches this branch with type 7. It is the only branch
            // that also informs purchaseHelper, and it sends no email.
            default:
                if (this.dialog.sessionHelper != null) {
                    this.dialog.sessionHelper.onSelect("get_suport");
                }

                if (this.dialog.purchaseHelper != null) {
                    this.dialog.purchaseHelper.onSelect("support");
                }

                this.dialog.dismiss();
        }
    }
}
