/* Stand-in for the office suite's debug logger (com.tf.common.debug). */
package com.tf.common.debug;

/** Debug messages, logged at FINE level through java.util.logging. */
public class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.tf");

    public static void debug(String message) {
        LOG.fine(message);
    }
}
