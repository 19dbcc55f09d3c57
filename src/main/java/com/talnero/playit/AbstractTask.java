/*
 * Base for runnable tasks whose priority is simply the task id given at construction.
 */
package com.talnero.playit;

abstract class AbstractTask implements Prioritized, Runnable {
	private int taskId = 0;

	public AbstractTask(int taskId) {
		this.taskId = taskId;
	}

	@Override
	public int getPriority() {
		return taskId;
	}
}
