package com.nokia.logging;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;

/**
 * Test helper: an appender on log4j2's root logger that keeps what log4j2 really writes.
 */
public final class Capture extends AbstractAppender {
	/** The log4j2 level of each event, in order. */
	public final List<String> levels = new ArrayList<>();
	private final List<String> messages = new ArrayList<>();

	private Capture() {
		super("capture", null, null, true, Property.EMPTY_ARRAY);
	}

	/**
	 * Replace the capture on the root logger with a new, empty one.
	 */
	public static Capture attach() {
		final LoggerConfig root = LoggerContext.getContext(false).getConfiguration().getRootLogger();
		root.removeAppender("capture");
		final Capture capture = new Capture();
		capture.start();
		root.addAppender(capture, null, null);
		return capture;
	}

	@Override
	public void append(final LogEvent event) {
		levels.add(event.getLevel().name());
		messages.add(event.getMessage().getFormattedMessage());
	}

	/**
	 * The n-th written message, parsed as JSON.
	 */
	public JsonObject json(final int n) {
		return JsonParser.parseString(messages.get(n)).getAsJsonObject();
	}
}
