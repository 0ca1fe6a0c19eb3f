/*
 * Copies views from a layout root onto the public fields of a MainActivity and later clears them.
 * The constructor resolves each required id under the given source view, checks its type and
 * assigns it to the matching field, so the activity can use those fields only after this runs.
 * unbind reverses it by dropping the reference to the activity and nulling each field it assigned,
 * which leaves the activity holding no views.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ucbrowser.ocbrowser.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Implements the Unbinder interface, so whoever created the binding can release the views through
 * unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which reads it to reach the fields and then sets it to null.
     */
    public MainActivity target;

    /**
     * Assumes the layout containing every listed id is already inflated beneath source; binding
     * stops at the first id that is absent.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is not under
        // source, and castView throws the same kind of exception when the view is not an
        // AdvancedWebView; every cast binding below follows this pattern.
        target.xWebviewDetails = Utils.castView(Utils.findRequiredView(source, R.id.xWebviewDetails, "field 'xWebviewDetails'"), R.id.xWebviewDetails, "field 'xWebviewDetails'", AdvancedWebView.class);
        target.xPbWebLoader = Utils.castView(Utils.findRequiredView(source, R.id.xPbWebLoader, "field 'xPbWebLoader'"), R.id.xPbWebLoader, "field 'xPbWebLoader'", ProgressBar.class);
        target.xPbLoader = Utils.castView(Utils.findRequiredView(source, R.id.xPbLoader, "field 'xPbLoader'"), R.id.xPbLoader, "field 'xPbLoader'", ProgressBar.class);
        // The bottom ad container field is filled from the id xLlAdView, so renaming that id in
        // the layout means editing this line rather than one named after the field.
        target.xLlAdViewBottom = Utils.castView(Utils.findRequiredView(source, R.id.xLlAdView, "field 'xLlAdViewBottom'"), R.id.xLlAdView, "field 'xLlAdViewBottom'", LinearLayout.class);
        target.xLlAdViewTop = Utils.castView(Utils.findRequiredView(source, R.id.xLlAdViewTop, "field 'xLlAdViewTop'"), R.id.xLlAdViewTop, "field 'xLlAdViewTop'", LinearLayout.class);
        target.xll = Utils.castView(Utils.findRequiredView(source, R.id.xll, "field 'xll'"), R.id.xll, "field 'xll'", LinearLayout.class);
        target.xRlMenu = Utils.castView(Utils.findRequiredView(source, R.id.xRlMenu, "field 'xRlMenu'"), R.id.xRlMenu, "field 'xRlMenu'", RelativeLayout.class);
        target.xLLNavigation = Utils.castView(Utils.findRequiredView(source, R.id.xLLNavigation, "field 'xLLNavigation'"), R.id.xLLNavigation, "field 'xLLNavigation'", LinearLayout.class);
        target.xErrorView = Utils.castView(Utils.findRequiredView(source, R.id.xErrorView, "field 'xErrorView'"), R.id.xErrorView, "field 'xErrorView'", LinearLayout.class);
        target.xBtnReload = Utils.castView(Utils.findRequiredView(source, R.id.xBtnReload, "field 'xBtnReload'"), R.id.xBtnReload, "field 'xBtnReload'", LinearLayout.class);
        target.xHome = Utils.castView(Utils.findRequiredView(source, R.id.xHome, "field 'xHome'"), R.id.xHome, "field 'xHome'", ImageButton.class);
        target.xBack = Utils.castView(Utils.findRequiredView(source, R.id.xBack, "field 'xBack'"), R.id.xBack, "field 'xBack'", ImageButton.class);
        // top_view and bottom_view stay as plain View, so no type check is applied to them.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
        target.xImg = Utils.castView(Utils.findRequiredView(source, R.id.xImg, "field 'xImg'"), R.id.xImg, "field 'xImg'", ImageView.class);
        target.xReload = Utils.castView(Utils.findRequiredView(source, R.id.xReload, "field 'xReload'"), R.id.xReload, "field 'xReload'", ImageView.class);
        target.xOpacity = Utils.castView(Utils.findRequiredView(source, R.id.xOpacity, "field 'xOpacity'"), R.id.xOpacity, "field 'xOpacity'", ImageView.class);
        target.xSwap = Utils.castView(Utils.findRequiredView(source, R.id.xSwap, "field 'xSwap'"), R.id.xSwap, "field 'xSwap'", ImageView.class);
        target.reload = Utils.castView(Utils.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'", TextView.class);
        target.xAdViewLayout = Utils.castView(Utils.findRequiredView(source, R.id.xAdViewLayout, "field 'xAdViewLayout'"), R.id.xAdViewLayout, "field 'xAdViewLayout'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.xHotrizontal, "field 'xHotrizontal'"), R.id.xHotrizontal, "field 'xHotrizontal'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Copies the target to a local first so the binding's own reference can be cleared before
        // the fields are reset.
        MainActivity target = this.target;
        this.target = null;
        // Nulling each field releases the views the activity held, so the hierarchy is no longer
        // reachable through it.
        target.xWebviewDetails = null;
        target.xPbWebLoader = null;
        target.xPbLoader = null;
        target.xLlAdViewBottom = null;
        target.xLlAdViewTop = null;
        target.xll = null;
        target.xRlMenu = null;
        target.xLLNavigation = null;
        target.xErrorView = null;
        target.xBtnReload = null;
        target.xHome = null;
        target.xBack = null;
        target.top_view = null;
        target.bottom_view = null;
        target.xImg = null;
        target.xReload = null;
        target.xOpacity = null;
        target.xSwap = null;
        target.reload = null;
        target.xAdViewLayout = null;
    }
}
