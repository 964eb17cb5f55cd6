/*
 * Mutable package-private pair of ints, set positionally by the constructor.
 */
package com.tf.chart.control;

class IntPair {
  int first;
  int second;

  IntPair(int f, int s) {
    first = f;
    second = s;
  }

}
