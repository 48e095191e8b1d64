/*
 * Translates the three audit-log enums into the exact string tokens written into the JSON message,
 * each through a static switch that maps one constant to one private string constant. Event types
 * and error codes map to tokens spelled like their constant names, while results map to lower-case
 * words. The methods share no state and can be called in any order. Unmatched constants fall back
 * to "unknown" for event types and results, but to the same token as E_NA for error codes.
 */
package com.nokia.logging;

import com.nokia.logging.auditlog.EventDataErrorCode;
import com.nokia.logging.auditlog.EventDataResult;
import com.nokia.logging.auditlog.EventType;

/**
 * package private class which provides utility functions to convert java ENUMs
 * defined for AuditLog to their string representation required by the JSON
 * message
 * 
 */
class AuditLogEnum {

    // EventType
    private static final String EVENTTYPE_USER_AUTH = "N_USER_AUTH";
    /**
     * The event type tokens are spelled like the EventType constant names, so changing a string
     * here changes what readers of the JSON see even though the enum stays the same.
     */
    private static final String EVENTTYPE_USER_ACCS = "N_USER_ACCS";
    private static final String EVENTTYPE_USER_LOGIN = "N_USER_LOGIN";
    private static final String EVENTTYPE_USER_LOGOUT = "N_USER_LOGOUT";
    private static final String EVENTTYPE_USER_MGMT = "N_USER_MGMT";
    private static final String EVENTTYPE_GROUP_MGMT = "N_GROUP_MGMT";
    private static final String EVENTTYPE_ADD_USER = "N_ADD_USER";
    private static final String EVENTTYPE_ADD_GROUP = "N_ADD_GROUP";
    private static final String EVENTTYPE_DEL_USER = "N_DEL_USER";
    private static final String EVENTTYPE_DEL_GROUP = "N_DEL_GROUP";
    private static final String EVENTTYPE_PPOLICY_MOD = "N_PPOLICY_MOD";
    private static final String EVENTTYPE_USER_OPER = "N_USER_OPER";
    private static final String EVENTTYPE_OPER_RESULT = "N_OPER_RESULT";
    private static final String EVENTTYPE_PROXY_CONN = "N_PROXY_CONN";
    private static final String EVENTTYPE_CONF_COMMIT = "N_CONF_COMMIT";
    private static final String EVENTTYPE_CRED_ACQ = "N_CRED_ACQ";
    /**
     * HOST_OS_SEC is the only event type token without the N_ prefix, matching its enum constant
     * of the same name.
     */
    private static final String EVENTTYPE_HOST_OS_SEC = "HOST_OS_SEC";

    // EventDataResult
    private static final String EVENTDATA_RESULT_SUCCESS = "success";
    /**
     * Results are the only tokens written in lower case.
     */
    private static final String EVENTDATA_RESULT_FAILURE = "failure";

    // EventDataErrorCode
    private static final String EVENTDATA_ERRORCODE_FAILURE = "E_FAILURE";
    /**
     * Error code tokens carry an E_ prefix, and all but the E_NA token match their constant names.
     */
    private static final String EVENTDATA_ERRORCODE_INCOMPLETE = "E_INCOMPLETE";
    private static final String EVENTDATA_ERRORCODE_INVALID_PARAMETERS = "E_INVALID_PARAMETERS";
    /**
     * The token keeps the same mixed-case spelling as the constant E_NO_PRIVIlEGES it is returned
     * for.
     */
    private static final String EVENTDATA_ERRORCODE_NO_PRIVIlEGES = "E_NO_PRIVIlEGES";
    private static final String EVENTDATA_ERRORCODE_NOT_AVAILABLE = "E_NOT_AVAILABLE";
    private static final String EVENTDATA_ERRORCODE_NOT_POSSIBLE = "E_NOT_POSSIBLE";
    private static final String EVENTDATA_ERRORCODE_NOT_REACHABLE = "E_NOT_REACHABLE";
    private static final String EVENTDATA_ERRORCODE_QUOTA_LIMIT = "E_QUOTA_LIMIT";
    private static final String EVENTDATA_ERRORCODE_SUCCESS = "E_SUCCESS";
    private static final String EVENTDATA_ERRORCODE_SYSTEM_FAILURE = "E_SYSTEM_FAILURE";
    private static final String EVENTDATA_ERRORCODE_SYSTEM_LIMIT = "E_SYSTEM_LIMIT";
    private static final String EVENTDATA_ERRORCODE_WRONG_CREDENTIALS = "E_WRONG_CREDENTIALS";
    private static final String EVENTDATA_ERRORCODE_DOES_NOT_EXIST = "E_DOES_NOT_EXIST";
    private static final String EVENTDATA_ERRORCODE_UNSPECIFIED = "E_UNSPECIFIED";
    /**
     * Also the fallback in getEventDataErrorCodeString, so it is written both for E_NA and for any
     * constant without a case.
     */
    private static final String EVENTDATA_ERRORCODE_NA = "E_N/A";

    // Other
    private static final String UNKNOWN = "unknown";

