/*
 * Shows the selected commodities passed in as JSON and lets the list adapter hold the price and
 * quantity edits made in each row. On confirm it totals the rows and posts the result on the
 * default EventBus. initView parses the "selectedCommoditys" extra into saleCommodityModels and
 * builds the adapter around that list. onViewClicked reads the adapter's data back, checks each
 * row, and builds commodityStr and amount. Nothing is posted unless every row has a parseable
 * price and quantity; after posting, the screen is passed to removeActivity.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.EditSelectedCommodityAdapter;
import com.ixmevio.bestassistant.model.CommodityModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SaleCommodityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑选中的商品清单
 */
public class EditSelectedCommodityActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * Created only when the launching intent is non-null; while it stays null, the confirm button
     * does nothing.
     */
    private EditSelectedCommodityAdapter commodityAdapter;
    private List<SaleCommodityModel> saleCommodityModels;
    /**
     * Space-joined commodity names, rebuilt on each confirm; rows named A and B give "A B " with a
     * trailing space.
     */
    private String commodityStr = "";
    /**
     * Running total kept as a plain decimal string and read back as a double for each row before
     * the next product is added.
     */
    private String amount = "0";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_selected_commodity_list;
    }

    @Override
    protected void initView() {
        setMyTitle("添加商品");
        Intent intent = getIntent();
        if (intent != null) {
            String selectedCommodityStr = intent.getStringExtra("selectedCommoditys");
            saleCommodityModels = JSONObject.parseArray(selectedCommodityStr, SaleCommodityModel.class);

            initRecyclerview();
        }

        initRefreshLayout();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout(){
        // Both pull gestures are turned off, so the layout only hosts a static list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    private void initRecyclerview(){
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        commodityAdapter = new EditSelectedCommodityAdapter();
        recycler_view.setAdapter(commodityAdapter);

        commodityAdapter.setNewData(saleCommodityModels);

        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read but not used yet, so a tap has no visible effect.
                SaleCommodityModel item = (SaleCommodityModel) adapter.getData().get(position);


            }
        });
    }


    @OnClick({R.id.bt_confirm_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm_selected:
                if (commodityAdapter != null) {
                    // The adapter's list is read rather than saleCommodityModels, so the values
                    // edited in the rows are what gets checked and sent.
                    List<SaleCommodityModel> data = commodityAdapter.getData();
                    Logger.i(JSONObject.toJSONString(data));
                    // 每次确认都重新汇总
                    commodityStr = "";
                    // An earlier confirm that stopped at an invalid row left partial names and a
                    // partial total in these fields.
                    amount = "0";
                    // With an empty list the loop is skipped, and the post carries an empty name
                    // string and an amount of "0".
                    for (SaleCommodityModel commodityModel : data) {
                        String commodityname = commodityModel.getCommodityname();
                        // A null name is appended as the text null.
                        commodityStr += commodityname + " ";

                        String saleprice = commodityModel.getSaleprice();
                        // The first row missing a price stops the whole confirm, so no partial
                        // result is posted.
                        if (TextUtils.isEmpty(saleprice)) {
                            showToast("请填写价格");
                            return;
                        }

                        String salenum = commodityModel.getSalenum();
                        if (TextUtils.isEmpty(salenum)) {
                            showToast("请填写数量");
                            return;
                        }

                        // A non-numeric price or quantity is refused with a message.
                        BigDecimal bigDecimal1;
                        BigDecimal bigDecimal2;
                        try {
                            bigDecimal1 = BigDecimal.valueOf(Double.valueOf(saleprice));
                            bigDecimal2 = BigDecimal.valueOf(Double.valueOf(salenum));
                        } catch (NumberFormatException e) {
                            showToast("请填写正确的价格和数量");
                            return;
                        }
                        // Trace with price "2.5", quantity "4" and amount "0": 2.5 times 4.0 gives
                        // 10.00, plus 0.0 gives "10.00". A next row of "1" by "3" adds 3.00 to
                        // 10.0, giving "13.00".
                        BigDecimal bigDecimal3 = BigDecimal.valueOf(Double.valueOf(amount));
                        // 金额累加，注意精度丢失
                        amount = bigDecimal1.multiply(bigDecimal2).add(bigDecimal3).toPlainString();
                        Logger.i(amount + "");
                    }

                    // Subscribers receive the key "selected_commodity", the edited rows as JSON,
                    // the names string and the total.
                    EventBus.getDefault().post(new EventBusModel("selected_commodity", JSONObject.toJSONString(data), commodityStr, amount + ""));
                    removeActivity(this);
                }
                break;

        }
    }

}
