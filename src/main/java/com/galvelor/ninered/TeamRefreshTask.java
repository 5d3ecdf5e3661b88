/*
 * Waits on a background thread and then, back on the UI thread, reloads the brands and ends the
 * list's refresh state.
 */
package com.galvelor.ninered;

import android.os.AsyncTask;

class TeamRefreshTask extends AsyncTask<Void, Void, Void> {

	final TeamRefreshListener listener;
	
	TeamRefreshTask(TeamRefreshListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 延迟两秒后执行刷新过程
	 */
    @Override
    protected Void doInBackground(Void... params) {
    	try {
    		Thread.sleep(2000);
		} catch (Exception e) {
			// An interrupted sleep is only logged, so the brands are still reloaded and the
			// refresh still ends.
			e.printStackTrace();
		}
        
        return null;
    }

    /**
     * 刷新页面
     */
    @Override
    protected void onPostExecute(Void result) {
		listener.activity.loadBrands();
		listener.activity.listView.onRefreshComplete();
    }
}