    /**
     *
     * @param eventType Java ENUM of {@link EventType}
     * @return a String representation of {@code eventType} as used in the JSON
     *         message
     */
    public static String getEventTypeString(EventType eventType) {
        // Switching on a null eventType throws NullPointerException before any case is tested; for
        // example N_USER_LOGIN returns "N_USER_LOGIN" and HOST_OS_SEC returns "HOST_OS_SEC".
        switch (eventType) {
            case N_USER_AUTH:
                return EVENTTYPE_USER_AUTH;
            case N_USER_ACCS:
                return EVENTTYPE_USER_ACCS;
            case N_USER_LOGIN:
                return EVENTTYPE_USER_LOGIN;
            case N_USER_LOGOUT:
                return EVENTTYPE_USER_LOGOUT;
            case N_USER_MGMT:
                return EVENTTYPE_USER_MGMT;
            case N_GROUP_MGMT:
                return EVENTTYPE_GROUP_MGMT;
            case N_ADD_USER:
                return EVENTTYPE_ADD_USER;
            case N_ADD_GROUP:
                return EVENTTYPE_ADD_GROUP;
            case N_DEL_USER:
                return EVENTTYPE_DEL_USER;
            case N_DEL_GROUP:
                return EVENTTYPE_DEL_GROUP;
            case N_PPOLICY_MOD:
                return EVENTTYPE_PPOLICY_MOD;
            case N_USER_OPER:
                return EVENTTYPE_USER_OPER;
            case N_OPER_RESULT:
                return EVENTTYPE_OPER_RESULT;
            case N_PROXY_CONN:
                return EVENTTYPE_PROXY_CONN;
            case N_CONF_COMMIT:
                return EVENTTYPE_CONF_COMMIT;
            case N_CRED_ACQ:
                return EVENTTYPE_CRED_ACQ;
            case HOST_OS_SEC:
                return EVENTTYPE_HOST_OS_SEC;
            // Reached only for a constant without its own case above, which then yields "unknown"
            // instead of throwing.
            default:
                return UNKNOWN;
        }
    }

    /**
     * 
     * @param eventDataResult Java ENUM of {@link EventDataResult}
     * @return a String representation of {@code eventDataResult} as used in the
     *         JSON message
     */
    public static String getEventDataResultString(EventDataResult eventDataResult) {
        // A null argument throws NullPointerException from the switch; SUCCESS yields "success"
        // and FAILURE yields "failure".
        switch (eventDataResult) {
            case SUCCESS:
                return EVENTDATA_RESULT_SUCCESS;
            case FAILURE:
                return EVENTDATA_RESULT_FAILURE;
            // Any other result constant is written as "unknown".
            default:
                return UNKNOWN;
        }
    }

    /**
     * 
     * @param eventDataErrorCode Java ENUM of {@link EventDataErrorCode}
     * @return a String representation of {@code eventDataErrorCode} as used in
     *         the JSON message
     */
    public static String getEventDataErrorCodeString(EventDataErrorCode eventDataErrorCode) {
        // Each case returns the token spelled like its constant except E_NA, which yields "E_N/A";
        // a null code throws NullPointerException.
        switch (eventDataErrorCode) {
            case E_FAILURE:
                return EVENTDATA_ERRORCODE_FAILURE;
            case E_INCOMPLETE:
                return EVENTDATA_ERRORCODE_INCOMPLETE;
            case E_INVALID_PARAMETERS:
                return EVENTDATA_ERRORCODE_INVALID_PARAMETERS;
            case E_NO_PRIVIlEGES:
                return EVENTDATA_ERRORCODE_NO_PRIVIlEGES;
            case E_NOT_AVAILABLE:
                return EVENTDATA_ERRORCODE_NOT_AVAILABLE;
            case E_NOT_POSSIBLE:
                return EVENTDATA_ERRORCODE_NOT_POSSIBLE;
            case E_NOT_REACHABLE:
                return EVENTDATA_ERRORCODE_NOT_REACHABLE;
            case E_QUOTA_LIMIT:
                return EVENTDATA_ERRORCODE_QUOTA_LIMIT;
            case E_SUCCESS:
                return EVENTDATA_ERRORCODE_SUCCESS;
            case E_SYSTEM_FAILURE:
                return EVENTDATA_ERRORCODE_SYSTEM_FAILURE;
            case E_SYSTEM_LIMIT:
                return EVENTDATA_ERRORCODE_SYSTEM_LIMIT;
            case E_WRONG_CREDENTIALS:
                return EVENTDATA_ERRORCODE_WRONG_CREDENTIALS;
            case E_DOES_NOT_EXIST:
                return EVENTDATA_ERRORCODE_DOES_NOT_EXIST;
            case E_UNSPECIFIED:
                return EVENTDATA_ERRORCODE_UNSPECIFIED;
            // E_NA and the default branch return the same token, so the JSON cannot tell an
            // explicit E_NA from a code with no case here.
            case E_NA:
                return EVENTDATA_ERRORCODE_NA;
            default:
                return EVENTDATA_ERRORCODE_NA;
        }
    }
}
