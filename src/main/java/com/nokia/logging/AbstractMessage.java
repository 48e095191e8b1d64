package com.nokia.logging;

import com.nokia.logging.date.Time;
import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.meta.MessageImpl;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.Date;
import java.util.TimeZone;

/**
 * Provides a set of APIs available for all message types
 */
public abstract class AbstractMessage {

	// generic
	protected static final String KEY_TYPE = "type";

	// mandatory header
	protected static final String KEY_LEVEL = "level";
	protected static final String KEY_FACILITY = "facility";
	protected static final String KEY_TIME = "time";

	// optional header
	protected static final String KEY_PROCESS = "process";
	protected static final String KEY_SERVICE = "service";
	protected static final String KEY_SYSTEM = "system";
	protected static final String KEY_SYSTEM_ID = "systemid";
	protected static final String KEY_CONTAINER = "container";
	protected static final String KEY_HOST = "host";
	protected static final String KEY_TIMEZONE = "timezone";
	protected static final String KEY_VERSION = "version";

	// user defined sub fields
	protected static final String KEY_EXTENSION = "extension";

	/**
	 * Holds every field under its key. Subclasses write into it directly, and toJSON and validate
	 * read from it.
	 */
	protected MessageImpl msg = new MessageImpl();
	/**
	 * Kept apart from msg, so the time field is only written when setTime() without arguments
	 * runs.
	 */
	private Date date;

	/**
	 * Construct an empty message
	 */
	public AbstractMessage() {
	}

	/**
	 * Construct an AbstractMessage with only mandatory field level set
	 * 
	 * @param level
	 *            The severity level of the Message
	 */
	public AbstractMessage(final SyslogLevel level) {
		this();
		// Overridable call. A subclass override runs here before the subclass constructor body, so
		// overrides must rely on no subclass state.
		setLevel(level);
	}

	/**
	 * Construct an AbstractMessage with only mandatory fields set
	 * 
	 * @param level
	 *            The severity level of the Message
	 * @param neid
	 *            The network element id that this host connect to
	 * @param host
	 *            The names of the destination host
	 * @param system
	 *            The networking system being used to transfer the Messages
	 */
	public AbstractMessage(final SyslogLevel level, final String neid, final String host, final String system) {
		this(level);
		// Overridable setters run from here as well, with the same constraint as the
		// single-argument constructor.
		setAbstractMessageMandatoryFields(neid, host, system);
	}

	/**
	 * Set the type field for AbstractMessage, not to be exposed to user
	 * 
	 * @param type
	 *            The type of certain message, such as "alarm" or "log"
	 */
	protected final void setType(final String type) {
		msg.set(KEY_TYPE, type);
	}

	/**
	 * Set the field level
	 * 
	 * @param level
	 *            The severity level of the Message
	 * @return AbstractMessage
	 */
	public AbstractMessage setLevel(final SyslogLevel level) {
		// Stored as the lowercase syslog name, e.g. WARN becomes "warning". A null level throws
		// NullPointerException from the switch in getSyslogLevelString.
		msg.set(KEY_LEVEL, AbstractMessageEnum.getSyslogLevelString(level));
		return this;
	}

	/**
	 * Set the field facility
	 * 
	 * @param facility
	 *            The facility field for the Message
	 * @return AbstractMessage
	 */
	public AbstractMessage setFacility(final String facility) {
		msg.set(KEY_FACILITY, facility);
		return this;
	}

	/**
	 * Store the given java Date object to be used for the field time
	 * 
	 * @param date
	 *            The time field for the Message
	 * @return AbstractMessage
	 */
	public AbstractMessage setTime(final Date date) {
		// Does not touch msg; call setTime() afterwards or the time field stays unset or keeps its
		// old value.
		this.date = date;
		return this;
	}

	/**
	 * Set the field time from the stored date
	 * 
	 * @return AbstractMessage
	 */
	public AbstractMessage setTime() {
		// Formats whatever date is stored at this moment. A later setTime(Date) does not show up
		// in the field until this runs again.
		msg.set(KEY_TIME, new Time(this.date).toString());
		return this;
	}

	/**
	 * Unset the stored date
	 */
	public void unsetTime() {
		// Only clears the stored date; a time field already written to msg remains.
		this.date = null;
	}

	/**
	 * Set the optional field process
	 * 
	 * @param process
	 *            A process within the Message
	 * @return AbstractMessage
	 */
	public AbstractMessage setProcess(final String process) {
		msg.set(KEY_PROCESS, process);
		return this;
	}

	/**
	 * Set the optional field system
	 * 
	 * @param system
	 *            The networking system being used to transfer the Message
	 * @return AbstractMessage
	 */
	public AbstractMessage setSystem(final String system) {
		// A null system is ignored and any earlier value stays. setProcess and most other setters
		// pass the value straight on instead.
		if (null != system) {
			msg.set(KEY_SYSTEM, system);
		}
		return this;
	}

	/**
	 * Set the optional field service
	 * 
	 * @param service
	 *            The service that is being processed by a process
	 * @return AbstractMessage
	 */
	public AbstractMessage setService(final String service) {
		msg.set(KEY_SERVICE, service);
		return this;
	}

