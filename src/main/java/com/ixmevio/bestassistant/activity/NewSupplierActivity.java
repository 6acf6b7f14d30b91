/*
 * Collects a new supplier's company, bank and contact details from a form and submits them in one
 * POST to "createsupplier/". The title bar's "保存" button starts the submission. The sex row opens
 * a two-item picker, and the chosen index is kept in sexDefault and later sent as contactsex.
 * Company name and contact mobile must be non-empty before any request is made. On success a
 * "refresh_supplier_list" event is posted on the default EventBus and the screen is removed; any
 * other outcome leaves it open with the input in place.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建供应商
 */
public class NewSupplierActivity extends BaseActivity {

    @BindView(R.id.et_companyname)
    EditText et_companyname;
    @BindView(R.id.et_companybusinesscode)
    EditText et_companybusinesscode;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_bank_no)
    EditText et_bank_no;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_contactname)
    EditText et_contactname;
    @BindView(R.id.et_contactphone)
    EditText et_contactphone;
    @BindView(R.id.et_contactlandlinephone)
    EditText et_contactlandlinephone;
    @BindView(R.id.et_contactposition)
    EditText et_contactposition;
    @BindView(R.id.tv_sexname)
    TextView tv_sexname;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_remarks)
    EditText et_remarks;

    /**
     * Index into the picker list ["男","女"]. It serves both as the picker's initial selection and
     * as the value sent in contactsex, and it starts at 0 even while tv_sexname shows nothing.
     */
    private int sexDefault = 0; //性别 0:男，1:女

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_supplier;
    }

    @Override
    protected void initView() {
        setMyTitle("新建供应商");
        // Saving is wired through the title bar rather than a layout button, so the view binding
        // class has no click binding for it.
        getMyTitleBarView().setRightText("保存", -1, 14.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCreateSupplier();
            }
        });
    }

    @Override
    protected void initHttpData() {
    }

    /**
     * Validation stops at the first empty required field and shows a toast, so an empty company
     * name is reported before the phone number is even read. Blank optional fields are sent as
     * empty strings rather than omitted.
     */
    private void requestCreateSupplier() {
        String companyname = et_companyname.getText().toString().trim();
        if (TextUtils.isEmpty(companyname)) {
            showToast("公司名称不能为空");
            return;
        }
        String companybusinesscode = et_companybusinesscode.getText().toString().trim();
        String bank = et_bank.getText().toString().trim();
        String bankno = et_bank_no.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String contactname = et_contactname.getText().toString().trim();
        String contactphone = et_contactphone.getText().toString().trim();
        if (TextUtils.isEmpty(contactphone)) {
            showToast("联系人手机号不能为空");
            return;
        }
        String contactlandlinephone = et_contactlandlinephone.getText().toString().trim();
        String contactposition = et_contactposition.getText().toString().trim();
        String contactemail = et_email.getText().toString().trim();
        String contactremarks = et_remarks.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("companyname", companyname);
        map.put("companybusinesscode", companybusinesscode);
        map.put("bank", bank);
        map.put("bankno", bankno);
        map.put("address", address);

        map.put("contactname", contactname);
        map.put("contactphone", contactphone);
        map.put("contactlandlinephone", contactlandlinephone);
        map.put("contactposition", contactposition);
        // String concatenation turns the int into "0" or "1" for the form map.
        map.put("contactsex", sexDefault + "");
        map.put("contactemail", contactemail);
        map.put("contactremarks", contactremarks);
        HttpUtils.POST("createsupplier/", map, new Callback() {
            @Override
            public void onStart() {
            }

            // Only this callback closes the screen. The event lets anything subscribed to
            // "refresh_supplier_list" reload before the user returns to it.
            @Override
            public void onSucceed(String json, String code, Object data) {
                EventBus.getDefault().post(new EventBusModel("refresh_supplier_list"));
                removeActivity(NewSupplierActivity.this);
            }

            // The remaining callbacks are empty, so a non-success status or a failed request
            // leaves the form open and unchanged.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                // Re-derives the index from the displayed text before opening the picker. "男"
                // gives 0, any other non-empty text gives 1, and empty text keeps the current
                // sexDefault. For example, after choosing 女 the picker reopens on index 1.
                String sex_name = tv_sexname.getText().toString().trim();
                if (!TextUtils.isEmpty(sex_name)) {
                    if ("男".equals(sex_name)) {
                        sexDefault = 0;
                    } else {
                        sexDefault = 1;
                    }
                }
                List<String> sexData = new ArrayList<>();
                sexData.add("男");
                sexData.add("女");
                CommentUtil.showSingleOptsPickerView(this, sexData, sexDefault, new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // The picker reports its choice through the clicked view's tag, read here
                        // as an index into sexData. The shown label and the value sent on save
                        // both come from this one index.
                        sexDefault = (int) view1.getTag();
                        tv_sexname.setText(sexData.get(sexDefault));
                    }
                });
                break;
        }
    }
}
