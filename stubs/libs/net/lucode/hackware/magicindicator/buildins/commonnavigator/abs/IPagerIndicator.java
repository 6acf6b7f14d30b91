// Stand-in for MagicIndicator (not served in a usable version): the view drawn under the titles. It
// gets the titles' bounds (in the navigator's title row) and the page events to draw itself under
// the current one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
