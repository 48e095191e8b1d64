package com.nokia.logging.exceptions;

/**
 * Wrapper around RuntimeException.
 *
 */
public class ClogRuntimeException extends RuntimeException {
    /**
     * default constructor.
     */
    public ClogRuntimeException() {
        super();
    }

    /**
     * constructor with parameter message.
     * @param msg the exception details
     */
    public ClogRuntimeException(String msg) {
        super(msg);
    }

    /**
     * constructor with two parameters.
     * @param msg the exception details
     * @param cause the cause.
     */
    public ClogRuntimeException(String msg, Throwable cause) {
        // Unchecked, so callers need not declare it; passing the cause keeps the original failure
        // in the stack trace.
        super(msg, cause);
    }
}
