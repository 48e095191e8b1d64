package com.nokia.logging;

import com.nokia.logging.alarm.AlarmTask;
import com.nokia.logging.alarm.PerceivedSeverity;

/**
 * Return alarm task and perceived severity strings
 */
class AlarmEnum {
	/**
	 * Task strings are lower case while the severity strings below are upper case. Both switches
	 * fall back to the same lowercase UNKNOWN.
	 */
	private static final String ACTION_NOTIFY = "notify";
	private static final String ACTION_ACK = "acknowledge";
	private static final String ACTION_UNACK = "unacknowledge";

	private static final String SEVERITY_CRIT = "CRIT";
	private static final String SEVERITY_MAJOR = "MAJOR";
	private static final String SEVERITY_MINOR = "MINOR";
	private static final String SEVERITY_WARNING = "WARNING";
	private static final String SEVERITY_INDET = "INDET";
	private static final String SEVERITY_CLEARED = "CLEARED";

	private static final String UNKNOWN = "unknown";

	/**
	 * Get alarm task string
	 * 
	 * @param task
	 *            alarm task
	 * @return alarm task string
	 */
	public static String getAlarmTaskString(AlarmTask task) {
		// A null task throws NullPointerException here; a constant not listed gives "unknown".
		switch (task) {
		case NOTIFY:
			return ACTION_NOTIFY;
		case ACK:
			return ACTION_ACK;
		case UNACK:
			return ACTION_UNACK;
		default:
			return UNKNOWN;
		}
	}

	/**
	 * Get perceived severity string
	 * 
	 * @param severity
	 *            perceived Severity
	 * @return perceived severity string
	 */
	public static String getPerceivedSeverityString(PerceivedSeverity severity) {
		// Same null and fallback rules as getAlarmTaskString.
		switch (severity) {
		case CRIT:
			return SEVERITY_CRIT;
		case MAJOR:
			return SEVERITY_MAJOR;
		case MINOR:
			return SEVERITY_MINOR;
		case WARNING:
			return SEVERITY_WARNING;
		case INDET:
			return SEVERITY_INDET;
		case CLEARED:
			return SEVERITY_CLEARED;
		default:
			return UNKNOWN;
		}
	}
}
