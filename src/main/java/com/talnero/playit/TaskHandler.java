/*
 * Handler on a given Looper that routes task messages to TaskDispatcher. Code 1 reports a finish
 * with arg1, and code 2 a cancellation.
 */
package com.talnero.playit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TaskHandler extends Handler {

	TaskHandler(Looper looper) {
		super(looper);
	}

	public void handleMessage (Message msg) {
		BaseTask request = (BaseTask)msg.obj;
		// Messages without a BaseTask in obj are dropped, including those with unknown codes.
		if (request != null) {
			switch (msg.what) {
				case 1:
					TaskDispatcher.handleTaskFinished(request, msg.arg1);
					break;
				case 2:
					TaskDispatcher.handleTaskCanceled(request);
					break;
				default:
					super.handleMessage(msg);
			}
		}
	}

}
