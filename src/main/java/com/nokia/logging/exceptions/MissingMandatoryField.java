package com.nokia.logging.exceptions;

/**
 * Exception is thrown when there is a missing mandatory field.
 *
 */
public class MissingMandatoryField extends Exception {
    /**
     * default constructor.
     */
    public MissingMandatoryField() {
    }

    /**
     * constructor.
     * @param msg the exception details.
     */
    public MissingMandatoryField(String msg) {
        // Checked, so callers of MessageImpl.validate must catch or declare it; validate puts the
        // missing field in msg.
        super(msg);
    }

    /**
     * constructor.
     * @param msg the exception details.
     * @param cause the cause.
     */
    public MissingMandatoryField(String msg, Throwable cause) {
        super(msg, cause);
    }
}
