/*
 * Shows the calls a host activity makes. initView comes first in onCreate, then createBanner with
 * the content view, which ADCode lays out above the banner. Each lifecycle and key callback is
 * then passed on to ADCode.
 */
package com.lenovo.ad.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lenovo.ad.ADCode;

/**
 * The host's part: an app's activity that shows its content above a banner and an interstitial on
 * each resume.
 */
public class ExampleActivity extends Activity {

    /**
     * Package-private so tests can reach the content and, through its parents, the layout ADCode
     * built.
     */
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new TextView(this);
        content.setText("Hello");
        ADCode.initView(this);
        ADCode.createBanner(content);
        // Requests the interstitial that ExampleActivityTest sees on each resume.
        ADCode.showResumeIntersititial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ADCode.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ADCode.onPause();
    }

    @Override
    protected void onDestroy() {
        ADCode.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is passed on and the default handling still runs, so back keeps its usual
        // effect.
        ADCode.onKeyDown(event);
        return super.onKeyDown(keyCode, event);
    }
}
