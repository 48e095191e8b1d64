package com.nokia.logging;

import com.nokia.logging.meas.MetricType;

/**
 * Return metric type strings
 */
class MeasurementEnum {

	private static final String TYPE_COUNTER = "counter";
	private static final String TYPE_GAUGE = "gauge";
	private static final String TYPE_HISTOGRAM = "histogram";
	private static final String TYPE_SUMMARY = "summary";

	private static final String UNKNOWN = "unknown";

	/**
	 * Get metric type string
	 * 
	 * @param type
	 *            metric type
	 * @return metric type string
	 */
	public static String getMetricTypeString(MetricType type) {
		switch (type) {
		case COUNTER:
			return TYPE_COUNTER;
		case GAUGE:
			return TYPE_GAUGE;
		case HISTOGRAM:
			return TYPE_HISTOGRAM;
		case SUMMARY:
			return TYPE_SUMMARY;
		default:
			return UNKNOWN;
		}
	}
}
