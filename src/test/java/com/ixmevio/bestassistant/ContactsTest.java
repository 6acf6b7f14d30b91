package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.AddDepartMemberActivity;
import com.ixmevio.bestassistant.activity.AddGroupMemberActivity;
import com.ixmevio.bestassistant.activity.ConversationActivity;
import com.ixmevio.bestassistant.activity.CreateGroupActivity;
import com.ixmevio.bestassistant.activity.EditDepartmentActivity;
import com.ixmevio.bestassistant.activity.EditGroupActivity;
import com.ixmevio.bestassistant.activity.GroupInfoActivity;
import com.ixmevio.bestassistant.activity.LoginActivity;
import com.ixmevio.bestassistant.activity.MainActivity;
import com.ixmevio.bestassistant.activity.MapLocationActivity;
import com.ixmevio.bestassistant.activity.MemberInfoActivity;
import com.ixmevio.bestassistant.activity.MemberPermissionActivity;
import com.ixmevio.bestassistant.activity.MemberSearchActivity;
import com.ixmevio.bestassistant.activity.MemberlistActivity;
import com.ixmevio.bestassistant.activity.NewMemberActivity;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;
import com.ixmevio.bestassistant.fragment.ContactFragment;
import com.ixmevio.bestassistant.fragment.DepartMemberFragment;
import com.ixmevio.bestassistant.fragment.MyGroupFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Contacts tab: departments, members, join requests, groups and chat, through the real screens
 * against the backend replacement. The logged-in user manages a company of three.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTestBase {

    MainActivity main;
    JSONObject boss, wang, zhao;

    JSONObject user(String name, String phone, String status, boolean manager) {
        JSONObject u = new JSONObject(true);
        for (String k : new String[]{"headpic", "authcontent", "departid", "departmentname", "position"}) u.put(k, "");
        u.put("name", name);
        u.put("phone", phone);
        u.put("password", "secret1");
        u.put("companyid", 1);
        u.put("authtype", manager ? 1 : 0);
        u.put("status", status);
        u.put("joinstatus", "pending".equals(status) ? 0 : 1);
        u.put("membermanage", manager);
        backend.store.insert("users", u);
        u.put("rongtoken", "rong-" + u.getString("id"));
        return u;
    }

    @Before
    public void logIn() {
        JSONObject company = new JSONObject();
        company.put("companyname", "测试公司");
        company.put("companycode", "100001");
        backend.store.insert("companies", company);
        boss = user("张三", "13800000001", "active", true);
        wang = user("王五", "13800000003", "active", false);
        zhao = user("赵六", "13800000004", "pending", false);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account_phone, "13800000001");
        type(login, R.id.et_account_pwd, "secret1");
        click(login, R.id.bt_login);
        waitFor(login::isFinishing);
        main = next(login, MainActivity.class);
        main.findViewById(R.id.rb_contact).performClick();//the "通讯录" tab
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((MyViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    <T extends Fragment> View page(Class<T> clazz) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (clazz.isInstance(f)) return f.getView();
        throw new AssertionError(clazz.getSimpleName());
    }

    static View row(View list, int id, int position) {
        RecyclerView rv = list.findViewById(id);
        waitFor(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The chat screen that the chat service's routing (the manifest's intent filter) opens. */
    static ConversationActivity chat(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void memberTreeChatProfileAndLocation() {
        View departs = page(DepartMemberFragment.class);
        waitFor(() -> "1".equals(text(departs, R.id.tv_new_member_count)));//赵六's request
        tap(row(departs, R.id.recyclerview, 0));//未分配: expand
        View member = row(departs, R.id.recyclerview, 2);
        assertEquals("王五", text(member, R.id.tv_member_name));
        tap(member);
        ConversationActivity chat = chat(main);
        TextView peer = (TextView) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0);
        waitFor(() -> "王五".equals(peer.getText().toString()));
        tap(peer);//the peer's portrait
        MemberInfoActivity info = next(chat, MemberInfoActivity.class);
        waitFor(() -> "13800000003".equals(text(info.getWindow().getDecorView(), R.id.tv_phone_num)));
        // where 王五 reported last (senduserlocation/) shows on the map
        wang.put("latitude", "31.2");
        wang.put("longitude", "121.5");
        click(info, R.id.cardview_location);
        MapLocationActivity map = next(info, MapLocationActivity.class);
        waitFor(() -> "王五的位置".equals(text(map.getWindow().getDecorView(), R.id.tv_title)));
    }
}
