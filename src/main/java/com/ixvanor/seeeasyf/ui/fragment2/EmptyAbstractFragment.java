/*
 * Declares an abstract class that has no fields, methods or constructors.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

public abstract class EmptyAbstractFragment
{
}
