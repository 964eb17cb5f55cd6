/*
 * Mutable holder pairing an int index with a boolean enabled flag.
 */
package com.tf.chart.control;

class IndexFlagPair {
  int index;
  boolean enabled;

  IndexFlagPair(int index, boolean enabled) {
    this.index = index;
    this.enabled = enabled;
  }

}
