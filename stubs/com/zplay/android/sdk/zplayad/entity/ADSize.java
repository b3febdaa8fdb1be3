/* Stand-in for the zplay ad SDK, which can't be had here: a banner size in dp, equal by width and height. */
package com.zplay.android.sdk.zplayad.entity;

public class ADSize {

    public static final ADSize BANNER_SIZE_320_50_DIP = new ADSize(320, 50);
    public static final ADSize BANNER_SIZE_468_60_DIP = new ADSize(468, 60);
    public static final ADSize BANNER_SIZE_728_90_DIP = new ADSize(728, 90);

    private final int width;
    private final int height;

    protected ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ADSize && ((ADSize) o).width == width && ((ADSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
