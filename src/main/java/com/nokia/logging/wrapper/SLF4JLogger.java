/*
 * Adapts the SLF4J Logger interface onto the package's own Logger and Message types, and maps each
 * level onto a syslog level: trace and debug to DEBUG, info to INFO, warn to WARN, error to ERROR,
 * and the added fatal methods to CRIT. Every public logging method first asks the wrapped logger
 * whether its level is enabled, so a disabled call builds nothing. Otherwise it hands off to a
 * private spool overload, which builds a Message from plain text or a rendered pattern, plus an
 * optional Marker name as category, an optional stack trace and optional extensions. All of these
 * overloads end in spool(LoggerType, Message). That method reads three system properties on each
 * call to decide which thread and caller data to attach, then dispatches on LoggerType to the
 * wrapped logger.
 */
package com.nokia.logging.wrapper;

import com.nokia.logging.Message;
import com.nokia.logging.exceptions.InvalidKeyException;
import com.nokia.logging.exceptions.MissingMandatoryField;
import com.nokia.logging.syslog.SyslogLevel;
import com.nokia.logging.template.PlaceHolderExpansion;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.logging.Level;

import org.apache.logging.log4j.ThreadContext;
import org.apache.logging.log4j.util.StackLocatorUtil;
import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * An instance holds two pieces of state: the wrapped logger, fixed at construction, and
 * callingDepth, which only getCallerClassName reads and only increaseCallingDepth changes.
 */
public class SLF4JLogger implements Logger {

    /**
     * System property that, when set to true in any letter case, makes spool store the class found
     * by getCallerClassName, for example -Dlog.className=TRUE; it is looked up again for every
     * message, so a change at runtime affects the next call.
     */
    public static final String LOG_CLASSNAME_FLAG = "log.className";
    /**
     * System property that, when true, makes spool copy the current thread's Log4j ThreadContext
     * map into the Message; like the other two flags it is read on every spooled message.
     */
    public static final String LOG_THREADCONTEXT_FLAG = "log.threadContext";
    /**
     * System property that, when true, makes spool store the name of the thread that made the log
     * call.
     */
    public static final String LOG_TREADNAME_FLAG = "log.threadName";

    /**
     * Receives every enabled Message; its isXxxEnabled answers gate all public methods here, and
     * its getName backs this class's getName.
     */
    private final com.nokia.logging.Logger logger;

    /**
     * Connect to a logger that has default host/system values.
     * @param clazz The name of the corresponding class.
     * @param host The log host name.
     * @param system The log system name.
     * @param systemId The log system identifier.
     */
    public SLF4JLogger(Class clazz, String host, String system, String systemId) {
        // The setters are chained and whatever the last one returns is what the field holds; a
        // null clazz fails with a NullPointerException at getName before any logger is built.
        logger = new com.nokia.logging.Logger(clazz.getName()).setDefaultHost(host).setDefaultSystem(system).setDefaultSystemID(systemId);
    }

    /**
     * Connect to a logger that has default host/system values.
     * @param host The log host name.
     * @param system The log system name.
     * @param systemId The log system identifier.
     */
    public SLF4JLogger(String host, String system, String systemId) {
        // No class is passed, so the wrapped logger is named after the class that calls this one.
        logger = new com.nokia.logging.Logger(StackLocatorUtil.getCallerClass(2).getName()).setDefaultHost(host).setDefaultSystem(system).setDefaultSystemID(systemId);
    }

    /**
     * Instantiates a new SLF4JLogger.
     */
    public SLF4JLogger() {
        // As in the three-argument constructor, the name comes from the caller that
        // StackLocatorUtil finds at depth 2, but no default host, system or system ID is set.
        logger = new com.nokia.logging.Logger(StackLocatorUtil.getCallerClass(2).getName());
    }

    /**
     * Uses the name of the supplied class as the logger name.
     *
     * @param clazz The class whose name is to be used as the logger name.
     *
     */
    public SLF4JLogger(Class clazz) {
        // No defaults are set here either, so host, system and system ID are left to whatever the
        // wrapped logger does without them.
        logger = new com.nokia.logging.Logger(clazz.getName());
    }
    
