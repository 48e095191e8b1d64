package com.nokia.logging;

import com.nokia.logging.alarm.AlarmTask;
import com.nokia.logging.alarm.PerceivedSeverity;
import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

/**
 * An Alarm is a type of message intended to notify interested parties about
 * events that may require their intervention. It is the used method to deliver
 * information, such as faults, events and state changes of elements that can
 * require operator intervention, to the manager or manager layer.
 * <p>
 * With the Alarm API, the Alarm object set various Message components to create
 * or modify an Alarm with the specified properties to transform into a a JSON
 * String representation of that alarm for generating an alarm log file that
 * meet the filebeat requirements.
 * <p>
 * <b>Alarm related APIs: </b> <br/>
 * <p>
 * {@link #setAlarmTask(AlarmTask t)}<br/>
 * {@link #setAlarmId(int s)}<br/>
 * {@link #setAlarmName(String i)}<br/>
 * {@link #setAlarmSeverity(PerceivedSeverity p)}<br/>
 * {@link #setAlarmData(String s)}<br/>
 * {@link #setAlarmKey(String s)}<br/>
 * {@link #setAlarmText(String s)}<br/>
 * {@link #setAlarmEventType(String s)}<br/>
 * {@link #setAlarmProbableCause(String s)}<br/>
 * {@link #setAlarmMandatoryFields(AlarmTask t, String n, PerceivedSeverity p, String k, String t, String e, String p)}
 * <br/>
 * <p>
 * By default, each Alarm object must have seven mandatory fields set to valid
 * data, for which the {@link #toJSON()} API may fail to generate the JSON
 * String that meet the filebeat requirements. APIs which set theses mandatory
 * fields are {@link #setAlarmTask(AlarmTask t)}, {@link #setAlarmName(String i)}
 * ,{@link #setAlarmSeverity(PerceivedSeverity e)}, {@link #setAlarmKey(String l)}
 * , {@link #setAlarmText(String s)}, {@link #setAlarmEventType(String c)} and
 * {@link #setAlarmProbableCause(String c)}.
 * 
 * <p>
 * <b>Common APIs appliable across common interface: </b> <br/>
 * These APIs are defined in Abstract Message class. Refer to them for detailed
 * usage. <br/>
 * <p>
 * {@link #setLevel(SyslogLevel s)}<br/>
 * {@link #setFacility(String s)}<br/>
 * {@link #setTime(Date d)}<br/>
 * {@link #setProcess(String s)}<br/>
 * {@link #setSystem(String s)}<br/>
 * {@link #setService(String s)}<br/>
 * {@link #setNEID(String s)}<br/>
 * {@link #setSystemID(String s)}<br/>
 * {@link #setContainer(String c)}<br/>
 * {@link #setHost(String h)}<br/>
 * {@link #setTimeZone(TimeZone t)}<br/>
 * {@link #setVersion(String c)}<br/>
 * {@link #setExtension(String k, Object o)}
 * 
 * @see AbstractMessage
 * 
 */
public class Alarm extends AbstractMessage {

	/** Alarm related keys **/
	protected static final String KEY_ALARM_TASK = "alarm.task";
	/**
	 * alarm.id and alarm.data are the only alarm keys left out of MANDATORY_FIELDS below.
	 */
	protected static final String KEY_ALARM_ID = "alarm.id";
	protected static final String KEY_ALARM_NAME = "alarm.name";
	protected static final String KEY_ALARM_SEVERITY = "alarm.severity";
	protected static final String KEY_ALARM_DATA = "alarm.data";
	protected static final String KEY_ALARM_KEY = "alarm.key";
	protected static final String KEY_ALARM_TEXT = "alarm.text";
	protected static final String KEY_ALARM_EVENT_TYPE = "alarm.event-type";
	protected static final String KEY_ALARM_PROBABLE_CAUSE = "alarm.probable-cause";

	/**
	 * Written by every constructor, and validate requires it.
	 */
	protected static final String TYPE_ALARM = "alarm";

	/**
	 * List all mandatory fields of an Alarm
	 */
	private static final ArrayList<String> MANDATORY_FIELDS = new ArrayList<String>(Arrays.asList(
            AbstractMessage.KEY_TIME,
            AbstractMessage.KEY_TYPE, AbstractMessage.KEY_LEVEL,
            KEY_ALARM_TASK,
            KEY_ALARM_NAME, KEY_ALARM_SEVERITY, KEY_ALARM_KEY,
            KEY_ALARM_TEXT, KEY_ALARM_EVENT_TYPE, 
            KEY_ALARM_PROBABLE_CAUSE));

	/**
	 * Construct an empty alarm
	 */
	public Alarm() {
		// Only the type is set; level, time and the alarm fields must be set before validate
		// passes.
		setType(TYPE_ALARM);
	}

	/**
	 * Construct an Alarm with only mandatory field level set
	 * 
	 * @param level
	 *            The severity level of the Alarm
	 */
	public Alarm(final SyslogLevel level) {
		super(level);
		// The type is written after super(level), which does not write it.
		setType(TYPE_ALARM);
	}

	/**
	 * Construct an Alarm with only mandatory fields set
	 * 
	 * @param level
	 *            The severity level of the Alarm
	 * @param neid
	 *            The network element id that this host connect to
	 * @param host
	 *            The names of the destination host
	 * @param system
	 *            The networking system being used to transfer the Messages
	 */
	public Alarm(final SyslogLevel level, final String neid, final String host, final String system) {
		// super also fills timezone, systemid, host and system. time is still unset until
		// setTime() runs.
		super(level, neid, host, system);
		setType(TYPE_ALARM);
	}

