/*
 * Binds departments into item_edit_depart rows showing the name and description. Add-member, edit
 * and delete buttons are registered as child clicks, so the host screen receives them by view id
 * and row position.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.DepartModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EditDeparAdapter extends BaseQuickAdapter<DepartModel.DataBean, BaseViewHolder> {


    public EditDeparAdapter() {
        super(R.layout.item_edit_depart);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartModel.DataBean item) {

        //添加成员到部门
        helper.addOnClickListener(R.id.tv_add_member);
        //编辑部门
        helper.addOnClickListener(R.id.tv_edit_depart);
        //删除部门
        helper.addOnClickListener(R.id.tv_delete_depart);

        //部门名字
        helper.setText(R.id.tv_department_name, item.getName());
        //部门描述
        helper.setText(R.id.tv_department_desc, item.getDesc());
    }
}
