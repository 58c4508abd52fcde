/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixvanor.seeeasyf.view;

public abstract class AbstractViewBase {
}