	/**
	 * Set the optional field neID, for the convenience of old API
	 * 
	 * @param neid
	 *            The network element id that this host connect to
	 * @return AbstractMessage
	 */
	@Deprecated
	public AbstractMessage setNEID(final String neid) {
		// Writes the same systemid key as setSystemID, but without the null check.
		msg.set(KEY_SYSTEM_ID, neid);
		return this;
	}

	/**
	 * Set the optional field neID
	 * 
	 * @param systemID
	 *            The network element id that this host connect to
	 * @return AbstractMessage
	 */
	public AbstractMessage setSystemID(final String systemID) {
		if (null != systemID) {
			msg.set(KEY_SYSTEM_ID, systemID);
		}
		return this;
	}

	/**
	 * Set the optional field container
	 * 
	 * @param container
	 *            The name of the container this the Message is from
	 * @return AbstractMessage
	 */
	public AbstractMessage setContainer(final String container) {
		msg.set(KEY_CONTAINER, container);
		return this;
	}

	/**
	 * Set the optional field host
	 * 
	 * @param host
	 *            The names of the destination host
	 * @return AbstractMessage
	 */
	public AbstractMessage setHost(final String host) {
		if (null != host) {
			msg.set(KEY_HOST, host);
		}
		return this;
	}

	/**
	 * Set the optional field timezone with timezone of user selected
	 *
	 * @param timezone
	 *            The timezone for which the Message was produced
	 * @return AbstractMessage
	 */
	public AbstractMessage setTimeZone(final TimeZone timezone) {
		// Overwrites any zone already set; a null timezone throws NullPointerException.
		msg.set(KEY_TIMEZONE, timezone.getID());
		return this;
	}

	/**
	 * Set the optional field timezone with host's current timezone, if not
	 * already set
	 * 
	 * @return AbstractMessage
	 */
	public AbstractMessage setTimeZone() {
		// Keeps a zone that is already set. The constructors that take neid, host and system come
		// through here, so such messages start with the host zone until setTimeZone(TimeZone)
		// replaces it.
		if (!msg.containsKeyDotted(KEY_TIMEZONE)) {
			msg.set(KEY_TIMEZONE, Time.getTimeZoneID());
		}
		return this;
	}

	/**
	 * Set the optional field version
	 * 
	 * @param version
	 *            The version of the transaction being performed by the Message
	 * @return AbstractMessage
	 */
	public AbstractMessage setVersion(final String version) {
		msg.set(KEY_VERSION, version);
		return this;
	}

	/**
	 * Set the customizable optional field extension sub field with user defined
	 * Key/Value pair
	 * 
	 * @param key
	 *            User designated key
	 * @param value
	 *            User defined corresponding value
	 * @return AbstractMessage
	 * @throws InvalidKeyException
	 */
	public AbstractMessage setExtension(final String key, final Object value) throws InvalidKeyException {
		try {
			// A key of "foo" is stored under "extension.foo". A ClassCastException from msg.set is
			// rethrown as InvalidKeyException naming the key and keeping the cause.
			msg.set(KEY_EXTENSION + "." + key, value);
		} catch (ClassCastException ex) {
			throw new InvalidKeyException("Key invalid: " + key, ex);
		}
		return this;
	}

	/**
	 * Set all Abstract Message fields
	 * 
	 * @param neID
	 *            See setSystemID
	 * @param host
	 *            See setHost
	 * @param system
	 *            See setSystem
	 * @return AbstractMessage
	 */
	public final AbstractMessage setAbstractMessageMandatoryFields(final String neID, final String host,
			final String system) {
		// Null arguments leave systemid, host and system unset, because those setters skip null.
		setTimeZone().setSystemID(neID).setHost(host).setSystem(system);
		return this;
	}

	/**
	 * Transform the Message into JSON format
	 * 
	 * @return The Message in JSON String
	 */
	public String toJSON() {
		return msg.toJSON();
	}

	/**
	 * Validate the Message, not to be exposed to user
	 * 
	 * @throws MissingMandatoryField
	 */
	public void validate() throws MissingMandatoryField {
		// Always throws; each subclass overrides this with its own list of mandatory fields.
		throw new MissingMandatoryField();
	}

	/**
	 * If "system" absent, set "system" value to given value.
	 * 
	 * @param system
	 *            The system field name
	 * 
	 * @return AbstractMessage
	 */
	protected AbstractMessage setSystemIfAbsent(final String system) {
		// setSystem skips null, so a null argument leaves the field absent.
		if (!msg.containsKeyDotted(KEY_SYSTEM)) {
			this.setSystem(system);
		}
		return this;
	}

	/**
	 * If "systemid" absent, set "systemid" value to given value.
	 * 
	 * @param neid
	 *            The neid field name
	 * 
	 * @return AbstractMessage
	 */
	protected AbstractMessage setSystemIDIfAbsent(final String neid) {
		// Same pattern as setSystemIfAbsent, applied to systemid.
		if (!msg.containsKeyDotted(KEY_SYSTEM_ID)) {
			this.setSystemID(neid);
		}
		return this;
	}

	/**
	 * If "host" absent, set "host" value to given value.
	 * 
	 * @param host
	 *            The host field name
	 * 
	 * @return AbstractMessage
	 */
	protected AbstractMessage setHostIfAbsent(final String host) {
		if (!msg.containsKeyDotted(KEY_HOST)) {
			this.setHost(host);
		}
		return this;
	}
}
