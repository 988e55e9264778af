/*
 * An interface with no methods, used as HScrollActionBar's listener field type.
 */
package com.lanvarex.component;

public interface TabSelectListener {
}
