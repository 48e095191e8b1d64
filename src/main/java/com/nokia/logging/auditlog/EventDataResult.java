package com.nokia.logging.auditlog;

/**
 * All possible values:
 * SUCCESS
 * FAILURE
 *
 */
public enum EventDataResult {
    /**
     * Success.
     */
    SUCCESS,
    /**
     * Failure.
     */
    FAILURE
}
