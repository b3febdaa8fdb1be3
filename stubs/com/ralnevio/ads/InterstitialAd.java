/*
 * Stand-in for the chance ad SDK, which can't be had here: an interstitial that loads at once and
 * shows as a dialog holding a plain green block.
 */
package com.ralnevio.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevio.exception.PBException;
import com.ralnevio.listener.AdListener;

public class InterstitialAd {

    private AdListener listener;
    private AdRequest request;
    private boolean reloadAfterClose = true;

    public InterstitialAd(Activity activity) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        if (listener != null) {
            listener.onReceiveAd();
        }
    }

    public void donotReloadAfterClose() {
        reloadAfterClose = false;
    }

    public void showFloatView(Activity activity) throws PBException {
        if (activity.isFinishing()) {
            throw new PBException("the activity is finishing");
        }
        TextView block = new TextView(activity);
        block.setText("chance ad");
        block.setTextColor(Color.WHITE);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(0xFF2E7D32);
        float density = activity.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(block, new ViewGroup.LayoutParams((int) (300 * density), (int) (250 * density)));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismissScreen();
                }
                if (reloadAfterClose) {
                    loadAd(request);
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onPresentScreen();
        }
    }
}
