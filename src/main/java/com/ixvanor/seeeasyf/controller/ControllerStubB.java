/*
 * An empty abstract class that declares no fields, methods or behavior at all.
 */
package com.ixvanor.seeeasyf.controller;

public abstract class ControllerStubB {
}
