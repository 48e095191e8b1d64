package com.nokia.logging.template;

import com.nokia.logging.exceptions.ClogRuntimeException;

/**
 * This helper class is to handle templates with place holders.
 * The place holders will be replaced with values.
 * The character ''{}'' is the reserved place holder open and close String.
 * {} templates. For example, "code : {}" is the correct place holder.
 */
public class PlaceHolderExpansion {
    static final char DELIM_BEGIN = '{';
    static final char DELIM_END = '}';
    static final char ESCAPE = '\\';

    private PlaceHolderExpansion() {
        throw new ClogRuntimeException("There is no need to create instance for class PlaceHolderExpansion.");
    }

    /**
     * Each {} is filled in order with the next argument's toString(), or "null". Once the
     * arguments run out, any remaining {} stay literal. Leftover arguments are appended, each
     * after a space, so render("a {}", 1, 2) gives "a 1 2".
     */
    public static String render(String pattern, Object... args) {
        StringBuilder buffer = new StringBuilder();
        int len = pattern.length();
        int i = 0;
        int j = 0;
        int argIndex = 0;
        // With no arguments at all the pattern is copied as it is.
        while (i < len && (null == args || argIndex < args.length) && (j = pattern.indexOf(DELIM_BEGIN, i)) != -1) {
            // A doubled backslash before '{' emits one backslash and rescans from '{', which is
            // then a normal placeholder, so \\{} gives \ plus the argument.
            if (j > i + 1 && pattern.charAt(j - 1) == ESCAPE && pattern.charAt(j - 2) == ESCAPE) {
                buffer.append(pattern.substring(i, j - 1));
                i = j;
            } else if (j > i && pattern.charAt(j - 1) == ESCAPE) {
                buffer.append(pattern.substring(i, j - 1));
                buffer.append(pattern.charAt(j));
                i = j + 1;
            } else {
                // A trailing '{' ends the scan; the final append copies it.
                if (j + 1 == len) {
                    break;
                }
                if (pattern.charAt(j + 1) == DELIM_END) {
                    buffer.append(pattern.substring(i, j));
                    i = j + 2;
                    // A null array, as opposed to a null element, prints "null" once and stops
                    // substituting.
                    if (null == args) {
                        buffer.append("null");
                        break;
                    } else if (null == args[argIndex]) {
                        buffer.append("null");
                    } else {
                        buffer.append(args[argIndex].toString());
                    }
                    ++argIndex;
                    if (argIndex >= args.length) {
                        break;
                    }
                } else {
                    // A '{' not followed by '}' is kept as literal text.
                    buffer.append(pattern.substring(i, j + 1));
                    i = j + 1;
                }
            }
        }
        buffer.append(pattern.substring(i));
        if (null != args) {
            for (; argIndex < args.length; ++argIndex) {
                // There are still arg. So tailing concat.
                buffer.append(" ");
                if (null == args[argIndex]) {
                    buffer.append("null");
                } else {
                    buffer.append(args[argIndex].toString());
                }
            }
        }
        return buffer.toString();
    }
}
