/*
 * Checks that an alarm serializes its fields under an alarm object, that validate names a
 * mandatory alarm field that is still unset, and how each task and severity constant is spelled in
 * JSON.
 */
package com.nokia.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nokia.logging.alarm.AlarmTask;
import com.nokia.logging.alarm.PerceivedSeverity;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AlarmTest {

	@Test
	void alarmWithMandatoryFieldsValidates() throws Exception {
		// Besides the mandatory fields, the alarm gets an optional id, written as a JSON number,
		// and optional data.
		final Alarm alarm = new Alarm(SyslogLevel.CRIT).setAlarmMandatoryFields(AlarmTask.ACK, "n",
				PerceivedSeverity.MAJOR, "k", "t", "e", "p").setAlarmId(7).setAlarmData("d");
		alarm.setTime().validate();
		final JsonObject json = JsonParser.parseString(alarm.toJSON()).getAsJsonObject();
		// time holds the current instant, so it is removed before the whole object is compared as
		// one string.
		json.remove("time");
		assertEquals("{\"alarm\":{\"data\":\"d\",\"event-type\":\"e\",\"id\":7,\"key\":\"k\",\"name\":\"n\","
				+ "\"probable-cause\":\"p\",\"severity\":\"MAJOR\",\"task\":\"acknowledge\",\"text\":\"t\"},"
				+ "\"level\":\"crit\",\"type\":\"alarm\"}", json.toString());
		// Only task and key are set, so validation fails; the message names alarm.name first.
		final Alarm partial = new Alarm(SyslogLevel.CRIT).setAlarmTask(AlarmTask.NOTIFY).setAlarmKey("k");
		partial.setTime();
		final MissingMandatoryField ex = assertThrows(MissingMandatoryField.class, partial::validate);
		assertTrue(ex.getMessage().startsWith("missingField:alarm.name,"));
	}

	@Test
	void taskAndSeverityStrings() {
		// Task strings are lowercase words rather than constant names; for example, ACK is written
		// as acknowledge.
		assertEquals("notify acknowledge unacknowledge", Arrays.stream(AlarmTask.values())
				.map(t -> field(new Alarm().setAlarmTask(t), "task")).collect(Collectors.joining(" ")));
		// Severities keep short upper-case names such as INDET.
		assertEquals("CRIT MAJOR MINOR WARNING INDET CLEARED", Arrays.stream(PerceivedSeverity.values())
				.map(s -> field(new Alarm().setAlarmSeverity(s), "severity")).collect(Collectors.joining(" ")));
	}

	private static String field(final Alarm alarm, final String key) {
		// Serializes the alarm and reads one string from its nested alarm object.
		return JsonParser.parseString(alarm.toJSON()).getAsJsonObject().getAsJsonObject("alarm").get(key).getAsString();
	}
}
