/*
 * Shows a screen for when there is no network, with a shortcut to the system Wi-Fi settings and a
 * recheck button that closes the screen with a result once a connection exists. Back presses open
 * an exit dialog instead of leaving.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;
import app.browser.core.main.utils.NetworkUtils;
import com.ucbrowser.ocbrowser.R;

public class NoInternateActivity extends AppCompatActivity {

    @BindView(R.id.imgOpenSetting)
    public TextView imgOpenSetting;

    @BindView(R.id.imgRecheck)
    public TextView imgRecheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internate);
        // Binds against the window's decor view, which contains the content just set, so both
        // TextViews must exist in activity_no_internate.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.imgOpenSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoInternateActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        });
        this.imgRecheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network a tap does nothing and the screen stays; only a positive check
                // returns result code 102 with TAG set to true and finishes.
                if (NetworkUtils.isNetworkAvailable(NoInternateActivity.this)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("TAG", true);
                    NoInternateActivity.this.setResult(102, returnIntent);
                    NoInternateActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone cannot close this activity.
        FragmentManager fragmentManager = getSupportFragmentManager();
        new ExitFragmentDialog().show(fragmentManager, "Tag");
    }
}