    /**
     * Returns the name of the current thread.
     * @return Return the calling in thread name
     */
    private String getThreadName() {
        // Called from spool, so the name is that of the thread that made the log call, not the
        // thread that built this logger.
        return Thread.currentThread().getName();
    }
    
    /**
     * Returns the thread context of the current thread.
     * @return Return The current thread ImmutableMap of key-values.
     */
    private Map <String, String> getThreadContext() {
        // Read when the message is spooled, from Log4j's ThreadContext for the calling thread; the
        // map handed to the Message is the immutable form Log4j returns.
        return ThreadContext.getImmutableContext();
    }
    
    private boolean isTrue (String flag) {
        // Null-safe and case-insensitive: an unset property gives false, "True" gives true, and
        // any other text such as "yes" or "1" gives false.
        return flag != null ? "true".equalsIgnoreCase (flag) : false;
    }

    private boolean requireThreadContext () {
        return isTrue(System.getProperty (LOG_THREADCONTEXT_FLAG));
    }

    private boolean requireThreadName () {
        return isTrue(System.getProperty (LOG_TREADNAME_FLAG));
    }

    private boolean requireClassName () {
        return isTrue(System.getProperty (LOG_CLASSNAME_FLAG));
    }

    /**
     * Index into Thread.getStackTrace() of the frame whose class is reported. On a JVM that lists
     * Thread.getStackTrace as frame 0, the default 5 fits the usual path: 1 getCallerClassName, 2
     * spool(LoggerType, Message), 3 the spool overload that built the message, 4 the public method
     * such as info, 5 the code that called info.
     */
    private int callingDepth = 5;

    /**
     * Adds to the depth rather than setting it, so calls accumulate; code that wraps this logger
     * in one more method layer would call it once with 1, giving 6. The value applies to every
     * later call on this instance.
     */
    public void increaseCallingDepth (int depth) {
        callingDepth += depth;
    }
    
