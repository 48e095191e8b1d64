package com.nokia.logging;

import com.nokia.logging.auditlog.EventDataErrorCode;
import com.nokia.logging.auditlog.EventDataResult;
import com.nokia.logging.auditlog.EventType;
import com.nokia.logging.exceptions.ClogRuntimeException;
import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.validator.routines.InetAddressValidator;

/**
 * AuditLog is a type of message intended to notify interested parties about an
 * audit event that may occurred. It is the used method to deliver information,
 * such as faults, events and state changes of elements that are recorded in an
 * Audit Log. This information can be, but is not limited to, information about
 * performance and security.
 * <p>
 * With the AuditLog API, the AuditLog object set various Message components to
 * create or modify an AuditLog with the specified properties to transform into a
 * a JSON String representation of that AuditLog for generating an AuditLog log
 * file that meet the filebeat requirements.
 * <p>
 * <b>AuditLog related APIs: </b> <br/>
 * <p>
 * {@link #setLevel(SyslogLevel l)}<br/>
 * {@link #setFacility(String f)} f - "24" refers to auth facility, "25" refers
 * to audit facility<br/>
 * {@link #setProcess(String p)}<br/>
 * {@link #setSystem(String s)}<br/>
 * {@link #setService(String s)}<br/>
 * {@link #setNEID(String s)}<br/>
 * {@link #setSystemID(String s)}<br/>
 * {@link #setContainer(String s)}<br/>
 * {@link #setHost(String h)}<br/>
 * {@link #setTimeZone(TimeZone t)}<br/>
 * {@link #setVersion(String c)}<br/>
 * <p>
 * Sets the category of the log message:
 * {@link #setLogCategory(String c)}<br/>
 * Sets the type of this event: {@link #setEventType(EventType e)}<br/>
 * e - one of EventType <br/>
 * Sets the user or service who performed the action for this audit event:
 * {@link #setEventDataUser(String u)}<br/>
 * Sets the service (interface) or process where the operation took place.:
 * {@link #setEventDataInterface(String id)}<br/>
 * Sets the identity of the session to which the audit event relates, instead of
 * the password of the user or service who performed the action related to that
 * audit event.: {@link #setEventDataSessionId(String s)}<br/>
 * Sets the result of the operation described by this event.:
 * {@link #setEventDataResult(EventDataResult r)}<br/>
 * Sets the error message: {@link #setEventDataErrorCode(EventDataErrorCode e)}
 * <br/>
 * Sets the operation: {@link #setEventDataOperation(String o)}<br/>
 * the source IP address (optional):
 * {@link #setEventDataSourceIP(String sourceIP)}<br/>
 * the source port (optional, not set by default):
 * {@link #setEventDataSourcePort(String s)}<br/>
 * the object which was the target of the operation:
 * {@link #setEventDataObject(String o)}<br/>
 * the identifier of the object:
 * {@link #setEventDataObjectId(String o)}<br/>
 * Name/value pairs providing additional information about the object:
 * {@link #setEventDataObjectAttr(String o)}<br/>
 * the IP at proxy initiating this event (optional):
 * {@link #setEventDataProxySourceIP(String p)}<br/>
 * the source port at proxy initiating this event (optional):
 * {@link #setEventDataProxySourcePort(String p)}<br/>
 * the IP at proxy receiving this event (optional):
 * {@link #setEventDataProxyBackendIP(String p)}<br/>
 * the port at proxy receiving this event (optional):
 * {@link #setEventDataProxyBackendPort(String p)}<br/>
 * the IP at backend receiving this event (optional):
 * {@link #setEventDataBackendIP(String b)}<br/>
 * the port at backend receiving this event (optional):
 * {@link #setEventDataBackendPort(String b)}<br/>
 * session identifier of a receiver:
 * {@link #setEventDataTargetSessionId(String t)}<br/>
 * user identity of a receiver:
 * {@link #setEventDataTargetUserId(String t)}<br/>
 * session identifier of an orginator:
 * {@link #setEventDataSourceSessionId(String s)}<br/>
 * user identity of an originator:
 * {@link #setEventDataSourceUserId(String s)}<br/>
 * <p>
 * <b>Convenient API: </b> <br/>
 * <p>
 * {@link #setAuditLogMandatoryFields(String l, String f, EventType t, String u, String i, String s, EventDataResult r, EventDataErrorCode e, String o)}<br/>
 * <p>
 * By default, each AuditLog object must have nine mandatory fields set to
 * valid data, for which the {@link #toJSON()} API may fail to generate the
 * JSON String that meet the filebeat requirements. APIs which set theses
 * mandatory fields are {@link #setLogMessage(String u)},
 * {@link #setFacility(String t)}, {@link #setEventType(EventType c)},
 * {@link #setEventDataUser(String c)}, {@link #setEventDataInterface(String c)},
 * {@link #setEventDataSessionId(String s)},
 * {@link #setEventDataResult(EventDataResult s)},
 * {@link #setEventDataErrorCode(EventDataErrorCode e)} and
 * {@link #setEventDataOperation(String o)}.
 * <p>
 * 
 * @see AbstractMessage
 * 
 */
