/*
 * Top-level string keys, each spelled the same as its constant name, so code that writes a value
 * and code that reads it share one spelling.
 */
package com.welvenix.constant

const val EXTRA_GENDER = "EXTRA_GENDER"
const val EXTRA_UNIVERSITY = "EXTRA_UNIVERSITY"
const val EXTRA_INTERESTED = "EXTRA_INTERESTED"
const val EXTRA_DATA = "EXTRA_DATA"
const val EXTRA_FLAG = "EXTRA_FLAG"
const val EXTRA_NAME = "EXTRA_NAME"
const val EXTRA_LIST = "EXTRA_LIST"
const val EXTRA_ID = "EXTRA_ID"
