package com.ixmevio.bestassistant.customview.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that slides pages moving left normally and fades and shrinks pages entering
 * from the right.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // Fully off-screen to the left, so the page is hidden.
        if (position < -1) {  //[-Infinity, -1)
            view.setAlpha(0);
        } else if (position <= 0) {  //[-1,0]    Use the default slide transition when moving to the left page
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {  //(0,1]
            // Alpha and scale both fall as position grows, so at position 0.5 alpha is 0.5 and
            // scale is 0.75 + 0.25 * 0.5 = 0.875.
            view.setAlpha(1 - position);
            // The offset is applied to X so that it counters the default horizontal slide
            // transition.
            view.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {  //(1,+Infinity]
            view.setAlpha(0);
        }
    }
}
