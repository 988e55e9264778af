/*
 * Adapts a Task to Runnable so the pool calls its callback's handle method.
 */
package com.lanvarex.task;

final class TaskRunnable implements Runnable {

	private final Task task;

	TaskRunnable(final Task task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.getCallback().handle(task);
	}
}