public class AuditLog extends AbstractMessage {

	/** Auth log and Audit log related keys **/
	protected static final String KEY_LOG_MESSAGE = "log.message";
	/**
	 * All event-data keys share the "log.event-data." prefix; only those listed in
	 * MANDATORY_FIELDS are required.
	 */
	protected static final String KEY_LOG_CATEGORY = "log.category";
	protected static final String KEY_LOG_EVENT_TYPE = "log.event-type";
	protected static final String KEY_LOG_EVENT_DATA_USER = "log.event-data.user";
	protected static final String KEY_LOG_EVENT_DATA_INTERFACE = "log.event-data.interface";
	protected static final String KEY_LOG_EVENT_DATA_SESSION_ID = "log.event-data.session-id";
	protected static final String KEY_LOG_EVENT_DATA_RESULT = "log.event-data.result";
	protected static final String KEY_LOG_EVENT_DATA_ERROR_CODE = "log.event-data.error-code";
	protected static final String KEY_LOG_EVENT_DATA_OPERATION = "log.event-data.operation";
	protected static final String KEY_LOG_EVENT_DATA_SOURCE_IP = "log.event-data.source-ip";
	protected static final String KEY_LOG_EVENT_DATA_SOURCE_PORT = "log.event-data.source-port";
	protected static final String KEY_LOG_EVENT_DATA_OBJECT = "log.event-data.object";
	protected static final String KEY_LOG_EVENT_DATA_OBJECT_ID = "log.event-data.object-id";
	protected static final String KEY_LOG_EVENT_DATA_OBJECT_ATTRIBUTES = "log.event-data.object-attributes";
	protected static final String KEY_LOG_EVENT_DATA_PROXY_SOURCE_IP = "log.event-data.proxy-source-ip";
	protected static final String KEY_LOG_EVENT_DATA_PROXY_SOURCE_PORT = "log.event-data.proxy-source-port";
	protected static final String KEY_LOG_EVENT_DATA_PROXY_BACKEND_IP = "log.event-data.proxy-backend-ip";
	protected static final String KEY_LOG_EVENT_DATA_PROXY_BACKEND_PORT = "log.event-data.proxy-backend-port";
	protected static final String KEY_LOG_EVENT_DATA_BACKEND_IP = "log.event-data.backend-ip";
	protected static final String KEY_LOG_EVENT_DATA_BACKEND_PORT = "log.event-data.backend-port";
	protected static final String KEY_LOG_EVENT_DATA_TARGET_SESSION_ID = "log.event-data.target-session-identifier";
	protected static final String KEY_LOG_EVENT_DATA_TARGET_USER_ID = "log.event-data.target-user-identity";
	protected static final String KEY_LOG_EVENT_DATA_SOURCE_SESSION_ID = "log.event-data.source-session-identifier";
	protected static final String KEY_LOG_EVENT_DATA_SOURCE_USER_ID = "log.event-data.source-user-identity";

