// Stand-in for MagicIndicator (not served in a usable version): drives the attached MagicIndicators
// from a page index when no ViewPager is bound: handlePageSelected selects the title and moves the
// indicator there, sliding it over 150 ms when smooth (the default), at once otherwise.
package net.lucode.hackware.magicindicator;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        indicators.addAll(Arrays.asList(magicIndicators));
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (lastIndex == selectedIndex) return;
        if (animator != null) animator.cancel();
        for (MagicIndicator m : indicators) m.onPageSelected(selectedIndex);
        if (!smooth) {
            scrolled(selectedIndex);
        } else {
            animator = ValueAnimator.ofFloat(lastIndex, selectedIndex).setDuration(150);
            animator.addUpdateListener(a -> scrolled((Float) a.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator a) { state(1); }
                @Override public void onAnimationEnd(Animator a) { scrolled(selectedIndex); state(0); }
            });
            animator.start();
        }
        lastIndex = selectedIndex;
    }

    private void scrolled(float at) {
        int position = (int) Math.floor(at);
        for (MagicIndicator m : indicators) m.onPageScrolled(position, at - position, 0);
    }

    private void state(int state) {
        for (MagicIndicator m : indicators) m.onPageScrollStateChanged(state);
    }
}
