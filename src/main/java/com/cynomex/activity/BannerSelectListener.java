/*
 * Single-method callback for selecting the banner now on screen.
 */
package com.cynomex.activity;

public interface BannerSelectListener {
	void onBannerSelected();
}
