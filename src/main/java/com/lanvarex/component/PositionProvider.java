package com.lanvarex.component;

public interface PositionProvider {

	/**
	 * Implementers report a position; nothing here fixes its range or base.
	 */
	public int getPosition();
}
