package com.nokia.logging.meas;

/**
 * All possible values:
 * COUNTER
 * GAUGE
 * HISTOGRAM
 * SUMMARY
 *
 */
public enum MetricType {
    /**
     * Counter metric type.
     */
    COUNTER,
    /**
     * Gauge metric type.
     */
    GAUGE,
    /**
     * Histogram metric type.
     */
    HISTOGRAM,
    /**
     * Summary metric type.
     */
    SUMMARY
}
