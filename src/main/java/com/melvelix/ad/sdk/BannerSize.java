/*
 * Fixed banner sizes in dp for this SDK's Banner. The constructor is private, so only these three
 * instances exist, and as ADSize subclasses they go wherever an ADSize is expected.
 */
package com.melvelix.ad.sdk;

import com.zplay.android.sdk.zplayad.entity.ADSize;

/**
 * banner广告的大小，与同宽高的 zplay ADSize 相等
 */
public class BannerSize extends ADSize {

    public static final BannerSize BANNER_SIZE_320_50_DIP = new BannerSize(320, 50);
    public static final BannerSize BANNER_SIZE_468_60_DIP = new BannerSize(468, 60);
    public static final BannerSize BANNER_SIZE_728_90_DIP = new BannerSize(728, 90);

    private BannerSize(int width, int height) {
        super(width, height);
    }
}
