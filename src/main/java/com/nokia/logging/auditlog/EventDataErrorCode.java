package com.nokia.logging.auditlog;

/**
 * All possible values:
 * E_FAILURE
 * E_INCOMPLETE
 * E_INVALID_PARAMETERS
 * E_NO_PRIVIlEGES
 * E_NOT_AVAILABLE
 * E_NOT_POSSIBLE
 * E_NOT_REACHABLE
 * E_QUOTA_LIMIT
 * E_SUCCESS
 * E_SYSTEM_FAILURE
 * E_SYSTEM_LIMIT
 * E_WRONG_CREDENTIALS
 * E_DOES_NOT_EXIST
 * E_UNSPECIFIED
 * E_NA
 *
 */
public enum EventDataErrorCode {
    /**
     * Failure.
     */
    E_FAILURE,
    /**
     * Incomplete.
     */
    E_INCOMPLETE,
    /**
     * Invalid parameters.
     */
    E_INVALID_PARAMETERS,
    /**
     * No privileges.
     */
    E_NO_PRIVIlEGES,
    /**
     * Not available.
     */
    E_NOT_AVAILABLE,
    /**
     * Not possible.
     */
    E_NOT_POSSIBLE,
    /**
     * Not reachable.
     */
    E_NOT_REACHABLE,
    /**
     * Quota limit.
     */
    E_QUOTA_LIMIT,
    /**
     * Success.
     */
    E_SUCCESS,
    /**
     * System failure.
     */
    E_SYSTEM_FAILURE,
    /**
     * System limit.
     */
    E_SYSTEM_LIMIT,
    /**
     * Wrong credentials.
     */
    E_WRONG_CREDENTIALS,
    /**
     * Doesn't exist.
     */
    E_DOES_NOT_EXIST,
    /**
     * Unspecified.
     */
    E_UNSPECIFIED,
    /**
     * NA.
     */
    E_NA
}
