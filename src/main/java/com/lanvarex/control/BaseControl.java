package com.lanvarex.control;

/**
 * Base of the app's controls; each control sends its calls through bManage.
 */
public class BaseControl {
	protected RequestManager bManage = new RequestManager();
}
