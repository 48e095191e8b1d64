/*
 * Turns each SyslogLevel constant into the lowercase keyword that AbstractMessage.setLevel stores
 * under the "level" key, so the JSON output carries text rather than enum names.
 */
package com.nokia.logging;

import com.nokia.logging.syslog.SyslogLevel;

/**
 * Return syslog level strings
 */
class AbstractMessageEnum {

	private static final String LEVEL_EMERG = "emerg";
	private static final String LEVEL_ALERT = "alert";
	private static final String LEVEL_CRIT = "crit";
	/**
	 * ERROR and WARN map to "err" and "warning", which differ from their constant names.
	 */
	private static final String LEVEL_ERROR = "err";
	private static final String LEVEL_WARN = "warning";
	private static final String LEVEL_NOTICE = "notice";
	private static final String LEVEL_INFO = "info";
	private static final String LEVEL_DEBUG = "debug";
	private static final String LEVEL_UNKNOWN = "unknown";

	/**
	 * Get sys level string
	 * 
	 * @param level
	 *            sys level
	 * @return sys level string
	 */
	public static String getSyslogLevelString(SyslogLevel level) {
		// A null level throws NullPointerException here, because a switch on an enum dereferences
		// its argument.
		switch (level) {
		case EMERG:
			return LEVEL_EMERG;
		case ALERT:
			return LEVEL_ALERT;
		case CRIT:
			return LEVEL_CRIT;
		case ERROR:
			return LEVEL_ERROR;
		case WARN:
			return LEVEL_WARN;
		case NOTICE:
			return LEVEL_NOTICE;
		case INFO:
			return LEVEL_INFO;
		case DEBUG:
			return LEVEL_DEBUG;
		// Any SyslogLevel constant not listed above yields "unknown" instead of failing.
		default:
			return LEVEL_UNKNOWN;
		}
	}
}
