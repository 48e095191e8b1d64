/*
 * Drives SLF4JLogger into a Capture appender and checks the results. Each level maps to a log4j2
 * level and a syslog level, and a marker becomes log.category. A throwable becomes log.stacktrace
 * and a map becomes extension. An invalid extension key is reported as a separate err event before
 * the message. System-property flags add class name, thread name and thread context, and the
 * calling depth decides which class is named.
 */
package com.nokia.logging.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.nokia.logging.Capture;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.ThreadContext;
import org.junit.jupiter.api.Test;
import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarkerFactory;

class SLF4JLoggerTest {
	private final Capture capture = Capture.attach();
	/**
	 * The class gives the logger's name; the three strings are host, system and system ID.
	 */
	private final SLF4JLogger logger = new SLF4JLogger(SLF4JLoggerTest.class, "h", "s", "id");
	private final Marker marker = new BasicMarkerFactory().getMarker("audit");

	@Test
	void eachLevelWritesAMessage() {
		logger.trace("t");
		logger.debug("d {}", 1);
		logger.info("i {} {}", 1, 2);
		// The two surplus arguments are appended, giving "w 1 2 3".
		logger.warn("w {}", 1, 2, 3);
		logger.error(marker, "e {}", "x");
		logger.fatal("f", new IllegalStateException("boom"));
		assertEquals(Arrays.asList("TRACE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"), capture.levels);
		// trace and debug both map to syslog debug, error to err, and fatal to crit.
		assertEquals("debug debug info warning err crit", IntStream.range(0, 6)
				.mapToObj(n -> capture.json(n).get("level").getAsString()).collect(Collectors.joining(" ")));
		assertEquals("t|d 1|i 1 2|w 1 2 3|e x|f", IntStream.range(0, 6)
				.mapToObj(n -> log(n).get("message").getAsString()).collect(Collectors.joining("|")));
		assertEquals("audit", log(4).get("category").getAsString());
		assertTrue(log(5).get("stacktrace").getAsString().startsWith("java.lang.IllegalStateException: boom"));
		assertEquals("h", capture.json(0).get("host").getAsString());
		assertEquals(SLF4JLoggerTest.class.getName(), logger.getName());
		assertEquals(SLF4JLoggerTest.class.getName(), new SLF4JLogger().getName());
		assertEquals(SLF4JLoggerTest.class.getName(), new SLF4JLogger("h", "s", "id").getName());
		// Level checks that take a marker are not supported and throw.
		assertThrows(UnsupportedOperationException.class, () -> logger.isInfoEnabled(marker));
	}

	@Test
	void extensionsAndInvalidKeyReport() {
		// The map becomes extension, and the dotted key a.b nests as a then b.
		logger.warn(marker, "m", new RuntimeException("r"), Collections.singletonMap("a.b", (Object) 1));
		assertEquals("{\"a\":{\"b\":1}}", capture.json(0).get("extension").toString());
		assertEquals("audit", log(0).get("category").getAsString());
		assertTrue(log(0).get("stacktrace").getAsString().startsWith("java.lang.RuntimeException: r"));

		// LinkedHashMap makes k go in first. After that, k.sub cannot nest under the number stored
		// at k.
		final Map<String, Object> bad = new LinkedHashMap<>();
		bad.put("k", 1);
		bad.put("k.sub", 2);
		final RuntimeException ex = new RuntimeException("r");
		// Each of these six overloads writes two events: first an ERROR event reporting the key,
		// with the InvalidKeyException in its stack trace, then the message itself.
		logger.info(bad, "m");
		logger.info(bad, "m{}", "");
		logger.info("m", ex, bad);
		logger.info(marker, bad, "m");
		logger.info(marker, bad, "m{}", "");
		logger.info(marker, "m", ex, bad);
		// Index 0 is the warn above, so the pairs start at 1 and advance by 2 up to 12.
		for (int n = 1; n <= 12; n += 2) {
			assertEquals(Arrays.asList("ERROR", "INFO"), capture.levels.subList(n, n + 2));
			assertEquals("err", capture.json(n).get("level").getAsString());
			assertEquals("Key invalid: k.sub", log(n).get("message").getAsString());
			assertTrue(log(n).get("stacktrace").getAsString().contains("InvalidKeyException"));
			assertEquals("m", log(n + 1).get("message").getAsString());
			// Only k reaches the extension; k.sub is left out.
			assertEquals("{\"k\":1}", capture.json(n + 1).get("extension").toString());
		}
	}

	@Test
	void trailingThrowableGivesStacktrace() {
		final RuntimeException ex = new RuntimeException("r");
		// A throwable after the last filled argument is both appended to the message by its
		// toString and written as the stacktrace.
		logger.info("m {}", 1, ex);
		logger.info(marker, "m {}", 1, ex);
		logger.info(Collections.singletonMap("a", (Object) 1), "m {}", 1, ex);
		logger.info(marker, Collections.singletonMap("a", (Object) 1), "m {}", 1, ex);
		for (int n = 0; n < 4; n++) {
			assertEquals("m 1 java.lang.RuntimeException: r", log(n).get("message").getAsString());
			assertTrue(log(n).get("stacktrace").getAsString().startsWith("java.lang.RuntimeException: r"));
		}
		logger.info("m {}", "x");
		// A trailing argument that is not a throwable adds no stacktrace.
		assertFalse(log(4).has("stacktrace"));
	}

	@Test
	void flagsAddClassThreadAndContext() {
		System.setProperty(SLF4JLogger.LOG_CLASSNAME_FLAG, "true");
		// The flag value is read regardless of case: TRUE enables the thread name just as true
		// does.
		System.setProperty(SLF4JLogger.LOG_TREADNAME_FLAG, "TRUE");
		System.setProperty(SLF4JLogger.LOG_THREADCONTEXT_FLAG, "true");
		ThreadContext.put("req", "7");
		try {
			// Logging through Wrapper makes classname Wrapper. After increaseCallingDepth(1), the
			// logger skips one more frame and names this test class.
			Wrapper.info(logger);
			logger.increaseCallingDepth(1);
			Wrapper.info(logger);
		} finally {
			System.clearProperty(SLF4JLogger.LOG_CLASSNAME_FLAG);
			System.clearProperty(SLF4JLogger.LOG_TREADNAME_FLAG);
			System.clearProperty(SLF4JLogger.LOG_THREADCONTEXT_FLAG);
			// System properties and ThreadContext outlive this test, so they are cleared even if
			// logging fails.
			ThreadContext.clearMap();
		}
		assertEquals(Wrapper.class.getName(), log(0).get("classname").getAsString());
		assertEquals(SLF4JLoggerTest.class.getName(), log(1).get("classname").getAsString());
		assertEquals(Thread.currentThread().getName(), log(0).get("threadname").getAsString());
		assertEquals("{\"req\":\"7\"}", log(0).get("threadcontext").toString());
	}

	private JsonObject log(final int n) {
		return capture.json(n).getAsJsonObject("log");
	}

	/** A wrapper between the application and the logger, as increaseCallingDepth describes. */
	private static final class Wrapper {
		/**
		 * Adds exactly one stack frame between the test and the logger.
		 */
		static void info(final SLF4JLogger logger) {
			logger.info("x");
		}
	}
}
