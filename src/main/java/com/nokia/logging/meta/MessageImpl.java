package com.nokia.logging.meta;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nokia.logging.exceptions.MissingMandatoryField;

import java.util.List;
import java.util.TreeMap;

/**
 * MessageImpl implementation. A class to generate JSON message body.
 *
 */
public class MessageImpl {
    /**
     * TreeMap keeps keys sorted, so toJSON writes fields in alphabetical order at every nesting
     * level.
     */
    private final TreeMap<String, Object> metadata;

    /**
     * default constructor.
     */
    public MessageImpl() {
        metadata = new TreeMap<>();
    }

    /**
     * Function to set value of the message field. We can use `.` to define nested fields
     *
     * @param key   A dotted string
     * @param value The value
     */
    public void set(String key, Object value) {
        if (value == null) {
            throw new NullPointerException("the value of field `" + key + "' is null");
        }
        set(key.split(REG_LITERAL_DOT), value);
    }

    /**
     * Every segment but the last names a nested map, created if absent: {"a","b"} gives
     * {"a":{"b":value}}. A segment already holding a non-map value throws ClassCastException. The
     * last segment overwrites any existing value, even a whole subtree. This overload has no null
     * check.
     */
    public void set(String[] subkeys, Object value) {
        TreeMap<String, Object> cursor = metadata;
        for (int i = 0; i < subkeys.length - 1; i++) {
            String subkey = subkeys[i];
            if (!cursor.containsKey(subkey)) {
                cursor.put(subkey, new TreeMap<String, Object>());
            }
            cursor = (TreeMap<String, Object>) cursor.get(subkey);
        }
        String subkey = subkeys[subkeys.length - 1];
        cursor.put(subkey, value);
    }

    /**
     * Validate whether all mandatory fields have been set in the message body.
     *
     * @param mandatoryFields List of mandatory fields.
     * @throws MissingMandatoryField exception is thrown when a mandatory field was not set.
     */
    public void validate(List<String> mandatoryFields) throws MissingMandatoryField {
        for (String field : mandatoryFields) {
            if (!containsKeyDotted(field)) {
                throw new MissingMandatoryField("missingField:" + field + ", mandatoryFields: " + gs.toJson(mandatoryFields));
            }
        }
    }

    public boolean containsKeyDotted(String key) {
        // String.split drops trailing empty segments, so "a." is looked up as "a", the same way
        // set splits it.
        String[] subkeys = key.split(REG_LITERAL_DOT);
        TreeMap<String, Object> cursor = metadata;
        for (int i = 0; i < subkeys.length - 1; i++) {
            String subkey = subkeys[i];
            if (!(cursor.get(subkey) instanceof TreeMap)) {
                return false;
            }
            cursor = (TreeMap<String, Object>) cursor.get(subkey);
        }
        String subkey = subkeys[subkeys.length - 1];
        return cursor.containsKey(subkey);
    }

    /**
     * Provide a JSON string for the message body.
     *
     * @return message body in JSON string.
     */
    public String toJSON() {
        return gs.toJson(metadata);
    }

    private final Gson gs = new GsonBuilder().disableHtmlEscaping().create();
    private static final String REG_LITERAL_DOT = "\\.";
}
