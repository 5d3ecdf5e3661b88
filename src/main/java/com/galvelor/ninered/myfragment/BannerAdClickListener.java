/*
 * Opens the banner currently shown in NineFragment's pager in WebActivity, passing its link URL
 * and title, and hands the key "ad_click" with a label ending in the banner index to the umeng
 * call.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.myview.MyViewPager;

class BannerAdClickListener implements MyViewPager.OnPageClickListener {
    final NineFragment fragment;

    BannerAdClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    @Override
    public void onBannerClick() {
        // A tap before any banner list is loaded does nothing. currentBannerIndex must be a valid
        // position in bannerList, since get throws otherwise.
        if (this.fragment.bannerList != null) {
            String url = this.fragment.bannerList.get(this.fragment.currentBannerIndex).getLinkUrl();
            String title = this.fragment.bannerList.get(this.fragment.currentBannerIndex).getTitle();
            Intent intent = new Intent(this.fragment.getActivity(), WebActivity.class);
            intent.putExtra("flag", 2004);
            intent.putExtra("url", url);
            intent.putExtra("titleContent", title);
            intent.putExtra("actStats", "轮播条广告");
            com.umeng.a.f.b(this.fragment.getActivity(), "ad_click", "轮播条广告" + this.fragment.currentBannerIndex);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
