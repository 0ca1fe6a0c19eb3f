/*
 * Attaches an ExitFragmentDialog to its inflated views: it assigns the rating bar field and wires
 * the share, no and yes text views so that a click on any of them calls onViewClicked with the
 * clicked view. The three views are remembered so unbind can detach their listeners and drop every
 * reference it took.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ucbrowser.ocbrowser.R;

/**
 * The type Exit fragment dialog view binding.
 */
public class ExitFragmentDialog_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    public View shareView;
    public View cancelView;
    public View yesView;
    public ExitFragmentDialog target;

    public ExitFragmentDialog_ViewBinding(ExitFragmentDialog target, View source) {
        this.target = target;
        target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"),
                R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        View shareSource = Utils.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
        // The cast only checks the type; its result is discarded and the plain View reference is
        // what gets kept.
        Utils.castView(shareSource, R.id.txt_share, "field 'txt_share'", TextView.class);
        shareView = shareSource;
        // DebouncingOnClickListener ignores clicks until a re-enable it posts to the view has run,
        // and that flag is shared by all such listeners, so a fast double tap calls onViewClicked
        // once.
        shareSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same method, so the passed view is the only thing
                // telling which button was tapped.
                target.onViewClicked(clicked);
            }
        });
        // The error text names the field xTvCancel although the id is txt_no; both describe the
        // same view.
        View cancelSource = Utils.findRequiredView(source, R.id.txt_no, "field 'xTvCancel' and method 'onViewClicked'");
        Utils.castView(cancelSource, R.id.txt_no, "field 'xTvCancel'", TextView.class);
        cancelView = cancelSource;
        cancelSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View yesSource = Utils.findRequiredView(source, R.id.txt_yes, "field 'txt_yes' and method 'onViewClicked'");
        Utils.castView(yesSource, R.id.txt_yes, "field 'txt_yes'", TextView.class);
        yesView = yesSource;
        yesSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExitFragmentDialog target = this.target;
        this.target = null;
        target.ratingBar = null;
        // Removing each listener before dropping the view stops a later tap from reaching a dialog
        // that has been unbound.
        shareView.setOnClickListener(null);
        shareView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
