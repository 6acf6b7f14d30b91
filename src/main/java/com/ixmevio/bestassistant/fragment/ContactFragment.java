/*
 * Shows the contacts screen as two swipeable tabs, departments and groups, with a tab strip above
 * them and pull-to-refresh around them. initView builds both child pages, wires the pager to the
 * tab strip, and shows the edit button only for a stored user whose data says they manage members.
 * Tab taps and page swipes both go through mFragmentContainerHelper, so the strip and the pager
 * stay on the same index. Pull-to-refresh does not load anything here: it posts a
 * "refresh_contact" event, and the department page reloads when it receives it. The search and
 * edit buttons open a different screen depending on the current tab index.
 */
package com.ixmevio.bestassistant.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.EditDepartmentActivity;
import com.ixmevio.bestassistant.activity.EditGroupActivity;
import com.ixmevio.bestassistant.activity.GroupSearchActivity;
import com.ixmevio.bestassistant.activity.MemberSearchActivity;
import com.ixmevio.bestassistant.adapter.fragments.MyFragmentAdapter;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/*通讯录界面*/
public class ContactFragment extends BaseFragment {
    @BindView(R.id.my_viewpager)
    MyViewPager my_viewpager;
    @BindView(R.id.rl_edit_contact)
    RelativeLayout rl_edit_contact;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Pages in pager order: index 0 is the department page and index 1 is the group page. This
     * order must match CHANNELS and the index switches in onViewClick.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Connects the tab strip to page changes, so one call moves the indicator whether the change
     * came from a tap or a swipe.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab titles, one per page, in the same order as fragments. Their count sets how many tabs
     * getCount reports.
     */
    private final static String[] CHANNELS = new String[]{"我的部门","我的群组"};


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();

        // With no stored user, neither branch runs and the edit button keeps whatever visibility
        // the layout gives it.
        UserModel userModel = SPUtil.getUser();
        if (userModel!=null){
            //如果是管理员，展示编辑联系人和群组的按钮
            if (userModel.getData().isMembermanage()){
                rl_edit_contact.setVisibility(View.VISIBLE);
            }else {
                rl_edit_contact.setVisibility(View.GONE);
            }
        }

        //初始化界面
        DepartMemberFragment departMemberFragment = new DepartMemberFragment();
        MyGroupFragment myGroupFragment = new MyGroupFragment();


        // Clearing first stops a second initView call from leaving four pages behind a two-title
        // strip.
        fragments.clear();
        fragments.add(departMemberFragment);
        fragments.add(myGroupFragment);

        // Uses the child fragment manager, so the pages are held by this fragment and follow
        // its view.
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
        my_viewpager.setNoScroll(false);
        my_viewpager.setAdapter(myFragmentAdapter);
        // Only onPageSelected does work here; the other two callbacks are required by the
        // interface and left empty.
        my_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages instead of
                // tapping a title.
                mFragmentContainerHelper.handlePageSelected(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so the strip and the pager start on the same page.
        initMagicIndicator();
        initRefreshLayout();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Other pages do the actual reloading. DepartMemberFragment re-requests its list
                // when this code arrives.
                EventBus.getDefault().post(new EventBusModel("refresh_contact"));
                // The spinner closes after 800 ms on a timer, whether or not any reload has
                // finished.
                refreshLayout.finishRefresh(800);

            }
        });
        // Only pull-down refresh is used; the load-more gesture is turned off.
        refreshLayout.setEnableLoadMore(false);
    }
    private void initMagicIndicator() {
        magic_indicator.setBackgroundResource(R.drawable.contact_optin_back);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(CHANNELS[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator first, then the pager. The pager's onPageSelected
                        // then repeats the indicator update for the same index.
                        mFragmentContainerHelper.handlePageSelected(index);
                        my_viewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Fits the rounded highlight inside the tab bar, leaving one border width above
                // and below. If the two conversions give 108 and 3, the line height is 108 - 2*3 =
                // 102 and the radius is 51, so the highlight is a full pill.
                float navigatorHeight = CommentUtil.dpToPx(36);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Without this attach, handlePageSelected calls would not reach the strip.
        mFragmentContainerHelper.attachMagicIndicator(magic_indicator);
    }

    @OnClick({R.id.rl_edit_contact, R.id.rl_search})
    public void onViewClick(View view){
        // Both buttons act on the tab that is showing: 0 opens the department screen and 1 opens
        // the group screen. Any other index does nothing.
        switch (view.getId()){
            case R.id.rl_search:
                int current = my_viewpager.getCurrentItem();
                switch (current){
                    case 0:
                        startActivity(MemberSearchActivity.class);
                        break;
                    case 1:
                        startActivity(GroupSearchActivity.class);
                        break;
                }
                break;
            case R.id.rl_edit_contact:
                int currentItem = my_viewpager.getCurrentItem();
                switch (currentItem){
                    case 0:
                        startActivity(EditDepartmentActivity.class);
                        break;
                    case 1:
                        startActivity(EditGroupActivity.class);
                        break;
                }
        }
    }
}