    /**
     * Returns the class name at callingDepth, or the literal text "null" when the stack is too
     * short, e.g. depth 5 against a 4-frame stack; nothing is thrown in that case. It is called
     * only from spool and only when log.className is on.
     */
    protected String getCallerClassName() { 
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (callingDepth < stack.length) {
            return stack[callingDepth].getClassName();    
        }
        return "null";  
   }
    /**
     * Forwards the request down to the actual logger implementation
     *
     * @param ltype The type of the current log: INFO, TRACE etc.
     * @param logMessage The message that is to be logged.
     */
    private void spool(LoggerType ltype, Message logMessage) {

        // Every public path ends here. Each flag is checked on every call, and each enabled one
        // adds its field to the Message before dispatch, so the thread data always belongs to the
        // thread that logged.
        if (requireThreadContext())
            logMessage.setLogThreadContext(getThreadContext());
        if (requireThreadName())
            logMessage.setLogThreadName(getThreadName());
        if (requireClassName())
            logMessage.setLogClassName(getCallerClassName());
        // Dispatch uses LoggerType alone; the SyslogLevel already stored in the Message is not
        // consulted, so trace and debug both carry DEBUG yet reach different methods of the
        // wrapped logger.
        try {
            switch (ltype) {
                case INFO:
                    logger.info(logMessage);
                    break;
                case TRACE:
                    logger.trace(logMessage);
                    break;
                case FATAL:
                    logger.fatal(logMessage);
                    break;
                case ERROR:
                    logger.error(logMessage);
                    break;
                case WARN:
                    logger.warn(logMessage);
                    break;
                case DEBUG:
                    logger.debug(logMessage);
                    break;
                // Each of the six LoggerType constants has its own case above; any constant
                // without one would be sent to debug.
                default:
                    logger.debug(logMessage);
            }
        } catch (MissingMandatoryField ex) {
            // A MissingMandatoryField from the wrapped logger does not reach the caller: it is
            // written at SEVERE through java.util.logging under this class's name with a null
            // message, and the log call returns normally.
            java.util.logging.Logger.getLogger(SLF4JLogger.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Creates a message
     *
     * @param ltype The type of the current log: INFO, TRACE etc.
     * @param level The log level.
     * @param msg The message to be logged.
     */
    private void spool(LoggerType ltype, SyslogLevel level, String msg) {
        // Plain-text path: no PlaceHolderExpansion is applied here, so msg is stored as given and
        // the Message carries no stack trace or category.
        spool(ltype, new Message(level).setLogMessage(msg));
    }

    /**
     * Reached when a public method passes a value typed as Map; Java picks this non-varargs
     * overload over the Object... one, so the map becomes extensions rather than a placeholder
     * argument.
     */
    private void spool(LoggerType ltype, SyslogLevel level, String msg, Map<String, Object> extensions) {
        Message message = new Message(level).setLogMessage(msg);
        // If a key is rejected, addExtension stops at that entry and later entries are not
        // attempted; an ERROR record with the exception's stack trace is spooled first, and the
        // original message is still spooled afterwards with whatever extensions had been set.
        try {
            addExtension (message, extensions);
        } catch (InvalidKeyException ex) {
            
            // This report goes straight to the private spool, so it skips this class's
            // isErrorEnabled check and carries no extensions of its own.
            spool (LoggerType.ERROR, SyslogLevel.ERROR, ex.getMessage(), ex);
        }
        spool(ltype, message);
    }

    private void spool(LoggerType ltype, SyslogLevel level, String msg, Throwable ex) {
        // ex must not be null, since getStacktrace calls printStackTrace on it; the whole trace,
        // causes included, is stored as one string.
        spool(ltype, new Message(level).setLogMessage(msg).setLogStacktrace(getStacktrace(ex)));
    }
    private void spool(LoggerType ltype, SyslogLevel level, String msg, Throwable ex, Map<String, Object> extensions) {
        // The text and stack trace are set before the extensions, so even when a key is rejected,
        // the message spooled after the error report still has the stack trace of ex.
        Message message = new Message(level).setLogMessage(msg).setLogStacktrace(getStacktrace(ex));
        try {
            addExtension (message, extensions);
        } catch (InvalidKeyException e) {
            spool (LoggerType.ERROR, SyslogLevel.ERROR, e.getMessage(), e);
        }
        spool(ltype, message);
    }
    
    /**
     * The public (String, Object), (String, Object, Object) and varargs methods all land here.
     * Their arguments are typed Object, so a Throwable passed through them is rendered by
     * PlaceHolderExpansion; as in SLF4J, a Throwable as the last argument also gives the stack
     * trace.
     */
    private void spool(LoggerType ltype, SyslogLevel level, String pattern, Object... args) {
        // For example, with pattern "id {} failed" and args ("42", ioException), the text comes
        // from PlaceHolderExpansion.render and the stack trace from ioException because it is the
        // last argument; with args ("42") alone no stack trace is set.
        spool(ltype, setTrailingStacktrace(new Message(level).setLogMessage(PlaceHolderExpansion.render(pattern, args)), args));
    }

    /**
     * Same steps as the pattern path above, then the extensions are added; the Map comes before
     * the pattern in the parameters, so it cannot be taken for one of the varargs.
     */
    private void spool(LoggerType ltype, SyslogLevel level, Map<String, Object> extensions, String pattern, Object... args) {
        Message message = setTrailingStacktrace(new Message(level).setLogMessage(PlaceHolderExpansion.render(pattern, args)), args);
        try {
            addExtension (message, extensions);
        } catch (InvalidKeyException ex) {
            spool (LoggerType.ERROR, SyslogLevel.ERROR,  ex.getMessage(), ex);
        }
        spool(ltype,message);
    }

    /**
     * The Marker contributes only its name, stored as the log category; nothing else on it is
     * read, and a null marker fails at getName.
     */
    private void spool(LoggerType ltype, SyslogLevel level, Marker category, String msg) {
        spool(ltype, new Message(level).setLogMessage(msg).setLogCategory(category.getName()));
    }

    private void spool(LoggerType ltype, SyslogLevel level, Marker category, String msg, Map<String, Object> extensions) {
        Message message = new Message(level).setLogMessage(msg).setLogCategory(category.getName());
        try {
            addExtension (message, extensions);
        } catch (InvalidKeyException ex) {
            spool (LoggerType.ERROR, SyslogLevel.ERROR, ex.getMessage(), ex);
        }
        spool(ltype,message);
    }
    

    /**
     * Combines the category with a full stack trace of ex; msg is stored without placeholder
     * rendering.
     */
    private void spool(LoggerType ltype, SyslogLevel level, Marker category, String msg, Throwable ex) {
        spool(ltype, new Message(level).setLogMessage(msg).setLogStacktrace(getStacktrace(ex)).setLogCategory(category.getName()));
    }

    private void spool(LoggerType ltype, SyslogLevel level, Marker category, String msg, Throwable ex, Map<String, Object> extensions) {
        Message message = new Message(level).setLogMessage(msg).setLogCategory(category.getName()).setLogStacktrace(getStacktrace(ex));

        try {
            addExtension (message, extensions);
        } catch (InvalidKeyException e) {
            spool (LoggerType.ERROR, SyslogLevel.ERROR, e.getMessage(), e);
        }
        spool(ltype, message);
    }

    private void spool(LoggerType ltype, SyslogLevel level, Marker category, String pattern, Object... args) {
        // The category is added to the rendered message before setTrailingStacktrace inspects the
        // last argument.
        spool(ltype,setTrailingStacktrace(new Message(level).setLogMessage(PlaceHolderExpansion.render(pattern, args)).setLogCategory(category.getName()), args));
    }
    
    private void spool(LoggerType ltype, SyslogLevel level, Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        // As in the pattern-and-extensions overload without a Marker, a rejected extension key
        // still leaves text, category and stack trace in place for the final spool.
        Message message = setTrailingStacktrace(new Message(level).setLogMessage(PlaceHolderExpansion.render(pattern, args)).setLogCategory(category.getName()), args);
        try {
            addExtension (message, extensions);
        } catch (InvalidKeyException ex) {
            spool (LoggerType.ERROR, SyslogLevel.ERROR, ex.getMessage(), ex);
        }
        spool(ltype,message);
    }
    
    @Override
    public boolean isTraceEnabled() {
        // Level checks are delegated to the wrapped logger each time and nothing is cached here,
        // so a level change there applies to the next call.
        return logger.isTraceEnabled();
    }

    @Override
    public void trace(String msg) {
        // The check comes before spool, so when TRACE is off no Message, placeholder rendering,
        // stack trace string or property lookup happens. Trace is written with SyslogLevel DEBUG
        // but dispatched as LoggerType.TRACE, so it reaches the wrapped logger's trace method.
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, msg);
        }
    }

    /**
     * Not part of the SLF4J interface, so it is reachable only through a reference typed as this
     * class; each map entry goes to Message.setExtension.
     */
    public void trace(Map<String, Object> extensions, String msg) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, msg, extensions);
        }
    }

    @Override
    public void trace(String pattern, Object o) {
        // Here o is typed Object, so even a Throwable in this position goes to the varargs spool
        // overload, is rendered as a placeholder argument and, being last, also supplies the stack
        // trace. A caller whose argument has the static type Throwable gets trace(String,
        // Throwable) instead, by Java overload resolution.
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, pattern, o);
        }
    }
    
    public void trace(Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, extensions, pattern, o);
        }
    }

    @Override
    public void trace(String pattern, Object o, Object o1) {
        if (logger.isTraceEnabled()) {
            // Both arguments are packed into one Object array for the varargs spool, so only o1,
            // the last, can supply a stack trace.
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, pattern, o, o1);
        }
    }
    
    public void trace(Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, extensions, pattern, o, o1);
        }
    }

    @Override
    public void trace(String pattern, Object... args) {
        if (logger.isTraceEnabled()) {
            // args already has type Object[], so it is passed on as the same array rather than
            // wrapped in a new one.
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, pattern, args);
        }
    }
    
    public void trace(Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, extensions, pattern, args);
        }
    }

    @Override
    public void trace(String msg, Throwable arg) {
        if (logger.isTraceEnabled()) {
            // msg is stored as plain text without rendering, and arg supplies the stack trace.
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, msg, arg);
        }
    }

    /**
     * A call with a String, a Throwable and a Map lands here rather than on trace(String, Object,
     * Object), because this signature is the more specific one.
     */
    public void trace(String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, msg, arg, extensions);
        }
    }
    
    @Override
    public boolean isTraceEnabled(Marker marker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void trace(Marker category, String msg) {
        if (logger.isTraceEnabled()) {
            // Marker overloads gate on the same isTraceEnabled as the plain ones; the marker plays
            // no part in the level check and is only stored as the category.
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, msg);
        }
    }

    public void trace(Marker category, Map<String, Object> extensions, String msg) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, msg, extensions);
        }
    }

    @Override
    public void trace(Marker category, String pattern, Object o) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, pattern, o);
        }
    }

    public void trace(Marker category, Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, extensions, pattern, o);
        }
    }

    @Override
    public void trace(Marker category, String pattern, Object o, Object o1) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, pattern, o, o1);
        }
    }

    public void trace(Marker category, Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, extensions, pattern, o, o1);
        }
    }

    @Override
    public void trace(Marker category, String pattern, Object... args) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, pattern, args);
        }
    }

    public void trace(Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, extensions, pattern, args);
        }
    }

    @Override
    public void trace(Marker category, String msg, Throwable arg) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, msg, arg);
        }
   }

    public void trace(Marker category, String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isTraceEnabled()) {
            spool(LoggerType.TRACE, SyslogLevel.DEBUG, category, msg, arg, extensions);
        }
    }

    /**
     * SLF4J's Logger has no fatal level, so this and the fatal methods below are reachable only
     * through a reference of this class type; fatal messages carry SyslogLevel CRIT.
     */
    public boolean isFatalEnabled() {
        return logger.isFatalEnabled();
    }

    public void fatal(String msg) {
        if (logger.isFatalEnabled()) {
            // Dispatched as LoggerType.FATAL, so the wrapped logger's fatal method receives it.
            spool(LoggerType.FATAL, SyslogLevel.CRIT, msg);
        }
    }

    public void fatal(Map<String, Object> extensions, String msg) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, msg, extensions);
        }
    }

    public void fatal(String pattern, Object o) {
        if (logger.isFatalEnabled()) {
            // As with trace, an Object argument that is a Throwable is both rendered into the text
            // and, when last, turned into the stack trace.
            spool(LoggerType.FATAL, SyslogLevel.CRIT, pattern, o);
        }
    }

    public void fatal(Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, extensions, pattern, o);
        }
    }

    public void fatal(String pattern, Object o, Object o1) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, pattern, o, o1);
        }
    }

    public void fatal(Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, extensions, pattern, o, o1);
        }
   }

    public void fatal(String pattern, Object... args) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, pattern, args);
        }
    }

    public void fatal(Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, extensions, pattern, args);
        }
    }

    public void fatal(String msg, Throwable arg) {
        if (logger.isFatalEnabled()) {
            // With no pattern involved, arg is printed whole into the stack trace field, whatever
            // its position might be in a pattern.
            spool(LoggerType.FATAL, SyslogLevel.CRIT, msg, arg);
        }
    }

    public void fatal(String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, msg, arg, extensions);
        }
    }

    public boolean isFatalEnabled(Marker marker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void fatal(Marker category, String msg) {
        if (logger.isFatalEnabled()) {
            // The category is the marker's name, the same as for the other levels; the CRIT level
            // does not depend on the marker.
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, msg);
        }
    }

    public void fatal(Marker category, Map<String, Object> extensions, String msg) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, msg, extensions);
        }
    }

    public void fatal(Marker category, String pattern, Object o) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, pattern, o);
        }
    }

    public void fatal(Marker category, Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, extensions, pattern, o);
        }
    }

    public void fatal(Marker category, String pattern, Object o, Object o1) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, pattern, o, o1);
        }
    }

    public void fatal(Marker category, Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, extensions, pattern, o, o1);
        }
    }

    public void fatal(Marker category, String pattern, Object... args) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, pattern, args);
        }
    }

    public void fatal(Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, extensions, pattern, args);
        }
    }

    public void fatal(Marker category, String msg, Throwable arg) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, msg, arg);
        }
    
    }

    public void fatal(Marker category, String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isFatalEnabled()) {
            spool(LoggerType.FATAL, SyslogLevel.CRIT, category, msg, arg, extensions);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    @Override
    public void debug(String msg) {
        if (logger.isDebugEnabled()) {
            // Debug and trace share SyslogLevel DEBUG; only the LoggerType, and so the wrapped
            // method that is called, differs.
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, msg);
        }
    }

    public void debug(Map<String, Object> extensions, String msg) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, msg, extensions);
        }
    }

    @Override
    public void debug(String pattern, Object o) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, pattern, o);
        }
    }

    public void debug(Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, extensions, pattern, o);
        }
    }

    @Override
    public void debug(String pattern, Object o, Object o1) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, pattern, o, o1);
        }
    }

    public void debug(Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, extensions, pattern, o, o1);
        }
    }

    @Override
    public void debug(String pattern, Object... args) {
        if (logger.isDebugEnabled()) {
            // A null args array is handled by setTrailingStacktrace, which then sets no stack
            // trace; the text then depends on how PlaceHolderExpansion.render treats a null array.
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, pattern, args);
        }
    }

    public void debug(Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, extensions, pattern, args);
        }
    }

    @Override
    public void debug(String msg, Throwable arg) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, msg, arg);
        }
    }

    public void debug(String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, msg, arg, extensions);
        }
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void debug(Marker category, String msg) {
        if (logger.isDebugEnabled()) {
            // Placed under the marker's name as category, at SyslogLevel DEBUG, and sent to the
            // wrapped debug method.
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, msg);
        }
    }

    public void debug(Marker category, Map<String, Object> extensions, String msg) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, msg, extensions);
        }
    }

    @Override
    public void debug(Marker category, String pattern, Object o) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, pattern, o);
        }
    }

    public void debug(Marker category, Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, extensions, pattern, o);
        }
    }

    @Override
    public void debug(Marker category, String pattern, Object o, Object o1) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, pattern, o, o1);
        }
    }

    public void debug(Marker category, Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, extensions, pattern, o, o1);
        }
    }

    @Override
    public void debug(Marker category, String pattern, Object... args) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, pattern, args);
        }
    }

    public void debug(Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, extensions, pattern, args);
        }
    }

    @Override
    public void debug(Marker category, String msg, Throwable arg) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, msg, arg);
        }
    
    }

    public void debug(Marker category, String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isDebugEnabled()) {
            spool(LoggerType.DEBUG, SyslogLevel.DEBUG, category, msg, arg, extensions);
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return logger.isErrorEnabled();
    }

    @Override
    public void error(String msg) {
        if (logger.isErrorEnabled()) {
            // Uses the same LoggerType and SyslogLevel pair, ERROR and ERROR, as the reports
            // spooled when an extension key is rejected.
            spool(LoggerType.ERROR, SyslogLevel.ERROR, msg);
        }
    }

    public void error(Map<String, Object> extensions, String msg) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, msg, extensions);
        }
    }

    @Override
    public void error(String pattern, Object o) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, pattern, o);
        }
    }

    public void error(Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, extensions, pattern, o);
        }
    }

    @Override
    public void error(String pattern, Object o, Object o1) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, pattern, o, o1);
        }
    }

    public void error(Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, extensions, pattern, o, o1);
        }
    }

    @Override
    public void error(String pattern, Object... args) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, pattern, args);
        }
    }

    public void error(Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, extensions, pattern, args);
        }
    }

    @Override
    public void error(String msg, Throwable arg) {
        if (logger.isErrorEnabled()) {
            // arg is printed with its causes into the message's stack trace field; msg is not
            // rendered.
            spool(LoggerType.ERROR, SyslogLevel.ERROR, msg, arg);
        }
    }

    public void error(String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, msg, arg, extensions);
        }
    }
    @Override
    public boolean isErrorEnabled(Marker marker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void error(Marker category, String msg) {
        if (logger.isErrorEnabled()) {
            // The marker's name becomes the category of an ERROR record; no other marker data is
            // kept.
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, msg);
        }
    }

    public void error(Marker category, Map<String, Object> extensions, String msg) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, msg, extensions);
        }
    }

    @Override
    public void error(Marker category, String pattern, Object o) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, pattern, o);
        }
    }

    public void error(Marker category, Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, extensions, pattern, o);
        }
    }

    @Override
    public void error(Marker category, String pattern, Object o, Object o1) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, pattern, o, o1);
        }
    }

    public void error(Marker category, Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, extensions, pattern, o, o1);
        }
    }

    @Override
    public void error(Marker category, String pattern, Object... args) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, pattern, args);
        }
    }

    public void error(Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, extensions, pattern, args);
        }
    }

    @Override
    public void error(Marker category, String msg, Throwable arg) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, msg, arg);
        }
    }

    public void error(Marker category, String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isErrorEnabled()) {
            spool(LoggerType.ERROR, SyslogLevel.ERROR, category, msg, arg, extensions);
        }
    }

    @Override
    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    @Override
    public void info(String msg) {
        if (logger.isInfoEnabled()) {
            // The only level mapped to SyslogLevel INFO.
            spool(LoggerType.INFO, SyslogLevel.INFO, msg);
        }
    }

    public void info(Map<String, Object> extensions, String msg) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, msg, extensions);
        }
    }

    @Override
    public void info(String pattern, Object o) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, pattern, o);
        }
    }

    public void info(Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, extensions, pattern, o);
        }
    }

    @Override
    public void info(String pattern, Object o, Object o1) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, pattern, o, o1);
        }
    }

    public void info(Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, extensions, pattern, o, o1);
        }
    }

    @Override
    public void info(String pattern, Object... args) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, pattern, args);
        }
    }

    public void info(Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isInfoEnabled()) {
            // The extensions are attached after rendering; if one is rejected, an ERROR record is
            // spooled even though this call is at INFO.
            spool(LoggerType.INFO, SyslogLevel.INFO, extensions, pattern, args);        
        }
    }

    @Override
    public void info(String msg, Throwable arg) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, msg, arg);
        }
    }

    public void info(String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, msg, arg, extensions);
        }
    
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void info(Marker category, String msg) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, msg);
        }
    }

    public void info(Marker category, Map<String, Object> extensions, String msg) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, msg, extensions);
        }
    }

    @Override
    public void info(Marker category, String pattern, Object o) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, pattern, o);
        }
    }

    public void info(Marker category, Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, extensions, pattern, o);
        }
    }

    @Override
    public void info(Marker category, String pattern, Object o, Object o1) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, pattern, o, o1);
        }
    }

    public void info(Marker category, Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, extensions, pattern, o, o1);
        }
    }

    @Override
    public void info(Marker category, String pattern, Object... args) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, pattern, args);
        }
    }

    public void info(Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, extensions, pattern, args);
        }
    }

    @Override
    public void info(Marker category, String msg, Throwable arg) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, msg, arg);
        }
    }

    public void info(Marker category, String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isInfoEnabled()) {
            spool(LoggerType.INFO, SyslogLevel.INFO, category, msg, arg, extensions);
        }
    }

    @Override
    public boolean isWarnEnabled() {
        return logger.isWarnEnabled();
    }

    @Override
    public void warn(String msg) {
        if (logger.isWarnEnabled()) {
            // WARN on both sides of the mapping: LoggerType.WARN picks the wrapped method and
            // SyslogLevel.WARN is stored in the Message.
            spool(LoggerType.WARN, SyslogLevel.WARN, msg);
        }
    }

    public void warn(Map<String, Object> extensions, String msg) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, msg, extensions);
        }
    }

    @Override
    public void warn(String pattern, Object o) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, pattern, o);
        }
    }

    public void warn(Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, extensions, pattern, o);
        }
    }

    @Override
    public void warn(String pattern, Object o, Object o1) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, pattern, o, o1);
        }
    }

    public void warn(Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, extensions, pattern, o, o1);
        }
    }

    @Override
    public void warn(String pattern, Object... args) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, pattern, args);
        }
    }

    public void warn(Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, extensions, pattern, args);
        }
    }

    @Override
    public void warn(String msg, Throwable arg) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, msg, arg);
        }
    }

    public void warn(String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, msg, arg, extensions);
        }
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void warn(Marker category, String msg) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, msg);
        }
    }

    public void warn(Marker category, Map<String, Object> extensions, String msg) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, msg, extensions);
        }
    }

    @Override
    public void warn(Marker category, String pattern, Object o) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, pattern, o);
        }
    }

    public void warn(Marker category, Map<String, Object> extensions, String pattern, Object o) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, extensions, pattern, o);
        }
    }

    @Override
    public void warn(Marker category, String pattern, Object o, Object o1) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, pattern, o, o1);
        }    
    }

    public void warn(Marker category, Map<String, Object> extensions, String pattern, Object o, Object o1) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, extensions, pattern, o, o1);
        }    

    }

    @Override
    public void warn(Marker category, String pattern, Object... args) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, pattern, args);
        }    
    }

    public void warn(Marker category, Map<String, Object> extensions, String pattern, Object... args) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, extensions, pattern, args);
        }    
    }

    @Override
    public void warn(Marker category, String msg, Throwable arg) {
        if (logger.isWarnEnabled()) {
            // msg and category are stored as given and arg supplies the stack trace.
            spool(LoggerType.WARN, SyslogLevel.WARN, category, msg, arg);
        }    }

    public void warn(Marker category, String msg, Throwable arg, Map<String, Object> extensions) {
        if (logger.isWarnEnabled()) {
            spool(LoggerType.WARN, SyslogLevel.WARN, category, msg, arg, extensions);
        }    
    }

    @Override
    public String getName() {
        // Returns the wrapped logger's name, which is the class name given to, or found by, the
        // constructor.
        return logger.getName();
    }
    
    private String getStacktrace (Throwable ex) {
         // A PrintWriter over a StringWriter adds no buffer of its own, so toString sees the full
         // text without a flush; printStackTrace writes the type, message, frames and any causes.
         StringWriter buffer =new StringWriter ();
         ex.printStackTrace(new PrintWriter (buffer));
         return buffer.toString();
    }
    
    /**
     * Sets the stack trace of a Throwable given as the last placeholder argument.
     */
    private Message setTrailingStacktrace (Message msg, Object... args) {
         // Only the last element is checked: with ("a", ex, "b") the Throwable is just a
         // placeholder argument and no stack trace is set. An empty or null array leaves the
         // message unchanged, and the same Message is returned for chaining.
         if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            msg.setLogStacktrace(getStacktrace((Throwable) args[args.length - 1]));
         }
         return msg;
    }

    private void addExtension (Message msg, Map<String, Object> extensions) throws InvalidKeyException {
         // Entries are applied in the map's iteration order, and the first one setExtension
         // rejects ends the loop by throwing. extensions must not be null, since entrySet is
         // called on it directly.
         for( Map.Entry<String, Object> entry : extensions.entrySet()) {
            msg.setExtension(entry.getKey(), entry.getValue());
         }
    }
    
    /**
     * Picks which wrapped logger method spool calls. It is kept apart from SyslogLevel because
     * trace and debug share a syslog level but not a method.
     */
    private enum LoggerType {INFO, TRACE, FATAL, ERROR, WARN, DEBUG };
}
