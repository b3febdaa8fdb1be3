/*
 * Stand-in for the zplay ad SDK, which can't be had here: an interstitial that shows as a dialog
 * holding a plain purple block.
 */
package com.zplay.android.sdk.zplayad.ads.intersititial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IntersititialAD {

    private final Dialog dialog;
    private final IntersititialADListener listener;

    public IntersititialAD(Activity activity, String appId, final IntersititialADListener listener) {
        this.listener = listener;
        TextView block = new TextView(activity);
        block.setText("zplay ad");
        block.setTextColor(Color.WHITE);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(0xFF6A1B9A);
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIntersititialClick();
            }
        });
        float density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        dialog.setContentView(block, new ViewGroup.LayoutParams((int) (300 * density), (int) (250 * density)));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onIntersititialDismiss();
            }
        });
    }

    public void showIntersititial() {
        dialog.show();
        listener.onIntersititialShow("");
    }

    public void destory() {
        dialog.dismiss();
    }
}
