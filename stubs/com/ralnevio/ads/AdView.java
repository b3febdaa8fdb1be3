/*
 * Stand-in for the chance ad SDK, which can't be had here: a banner that shows as a plain blue
 * strip, full width and 50dp high, and loads at once.
 */
package com.ralnevio.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevio.listener.AdListener;

public class AdView extends TextView {

    private AdListener listener;

    public AdView(Activity activity, String placementID) {
        super(activity);
        setText("chance");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF1565C0);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onReceiveAd();
            listener.onPresentScreen();
        }
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