	/**
	 * MANDATORY_FIELDS below holds twelve keys: time, type, level, facility, log.message and seven
	 * log.event-type and log.event-data keys. log.category and every IP, port, object, proxy,
	 * backend, target and source identity key are optional.
	 */
	protected static final String TYPE_LOG = "log";

	/**
	 * List all mandatory fields of an AuditLog
	 */
	private static final ArrayList<String> MANDATORY_FIELDS = new ArrayList<String>(Arrays.asList(
            AbstractMessage.KEY_TIME,
            AbstractMessage.KEY_TYPE, AbstractMessage.KEY_LEVEL,
            AbstractMessage.KEY_FACILITY, KEY_LOG_MESSAGE,
            KEY_LOG_EVENT_TYPE, KEY_LOG_EVENT_DATA_USER,
            KEY_LOG_EVENT_DATA_INTERFACE, KEY_LOG_EVENT_DATA_SESSION_ID,
            KEY_LOG_EVENT_DATA_RESULT, KEY_LOG_EVENT_DATA_ERROR_CODE,
            KEY_LOG_EVENT_DATA_OPERATION));

	/**
	 * Construct an empty AuditLog
	 */
	public AuditLog() {
		// Only the type is set; facility and the other mandatory fields must follow before
		// validate passes.
		setType(TYPE_LOG);
	}

	/**
	 * Construct an AuditLog with only mandatory field level set
	 * 
	 * @param level
	 *            The severity level of the AuditLog
	 */
	public AuditLog(final SyslogLevel level) {
		super(level);
		// The type is written after super(level), which does not write it.
		setType(TYPE_LOG);
	}

	/**
	 * Construct an AuditLog with only mandatory fields set
	 * 
	 * @param level
	 *            The severity level of the AuditLog
	 * @param neid
	 *            The network element id that this host connect to
	 * @param host
	 *            The names of the destination host
	 * @param system
	 *            The networking system being used to transfer the Messages
	 */
	public AuditLog(final SyslogLevel level, final String neid, final String host, final String system) {
		// super fills timezone, systemid, host and system but not facility, which still has to be
		// set to "24" or "25".
		super(level, neid, host, system);
		setType(TYPE_LOG);
	}

	/**
	 * Set the descriptive message of field log.message, mandatory
	 * 
	 * @param log
	 *            The custom descriptive message for this Audit Log
	 * @return AuditLog
	 */
	public AuditLog setLogMessage(final String log) {
		msg.set(KEY_LOG_MESSAGE, log);
		return this;
	}

	/**
	 * Set the category of the log message
	 * 
	 * @param category
	 *            The category of the log message
	 * @return AuditLog
	 */
	public AuditLog setLogCategory(final String category) {
		msg.set(KEY_LOG_CATEGORY, category);
		return this;
	}

	/**
	 * Set the type of this event, mandatory
	 * 
	 * @param eventType
	 *            The type of this event, one of {@link EventType}
	 * @return AuditLog
	 */
	public AuditLog setEventType(final EventType eventType) {
		// Stores the string from AuditLogEnum rather than the enum constant.
		msg.set(KEY_LOG_EVENT_TYPE, AuditLogEnum.getEventTypeString(eventType));
		return this;
	}

	/**
	 * Set the user or service who performed the action for this audit event,
	 * mandatory
	 * 
	 * @param user
	 *            The user for this audit event
	 * @return AuditLog
	 */
	public AuditLog setEventDataUser(final String user) {
		msg.set(KEY_LOG_EVENT_DATA_USER, user);
		return this;
	}

