/*
 * Hosts four tab pages, home, contacts, apps and mine, in a pager driven by the bottom radio
 * group. The group's listener turns the checked button's child index into a page index, and the
 * pager's listener checks the button at the selected page's index. The two stay in step only while
 * the group's children are exactly the buttons, in page order.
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
import com.ixmevio.bestassistant.fragment.AppFragment;
import com.ixmevio.bestassistant.fragment.ContactFragment;
import com.ixmevio.bestassistant.fragment.HomeFragment;
import com.ixmevio.bestassistant.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: 底部RadioGroup切换的各个标签页, 按钮的序号与页的序号相同
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_main)
    RadioGroup radioGroup;
    @BindView(R.id.viewpager)
    MyViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setMainActivity(true);
        hideTitleBar();
        fragments.add(new HomeFragment());
        fragments.add(new ContactFragment());
        fragments.add(new AppFragment());
        fragments.add(new MineFragment());

        viewPager.setNoScroll(true);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count, here 4, keeps every fragment alive instead of
        // recreating it when the tab changes.
        viewPager.setOffscreenPageLimit(fragments.size());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index comes from the button's position among the group's children; false
                // switches pages without a scroll animation.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }
        });
    }

    @Override
    protected void initHttpData() {

    }
}
