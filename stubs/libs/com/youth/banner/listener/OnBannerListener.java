// Stand-in for Banner v1 (not served in a usable version): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