	/**
	 * Set the service (interface) or process where the operation took place,
	 * mandatory
	 * 
	 * @param eventInterface
	 *            The interface where the operation took place
	 * @return AuditLog
	 */
	public AuditLog setEventDataInterface(final String eventInterface) {
		msg.set(KEY_LOG_EVENT_DATA_INTERFACE, eventInterface);
		return this;
	}

	/**
	 * Set the identity of the session to which the audit event relates,
	 * instead of the password of the user or service who performed the action
	 * related to that audit event, mandatory
	 * 
	 * @param sessionId
	 *            session id for the event
	 * @return AuditLog
	 */
	public AuditLog setEventDataSessionId(final String sessionId) {
		msg.set(KEY_LOG_EVENT_DATA_SESSION_ID, sessionId);
		return this;
	}

	/**
	 * Set the result of the operation described by this event, mandatory
	 * 
	 * @param result
	 *            The result of the operation
	 * @return AuditLog
	 */
	public AuditLog setEventDataResult(final EventDataResult result) {
		msg.set(KEY_LOG_EVENT_DATA_RESULT, AuditLogEnum.getEventDataResultString(result));
		return this;
	}

	/**
	 * Set the error message for this audit event, mandatory
	 * 
	 * @param errorCode
	 *            The error message for this audit event
	 * @return AuditLog
	 */
	public AuditLog setEventDataErrorCode(final EventDataErrorCode errorCode) {
		// As with the result and event type, the stored value is the AuditLogEnum string for the
		// constant.
		msg.set(KEY_LOG_EVENT_DATA_ERROR_CODE, AuditLogEnum.getEventDataErrorCodeString(errorCode));
		return this;
	}

	/**
	 * Set the operation for this audit event, mandatory
	 * 
	 * @param operation
	 *            The operation for this audit event
	 * @return AuditLog
	 */
	public AuditLog setEventDataOperation(final String operation) {
		msg.set(KEY_LOG_EVENT_DATA_OPERATION, operation);
		return this;
	}

	/**
	 * Set the optional field log.event-data.source-ip
	 * 
	 * @param sourceIP
	 *            The source IP address for this audit event, must be a valid IP
	 *            address
	 * @return AuditLog
	 */
	public AuditLog setEventDataSourceIP(final String sourceIP) {
		// Accepts only an IPv4 or IPv6 literal, so a host name is rejected. On rejection nothing
		// is stored and an unchecked ClogRuntimeException is thrown.
		final InetAddressValidator validator = InetAddressValidator.getInstance();
		if (validator.isValidInet4Address(sourceIP) || validator.isValidInet6Address(sourceIP)) {
			msg.set(KEY_LOG_EVENT_DATA_SOURCE_IP, sourceIP);
			return this;
		}
		throw new ClogRuntimeException("The parameter sourceIP is not a valid ip address");
	}

	/**
	 * Set the optional field log.event-data.source-port for this audit event,
	 * must be a valid port number
	 * 
	 * @param sourcePort
	 *            The source port for this audit event
	 * @return AuditLog
	 */
	public AuditLog setEventDataSourcePort(final String sourcePort) {
		int intPort;
		// Any input that does not parse becomes 0 and so fails the range check below. That
		// includes null, an empty string, a number with surrounding blanks and a value beyond int
		// range.
		try {
			intPort = Integer.parseInt(sourcePort);
		} catch (NumberFormatException e) {
			intPort = 0;
		}
		// Valid ports are 1 to 65535. The original string is stored, not the parsed int: "0080"
		// passes and is stored as "0080", while "0" and "65536" throw.
		if (intPort >= 1 && intPort <= 65535) {
			msg.set(KEY_LOG_EVENT_DATA_SOURCE_PORT, sourcePort);
			return this;
		}
		throw new ClogRuntimeException("The parameter sourcePort is not a valid port");
	}

	/**
	 * Set the optional field log.event-data.object for this audit event, the
	 * object which was the target of the operation
	 * 
	 * @param object
	 *            The object that was the target of the operation
	 * @return AuditLog
	 */
	public AuditLog setEventDataObject(final String object) {
		msg.set(KEY_LOG_EVENT_DATA_OBJECT, object);
		return this;
	}

