/*
 * Checks that log fields nest under log and that validation lists the mandatory fields. It also
 * covers the header fields built by the four-argument constructor, the time and timezone fields
 * under a fixed default zone, the spelling of each syslog level, and how dotted extension keys
 * nest or fail.
 */
package com.nokia.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonParser;
import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class MessageTest {

	@Test
	void logFieldsNestUnderLog() {
		// setLog fills log.message and setClass fills log.category, as the expected JSON shows.
		final Message msg = new Message(SyslogLevel.WARN).setLog("text").setClass("cat").setLogClassName("C")
				.setLogThreadName("t").setLogStacktrace("st").setLogThreadContext(Collections.singletonMap("req", "7"));
		assertEquals("{\"level\":\"warning\",\"log\":{\"category\":\"cat\",\"classname\":\"C\",\"message\":\"text\","
				+ "\"stacktrace\":\"st\",\"threadcontext\":{\"req\":\"7\"},\"threadname\":\"t\"},\"type\":\"log\"}",
				msg.toJSON());
		final MissingMandatoryField ex = assertThrows(MissingMandatoryField.class,
				() -> new Message(SyslogLevel.INFO).setTime().validate());
		// After the missing field, the message lists all mandatory fields as a JSON array.
		assertEquals("missingField:log.message, mandatoryFields: [\"time\",\"type\",\"level\",\"log.message\"]",
				ex.getMessage());
	}

	@Test
	void headerFieldsAndTime() {
		final TimeZone saved = TimeZone.getDefault();
		// The default zone is pinned so the time and timezone strings are predictable; finally
		// restores it for the other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Helsinki"));
		try {
			// The arguments are level, system ID and host; the null fourth argument adds no field.
			final Message msg = new Message(SyslogLevel.ERROR, "id", "h", null);
			// The later no-argument setTime keeps the date set just before, which is why the exact
			// time string matches.
			msg.setTime(Date.from(OffsetDateTime.parse("2026-12-17T10:15:30.123+02:00").toInstant())).setTime();
			assertEquals("{\"host\":\"h\",\"level\":\"err\",\"systemid\":\"id\",\"time\":\"2026-12-17T10:15:30.123+02:00\","
					+ "\"timezone\":\"Europe/Helsinki\",\"type\":\"log\"}", msg.toJSON());
			// setTimeZone() writes the zone given just before, UTC, rather than the default
			// Europe/Helsinki.
			msg.setTimeZone(TimeZone.getTimeZone("UTC")).setTimeZone();
			assertEquals("UTC", JsonParser.parseString(msg.toJSON()).getAsJsonObject().get("timezone").getAsString());
		} finally {
			TimeZone.setDefault(saved);
		}
		// Each level is written as a short syslog keyword; for example, ERROR becomes err and WARN
		// becomes warning.
		assertEquals("emerg alert crit err warning notice info debug", Arrays.stream(SyslogLevel.values())
				.map(l -> JsonParser.parseString(new Message(l).toJSON()).getAsJsonObject().get("level").getAsString())
				.collect(Collectors.joining(" ")));
	}

	@Test
	void extensionsNestAndKeyUnderValueIsRejected() throws Exception {
		final Message msg = new Message(SyslogLevel.INFO).setExtension("a", 1).setExtension("b.c", "x");
		assertEquals("{\"extension\":{\"a\":1,\"b\":{\"c\":\"x\"}},\"level\":\"info\",\"type\":\"log\"}", msg.toJSON());
		// Key a already holds a number, so a.b cannot nest under it. The ClassCastException is
		// wrapped as the cause.
		final InvalidKeyException ex = assertThrows(InvalidKeyException.class, () -> msg.setExtension("a.b", 2));
		assertEquals("Key invalid: a.b", ex.getMessage());
		assertInstanceOf(ClassCastException.class, ex.getCause());
	}
}
