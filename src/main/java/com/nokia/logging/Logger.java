/*
 * Wraps a log4j2 logger so that structured messages are completed, validated and written as JSON.
 * Each level method first asks log4j2 whether that level is enabled, then passes this instance's
 * system, system ID and host defaults to the message's IfAbsent setters, sets time zone and time,
 * validates, logs the JSON text and finally calls unsetTime. The defaults are instance state read
 * at every logging call, so they should be set before messages are logged.
 */
package com.nokia.logging;

import com.nokia.logging.exceptions.ClogRuntimeException;
import com.nokia.logging.exceptions.MissingMandatoryField;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.util.StackLocatorUtil;

/**
 * Logger is a wrapper around the existing log4j2 Logger
 * <p>
 * This class acts as an intermediate layer between the application and the log4j2 library.
 * The logger should be created at the class level by the application, example:
 * <code> static final Logger logger = new Logger(); </code>
 * Then the logger can be initialized with system details in the second step using
 * {@link Logger#setDefaultSystemID(String)}, {@link Logger#setDefaultHost(String)}, {@link Logger#setDefaultSystem(String)}
 * or {@link Logger#setDefaultByGetenv()}
 *
 */
public class Logger {

    /**
     * Receives the JSON text; its configured level decides which calls produce output.
     */
    private final org.apache.logging.log4j.Logger logDriver;

    /**
     * These defaults stay null until a setter runs, and are then passed as null to the message's
     * IfAbsent setters.
     */
    private String system;
    private String systemId;
    private String host;

    /**
     * Names of the environment variables read by setDefaultByGetenv.
     */
    private static final String ENV_HOST = "HOST";
    private static final String ENV_SYSTEM = "SYSTEM";
    private static final String ENV_SYSTEMID = "SYSTEMID";

    /**
     * With no argument, the logger is named after the class that calls this constructor.
     */
    public Logger() {
        // The stack depth is fixed relative to this constructor, so moving the call into a helper
        // method would name the logger after the wrong class.
        logDriver = LogManager.getLogger(StackLocatorUtil.getCallerClass(2));
    }

    /**
     * LogManager returns the same log4j2 logger for the same name, so instances built with one
     * name share it.
     */
    public Logger(String name) {
        logDriver = LogManager.getLogger(name);
    }

    /**
     * When warn is disabled the message is neither filled nor validated. If validate throws
     * MissingMandatoryField nothing is logged and unsetTime is not reached, so the message keeps
     * the fields already set.
     */
    public void warn(AbstractMessage msg) throws MissingMandatoryField {
        if (logDriver.isWarnEnabled()) {
            msg.setSystemIfAbsent(system).setSystemIDIfAbsent(systemId).setHostIfAbsent(host).setTimeZone().setTime()
                    .validate();
            logDriver.warn(msg.toJSON());
            msg.unsetTime();
        }
    }

    /**
     * Same sequence as warn; the six level methods differ only in the level check and log4j2 call,
     * so a change to one belongs in all.
     */
    public void debug(AbstractMessage msg) throws MissingMandatoryField {
        if (logDriver.isDebugEnabled()) {
            msg.setSystemIfAbsent(system).setSystemIDIfAbsent(systemId).setHostIfAbsent(host).setTimeZone().setTime()
                    .validate();
            logDriver.debug(msg.toJSON());
            msg.unsetTime();
        }
    }

    public void info(AbstractMessage msg) throws MissingMandatoryField {
        if (logDriver.isInfoEnabled()) {
            msg.setSystemIfAbsent(system).setSystemIDIfAbsent(systemId).setHostIfAbsent(host).setTimeZone().setTime()
                    .validate();
            logDriver.info(msg.toJSON());
            msg.unsetTime();
        }
    }

    public void error(AbstractMessage msg) throws MissingMandatoryField {
        if (logDriver.isErrorEnabled()) {
            msg.setSystemIfAbsent(system).setSystemIDIfAbsent(systemId).setHostIfAbsent(host).setTimeZone().setTime()
                    .validate();
            logDriver.error(msg.toJSON());
            msg.unsetTime();
        }
    }

    public void trace(AbstractMessage msg) throws MissingMandatoryField {
        if (logDriver.isTraceEnabled()) {
            msg.setSystemIfAbsent(system).setSystemIDIfAbsent(systemId).setHostIfAbsent(host).setTimeZone().setTime()
                    .validate();
            logDriver.trace(msg.toJSON());
            msg.unsetTime();
        }
    }

    public void fatal(AbstractMessage msg) throws MissingMandatoryField {
        if (logDriver.isFatalEnabled()) {
            msg.setSystemIfAbsent(system).setSystemIDIfAbsent(systemId).setHostIfAbsent(host).setTimeZone().setTime()
                    .validate();
            logDriver.fatal(msg.toJSON());
            msg.unsetTime();
        }
    }

    /**
     * Lets callers skip building a message whose level would be discarded.
     */
    public boolean isWarnEnabled() {
        return logDriver.isWarnEnabled();
    }

    public boolean isDebugEnabled() {
        return logDriver.isDebugEnabled();
    }

    public boolean isInfoEnabled() {
        return logDriver.isInfoEnabled();
    }

    public boolean isErrorEnabled() {
        return logDriver.isErrorEnabled();
    }

    public boolean isTraceEnabled() {
        return logDriver.isTraceEnabled();
    }

    public boolean isFatalEnabled() {
        return logDriver.isFatalEnabled();
    }

    /**
     * Each default setter returns this for chaining; a new value affects only later logging calls.
     */
    public Logger setDefaultSystem(final String system) {
        this.system = system;
        return this;
    }

    public Logger setDefaultSystemID(final String systemId) {
        this.systemId = systemId;
        return this;
    }

    public Logger setDefaultHost(final String host) {
        this.host = host;
        return this;
    }

    /**
     * Each variable is read just before its setter runs, so with HOST and SYSTEM set but SYSTEMID
     * unset, host and system are replaced and then the exception escapes, leaving systemId
     * unchanged.
     */
    public Logger setDefaultByGetenv() {
        return setDefaultHost(
                getMandatoryFieldByEnv(ENV_HOST))
                        .setDefaultSystem(
                                getMandatoryFieldByEnv(ENV_SYSTEM))
                        .setDefaultSystemID(
                                getMandatoryFieldByEnv(ENV_SYSTEMID));
    }

    /**
     * gets the name of the logger
     * @return the name of the logger
     */
    public String getName() {
        return logDriver.getName();
    }

    /**
     * Only an unset variable is rejected; an empty value is returned as is. ClogRuntimeException
     * must be unchecked, since setDefaultByGetenv declares no throws.
     */
    private static String getMandatoryFieldByEnv(String key) {
        String value = System.getenv(key);
        if (value == null) {
            throw new ClogRuntimeException("Please define the environment variable " + key);
        }
        return value;
    }
}
