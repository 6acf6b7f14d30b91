/*
 * Hosts a two-page ViewPager, the gift mall home and the order list, driven by a bottom
 * RadioGroup. Picking a radio button moves the pager to that button's index, and swiping to a page
 * checks the button at the same index; both paths set the matching title. This relies on the
 * group's children being radio buttons in the same order as the fragments list.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.fragments.MyFragmentAdapter;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;
import com.ixmevio.bestassistant.fragment.MarketHomeFragment;
import com.ixmevio.bestassistant.fragment.PtMarketOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MarketMainActivity extends BaseActivity {
    @BindView(R.id.rg_main)
    RadioGroup radioGroup;
    @BindView(R.id.viewpager)
    MyViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_market_main;
    }

    @Override
    protected void initView() {
        setMyTitle("礼品商场");
        fragments.add(new MarketHomeFragment());
        fragments.add(new PtMarketOrderFragment());

        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(myFragmentAdapter);
        // A limit equal to the page count keeps both fragments alive instead of recreating them
        // when switching.
        viewPager.setOffscreenPageLimit(fragments.size());

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //切换布局
                View button = group.findViewById(checkedId);
                final int position=group.indexOfChild(button);
                // Moving the pager triggers onPageSelected, which re-checks the same button. That
                // fires no further change, so the two listeners do not loop.
                viewPager.setCurrentItem(position, true);
                if (position==0){
                    setMyTitle("礼品商场");
                }else if (position==1){
                    setMyTitle("订单");
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                //根据ViewPager滑动切换底部按钮
                ((RadioButton)radioGroup.getChildAt(i)).setChecked(true);
                if ( i==0){
                    setMyTitle("礼品商场");
                }else if (i==1){
                    setMyTitle("订单");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }
}
