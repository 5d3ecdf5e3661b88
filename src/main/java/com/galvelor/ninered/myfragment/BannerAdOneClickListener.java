/*
 * Handles a banner tap for NineOneFragment: the banner at currentBannerIndex opens in WebActivity
 * with flag 2004, its URL, its title and a fixed stats label, and no umeng call is made.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.myview.MyViewPager;

class BannerAdOneClickListener implements MyViewPager.OnPageClickListener {
    final NineOneFragment fragment;

    BannerAdOneClickListener(NineOneFragment nineOneFragment) {
        this.fragment = nineOneFragment;
    }

    @Override
    public void onBannerClick() {
        // A null list ignores the tap, and an index past the list's end makes get throw.
        if (this.fragment.bannerList != null) {
            String url = this.fragment.bannerList.get(this.fragment.currentBannerIndex).getLinkUrl();
            String title = this.fragment.bannerList.get(this.fragment.currentBannerIndex).getTitle();
            Intent intent = new Intent(this.fragment.getActivity(), WebActivity.class);
            intent.putExtra("flag", 2004);
            intent.putExtra("url", url);
            intent.putExtra("titleContent", title);
            intent.putExtra("actStats", "轮播条广告");
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
