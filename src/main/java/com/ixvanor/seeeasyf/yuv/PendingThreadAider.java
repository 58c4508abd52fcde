/*
 * Queues Runnables from any thread and runs them in arrival order on whichever thread calls
 * runPendings, releasing the lock before each task runs.
 */
package com.ixvanor.seeeasyf.yuv;

import java.util.LinkedList;

public class PendingThreadAider {
	LinkedList pendingTasks = new LinkedList();
	
	public void addToPending(Runnable r){
		synchronized (pendingTasks) {
			pendingTasks.addLast(r);
		}
	}
	
	public void runPendings(){
		while(true){
			Runnable r;
			synchronized (pendingTasks) {
				if(pendingTasks.isEmpty()) break;
				r = (Runnable) pendingTasks.removeFirst();
			}
			r.run();
		}
	}

}
