package com.nokia.logging.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats the time field of a message in the host's default time zone.
 *
 */
public class Time {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private final Date date;

    /**
     * constructor.
     * @param date the instant to format, or null for the current time.
     */
    public Time(Date date) {
        this.date = date != null ? date : new Date();
    }

    /**
     * ISO 8601 with milliseconds and the UTC offset, for example 2026-12-17T10:15:30.123+02:00.
     * SimpleDateFormat is not thread-safe, so each call makes its own.
     * @return the formatted instant.
     */
    @Override
    public String toString() {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    /**
     * Get the ID of the host's default time zone.
     * @return the time zone ID, for example Europe/Helsinki.
     */
    public static String getTimeZoneID() {
        return TimeZone.getDefault().getID();
    }
}