	/**
	 * Set the optional field log.event-data.object-id for this audit event, the
	 * identifier of the object
	 * 
	 * @param objectId
	 *            The identifier of the object
	 * @return AuditLog
	 */
	public AuditLog setEventDataObjectId(final String objectId) {
		msg.set(KEY_LOG_EVENT_DATA_OBJECT_ID, objectId);
		return this;
	}

	/**
	 * Set the optional field log.event-data.object-attributes for this audit
	 * event, such as name/value pairs providing additional information about
	 * the object
	 * 
	 * @param objectAttr
	 *            The attribute of the object
	 * @return AuditLog
	 */
	public AuditLog setEventDataObjectAttr(final String objectAttr) {
		msg.set(KEY_LOG_EVENT_DATA_OBJECT_ATTRIBUTES, objectAttr);
		return this;
	}

	/**
	 * Set the optional field log.event-data.proxy-source-ip for this audit
	 * event, the IP at proxy initiating this event
	 * 
	 * @param proxySourceIP
	 *            The IP at proxy initiating this event, must be a valid IP
	 *            address
	 * @return AuditLog
	 */
	public AuditLog setEventDataProxySourceIP(final String proxySourceIP) {
		final InetAddressValidator validator = InetAddressValidator.getInstance();
		// Same IP rule as setEventDataSourceIP: IPv4 or IPv6 literal only, otherwise nothing is
		// stored and ClogRuntimeException is thrown.
		if (validator.isValidInet4Address(proxySourceIP) || validator.isValidInet6Address(proxySourceIP)) {
			msg.set(KEY_LOG_EVENT_DATA_PROXY_SOURCE_IP, proxySourceIP);
			return this;
		}
		throw new ClogRuntimeException("The parameter proxySourceIP is not a valid ip address");
	}

	/**
	 * Set the optional field log.event-data.proxy-source-port for this audit
	 * event, the source port at proxy initiating this event
	 * 
	 * @param proxySourcePort
	 *            The source port at proxy initiating this event, must be a
	 *            valid port
	 * @return AuditLog
	 */
	public AuditLog setEventDataProxySourcePort(final String proxySourcePort) {
		int intPort;
		// Same parsing and 1 to 65535 range as setEventDataSourcePort; the original string is what
		// gets stored.
		try {
			intPort = Integer.parseInt(proxySourcePort);
		} catch (NumberFormatException e) {
			intPort = 0;
		}
		if (intPort >= 1 && intPort <= 65535) {
			msg.set(KEY_LOG_EVENT_DATA_PROXY_SOURCE_PORT, proxySourcePort);
			return this;
		}
		throw new ClogRuntimeException("The parameter proxySourcePort is not a valid port");
	}

	/**
	 * Set the optional field log.event-data.proxy-backend-ip for this audit
	 * event, the IP at proxy receiving this event
	 * 
	 * @param proxyBackendIP
	 *            The IP at proxy receiving this event, must be a valid IP
	 *            address
	 * @return AuditLog
	 */
	public AuditLog setEventDataProxyBackendIP(final String proxyBackendIP) {
		// Same IP rule as setEventDataSourceIP.
		final InetAddressValidator validator = InetAddressValidator.getInstance();
		if (validator.isValidInet4Address(proxyBackendIP) || validator.isValidInet6Address(proxyBackendIP)) {
			msg.set(KEY_LOG_EVENT_DATA_PROXY_BACKEND_IP, proxyBackendIP);
			return this;
		}
		throw new ClogRuntimeException("The parameter proxyBackendIP is not a valid ip address");
	}

