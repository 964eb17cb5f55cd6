/* Stand-in for the office suite's format error (com.tf.xcom.format). */
package com.tf.xcom.format;

/** A text that is not a valid number format code, or a value that does not match its format. */
public class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
