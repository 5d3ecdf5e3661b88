/*
 * Toggles whether the current goods item is in the collection store. It keeps the activity's
 * collected flag and the button image in step with each change and confirms it with a toast.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.Toast;

class WebCollectClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebCollectClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The collected flag alone decides whether this click removes or adds. Each branch flips
		// the flag, so the next click does the opposite.
		if (activity.collected) {
			// 取消收藏
			activity.collectionStore.removeCollection(activity.goodsBean.getId());
			activity.collected = false;
			activity.collectButton.setImageResource(R.drawable.web_collect_selector);
			Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			// 添加到收藏
			activity.collectionStore.addCollection(activity.goodsBean.getId(),
					activity.goodsBean.getTitle(), activity.goodsBean.getImageUrl(),
					activity.goodsBean.getPrice(), activity.goodsBean.getOriginalPrice(),
					activity.goodsBean.getClickUrl(), activity.rpType);
			activity.collected = true;
			activity.collectButton.setImageResource(R.drawable.web_collected_selector);
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
		}
	}
}
