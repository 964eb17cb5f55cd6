/* Stand-in for the office suite's debug log (com.tf.common.debug). */
package com.tf.common.debug;

/** Debug messages, printed to System.out when {@link DebugSettings#enabled}. */
public class DebugLog {
    public static void log(String message) {
        if (DebugSettings.enabled) {
            System.out.println(message);
        }
    }
}
