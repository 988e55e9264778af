/*
 * A bundle of a target, a TaskHandler callback and optional extra data and tag; TaskRunner runs it
 * on a pool thread, and the callback receives the whole task.
 */
package com.lanvarex.task;

public final class Task {

	private TaskHandler callback;
	private Object extra;
	private Object target;
	private String tag;

	/**
	 * extra and tag stay null with this constructor.
	 */
	public Task(final Object target, final TaskHandler callback) {
		super();
		this.target = target;
		this.callback = callback;
	}

	public Task(final Object target, final TaskHandler callback,
	        final Object extra, final String tag) {
		super();
		this.target = target;
		this.callback = callback;
		this.extra = extra;
		this.tag = tag;
	}

	public final Object getExtra() {
		return extra;
	}

	public final String getTag() {
		return tag;
	}

	public final Object getTarget() {
		return target;
	}

	public final TaskHandler getCallback() {
		return callback;
	}
}
