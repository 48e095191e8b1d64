package com.nokia.logging.alarm;

/**
 * All possible values:
 * NOTIFY
 * ACK
 * UNACK
 *
 */
public enum AlarmTask {
    /**
     * Notify
     */
    NOTIFY,
    /**
     * Ack
     */
    ACK,
    /**
     * Unack
     */
    UNACK
}
