/*
 * Checks that a measurement serializes under a counter object and that validation reports
 * counter.object when only the MID is set. It also checks how an integer or floating value, the
 * bucket or quantile string and each metric type appear.
 */
package com.nokia.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.meas.MetricType;
import com.nokia.logging.syslog.SyslogLevel;

import org.junit.jupiter.api.Test;

class MeasurementTest {

	@Test
	void gaugeCounterValidates() throws Exception {
		// The mandatory arguments are MID, object, ID and value; the integer 9 gives value_type
		// int.
		final Measurement counter = new Measurement(SyslogLevel.INFO).setMeasurementMandatoryFields("m", "o", "id", 9)
				.setCounterType(MetricType.GAUGE);
		counter.setTime().validate();
		final JsonObject json = JsonParser.parseString(counter.toJSON()).getAsJsonObject();
		json.remove("time");
		assertEquals("{\"counter\":{\"id\":\"id\",\"mid\":\"m\",\"object\":\"o\",\"type\":\"gauge\",\"value\":9,"
				+ "\"value_type\":\"int\"},\"level\":\"info\",\"type\":\"counter\"}", json.toString());
		final Measurement partial = new Measurement(SyslogLevel.INFO).setCounterMID("m");
		partial.setTime();
		final MissingMandatoryField ex = assertThrows(MissingMandatoryField.class, partial::validate);
		// Only the MID is set, so object is the first field reported missing.
		assertTrue(ex.getMessage().startsWith("missingField:counter.object,"));
	}

	@Test
	void metricTypesAndFloatValue() {
		// A double value gives value_type float, and the bucket string is stored exactly as given
		// under bucket_quantile.
		final Measurement counter = new Measurement().setCounterValue(9.5)
				.setCounterTypeWithBuckets(MetricType.HISTOGRAM, "0.5,0.9");
		// The no-argument constructor set no level and setTime was not called, so neither level
		// nor time appears.
		assertEquals("{\"counter\":{\"bucket_quantile\":\"0.5,0.9\",\"type\":\"histogram\",\"value\":9.5,"
				+ "\"value_type\":\"float\"},\"type\":\"counter\"}", counter.toJSON());
		assertEquals("summary", type(counter.setCounterTypeWithBuckets(MetricType.SUMMARY, "0.99")));
		// Setters return the same measurement, so each call here changes the type already stored.
		assertEquals("counter", type(counter.setCounterType(MetricType.COUNTER)));
	}

	private static String type(final Measurement counter) {
		return JsonParser.parseString(counter.toJSON()).getAsJsonObject().getAsJsonObject("counter").get("type")
				.getAsString();
	}
}
