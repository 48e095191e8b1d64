package com.nokia.logging.alarm;

/**
 * All possible values:
 * CRIT
 * MAJOR
 * MINOR
 * WARNING
 * INDET
 * CLEARED
 *
 */
public enum PerceivedSeverity {
    /**
     * Critical
     */
    CRIT,
    /**
     * Major
     */
    MAJOR,
    /**
     * Minor
     */
    MINOR,
    /**
     * Warning
     */
    WARNING,
    /**
     * Indeterminate
     */
    INDET,
    /**
     * Cleared
     */
    CLEARED
}
