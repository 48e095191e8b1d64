/*
 * Exercises Logger through a Capture appender. One message is written at each of the six levels,
 * with defaults filling only absent header fields. An invalid message throws and writes nothing. A
 * disabled level leaves the message unchanged. A stored date is used for one write only. Defaults
 * can also be read from the environment.
 */
package com.nokia.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class LoggerTest {
	/**
	 * JUnit creates a new instance for each test, so every test starts with a fresh, empty capture
	 * on the root logger.
	 */
	private final Capture capture = Capture.attach();

	@Test
	void fillsAbsentFieldsAndWritesAtEachLevel() throws Exception {
		final Logger logger = new Logger("app").setDefaultHost("h").setDefaultSystem("s").setDefaultSystemID("id");
		final Message msg = new Message(SyslogLevel.INFO).setLogMessage("hi").setHost("own");
		// Each call writes one event at its own log4j2 level, whatever syslog level the message
		// carries.
		logger.trace(msg);
		logger.debug(msg);
		logger.info(msg);
		logger.warn(msg);
		logger.error(msg);
		logger.fatal(msg);
		assertEquals(Arrays.asList("TRACE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"), capture.levels);
		final JsonObject json = capture.json(5);
		// The message's own host wins over the default h, while system and system ID come from the
		// defaults because the message set neither.
		assertEquals("own", json.get("host").getAsString());
		assertEquals("s", json.get("system").getAsString());
		assertEquals("id", json.get("systemid").getAsString());
		assertEquals(TimeZone.getDefault().getID(), json.get("timezone").getAsString());
		assertEquals("hi", json.getAsJsonObject("log").get("message").getAsString());
		assertTrue(json.has("time"));
		assertEquals("app", logger.getName());
		// The no-argument constructor names the logger after the class that creates it.
		assertEquals(LoggerTest.class.getName(), new Logger().getName());
	}

	@Test
	void invalidMessageThrowsAndWritesNothing() {
		// A message without log.message fails validation, and no event reaches the appender.
		assertThrows(MissingMandatoryField.class, () -> new Logger("app").info(new Message(SyslogLevel.INFO)));
		assertTrue(capture.levels.isEmpty());
	}

	@Test
	void disabledLevelLeavesMessageUntouched() throws Exception {
		// In the log4j2 configuration used by these tests, info is off for this logger but warn is
		// on.
		final Logger logger = new Logger("quiet").setDefaultHost("h");
		final Message msg = new Message(SyslogLevel.INFO);
		final String before = msg.toJSON();
		logger.info(msg);
		// The identical JSON shows that no default host or time was added while the level was
		// disabled.
		assertEquals(before, msg.toJSON());
		assertTrue(capture.levels.isEmpty());
		assertFalse(logger.isInfoEnabled());
		assertTrue(logger.isWarnEnabled());
	}

	@Test
	void storedDateIsUsedOnceThenNow() throws Exception {
		final Logger logger = new Logger("app");
		final Message msg = new Message(SyslogLevel.INFO).setLogMessage("x").setTime(new Date(0));
		logger.info(msg);
		logger.info(msg);
		// The first write uses the stored epoch date. The second write gets the current time, so a
		// stored date serves one write only.
		assertEquals(Instant.EPOCH, OffsetDateTime.parse(capture.json(0).get("time").getAsString()).toInstant());
		final Instant second = OffsetDateTime.parse(capture.json(1).get("time").getAsString()).toInstant();
		assertTrue(second.isAfter(Instant.now().minusSeconds(60)));
	}

	@Test
	void defaultsFromEnvironment() throws Exception {
		// Relies on the test environment supplying the host, system and ID variables with these
		// exact values.
		new Logger("app").setDefaultByGetenv().info(new Message(SyslogLevel.INFO).setLogMessage("x"));
		final JsonObject json = capture.json(0);
		assertEquals("env-host", json.get("host").getAsString());
		assertEquals("env-system", json.get("system").getAsString());
		assertEquals("env-id", json.get("systemid").getAsString());
	}
}
