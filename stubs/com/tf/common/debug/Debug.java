/* Stand-in for the office suite's debug switch (com.tf.common.debug). */
package com.tf.common.debug;

/** The name under which some callers read {@link DebugSettings#enabled}. */
public class Debug extends DebugSettings {
}
