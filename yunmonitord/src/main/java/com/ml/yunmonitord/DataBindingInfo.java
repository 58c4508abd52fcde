/*
 * Declares an empty public class that has no fields or methods.
 */
package com.ml.yunmonitord;

public class DataBindingInfo {

}
