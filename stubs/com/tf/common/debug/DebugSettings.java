/* Stand-in for the office suite's debug switch (com.tf.common.debug). */
package com.tf.common.debug;

/** Whether debugging output is on: the system property {@code tfo.debug}. */
public class DebugSettings {
    public static boolean enabled = Boolean.getBoolean("tfo.debug");
}
