/*
 * Finishes the activity held by the given PlatformSelectClickListener when run, so the finish can
 * be posted with a delay.
 */
package com.norvatro.appsign.platform.mvp.view.activity;

class FinishRunnable implements Runnable{
    final PlatformSelectClickListener listener;

    FinishRunnable(PlatformSelectClickListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }
}
