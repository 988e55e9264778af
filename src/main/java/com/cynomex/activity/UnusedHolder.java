/*
 * Declares an empty public class with no members.
 */
package com.cynomex.activity;

public final class UnusedHolder {
}
