/*
 * Exit confirmation dialog whose layout is inflated and bound with ButterKnife; onViewClicked
 * picks an action from the clicked view's id: share the app, close the dialog, or close the app.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ucbrowser.ocbrowser.R;

/**
 * Asks before the app closes: share the app, stay, or exit.
 */
public class ExitFragmentDialog extends DialogFragment {

    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // Binding must come after inflation, because ratingBar is only set when bind runs on this
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.txt_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared link is the store page for this app's own package name, so it follows
            // whatever package the app is built as.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        } else if (id == R.id.txt_no) {
            dismiss();
        } else if (id == R.id.txt_yes) {
            // finishAffinity closes the host activity and those below it in the same task, not
            // just the host.
            getActivity().finishAffinity();
        }
    }
}
