package com.nokia.logging.exceptions;

/**
 * Exception is thrown when a field key cannot be set.
 *
 */
public class InvalidKeyException extends Exception {
    /**
     * constructor.
     * @param msg the exception details.
     * @param cause the cause.
     */
    public InvalidKeyException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
