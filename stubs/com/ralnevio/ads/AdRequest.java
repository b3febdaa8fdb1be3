/* Stand-in for the chance ad SDK, which can't be had here: a request carries nothing. */
package com.ralnevio.ads;

public class AdRequest {
}
