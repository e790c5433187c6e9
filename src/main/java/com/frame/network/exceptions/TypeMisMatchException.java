/*
 * Checked exception with an optional detail message; the no-argument form leaves the message null.
 */
package com.frame.network.exceptions;

public class TypeMisMatchException extends Exception {
    public TypeMisMatchException() {
    }

    public TypeMisMatchException(String detailMessage) {
        super(detailMessage);
    }
}
