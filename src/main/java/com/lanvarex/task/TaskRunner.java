/*
 * Runs tasks on one shared fixed pool of 20 threads, created by the first execute call and reused
 * afterward.
 */
package com.lanvarex.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {

	public static ExecutorService executor;
	private static int poolSize = 20;

	public static void execute(final Task task) {

		if (executor == null) {
			executor = Executors.newFixedThreadPool(poolSize);
		}
		executor.submit(new TaskRunnable(task));
	}
}