	/**
	 * Set the optional field log.event-data.proxy-backend-port for this audit
	 * event, the port at proxy receiving this event
	 * 
	 * @param proxyBackendPort
	 *            The port at proxy receiving this event, must be a valid port
	 * @return AuditLog
	 */
	public AuditLog setEventDataProxyBackendPort(final String proxyBackendPort) {
		int intPort;
		// Same parsing and 1 to 65535 range as setEventDataSourcePort.
		try {
			intPort = Integer.parseInt(proxyBackendPort);
		} catch (NumberFormatException e) {
			intPort = 0;
		}
		if (intPort >= 1 && intPort <= 65535) {
			msg.set(KEY_LOG_EVENT_DATA_PROXY_BACKEND_PORT, proxyBackendPort);
			return this;
		}
		throw new ClogRuntimeException("The parameter proxyBackendPort is not a valid port");
	}

	/**
	 * Set the optional field log.event-data.backend-ip for this audit event,
	 * the IP at backend receiving this event
	 * 
	 * @param backendIP
	 *            The IP at backend receiving this event, must be a valid IP
	 *            address
	 * @return AuditLog
	 */
	public AuditLog setEventDataBackendIP(final String backendIP) {
		// Same IP rule as setEventDataSourceIP.
		final InetAddressValidator validator = InetAddressValidator.getInstance();
		if (validator.isValidInet4Address(backendIP) || validator.isValidInet6Address(backendIP)) {
			msg.set(KEY_LOG_EVENT_DATA_BACKEND_IP, backendIP);
			return this;
		}
		throw new ClogRuntimeException("The parameter backendIP is not a valid ip address");
	}

	/**
	 * Set the optional field log.event-data.backend-port for this audit event,
	 * the port at backend receiving this event
	 * 
	 * @param backendPort
	 *            The port at backend receiving this event, must be a valid port
	 * @return AuditLog
	 */
	public AuditLog setEventDataBackendPort(final String backendPort) {
		int intPort;
		// Same parsing and 1 to 65535 range as setEventDataSourcePort.
		try {
			intPort = Integer.parseInt(backendPort);
		} catch (NumberFormatException e) {
			intPort = 0;
		}
		if (intPort >= 1 && intPort <= 65535) {
			msg.set(KEY_LOG_EVENT_DATA_BACKEND_PORT, backendPort);
			return this;
		}
		throw new ClogRuntimeException("The parameter backendPort is not a valid port");
	}

	/**
	 * Set the optional field log.event-data.target-session-identifier for this
	 * audit event, session identifier of a receiver
	 * 
	 * @param targetSessionId
	 *            session identifier of a receiver
	 * @return AuditLog
	 */
	public AuditLog setEventDataTargetSessionId(final String targetSessionId) {
		msg.set(KEY_LOG_EVENT_DATA_TARGET_SESSION_ID, targetSessionId);
		return this;
	}

	/**
	 * Set the optional field log.event-data.target-user-identity for this audit
	 * event, user identity of a receiver
	 * 
	 * @param targetUserId
	 *            The user identity of a receiver
	 * @return AuditLog
	 */
	public AuditLog setEventDataTargetUserId(final String targetUserId) {
		msg.set(KEY_LOG_EVENT_DATA_TARGET_USER_ID, targetUserId);
		return this;
	}

	/**
	 * Set the optional field log.event-data.source-session-identifier for this
	 * audit event, session identifier of an originator
	 * 
	 * @param sourceSessionId
	 *            The session identifier of an originator
	 * @return AuditLog
	 */
	public AuditLog setEventDataSourceSessionId(final String sourceSessionId) {
		msg.set(KEY_LOG_EVENT_DATA_SOURCE_SESSION_ID, sourceSessionId);
		return this;
	}

	/**
	 * Set the optional field log.event-data.source-user-identity for this audit
	 * event, user identity of an originator
	 * 
	 * @param sourceUserId
	 *            The user identity of an originator
	 * @return AuditLog
	 */
	public AuditLog setEventDataSourceUserId(final String sourceUserId) {
		msg.set(KEY_LOG_EVENT_DATA_SOURCE_USER_ID, sourceUserId);
		return this;
	}

