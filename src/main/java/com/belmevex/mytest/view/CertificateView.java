/*
 * Inflates the certificate item layout into this frame and checks that every required child view
 * is present. Each lookup goes through ViewFinder against the inflated root, in a fixed order, and
 * the first one that comes back null ends the chain. The constructor then throws a
 * NullPointerException naming that view's resource, so a layout that lacks any required id fails
 * when the view is built rather than later.
 */
package com.belmevex.mytest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.belmevex.mytest.R;

import views.ViewFinder;

public class CertificateView extends FrameLayout {

    public CertificateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with attachToRoot false and then added explicitly, so the frame holds the
        // layout as its single child; this root is also what every lookup below searches.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_certificate, this, false);
        this.addView(rootView);
        // Tracks the id of the child being checked so a missing one can be reported
        int id = R.id.appIcon;
        // Each id assignment comes before its lookup, so when a check fails, id already names the
        // view that was missing.
        final ImageView appIcon = (ImageView) ViewFinder.find(R.id.appIcon, rootView);
        if (appIcon != null) {
            id = R.id.cardView;
            final CardView cardView = (CardView) ViewFinder.find(R.id.cardView, rootView);
            if (cardView != null) {
                id = R.id.guideline3;
                final Guideline guideline3 = (Guideline) ViewFinder.find(R.id.guideline3, rootView);
                if (guideline3 != null) {
                    id = R.id.tvContent;
                    final TextView tvContent = (TextView) ViewFinder.find(R.id.tvContent, rootView);
                    if (tvContent != null) {
                        id = R.id.tvDate;
                        final TextView tvDate = (TextView) ViewFinder.find(R.id.tvDate, rootView);
                        if (tvDate != null) {
                            id = R.id.tvInfo;
                            final TextView tvInfo = (TextView) ViewFinder.find(R.id.tvInfo, rootView);
                            if (tvInfo != null) {
                                id = R.id.tvMiniContent;
                                final TextView tvMiniContent = (TextView) ViewFinder.find(R.id.tvMiniContent, rootView);
                                if (tvMiniContent != null) {
                                    id = R.id.tvName;
                                    final TextView tvName = (TextView) ViewFinder.find(R.id.tvName, rootView);
                                    if (tvName != null) {
                                        id = R.id.tvTitle;
                                        final TextView tvTitle = (TextView) ViewFinder.find(R.id.tvTitle, rootView);
                                        if (tvTitle != null) {
                                            // Reached only when all eight children exist; the cast
                                            // throws ClassCastException if the layout root is not
                                            // a ConstraintLayout.
                                            final ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, for example one ending in id/tvDate
        // when tvDate is absent, so the message tells which view the layout lacks.
        Object res = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat((String)res));
    }
}
