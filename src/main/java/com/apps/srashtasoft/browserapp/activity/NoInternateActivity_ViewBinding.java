/*
 * Looks up the two TextViews by id under the given root and assigns them to NoInternateActivity's
 * fields; unbind clears the target reference and both fields.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ucbrowser.ocbrowser.R;

public class NoInternateActivity_ViewBinding implements Unbinder {
    public NoInternateActivity target;

    public NoInternateActivity_ViewBinding(NoInternateActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field if either id is missing or is not a
        // TextView.
        target.imgOpenSetting = Utils.castView(Utils.findRequiredView(source, R.id.imgOpenSetting, "field 'imgOpenSetting'"), R.id.imgOpenSetting, "field 'imgOpenSetting'", TextView.class);
        target.imgRecheck = Utils.castView(Utils.findRequiredView(source, R.id.imgRecheck, "field 'imgRecheck'"), R.id.imgRecheck, "field 'imgRecheck'", TextView.class);

    }

    @Override
    public void unbind() {
        NoInternateActivity target = this.target;
        // Clearing the binding's reference first, then the fields, leaves the activity holding no
        // views after unbind.
        this.target = null;
        target.imgOpenSetting = null;
        target.imgRecheck = null;
    }
}
