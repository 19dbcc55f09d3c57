package com.talnero.playit;

/**
 * Runnable wrapper that runs a BaseTask on a worker thread and reports to TaskDispatcher when it
 * finishes.
 */
final class TaskRunnable extends AbstractTask {
	final BaseTask request;
	final int startId;

	TaskRunnable (int taskId, BaseTask request, int startId) {
		super(taskId);
		this.request = request;
		this.startId = startId;
	}

	/**
	 * Clears any interrupt left on a reused thread. Skips cancelled requests and reports the
	 * finish only if the request is still not cancelled afterwards.
	 */
	public void run () {

		if (Thread.currentThread() instanceof InterruptibleThread) {
			((InterruptibleThread)Thread.currentThread()).clearInterruptFlag();
		}

		if (request.isCancelled()) {
			return;
		}

		try {
			request.start();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (!request.isCancelled()) {
				TaskDispatcher.onTaskFinished(request, startId);
			}
		}

	}

}
