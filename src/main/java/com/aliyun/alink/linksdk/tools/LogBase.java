/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.aliyun.alink.linksdk.tools;

public abstract class LogBase {

}