	/**
	 * Set the type of alarm operation, mandatory field
	 * 
	 * @param task
	 *            The type of alarm
	 * @return Alarm
	 */
	public Alarm setAlarmTask(final AlarmTask task) {
		// Stored as "notify", "acknowledge" or "unacknowledge"; a null task throws
		// NullPointerException inside AlarmEnum.
		msg.set(KEY_ALARM_TASK, AlarmEnum.getAlarmTaskString(task));
		return this;
	}

	/**
	 * Set the alarm id
	 * 
	 * @param id
	 *            the id of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmId(final int id) {
		// Stored as an int, not a String, unlike the other alarm fields.
		msg.set(KEY_ALARM_ID, id);
		return this;
	}

	/**
	 * Set the alarm name, mandatory field
	 * 
	 * @param name
	 *            The name of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmName(final String name) {
		msg.set(KEY_ALARM_NAME, name);
		return this;
	}

	/**
	 * Set alarm perceived severity, mandatory field
	 * 
	 * @param severity
	 *            The PercievedSeverity of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmSeverity(final PerceivedSeverity severity) {
		// Stored in upper case, e.g. MAJOR gives "MAJOR", unlike the lowercase level and task
		// strings.
		msg.set(KEY_ALARM_SEVERITY, AlarmEnum.getPerceivedSeverityString(severity));
		return this;
	}

	/**
	 * Set alarm data, optional field
	 * 
	 * @param data
	 *            The additional data field of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmData(final String data) {
		msg.set(KEY_ALARM_DATA, data);
		return this;
	}

	/**
	 * Set alarm key, mandatory field
	 * 
	 * @param key
	 *            The key field of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmKey(final String key) {
		msg.set(KEY_ALARM_KEY, key);
		return this;
	}

	/**
	 * Set alarm text, mandatory field
	 * 
	 * @param text
	 *            The text field of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmText(final String text) {
		msg.set(KEY_ALARM_TEXT, text);
		return this;
	}

	/**
	 * Set alarm eventype, mandatory field
	 * 
	 * @param eventType
	 *            The eventype of the alarm
	 * @return Alarm
	 */
	public Alarm setAlarmEventType(final String eventType) {
		msg.set(KEY_ALARM_EVENT_TYPE, eventType);
		return this;
	}

	/**
	 * Set the possible cause of alarm, mandatory field
	 * 
	 * @param probableCause
	 *            The possible cause of alarm
	 * @return Alarm
	 */
	public Alarm setAlarmProbableCause(final String probableCause) {
		msg.set(KEY_ALARM_PROBABLE_CAUSE, probableCause);
		return this;
	}

	/**
	 * Set all Alarm related mandatory fields
	 * 
	 * @param task
	 *            See setAlarmTask
	 * @param name
	 *            See setAlarmName
	 * @param severity
	 *            See setAlarmSeverity
	 * @param key
	 *            See setAlarmKey
	 * @param text
	 *            See setAlarmText
	 * @param eventType
	 *            See setAlarmEventType
	 * @param probableCause
	 *            See setAlarmProbableCause
	 * @return Alarm
	 */
	public Alarm setAlarmMandatoryFields(final AlarmTask task, final String name, final PerceivedSeverity severity,
			final String key, final String text, final String eventType, final String probableCause) {
		// If task or severity is null, the chain stops with NullPointerException and only the
		// fields before it stay set.
		return setAlarmTask(task).setAlarmName(name).setAlarmSeverity(severity).setAlarmKey(key).setAlarmText(text)
				.setAlarmEventType(eventType).setAlarmProbableCause(probableCause);
	}

	/**
	 * Validate the Alarm, for the convenience of end user to verify the
	 * correctness of setting
	 * 
	 * @throws MissingMandatoryField
	 */
	@Override
	public void validate() throws MissingMandatoryField {
		// Checks the ten keys in MANDATORY_FIELDS: time, type, level and seven alarm keys. time is
		// only present after setTime() without arguments has run.
		msg.validate(MANDATORY_FIELDS);
	}

	/** Override AbstractMessage Methods for chaining function calls **/
	@Override
	public Alarm setLevel(final SyslogLevel level) {
		super.setLevel(level);
		return this;
	}

	@Override
	public Alarm setFacility(final String facility) {
		super.setFacility(facility);
		return this;
	}

	@Override
	public Alarm setTime(final Date date) {
		// Only stores the date. setTime() and setTimeZone() without arguments are not overridden
		// here, so they return AbstractMessage and end an Alarm-typed chain.
		super.setTime(date);
		return this;
	}

	@Override
	public Alarm setProcess(final String process) {
		super.setProcess(process);
		return this;
	}

	@Override
	public Alarm setSystem(final String system) {
		super.setSystem(system);
		return this;
	}

	@Override
	public Alarm setService(final String service) {
		super.setService(service);
		return this;
	}

	@Override
	@Deprecated
	public Alarm setNEID(final String neid) {
		super.setNEID(neid);
		return this;
	}

	@Override
	public Alarm setSystemID(final String systemID) {
		super.setSystemID(systemID);
		return this;
	}

	@Override
	public Alarm setContainer(final String container) {
		super.setContainer(container);
		return this;
	}

	@Override
	public Alarm setHost(final String host) {
		super.setHost(host);
		return this;
	}

	@Override
	public Alarm setTimeZone(final TimeZone timezone) {
		super.setTimeZone(timezone);
		return this;
	}

	@Override
	public Alarm setVersion(final String version) {
		super.setVersion(version);
		return this;
	}

	@Override
	public Alarm setExtension(final String key, final Object value) throws InvalidKeyException {
		// InvalidKeyException from the base class passes through unchanged.
		super.setExtension(key, value);
		return this;
	}

}
