/* Stand-in for the chance ad SDK, which can't be had here: the error its calls throw. */
package com.ralnevio.exception;

public class PBException extends Exception {

    public PBException(String message) {
        super(message);
    }
}
