/*
 * Declares an empty bean class that holds no fields or methods.
 */
package com.ixvanor.seeeasyf.bean;

public class VirtuaDeviceListBean {
}
