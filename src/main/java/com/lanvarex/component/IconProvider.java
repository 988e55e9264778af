package com.lanvarex.component;

public interface IconProvider {

	/**
	 * The drawable resource that every tab shows.
	 */
	public int getIconResId();
}
