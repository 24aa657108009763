// Stand-in for youth banner 1.4.x: com.youth.banner.listener.OnBannerListener.
// Tap on the banner, with the position of the image shown.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
