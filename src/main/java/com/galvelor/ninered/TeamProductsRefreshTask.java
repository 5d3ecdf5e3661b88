/*
 * Waits on a background thread, then on the UI thread reloads the team products and tells the list
 * that the refresh gesture has finished.
 */
package com.galvelor.ninered;

import android.os.AsyncTask;

class TeamProductsRefreshTask extends AsyncTask<Void, Void, Void> {

	final TeamProductsRefreshListener listener;
	
	TeamProductsRefreshTask(TeamProductsRefreshListener listener) {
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
			// An interrupted sleep is only logged, so onPostExecute still runs and the reload goes
			// ahead rather than being cancelled.
			e.printStackTrace();
		}
        
        return null;
    }

    /**
     * 刷新页面
     */
    @Override
    protected void onPostExecute(Void result) {
		listener.activity.loadProducts();
		listener.activity.listView.onRefreshComplete();
    }
}
