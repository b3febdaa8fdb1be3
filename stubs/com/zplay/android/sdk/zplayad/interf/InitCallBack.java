/* Stand-in for the zplay ad SDK, which can't be had here: the answer to its init. */
package com.zplay.android.sdk.zplayad.interf;

public interface InitCallBack {

    void onCallBack(boolean success);
}
