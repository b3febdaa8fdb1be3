/* Stand-in for the chance ad SDK, which can't be had here: the callbacks of its ads. */
package com.ralnevio.listener;

import com.ralnevio.exception.PBException;

public interface AdListener {

    void onReceiveAd();

    void onFailedToReceiveAd(PBException ex);

    void onPresentScreen();

    void onDismissScreen();
}
