/*
 * Verifies how an audit log serializes: facility and level at the top level, the message and event
 * type under log, and the session and network details under a nested event-data object. It also
 * checks that validation reports facility first when only the message is set. Further tests cover
 * the format and range checks on facility, IP and port setters, and the JSON spelling of every
 * event type, error code and result.
 */
package com.nokia.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nokia.logging.auditlog.EventDataErrorCode;
import com.nokia.logging.auditlog.EventDataResult;
import com.nokia.logging.auditlog.EventType;
import com.nokia.logging.exceptions.ClogRuntimeException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class AuditLogTest {

	@Test
	void auditLogWithMandatoryFieldsValidates() throws Exception {
		// Ports are kept as the given string, so the leading zero of 0080 reaches the JSON
		// unchanged.
		final AuditLog log = new AuditLog(SyslogLevel.NOTICE).setAuditLogMandatoryFields("m", "24",
				EventType.HOST_OS_SEC, "u", "i", "s", EventDataResult.SUCCESS, EventDataErrorCode.E_NO_PRIVIlEGES, "o")
				.setEventDataSourceIP("10.0.0.1").setEventDataSourcePort("0080");
		log.setTime().validate();
		final JsonObject json = JsonParser.parseString(log.toJSON()).getAsJsonObject();
		json.remove("time");
		// The error code is written by its constant name with the case exactly as declared, and
		// the result is written in lowercase.
		assertEquals("{\"facility\":\"24\",\"level\":\"notice\",\"log\":{\"event-data\":{\"error-code\":\"E_NO_PRIVIlEGES\","
				+ "\"interface\":\"i\",\"operation\":\"o\",\"result\":\"success\",\"session-id\":\"s\",\"source-ip\":\"10.0.0.1\","
				+ "\"source-port\":\"0080\",\"user\":\"u\"},\"event-type\":\"HOST_OS_SEC\",\"message\":\"m\"},\"type\":\"log\"}",
				json.toString());
		// With only the message set, the first field that validate reports missing is facility.
		final AuditLog partial = new AuditLog(SyslogLevel.NOTICE).setLogMessage("m");
		partial.setTime();
		final MissingMandatoryField ex = assertThrows(MissingMandatoryField.class, partial::validate);
		assertTrue(ex.getMessage().startsWith("missingField:facility,"));
	}

	@Test
	void facilityIpAndPortChecks() {
		final AuditLog log = new AuditLog(SyslogLevel.INFO).setFacility("25");
		// A facility with a leading zero is rejected. The next assertion shows that 25 is still
		// stored, so a failed call changes nothing.
		assertThrows(ClogRuntimeException.class, () -> log.setFacility("024"));
		assertEquals("25", JsonParser.parseString(log.toJSON()).getAsJsonObject().get("facility").getAsString());

		// Each of the four IP setters accepts IPv4 and IPv6 literals, but rejects a host name and
		// an octet above 255.
		for (Consumer<String> ip : Arrays.<Consumer<String>>asList(log::setEventDataSourceIP,
				log::setEventDataProxySourceIP, log::setEventDataProxyBackendIP, log::setEventDataBackendIP)) {
			ip.accept("192.168.1.1");
			ip.accept("fe80::1");
			assertThrows(ClogRuntimeException.class, () -> ip.accept("host.example"));
			assertThrows(ClogRuntimeException.class, () -> ip.accept("256.1.1.1"));
		}
		// Each port must be a decimal string from 1 to 65535; 0, 65536, a word and null each
		// throw.
		for (Consumer<String> port : Arrays.<Consumer<String>>asList(log::setEventDataSourcePort,
				log::setEventDataProxySourcePort, log::setEventDataProxyBackendPort, log::setEventDataBackendPort)) {
			port.accept("1");
			port.accept("65535");
			for (String bad : Arrays.asList("0", "65536", "eighty", null)) {
				assertThrows(ClogRuntimeException.class, () -> port.accept(bad));
			}
		}
		// Every IP setter last succeeded with fe80::1 and every port setter with 65535. The
		// rejected calls afterwards left those values in place, so all eight fields hold them.
		final JsonObject data = JsonParser.parseString(log.toJSON()).getAsJsonObject().getAsJsonObject("log")
				.getAsJsonObject("event-data");
		assertEquals("{\"backend-ip\":\"fe80::1\",\"backend-port\":\"65535\",\"proxy-backend-ip\":\"fe80::1\","
				+ "\"proxy-backend-port\":\"65535\",\"proxy-source-ip\":\"fe80::1\",\"proxy-source-port\":\"65535\","
				+ "\"source-ip\":\"fe80::1\",\"source-port\":\"65535\"}", data.toString());
	}

	@Test
	void enumStrings() {
		final AuditLog log = new AuditLog();
		for (EventType type : EventType.values()) {
			assertEquals(type.name(), field(log.setEventType(type), "event-type"));
		}
		for (EventDataErrorCode code : EventDataErrorCode.values()) {
			// E_NA is the only constant whose JSON string differs from its name; every other code
			// is checked against name().
			final String expected = code == EventDataErrorCode.E_NA ? "E_N/A" : code.name();
			assertEquals(expected, field(log.setEventDataErrorCode(code), "event-data", "error-code"));
		}
		assertEquals("success", field(log.setEventDataResult(EventDataResult.SUCCESS), "event-data", "result"));
		// Results are written as lowercase words.
		assertEquals("failure", field(log.setEventDataResult(EventDataResult.FAILURE), "event-data", "result"));
	}

	/**
	 * Walks the given keys through nested objects under log and returns the last key's value as a
	 * string; path needs at least one element.
	 */
	private static String field(final AuditLog log, final String... path) {
		JsonObject json = JsonParser.parseString(log.toJSON()).getAsJsonObject().getAsJsonObject("log");
		for (int i = 0; i < path.length - 1; i++) {
			json = json.getAsJsonObject(path[i]);
		}
		return json.get(path[path.length - 1]).getAsString();
	}
}
