/*
 * Clears cached data from SetActivity on the thread that handles the click. It shows a progress
 * toast, runs CacheCleaner.clear() and then FileCacheCleaner.clear(), shows a completion toast,
 * and finally calls f.b(activity, "set", "clearCache").
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;
import com.galvelor.ninered.cache.CacheCleaner;
import com.galvelor.ninered.cache.FileCacheCleaner;

class ClearCacheClickListener implements View.OnClickListener {
    final SetActivity activity;

    ClearCacheClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "正在清除缓存……", Toast.LENGTH_SHORT).show();
        CacheCleaner cc = new CacheCleaner(activity);
        FileCacheCleaner fcc = new FileCacheCleaner(activity);
        // Both clears run synchronously. If either one throws, every step after it is skipped,
        // including the completion toast and f.b.
        cc.clear();
        fcc.clear();
        Toast.makeText(activity, "缓存已清除！", Toast.LENGTH_SHORT).show();
        f.b(activity, "set", "clearCache");
    }
}
