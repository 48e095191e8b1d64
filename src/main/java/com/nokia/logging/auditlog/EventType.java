package com.nokia.logging.auditlog;

/**
 * All possible values:
 * N_USER_AUTH
 * N_USER_ACCS
 * N_USER_LOGIN
 * N_USER_LOGOUT
 * N_USER_MGMT
 * N_GROUP_MGMT
 * N_ADD_USER
 * N_ADD_GROUP
 * N_DEL_USER
 * N_DEL_GROUP
 * N_PPOLICY_MOD
 * N_USER_OPER
 * N_OPER_RESULT
 * N_PROXY_CONN
 * N_CONF_COMMIT
 * N_CRED_ACQ
 * HOST_OS_SEC
 *
 */
public enum EventType {
    /**
     * Authorization.
     */
    N_USER_AUTH,

    /**
     * Accessed.
     */
    N_USER_ACCS,

    /**
     * Login.
     */
    N_USER_LOGIN,

    /**
     * Logout.
     */
    N_USER_LOGOUT,

    /**
     * User Management.
     */
    N_USER_MGMT,

    /**
     * Group management.
     */
    N_GROUP_MGMT,

    /**
     * Add user.
     */
    N_ADD_USER,

    /**
     * Add group.
     */
    N_ADD_GROUP,

    /**
     * Delete user.
     */
    N_DEL_USER,

    /**
     * Delete group.
     */
    N_DEL_GROUP,

    /**
     * Modification policy.
     */
    N_PPOLICY_MOD,

    /**
     * User operation.
     */
    N_USER_OPER,

    /**
     * Operation result.
     */
    N_OPER_RESULT,

    /**
     * Proxy connect.
     */
    N_PROXY_CONN,

    /**
     * Configure commit.
     */
    N_CONF_COMMIT,

    /**
     * Credential acquisition.
     */
    N_CRED_ACQ,

    /**
     * Host OS security.
     */
    HOST_OS_SEC
}
