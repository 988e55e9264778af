/*
 * A plain mutable holder pairing a text label with an integer status; HScrollActionBar keeps a
 * list of them.
 */
package com.lanvarex.model;

public final class StatusInfo {

	private String label;
	private int status;

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}
}
