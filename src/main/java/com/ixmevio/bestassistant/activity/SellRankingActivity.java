/*
 * Shows a sales ranking list and fetches it again from the salerank endpoint whenever the ranking
 * criteria change. Four fields hold the current query: ranktype comes from the tab strip, and
 * datetype plus the optional start and end times come from the title-bar popup. Every path (the
 * tabs, pull to refresh, the popup choices and the period dialog) updates those fields and then
 * calls requestSaleRankList. initView wires the tab strip, refresh layout and list before the
 * first request. Each response either fills the adapter or swaps the list for the no-data layout.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.SaleRankAdapter;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;
import com.ixmevio.bestassistant.model.SaleRankModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class SellRankingActivity extends BaseActivity{

    /**
     * Title bar taken from the base class in initView; its right-hand text opens the period popup
     * and is relabelled after each choice there.
     */
    private MyTitleBarView myTitleBarView;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    private SaleRankAdapter saleRankAdapter;
    /**
     * Drives the indicator's selected position; no ViewPager is attached here, so a tap must call
     * handlePageSelected itself to move the highlight.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    private final static String[] CHANNELS = {"销售订单数", "预定总金额", "回款总金额"};//ranktype

    /**
     * Query state sent with every request: ranktype is the selected tab index as a string;
     * datetype is "0" or "1" for the day and month choices and "2" for a custom range picked in
     * the period dialog.
     */
    private String ranktype = "0";
    private String datetype = "0";
    /**
     * starttime and endtime start empty and are only written by the period dialog; picking day or
     * month later does not clear them, so the last custom range is still sent alongside datetype
     * "0" or "1".
     */
    private String starttime = "";
    private String endtime = "";
    @BindView(R.id.tv_time_period_text)
    TextView tv_time_period_text;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sell_ranking;
    }

    @Override
    protected void initView() {
        setMyTitle("销售排名");
        myTitleBarView = getMyTitleBarView();
        // The view passed on is the right-hand title text, which also serves as the anchor the
        // popup is placed under.
        myTitleBarView.setRightText("今日排名", Color.WHITE, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSellRankingOptsDialog(v);
            }
        });

        // A user whose data is not flagged salevip gets the VIP dialog, but setup and the first
        // request still run; with no stored user no dialog is shown.
        UserModel userModel = SPUtil.getUser();
        if (userModel!=null){
            if (!userModel.getData().isSalevip()){
                CommentUtil.showVipDialog(SellRankingActivity.this);
            }
        }




        // The strip, refresh layout and list are set up before the first request, which goes out
        // with the defaults: tab 0, datetype "0" and empty times.
        initMagicIndicator();
        initRefreshLayout();
        initRecyclerview();
        requestSaleRankList();
    }

    private void initMagicIndicator() {

        mFragmentContainerHelper = new FragmentContainerHelper(magic_indicator);
        magic_indicator.setBackgroundResource(R.drawable.contact_optin_back);
        CommonNavigator navigator = new CommonNavigator(this);
        // Each of the three CHANNELS entries becomes a clip title, and its position doubles as the
        // ranktype value.
        navigator.setAdapter(new CommonNavigatorAdapter() {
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
                        // Moves the highlight to the tapped title before the new ranking is
                        // requested; the switch turns index 0, 1 or 2 into ranktype "0", "1" or
                        // "2", and any other index leaves ranktype as it was.
                        mFragmentContainerHelper.handlePageSelected(index);

                        switch (index){
                            case 0:
                                ranktype = "0";
                                break;
                            case 1:
                                ranktype = "1";
                                break;
                            case 2:
                                ranktype = "2";
                                break;
                        }
                        requestSaleRankList();
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line fills the 36 dp strip minus a 1 dp border at top and bottom and is
                // fully rounded, which forms a pill behind the selected title; at 3x density the
                // strip is 108 px and the border 3 px, so the line is 102 px high, with radius 51
                // px and offset 3 px.
                float navigatorHeight = CommentUtil.dpToPx(36);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;

                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(getResources().getColor(R.color.main_color ));
                return indicator;
            }
        });
        magic_indicator.setNavigator(navigator);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) ends the pull-down animation after 800 ms on its own timer,
                // regardless of when the request returns.
                refreshLayout.finishRefresh(800);
                requestSaleRankList();
            }
        });
        refreshLayout.setEnableLoadMore(false);//禁止加载更多
    }

    private void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycler_view.setLayoutManager(linearLayoutManager);
        saleRankAdapter = new SaleRankAdapter();
        recycler_view.setAdapter(saleRankAdapter);
    }


    /**
     * Reads the four query fields at call time, so every caller sets ranktype, datetype or the
     * times first and then calls this; only a successful response changes the screen, while other
     * statuses and failures leave the current list or no-data view in place.
     */
    private void requestSaleRankList(){
        Map<String,String> map = new HashMap<>();
        map.put("ranktype",ranktype);
        map.put("datetype",datetype);
        map.put("starttime",starttime);
        map.put("endtime",endtime);
        HttpUtils.POST("salerank/", map, SaleRankModel.class, new Callback<SaleRankModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SaleRankModel model) {
                List<SaleRankModel.DataBean> dataBeans = model.getData();
                // An empty result switches to the no-data layout; the adapter keeps its previous
                // rows, hidden, until the next non-empty response replaces them through
                // setNewData.
                if (dataBeans.size()>0){
                    recycler_view.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    if (saleRankAdapter!=null){
                        saleRankAdapter.setNewData(dataBeans);
                    }
                }else {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * Popup with the day, month and custom-range choices; it is reused while showing so that the
     * same tap on the title can dismiss it.
     */
    private PopupWindow popupWindow;

    public void showSellRankingOptsDialog(View view){
        // The layout is inflated on every call, but a new PopupWindow is only built around it when
        // none exists or the old one is no longer showing.
        View popuView = LayoutInflater.from(this).inflate(R.layout.view_sell_ranking_opts, null);
        if (popupWindow == null || !popupWindow.isShowing()) popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left non-focusable, so touches outside the popup still reach the activity, including the
        // title text that toggles it.
        popupWindow.setFocusable(false);
        TextView one = (TextView)popuView.findViewById(R.id.one);
        TextView two = (TextView)popuView.findViewById(R.id.two);
        TextView three = (TextView)popuView.findViewById(R.id.three);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day choice: it sets datetype, requests the list, closes the popup and relabels
                // the title; the period caption is hidden and emptied because it only describes a
                // custom range.
                datetype="0";
                requestSaleRankList();
                popupWindow.dismiss();
                myTitleBarView.setRightText("日排名");
                tv_time_period_text.setVisibility(View.GONE);
                tv_time_period_text.setText("");
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the day choice, with datetype "1" and the month label.
                datetype="1";
                requestSaleRankList();
                popupWindow.dismiss();
                myTitleBarView.setRightText("月排名");
                tv_time_period_text.setVisibility(View.GONE);
                tv_time_period_text.setText("");
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // The custom range only takes effect once the period dialog's listener fires:
                // datetype becomes "2" there, so a cancelled dialog leaves the day/month mode as it was.
                CommentUtil.showSelectPeriodDialog(SellRankingActivity.this, "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog hands back the chosen range as a HashMap tag on the clicked
                        // view, and the range is read through the keys starttime and endtime.
                        HashMap<String,String> map = (HashMap<String, String>) v.getTag();
                        starttime = map.get("starttime");
                        endtime = map.get("endtime");
                        datetype="2";

                        myTitleBarView.setRightText("自定义时间段");

                        tv_time_period_text.setVisibility(View.VISIBLE);
                        tv_time_period_text.setText(starttime + " 至 " + endtime);

                        requestSaleRankList();
                    }
                });
            }
        });


        // A shown popup is kept rather than built again, so a second tap on the title closes it.
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }else{
            // On API 24 and later the popup is placed explicitly at the anchor's screen x and at
            // the anchor's bottom edge; older versions use showAsDropDown, which drops it directly
            // below the anchor.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int popupWindowHeight = popupWindow.getHeight();  //获取显示窗口的高度
                // A height of -1 (MATCH_PARENT), or one at least the screen height, is capped to
                // the space under the anchor; with a 1920 px screen, an anchor top at 100 and an
                // anchor height of 150, the popup gets 1920 - 100 - 150 = 1670 px, while a
                // WRAP_CONTENT height of -2 is left unchanged.
                if (popupWindowHeight == -1 || ScreenUtils.getScreenHeight(SellRankingActivity.this) <= popupWindowHeight) { // 如果可用高度小于 PopupWindow 的高度
                    popupWindow.setHeight(ScreenUtils.getScreenHeight(SellRankingActivity.this) - location[1] - view.getHeight());//更改 PopupWindow 的高度等于可用高度
                }
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight()); //设置PopupWindow显示的位置
                popupWindow.update();
            }else {
                popupWindow.showAsDropDown(view,0,0);
                popupWindow.update();
            }
        }
    }
}
