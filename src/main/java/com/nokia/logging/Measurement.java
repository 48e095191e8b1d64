package com.nokia.logging;

import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.meas.MetricType;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

/**
 * Measurement describes a measurement item (counter message)
 *
 */
public class Measurement extends AbstractMessage {

    protected static final String KEY_COUNTER_MID = "counter.mid";
    protected static final String KEY_COUNTER_OBJECT = "counter.object";
    protected static final String KEY_COUNTER_ID = "counter.id";
    protected static final String KEY_COUNTER_VALUE = "counter.value";
    protected static final String KEY_COUNTER_VALUETYPE = "counter.value_type";
    protected static final String KEY_COUNTER_TYPE = "counter.type";
    protected static final String KEY_COUNTER_BUCKETS = "counter.bucket_quantile";
    protected static final String TYPE_COUNTER = "counter";

    /**
     * "time" is mandatory but is set by Logger just before validate. counter.value_type,
     * counter.type and the bucket key are optional.
     */
    private static final ArrayList<String> MANDATORY_FIELDS = new ArrayList<String>(Arrays.asList(KEY_TIME, KEY_TYPE,
            KEY_LEVEL, KEY_COUNTER_MID, KEY_COUNTER_OBJECT, KEY_COUNTER_ID, KEY_COUNTER_VALUE));

    public Measurement() {
        super();
        // Every constructor fixes the type to "counter", which validate then finds present.
        setType(TYPE_COUNTER);
    }

    public Measurement(SyslogLevel level) {
        super(level);
        setType(TYPE_COUNTER);
    }

    public Measurement(SyslogLevel level, String systemId, String host, String system) {
        super(level, systemId, host, system);
        setType(TYPE_COUNTER);
    }

    /**
     * set MID (aka measurementID)
     *
     * @param mid The MID (aka measurementID)
     * @return the Measurement message
     */
    public Measurement setCounterMID(String mid) {
        this.msg.set(KEY_COUNTER_MID, mid);
        return this;
    }

    /**
     * set the object, object is used together with the MID
     *
     * @param object The measurement object
     * @return the Measurement message
     */
    public Measurement setCounterObject(String object) {
        this.msg.set(KEY_COUNTER_OBJECT, object);
        return this;
    }

    /**
     * Set the id (aka counterID)
     *
     * @param id The counter id (aka counterID), example: sCallCount
     * @return the Measurement message
     */
    public Measurement setCounterID(String id) {
        this.msg.set(KEY_COUNTER_ID, id);
        return this;
    }

    /**
     * Set the counter value with an int
     *
     * @param value The counter value with an int, example: 9
     * @return the Measurement message
     */
    public Measurement setCounterValue(int value) {
        this.msg.set(KEY_COUNTER_VALUE, value);
        // Value and value type are written together, so the last overload called decides both. For
        // example, setCounterValue(9) gives value 9 and type "int", while setCounterValue(9.2)
        // gives "float". A long argument widens to the double overload and is tagged "float".
        return this.setCounterValueType("int");
    }

    /**
     * Set the meter value with a double
     *
     * @param value The counter value with a double, example: 9.2
     * @return the Measurement message
     */
    public Measurement setCounterValue(double value) {
        this.msg.set(KEY_COUNTER_VALUE, value);
        return this.setCounterValueType("float");
    }

    /**
     * Set the value type of the counter
     *
     * example: int, float
     *
     * @param type The value type of counter
     * @return the Measurement message
     */
    protected Measurement setCounterValueType(String type) {
        this.msg.set(KEY_COUNTER_VALUETYPE, type);
        return this;
    }

    /**
     * Set the metric type for counter
     *
     * example: counter, gauge
     *
     * @param type The metric type of counter
     * @return the Measurement message
     */
    public Measurement setCounterType(MetricType type) {
        // The assertion is checked only when the JVM runs with -ea. Without it, any MetricType
        // passes through with null buckets.
        assert (type == MetricType.COUNTER || type == MetricType.GAUGE);
        return this.setCounterTypeWithBuckets(type, null);
    }

    /**
     * Set the metric type for counter, histogram or summary are set together
     * with bucket quantile params
     *
     * @param type    The metric type of counter
     * @param buckets The bucket quantile params for histogram or summary
     * @return the Measurement message
     */
    public Measurement setCounterTypeWithBuckets(MetricType type, String buckets) {
        // The type key is written before the bucket check. For COUNTER and GAUGE the buckets
        // argument is ignored, and a bucket value set by an earlier call stays in the message.
        this.msg.set(KEY_COUNTER_TYPE, MeasurementEnum.getMetricTypeString(type));
        if (type == MetricType.HISTOGRAM || type == MetricType.SUMMARY) {
            // Like the assertion above, this is checked only with -ea. Otherwise a null buckets
            // value reaches msg.set.
            assert (buckets != null);
            this.msg.set(KEY_COUNTER_BUCKETS, buckets);
        }
        return this;
    }

    /**
     * Set all the mandatory fields once
     *
     * @param mid    measurementID
     * @param object the measurement object
     * @param id     the id of the measurement
     * @param value  the int value of the measurement
     * @return The measurement message
     */
    public Measurement setMeasurementMandatoryFields(String mid, String object, String id, int value) {
        // Only the int overload is used, so value_type is always "int". To record a double, call
        // setCounterValue(double) afterwards.
        return this.setCounterMID(mid).setCounterObject(object).setCounterID(id).setCounterValue(value);
    }

    /**
     * validate the Measurement message, whether mandatory fields are present or not.
     *
     * @throws MissingMandatoryField if any mandatory field is missing.
     */
    @Override
    public void validate() throws MissingMandatoryField {
        this.msg.validate(MANDATORY_FIELDS);
    }

    /**
     * These overrides narrow the return type so that chained calls keep the Measurement setters
     * available.
     */
    @Override
    public Measurement setLevel(SyslogLevel level) {
        super.setLevel(level);
        return this;
    }

    @Override
    public Measurement setFacility(String facility) {
        super.setFacility(facility);
        return this;
    }

    @Override
    public Measurement setTime(Date date) {
        super.setTime(date);
        return this;
    }

    @Override
    public Measurement setProcess(String process) {
        super.setProcess(process);
        return this;
    }

    @Override
    public Measurement setSystem(String system) {
        super.setSystem(system);
        return this;
    }

    @Override
    public Measurement setService(String service) {
        super.setService(service);
        return this;
    }

    @Override
    @Deprecated
    public Measurement setNEID(String neid) {
        super.setNEID(neid);
        return this;
    }

    @Override
    public Measurement setSystemID(String systemId) {
        super.setSystemID(systemId);
        return this;
    }

    @Override
    public Measurement setContainer(String container) {
        super.setContainer(container);
        return this;
    }

    @Override
    public Measurement setHost(String host) {
        super.setHost(host);
        return this;
    }

    @Override
    public Measurement setTimeZone(TimeZone timezone) {
        super.setTimeZone(timezone);
        return this;
    }

    @Override
    public Measurement setVersion(String version) {
        super.setVersion(version);
        return this;
    }

    /**
     * InvalidKeyException from the base class propagates, and the message is not returned in that
     * case.
     */
    @Override
    public Measurement setExtension(String key, Object value) throws InvalidKeyException {
        super.setExtension(key, value);
        return this;
    }
}
