package com.nokia.logging.syslog;

/**
 * This class will hold the type of syslog level
 *
 */
public enum SyslogLevel {
    /**
     * logging level that is designed to present an indication that the machine is unusable, often
     * due to a hardware or software problem
     */
    EMERG,

    /**
     * logging level that is designed to specific a need for action, such as a failover of an HA
     * component
     */
    ALERT,

    /**
     * logging level that is designed to display a critical situation, such as the inability to
     * contact the entity
     */
    CRIT,


    /**
     * 3. Log type: Error
     */
    ERROR,

    /**
     * logging level that a level that is artificially low (for dev purposes).
     * Its only designed for warnings, such as heart beat not detected, etc.
     */
    WARN,

    /**
     * logging level that is for standard detail. Its not designed to
     * have log files filled with lots of this type of logging
     */
    NOTICE,

    /**
     * logging level that is design for non-critical operations purposes.
     * Such as looping through a list of objects or performing a method call
     */
    INFO,

    /**
     * logging level that is meant for the "hard-core" logs. processes
     * that are no longer executing (aka stack overflows) and invalid
     * memory cleanup are often displayed at this level
     */
    DEBUG
}
