/*
 * An empty class with no members, state or behavior.
 */
package com.ml.yunmonitord.other;

public class MyMessageReceiver {
}