	/**
	 * Set all AuditLog related mandatory fields
	 * 
	 * @param message
	 *            See setLogMessage
	 * @param facility
	 *            See setFacility
	 * @param eventType
	 *            See setEventType
	 * @param user
	 *            See setEventDataUser
	 * @param eventInterface
	 *            See setEventDataInterface
	 * @param sessionId
	 *            See setEventDataSessionId
	 * @param result
	 *            See setEventDataResult
	 * @param errorCode
	 *            See setEventDataErrorCode
	 * @param operation
	 *            See setEventDataOperation
	 * @return AuditLog
	 */
	public AuditLog setAuditLogMandatoryFields(final String message, final String facility, final EventType eventType,
			final String user, final String eventInterface, final String sessionId, final EventDataResult result,
			final EventDataErrorCode errorCode, final String operation) {
		// setFacility here is the checked override. A facility other than "24" or "25" throws
		// after log.message is written and before the remaining fields are.
		return setLogMessage(message).setFacility(facility).setEventType(eventType).setEventDataUser(user)
				.setEventDataInterface(eventInterface).setEventDataSessionId(sessionId).setEventDataResult(result)
				.setEventDataErrorCode(errorCode).setEventDataOperation(operation);
	}

	/**
	 * Validate the AuditLog, for the convenience of end user to verify the
	 * correctness of setting
	 * 
	 * @throws MissingMandatoryField
	 */
	@Override
	public void validate() throws MissingMandatoryField {
		// Checks the twelve keys in MANDATORY_FIELDS. time is only present after setTime() without
		// arguments, and facility only after a setFacility call that passed its check.
		msg.validate(MANDATORY_FIELDS);
	}

	/** Override AbstractMessage Methods for chaining function calls **/
	@Override
	public AuditLog setLevel(final SyslogLevel level) {
		super.setLevel(level);
		return this;
	}

	/**
	 * Set the field facility, must be set to 24 for auth log and 25 for audit
	 * log
	 * 
	 * @param facility
	 *            The facility field for the AuditLog
	 * @return AuditLog
	 * @throws ClogRuntimeException
	 */
	@Override
	public AuditLog setFacility(final String facility) {
		// Checked before super is called, so a rejected value leaves any earlier facility in
		// place. Only the exact strings pass; "024" or " 24" throw.
		if (!"24".equals(facility) && !"25".equals(facility)) {
			throw new ClogRuntimeException(
					"The facility should be either \"24\" fo auth log or \"25\" for audit log.");
		}
		super.setFacility(facility);
		return this;
	}

	@Override
	public AuditLog setTime(final Date date) {
		// Only stores the date. setTime() and setTimeZone() without arguments are not overridden
		// here, so they return AbstractMessage and end an AuditLog-typed chain.
		super.setTime(date);
		return this;
	}

	@Override
	public AuditLog setProcess(final String process) {
		super.setProcess(process);
		return this;
	}

	@Override
	public AuditLog setSystem(final String system) {
		super.setSystem(system);
		return this;
	}

	@Override
	public AuditLog setService(final String service) {
		super.setService(service);
		return this;
	}

	@Override
	@Deprecated
	public AuditLog setNEID(final String neid) {
		super.setNEID(neid);
		return this;
	}

	@Override
	public AuditLog setSystemID(final String systemID) {
		super.setSystemID(systemID);
		return this;
	}

	@Override
	public AuditLog setContainer(final String container) {
		super.setContainer(container);
		return this;
	}

	@Override
	public AuditLog setHost(final String host) {
		super.setHost(host);
		return this;
	}

	@Override
	public AuditLog setTimeZone(final TimeZone timezone) {
		super.setTimeZone(timezone);
		return this;
	}

	@Override
	public AuditLog setVersion(final String version) {
		super.setVersion(version);
		return this;
	}

	@Override
	public AuditLog setExtension(final String key, final Object value) throws InvalidKeyException {
		super.setExtension(key, value);
		return this;
	}
}
