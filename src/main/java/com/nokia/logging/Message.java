package com.nokia.logging;

import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Message is similar to the message format of regular logging in log4j2
 */
public class Message extends AbstractMessage {

    // Message format specifics
    protected static final String KEY_LOG_MESSAGE = "log.message"; // alias of "log"
    protected static final String KEY_LOG_CATEGORY = "log.category"; // alias of "class"
    protected static final String KEY_LOG_CLASSNAME = "log.classname";
    protected static final String KEY_LOG_THREADNAME = "log.threadname";
    protected static final String KEY_LOG_STACKTRACE = "log.stacktrace";
    protected static final String KEY_LOG_THREADCONTEXT = "log.threadcontext";
    protected static final String TYPE_LOG = "log";


    /**
     * "time" is mandatory but is supplied by Logger before validate. log.category and the other
     * log.* keys are optional.
     */
    private static final ArrayList<String> MANDATORY_FIELDS = new ArrayList<String>(Arrays.asList(KEY_TIME, KEY_TYPE, KEY_LEVEL, KEY_LOG_MESSAGE));

    public Message() {
        super();
        // Every constructor fixes the type to "log", so validate finds it present.
        setType(TYPE_LOG);
    }

    public Message(SyslogLevel level) {
        super(level);
        setType(TYPE_LOG);
    }

    public Message(SyslogLevel level, String systemId, String host, String system) {
        super(level, systemId, host, system);
        setType(TYPE_LOG);
    }

    /**
     * sets the 'log.message' tag, 'log' is the old alias of 'log.message'
     * @param log The log value which will be set as 'log.message'
     * @return The Message
     * @deprecated use {@link #setLogMessage(String)}
     */
    @Deprecated
    public Message setLog(String log) {
        // This writes the same key as setLogMessage, so the two methods fill one field.
        this.msg.set(KEY_LOG_MESSAGE, log);
        return this;
    }

    /**
     * sets the 'log.category' tag, 'class' is the old alias of 'log.category'
     * @param clazz The class value which will be set as 'log.category'
     * @return The Message
     * @deprecated use {@link #setLogCategory(String)}
     */
    @Deprecated
    public Message setClass(String clazz) {
        // This writes the same key as setLogCategory, so the two methods fill one field.
        this.msg.set(KEY_LOG_CATEGORY, clazz);
        return this;
    }

    /**
     * sets the 'log.message' tag
     * @param text the content of the message which will be set as 'log.message'
     * @return The Message
     */
    public Message setLogMessage(String text) {
        this.msg.set(KEY_LOG_MESSAGE, text);
        return this;
    }

    /**
     * sets the 'log.category' tag
     * @param category the category of the message which will be set as 'log.category'
     * @return The Message
     */
    public Message setLogCategory(String category) {
        this.msg.set(KEY_LOG_CATEGORY, category);
        return this;
    }

    /**
     * sets the 'log.classname' tag
     * @param className the classname where the logging occurs which will be set as 'log.classname'
     * @return The Message
     */
    public Message setLogClassName(String className) {
        this.msg.set(KEY_LOG_CLASSNAME, className);
        return this;
    }

    /**
     * sets the 'log.threadname' tag
     * @param threadName the threadname where the logging occurs, which will be set as 'log.threadname'
     * @return The Message
     */
    public Message setLogThreadName(String threadName) {
        this.msg.set(KEY_LOG_THREADNAME, threadName);
        return this;
    }

    /**
     * sets the 'log.stacktrace' tag
     * @param stacktrace the stacktrace which already formatted will be set as 'log.stacktrace'
     * @return The Message
     */
    public Message setLogStacktrace(String stacktrace) {
        this.msg.set(KEY_LOG_STACKTRACE, stacktrace);
        return this;
    }

    /**
     * sets the 'log.threadcontext' tag
     * @param threadContext the threadContext, for example contextMap, which will be set as 'log.threadcontext'
     * @return The Message
     */
    public Message setLogThreadContext(Map<String, String> threadContext) {
        // The whole map is passed as a single value under log.threadcontext, not as separate keys.
        this.msg.set(KEY_LOG_THREADCONTEXT, threadContext);
        return this;
    }

    @Override
    public void validate() throws MissingMandatoryField {
        // Logger calls this before serializing, so a message lacking log.message is never written.
        this.msg.validate(MANDATORY_FIELDS);
    }

    /**
     * These overrides narrow the return type so that chained calls keep the Message setters
     * available.
     */
    @Override
    public Message setLevel(SyslogLevel level) {
        super.setLevel(level);
        return this;
    }

    @Override
    public Message setFacility(String facility) {
        super.setFacility(facility);
        return this;
    }

    @Override
    public Message setTime(Date date) {
        super.setTime(date);
        return this;
    }

    @Override
    public Message setProcess(String process) {
        super.setProcess(process);
        return this;
    }

    @Override
    public Message setSystem(String system) {
        super.setSystem(system);
        return this;
    }

    @Override
    public Message setService(String service) {
        super.setService(service);
        return this;
    }

    @Override
    @Deprecated
    public Message setNEID(String neid) {
        super.setNEID(neid);
        return this;
    }

    @Override
    public Message setSystemID(String systemId) {
        super.setSystemID(systemId);
        return this;
    }

    @Override
    public Message setContainer(String container) {
        super.setContainer(container);
        return this;
    }

    @Override
    public Message setHost(String host) {
        super.setHost(host);
        return this;
    }

    @Override
    public Message setTimeZone(TimeZone timezone) {
        super.setTimeZone(timezone);
        return this;
    }

    @Override
    public Message setVersion(String version) {
        super.setVersion(version);
        return this;
    }

    @Override
    public Message setExtension(String key, Object value) throws InvalidKeyException {
        super.setExtension(key, value);
        return this;
    }
}
