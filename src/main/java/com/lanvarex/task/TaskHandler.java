/*
 * A callback that TaskRunnable invokes on a pool thread, passing it the task.
 */
package com.lanvarex.task;

public interface TaskHandler {

	void handle(Task task);
}
