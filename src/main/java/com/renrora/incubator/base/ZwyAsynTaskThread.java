package com.renrora.incubator.base;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A worker thread with a queue: runnables given to execRunnable run one after another on it,
 * in order. start() it first; quit() ends it.
 */
public class ZwyAsynTaskThread extends HandlerThread {

    private Handler handler;

    public ZwyAsynTaskThread(String name) {
        super(name);
    }

    /**
     * Queues the runnable; waits for the thread's looper if it has only just been started.
     */
    public synchronized void execRunnable(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        handler.post(runnable);
    }
}
