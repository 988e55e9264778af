/*
 * Declares an empty public class with no constants or methods.
 */
package com.cynomex.comm;

public class CynomexConst {
}
