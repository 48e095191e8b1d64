/*
 * Builds one plain log message, one alarm, one audit log and one measurement, and writes each
 * through a logger whose default host, system and system ID fill any header fields the message
 * leaves unset. It then sends a formatted warning and an exception through the SLF4J-style
 * wrapper, which takes the same defaults in its constructor. Finally, it shows that an audit log
 * setter rejects a source IP that is not an IP literal by throwing an unchecked exception.
 */
import com.nokia.logging.Alarm;
import com.nokia.logging.AuditLog;
import com.nokia.logging.Logger;
import com.nokia.logging.Measurement;
import com.nokia.logging.Message;
import com.nokia.logging.alarm.AlarmTask;
import com.nokia.logging.alarm.PerceivedSeverity;
import com.nokia.logging.auditlog.EventDataErrorCode;
import com.nokia.logging.auditlog.EventDataResult;
import com.nokia.logging.auditlog.EventType;
import com.nokia.logging.exceptions.ClogRuntimeException;
import com.nokia.logging.ext.ExtendedKeys;
import com.nokia.logging.meas.MetricType;
import com.nokia.logging.syslog.SyslogLevel;
import com.nokia.logging.wrapper.SLF4JLogger;

/**
 * An application that logs one message of each kind; log4j2 prints each as a JSON line.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The defaults apply only where a message has no value of its own; LoggerTest checks this
        // with a message that keeps its own host.
        Logger logger = new Logger("example").setDefaultHost("host-1").setDefaultSystem("demo")
                .setDefaultSystemID("demo-1");

        logger.info(new Message(SyslogLevel.INFO).setLogMessage("service started"));
        // The mandatory arguments are, in order: task, name, severity, key, text, event type and
        // probable cause.
        logger.error(new Alarm(SyslogLevel.ERROR).setAlarmMandatoryFields(AlarmTask.NOTIFY, "LinkDown",
                PerceivedSeverity.MAJOR, "eth0", "link eth0 is down", "communications", "cable"));
        // The arguments are, in order: message, facility, event type, user, interface, session ID,
        // result, error code and operation. The facility is a plain decimal string.
        logger.info(new AuditLog(SyslogLevel.NOTICE).setAuditLogMandatoryFields("user logged in", "25",
                EventType.N_USER_LOGIN, "alice", "ssh", "s-42", EventDataResult.SUCCESS,
                EventDataErrorCode.E_SUCCESS, "login").setEventDataSourceIP("192.0.2.7"));
        // The arguments are MID, object, ID and value. An integer value is written with value_type
        // int, and the dotted extension key nests in JSON.
        logger.info(new Measurement(SyslogLevel.INFO).setMeasurementMandatoryFields("M1", "eth0", "rxBytes", 1024)
                .setCounterType(MetricType.COUNTER).setExtension(ExtendedKeys.get_KEY_VM_NAME(), "vm-7"));

        // The class names the logger; the strings are host, system and system ID.
        SLF4JLogger slf4j = new SLF4JLogger(Example.class, "host-1", "demo", "demo-1");
        // Each {} is filled in order, giving "disk /var is 91% full"; warn is written with syslog
        // level warning.
        slf4j.warn("disk {} is {}% full", "/var", 91);
        // The throwable becomes log.stacktrace, and error maps to syslog level err.
        slf4j.error("request failed", new IllegalStateException("timeout"));

        try {
            // A host name is not an IP literal, so the setter throws and no message is built or
            // logged.
            new AuditLog(SyslogLevel.NOTICE).setEventDataSourceIP("gateway.example");
        } catch (ClogRuntimeException ex) {
            System.out.println("rejected: " + ex.getMessage());
        }
    }
}
