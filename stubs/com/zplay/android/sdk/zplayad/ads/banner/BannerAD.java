/*
 * Stand-in for the zplay ad SDK, which can't be had here: a banner that shows at once as a plain
 * orange block of its size, dimmed while paused.
 */
package com.zplay.android.sdk.zplayad.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zplay.android.sdk.zplayad.entity.ADSize;

public class BannerAD {

    private final TextView block;

    public BannerAD(Activity activity, ViewGroup container, String appId, ADSize size, final BannerADListener listener) {
        block = new TextView(activity);
        block.setText("zplay");
        block.setTextColor(Color.WHITE);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(0xFFE65100);
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClick();
            }
        });
        float density = activity.getResources().getDisplayMetrics().density;
        container.addView(block, new ViewGroup.LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
        listener.onBannerRequest("");
        listener.onBannerShow("");
    }

    public void pause() {
        block.setAlpha(0.4f);
    }

    public void resume() {
        block.setAlpha(1f);
    }

    public void destory() {
        if (block.getParent() != null) {
            ((ViewGroup) block.getParent()).removeView(block);
        }
    }
}
