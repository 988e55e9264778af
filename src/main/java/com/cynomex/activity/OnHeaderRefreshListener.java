/*
 * Single-method callback for a header refresh event.
 */
package com.cynomex.activity;

public interface OnHeaderRefreshListener {
	void onHeaderRefresh();
}
