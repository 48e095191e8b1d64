package com.nokia.logging.ext;

import com.nokia.logging.exceptions.ClogRuntimeException;

/**
 * Keys for extended fields.
 */

public class ExtendedKeys {
    /**
     * Each value is returned unchanged by its getter and used as a field key, so spelling and case
     * must stay exact.
     */
    private static final String KEY_ROUTING_KEY = "Routing_Key";

    private static final String KEY_VM_NAME = "VM_Name";
    private static final String KEY_VM_UUID = "VM_UUID";

    private static final String KEY_MOC_ID = "MOC_ID";

    private static final String KEY_MOC_NAME = "MOC_Name";

    /**
     * The ves_ keys use lower camel case after the prefix, unlike the upper-case keys above.
     */
    private static final String KEY_VES_NFC_NAMING_CODE = "ves_nfcNamingCode";

    private static final String KEY_VES_NF_NAMING_CODE = "ves_nfNamingCode";

    private static final String KEY_VES_SOURCE_TYPE = "ves_sourceType";

    private static final String KEY_VES_CATEGORY = "ves_category";

    /**
     * This one is all lower case, unlike the other ves_ keys; keep it as written.
     */
    private static final String KEY_VES_ALARM_INTERFACE = "ves_alarminterface";

    private static final String KEY_METRIC_LABELS = "metric_labels";

    /**
     * This throws rather than only being private, so even reflective instantiation fails; the keys
     * are reached only through the static getters.
     */
    private ExtendedKeys() {
        throw new ClogRuntimeException("There is no need to create instance for this class.");

    }

    /**
     * Get `key` string for field `Routing_Key`
     *
     * @return the field key
     */
    public static String get_KEY_ROUTING_KEY() {
        return KEY_ROUTING_KEY;
    }

    /**
     * Get `key` string for field `VM_Name`
     *
     * @return the field key
     */
    public static String get_KEY_VM_NAME() {
        return KEY_VM_NAME;
    }

    /**
     * Get `key` string for field `VM_UUID`
     *
     * @return the field key
     */
    public static String get_KEY_VM_UUID() {
        return KEY_VM_UUID;
    }

    /**
     * Get `key` string for field `MOC_ID`
     *
     * @return the field key
     */
    public static String get_KEY_MOC_ID() {
        return KEY_MOC_ID;
    }

    /**
     * Get `key` string for field `MOC_Name`
     *
     * @return the field key
     */
    public static String get_KEY_MOC_NAME() {
        return KEY_MOC_NAME;
    }

    /**
     * Get `key` string for field `ves_nfcNamingCode`.
     *
     * @return the field key
     */
    public static String get_KEY_VES_NFC_NAMING_CODE() {
        return KEY_VES_NFC_NAMING_CODE;
    }

    /**
     * Get `key` string for field `ves_nfNamingCode`.
     *
     * @return the field key
     */
    public static String get_KEY_VES_NF_NAMING_CODE() {
        return KEY_VES_NF_NAMING_CODE;
    }

    /**
     * Get `key` string for field `ves_sourceType`
     *
     * @return the field key
     */
    public static String get_KEY_VES_SOURCE_TYPE() {
        return KEY_VES_SOURCE_TYPE;
    }

    /**
     * Get `key` string for field `ves_category`
     *
     * @return the field key
     */
    public static String get_KEY_VES_CATEGORY() {
        return KEY_VES_CATEGORY;
    }

    /**
     * Get `key` string for field `ves_alarminterface`
     *
     * @return the field key
     */
    public static String get_KEY_VES_ALARM_INTERFACE() {
        return KEY_VES_ALARM_INTERFACE;
    }

    /**
     * Get `key` string for field `metric_labels`
     *
     * @return the field key
     */
    public static String get_KEY_METRIC_LABELS() {
        return KEY_METRIC_LABELS;
    }
}
