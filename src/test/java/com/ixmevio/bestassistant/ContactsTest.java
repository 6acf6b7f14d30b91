/*
 * Exercises the contacts tab end to end. The setup seeds one company with a manager, an active
 * plain member and a pending applicant, logs in as the manager and switches to the contacts page.
 * Each test then walks departments, join requests, groups, search, profiles or chat through real
 * activities. The helpers page, row, tap, dialog, chat and text find fragments, list rows, dialogs
 * and labels, and pump the main looper after each action. Tests keep the row objects returned by
 * the backend store, write fields into them before a screen loads, and wait for the app's requests
 * to change them.
 */
package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.ixmevio.bestassistant.activity.GroupSearchActivity;
import com.ixmevio.bestassistant.activity.MainActivity;
import com.ixmevio.bestassistant.activity.MapLocationActivity;
import com.ixmevio.bestassistant.activity.MemberInfoActivity;
import com.ixmevio.bestassistant.activity.MemberPermissionActivity;
import com.ixmevio.bestassistant.activity.MemberPrivacyActiviy;
import com.ixmevio.bestassistant.activity.MemberSearchActivity;
import com.ixmevio.bestassistant.activity.MemberlistActivity;
import com.ixmevio.bestassistant.activity.NewMemberActivity;
import com.ixmevio.bestassistant.activity.SelectedMemberlistActivity;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;
import com.ixmevio.bestassistant.fragment.ContactFragment;
import com.ixmevio.bestassistant.fragment.DepartMemberFragment;
import com.ixmevio.bestassistant.fragment.MyGroupFragment;
import com.ixmevio.bestassistant.rongyun.RongUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ch.ielse.view.SwitchView;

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

    /**
     * The main screen after login, which every test uses as the place new screens are started
     * from.
     */
    MainActivity main;
    /**
     * Seeded rows: boss is the manager, wang an active plain member and zhao a pending applicant;
     * tests read these objects to see what the app's requests changed.
     */
    JSONObject boss, wang, zhao;

    /**
     * Builds on member() with no rights, then sets the fields the contacts screens read.
     */
    JSONObject user(JSONObject company, String name, String phone, String status, boolean manager) {
        JSONObject u = member(company, name, phone);
        // Department and position fields start empty, which the tests treat as the unassigned
        // group.
        for (String k : new String[]{"authcontent", "departid", "departmentname", "position"}) u.put(k, "");
        u.put("authtype", manager ? 1 : 0);
        u.put("status", status);
        // Only a pending status gets joinstatus 0; active and any other status get 1.
        u.put("joinstatus", "pending".equals(status) ? 0 : 1);
        u.put("membermanage", manager);
        // The chat token is derived from the row id, so a row with id 2 gets rong-2, one token per
        // user.
        u.put("rongtoken", "rong-" + u.getString("id"));
        return u;
    }

    @Before
    public void logIn() {
        RongUtils.exitRong();//the chat client is a singleton: no chats left from another test
        JSONObject company = company();
        boss = user(company, "张三", "13800000001", "active", true);
        wang = user(company, "王五", "13800000003", "active", false);
        zhao = user(company, "赵六", "13800000004", "pending", false);
        // logInAs leaves the main screen's start queued, and next builds that screen from the
        // queued intent.
        main = next(logInAs("13800000001"), MainActivity.class);
        main.findViewById(R.id.rb_contact).performClick();//the "通讯录" tab
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 of the outer pager is the contacts page.
        assertEquals(1, ((MyViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        settle();//both pages' first answers are in before a test changes rows: a late one would overwrite a reload
    }

    <T extends Fragment> View page(Class<T> clazz) {
        // Searches the main screen's fragments and one level of their child fragments, so a page
        // nested inside a main-screen fragment is found too.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(f)) return f.getView();
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (clazz.isInstance(c)) return c.getView();
        }
        // No match fails the test with the wanted class name.
        throw new AssertionError(clazz.getSimpleName());
    }

    static View row(View list, int id, int position) {
        RecyclerView rv = list.findViewById(id);
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the wait
        // covers both the answer and the layout pass; position 2 needs at least three items.
        waitFor(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        // Unlike click, this works on any view, including dialog buttons and list rows;
        // performClick is true only when a click listener ran.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pull-to-refresh on the contacts tab: both pages reload ("refresh_contact"). */
    void pullContacts() {
        ((SmartRefreshLayout) page(ContactFragment.class).findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        // The latest dialog of any kind, which here is the confirmation or input dialog the last
        // tap opened.
        return ShadowDialog.getLatestDialog();
    }

    /** The chat screen that the chat service's routing (the manifest's intent filter) opens. */
    static ConversationActivity chat(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolves the started intent as the system would and checks that it lands on the
        // conversation screen, then builds that screen from the same intent.
        assertEquals(ConversationActivity.class.getName(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void memberTreeChatProfileAndLocation() {
        View departs = page(DepartMemberFragment.class);
        tap(row(departs, R.id.recyclerview, 0));//未分配: expand
        // Once row 0 is expanded, row 2 is expected to hold wang.
        View member = row(departs, R.id.recyclerview, 2);
        assertEquals("王五", text(member, R.id.tv_member_name));
        // Tapping a member row starts a private chat rather than the profile.
        tap(member);
        ConversationActivity chat = chat(main);
        // The first child of the conversation view shows the peer's name, which is filled in after
        // the chat loads; hence the wait.
        TextView peer = (TextView) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0);
        waitFor(() -> "王五".equals(peer.getText().toString()));
        ViewGroup chats = main.findViewById(R.id.conversation_list);//the 消息 tab lists the chat
        // The messages list on the main screen should hold exactly this one chat.
        waitFor(() -> chats.getChildCount() == 1 && "王五".equals(((TextView) chats.getChildAt(0)).getText().toString()));
        tap(chats.getChildAt(0));//and opens it again
        chat(main);
        tap(peer);//the peer's portrait
        // The portrait opens the peer's profile from the chat screen.
        MemberInfoActivity info = next(chat, MemberInfoActivity.class);
        // The phone number appears only after the profile answer arrives.
        waitFor(() -> "13800000003".equals(text(info.getWindow().getDecorView(), R.id.tv_phone_num)));
        // where 王五 reported last (senduserlocation/) shows on the map
        wang.put("latitude", "31.2");
        wang.put("longitude", "121.5");
        // The coordinates were written into wang's row before this tap, so they are in place for
        // the map screen opened from here.
        click(info, R.id.cardview_location);
        MapLocationActivity map = next(info, MapLocationActivity.class);
        // The map's title is built from the member's name.
        waitFor(() -> "王五的位置".equals(text(map.getWindow().getDecorView(), R.id.tv_titlebar_title)));
    }

    @Test
    public void joinRequestAgreedJoinsTheTree() {
        View departs = page(DepartMemberFragment.class);
        // Waits until the new-member card is shown before using it.
        waitFor(() -> departs.findViewById(R.id.cardview_new_member).isShown());
        tap(departs.findViewById(R.id.cardview_new_member));
        NewMemberActivity requests = next(main, NewMemberActivity.class);
        // Row 0 is the only pending request, zhao's.
        View request = row(requests.getWindow().getDecorView(), R.id.recycler_view, 0);
        assertEquals("赵六", text(request, R.id.tv_name));
        tap(request.findViewById(R.id.tv_agree_join));
        // Agreeing asks for confirmation first.
        tap(dialog().findViewById(R.id.btn_pos));
        // The row object changes once the backend handles the agreement.
        waitFor(() -> "active".equals(zhao.getString("status")));
        waitFor(() -> "已同意".equals(text(row(requests.getWindow().getDecorView(), R.id.recycler_view, 0), R.id.tv_status)));
        // The handler line names the logged-in manager.
        assertEquals("处理人:张三", text(row(requests.getWindow().getDecorView(), R.id.recycler_view, 0), R.id.tv_handleuser));
        pullContacts();
        // After the reload, the pending count badge is gone because no request is left.
        waitFor(() -> departs.findViewById(R.id.tv_new_member_count).getVisibility() == View.GONE);
    }

    @Test
    public void departmentsCreateAddMemberAndPosition() {
        // With the inner pager on its first page, this edit button opens department editing;
        // groupCreateChatAndInfo moves the pager to the groups page, where the same button opens
        // group editing.
        tap(page(ContactFragment.class).findViewById(R.id.rl_edit_contact));
        EditDepartmentActivity edit = next(main, EditDepartmentActivity.class);
        tap(edit.findViewById(R.id.tv_right));//新建部门
        tap(dialog().findViewById(R.id.btn_pos));//no name yet
        // The empty-name check gives its toast at once, so no waiting is needed.
        assertEquals("请输入部门名称", latestToast());
        tap(edit.findViewById(R.id.tv_right));
        ((EditText) dialog().findViewById(R.id.et_first_content)).setText("销售部");
        tap(dialog().findViewById(R.id.btn_pos));
        // The new department appears as row 0 of the edit list.
        View depart = row(edit.getWindow().getDecorView(), R.id.recycler_view, 0);
        assertEquals("销售部", text(depart, R.id.tv_department_name));
        tap(depart.findViewById(R.id.tv_add_member));
        AddDepartMemberActivity add = next(edit, AddDepartMemberActivity.class);
        // Row 1 of the member picker is expected to be wang; waiting for it also waits for the
        // list to load.
        View wangRow = row(add.getWindow().getDecorView(), R.id.recycler_view, 1);
        tap(add.findViewById(R.id.bt_confirm_add));
        // Nothing is selected yet, so the confirm button only shows a toast.
        assertEquals("请选择需要添加的部门成员", latestToast());
        tap(wangRow.findViewById(R.id.rl_selected));
        pause(1000);//the button ignores a second tap within a second
        tap(add.findViewById(R.id.bt_confirm_add));
        // The addition is confirmed in a dialog before it goes out.
        tap(dialog().findViewById(R.id.btn_pos));
        waitFor(add::isFinishing);
        // The member row now carries the department name.
        assertEquals("销售部", wang.getString("departmentname"));
        // the department's members: edit 王五's position
        tap(row(edit.getWindow().getDecorView(), R.id.recycler_view, 0));
        // Tapping a department row opens its member list.
        MemberlistActivity list = next(edit, MemberlistActivity.class);
        View member = row(list.getWindow().getDecorView(), R.id.recycler_view, 0);
        tap(member.findViewById(R.id.tv_edit_position));
        ((EditText) dialog().findViewById(R.id.et_first_content)).setText("经理");
        tap(dialog().findViewById(R.id.btn_pos));
        // The row shows the department and the position joined by a space.
        waitFor(() -> "销售部 经理".equals(text(row(list.getWindow().getDecorView(), R.id.recycler_view, 0), R.id.tv_department_position)));
    }

    @Test
    public void groupCreateChatAndInfo() {
        MyViewPager pager = page(ContactFragment.class).findViewById(R.id.my_viewpager);
        // Page 1 of the inner pager is the groups page, which makes the shared edit button open
        // group editing.
        pager.setCurrentItem(1);
        tap(page(ContactFragment.class).findViewById(R.id.rl_edit_contact));
        EditGroupActivity edit = next(main, EditGroupActivity.class);
        tap(edit.findViewById(R.id.tv_right));//创建群组
        CreateGroupActivity create = next(edit, CreateGroupActivity.class);
        // An empty group name is caught with a toast before anything is sent.
        tap(create.findViewById(R.id.bt_create_group));
        assertEquals("请填写群组名称", latestToast());
        tap(create.findViewById(R.id.ll_group_member));
        AddGroupMemberActivity pick = next(create, AddGroupMemberActivity.class);
        // Row 0 of the member picker is expected to be wang.
        View wangRow = row(pick.getWindow().getDecorView(), R.id.recycler_view, 0);
        assertEquals("王五", text(wangRow, R.id.tv_name));
        tap(wangRow.findViewById(R.id.rl_selected));
        tap(pick.findViewById(R.id.bt_confirm_add));
        // The count includes the creator: one picked member plus the creator gives two.
        assertEquals("(共2人)", text(create.getWindow().getDecorView(), R.id.tv_member_num));
        // the group's picture from the picker goes up with it
        java.io.File pic = new java.io.File(app().getCacheDir(), "group.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            // A few bytes are enough, since the test only checks that the uploaded name ends with
            // group.png.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Tapping the group picture starts the picker for a result.
        tap(create.findViewById(R.id.head_img));
        Intent picked = new Intent().putStringArrayListExtra(com.luck.picture.lib.PictureSelector.EXTRA_PATHS, new java.util.ArrayList<>(java.util.List.of(pic.getPath())));
        // Answers that picker start with RESULT_OK and the file path under EXTRA_PATHS, as the
        // picker would.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        type(create, R.id.et_group_name, "项目群");
        tap(create.findViewById(R.id.bt_create_group));
        // Creation is confirmed in a dialog.
        tap(dialog().findViewById(R.id.btn_pos));
        waitFor(create::isFinishing);
        // the manage list reloads on "refresh_edit_group_list"
        waitFor(() -> "项目群".equals(text(row(edit.getWindow().getDecorView(), R.id.recycler_view, 0), R.id.tv_group_name)));
        // memberids holds only the picked member's id; the creator is not stored in it.
        assertEquals(new JSONArray(java.util.Collections.singletonList(wang.getString("id"))), backend.store.table("groups").get(0).getJSONArray("memberids"));
        // The uploaded picture keeps its file name.
        assertTrue(backend.store.table("groups").get(0).getString("groupheadpic").endsWith("group.png"));
        // The group page shows the new group only after a reload.
        pullContacts();
        View group = row(page(MyGroupFragment.class), R.id.recyclerview, 0);
        tap(group);
        // Tapping a group row opens its group chat through the same routing as a private chat.
        ConversationActivity chat = chat(main);
        // Waits for the chat's right icon, which leads to group info.
        waitFor(() -> chat.findViewById(R.id.iv_right).isShown());
        TextView title = (TextView) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0);
        assertEquals("项目群", title.getText().toString());
        tap(chat.findViewById(R.id.iv_right));
        GroupInfoActivity info = next(chat, GroupInfoActivity.class);
        // Two members: the creator and the one picked.
        waitFor(() -> "全部成员(2)".equals(text(info.getWindow().getDecorView(), R.id.tv_member_num)));
    }

    @Test
    public void searchMemberThenPermissionPrivacyAndLeave() {
        // These fields are set before the search, so the profile, permission and privacy screens
        // opened later find them.
        wang.put("birthplace", "杭州");
        // With attendance on, the permission screen's load can be detected by that switch being
        // open.
        wang.put("attendance", true);
        tap(page(ContactFragment.class).findViewById(R.id.rl_search));
        MemberSearchActivity search = next(main, MemberSearchActivity.class);
        // Typing alone runs the search; no button is pressed.
        type(search, R.id.et_content, "王");
        View found = row(search.getWindow().getDecorView(), R.id.recycler_view, 0);
        assertEquals("王五", text(found, R.id.tv_name));
        tap(found);//a row opens the private chat
        chat(search);
        type(search, R.id.et_content, "");//an empty keyword clears the list
        // The empty state shows once the list is cleared.
        assertTrue(search.findViewById(R.id.rl_no_data).isShown());
        type(search, R.id.et_content, "王");
        // The avatar of a result opens the profile instead of the chat.
        tap(row(search.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.head_img));
        MemberInfoActivity info = next(search, MemberInfoActivity.class);
        waitFor(() -> "王五".equals(text(info.getWindow().getDecorView(), R.id.tv_username)));
        // permissions: switch on 客户管理 and save
        click(info, R.id.cardview_permission);
        MemberPermissionActivity permission = next(info, MemberPermissionActivity.class);
        waitFor(() -> ((SwitchView) permission.findViewById(R.id.switchview_attendance)).isOpened());//loaded
        // Switches on the crm right before saving.
        tap(permission.findViewById(R.id.switchview_crm));
        tap(permission.findViewById(R.id.tv_right));//保存
        waitFor(permission::isFinishing);
        // Saving stores crm true on wang's row before the screen finishes.
        assertTrue(wang.getBooleanValue("crm"));
        // privacy: read only, from the profile's answer
        click(info, R.id.cardview_privacy);
        MemberPrivacyActiviy privacy = next(info, MemberPrivacyActiviy.class);
        // Read without waiting: the screen shows what the profile already loaded.
        assertEquals("杭州", text(privacy.getWindow().getDecorView(), R.id.tv_birthplace));
        // leave: pick who takes over the data, confirm
        tap(info.findViewById(R.id.tv_right));//离职
        // Leaving is confirmed first, then a picker asks who takes over.
        tap(dialog().findViewById(R.id.btn_pos));
        SelectedMemberlistActivity picker = next(info, SelectedMemberlistActivity.class);
        tap(row(picker.getWindow().getDecorView(), R.id.recycler_view, 0));//张三
        // The handover is confirmed before the leave is sent.
        tap(dialog().findViewById(R.id.btn_pos));
        waitFor(info::isFinishing);
        // The member's status becomes left.
        assertEquals("left", wang.getString("status"));
    }

    @Test
    public void departmentSelectAllRenameRemoveAndDelete() {
        JSONObject d = new JSONObject(true);
        d.put("companyid", 1);
        d.put("name", "销售部");
        d.put("desc", "");
        // The department is inserted straight into the backend before the editor opens, so it is
        // row 0 there.
        backend.store.insert("departs", d);
        tap(page(ContactFragment.class).findViewById(R.id.rl_edit_contact));
        EditDepartmentActivity edit = next(main, EditDepartmentActivity.class);
        View decor = edit.getWindow().getDecorView();
        // Opens the member picker for that department.
        tap(row(decor, R.id.recycler_view, 0).findViewById(R.id.tv_add_member));
        AddDepartMemberActivity add = next(edit, AddDepartMemberActivity.class);
        // Waiting for row 1 makes sure at least two members are listed before select-all.
        row(add.getWindow().getDecorView(), R.id.recycler_view, 1);
        tap(add.findViewById(R.id.tv_right));//全选成员
        // Select-all flips the right label to its cancel text.
        assertEquals("取消全选", text(add.getWindow().getDecorView(), R.id.tv_right));
        tap(add.findViewById(R.id.bt_confirm_add));
        // Confirming adds every selected member.
        tap(dialog().findViewById(R.id.btn_pos));
        waitFor(add::isFinishing);
        // Both active members now carry the inserted department's id.
        assertEquals(d.getString("id"), boss.getString("departid"));
        assertEquals(d.getString("id"), wang.getString("departid"));
        // rename: the members' department follows
        tap(row(decor, R.id.recycler_view, 0).findViewById(R.id.tv_edit_depart));
        ((EditText) dialog().findViewById(R.id.et_first_content)).setText("市场部");
        // The rename is entered in the same input dialog.
        tap(dialog().findViewById(R.id.btn_pos));
        waitFor(() -> "市场部".equals(text(row(decor, R.id.recycler_view, 0), R.id.tv_department_name)));
        // Renaming also rewrites the department name stored on each member.
        assertEquals("市场部", wang.getString("departmentname"));
        // remove 王五 from it: he goes back to 未分配
        tap(row(decor, R.id.recycler_view, 0));
        MemberlistActivity list = next(edit, MemberlistActivity.class);
        View listDecor = list.getWindow().getDecorView();
        // Two members are listed and their order is not fixed, so the next line finds wang's row
        // index.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        int w = "王五".equals(text(row(listDecor, R.id.recycler_view, 0), R.id.tv_name)) ? 0 : 1;
        // Removes wang from the department after confirmation.
        tap(row(listDecor, R.id.recycler_view, w).findViewById(R.id.tv_delete_member_depart));
        tap(dialog().findViewById(R.id.btn_pos));
        // Removal clears departid to an empty string, the same value user() starts with.
        waitFor(() -> "".equals(wang.getString("departid")));
        // The list drops to the remaining member.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        // delete it: the rest go back to 未分配 too
        tap(row(decor, R.id.recycler_view, 0).findViewById(R.id.tv_delete_depart));
        // Deleting the department is confirmed too.
        tap(dialog().findViewById(R.id.btn_pos));
        // With no department left, the editor shows its empty state.
        waitFor(() -> edit.findViewById(R.id.rl_no_data).isShown());
        assertTrue(backend.store.table("departs").isEmpty());
        // The remaining member's departid is cleared as well.
        assertEquals("", boss.getString("departid"));
    }

    @Test
    public void groupAvatarSearchEditAndDelete() {
        JSONObject g = new JSONObject(true);
        g.put("companyid", 1);
        g.put("name", "项目群");
        g.put("desc", "");
        g.put("groupheadpic", "");
        g.put("createuserid", boss.getString("id"));
        // Seeds a group created by boss whose memberids list holds only wang, matching what group
        // creation stores.
        g.put("memberids", new JSONArray(java.util.Collections.singletonList(wang.getString("id"))));
        backend.store.insert("groups", g);
        // The group page shows the seeded group only after a reload.
        pullContacts();
        // the group page: the avatar opens the group, a member there opens the profile
        tap(row(page(MyGroupFragment.class), R.id.recyclerview, 0).findViewById(R.id.head_img));
        // The group avatar opens group info rather than the chat.
        GroupInfoActivity info = next(main, GroupInfoActivity.class);
        // Row 1 of the member list is expected to be wang, as the profile check below confirms.
        tap(row(info.getWindow().getDecorView(), R.id.recyclerview, 1));
        MemberInfoActivity member = next(info, MemberInfoActivity.class);
        waitFor(() -> "王五".equals(text(member.getWindow().getDecorView(), R.id.tv_username)));
        // search on the groups page: a row opens the group chat
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        // Finds the groups page title by its text so it can be tapped like a user would.
        page(ContactFragment.class).findViewsWithText(titles, "我的群组", View.FIND_VIEWS_WITH_TEXT);
        tap(titles.get(0));//the page's title switches to it
        // The inner pager is now on the groups page, so the search button opens group search.
        assertEquals(1, ((MyViewPager) page(ContactFragment.class).findViewById(R.id.my_viewpager)).getCurrentItem());
        tap(page(ContactFragment.class).findViewById(R.id.rl_search));
        GroupSearchActivity search = next(main, GroupSearchActivity.class);
        type(search, R.id.et_content, "没有");
        // A keyword with no match shows the empty state.
        waitFor(() -> search.findViewById(R.id.rl_no_data).isShown());
        type(search, R.id.et_content, "项目");
        tap(row(search.getWindow().getDecorView(), R.id.recycler_view, 0));
        // A search result opens the group chat, whose title is the group name.
        TextView title = (TextView) ((ViewGroup) chat(search).findViewById(R.id.conversation)).getChildAt(0);
        assertEquals("项目群", title.getText().toString());
        // the manage list: rename, then delete
        tap(page(ContactFragment.class).findViewById(R.id.rl_edit_contact));
        // The edit button opens group editing here because the pager is still on the groups page.
        EditGroupActivity edit = next(main, EditGroupActivity.class);
        View decor = edit.getWindow().getDecorView();
        tap(row(decor, R.id.recycler_view, 0).findViewById(R.id.tv_edit_group));
        ((EditText) dialog().findViewById(R.id.et_first_content)).setText("产品群");
        tap(dialog().findViewById(R.id.btn_pos));
        // The rename shows in the manage list.
        waitFor(() -> "产品群".equals(text(row(decor, R.id.recycler_view, 0), R.id.tv_group_name)));
        tap(row(decor, R.id.recycler_view, 0).findViewById(R.id.tv_delete_group));
        tap(dialog().findViewById(R.id.btn_pos));
        waitFor(() -> edit.findViewById(R.id.rl_no_data).isShown());
        // Deletion empties both the list and the backend table.
        assertTrue(backend.store.table("groups").isEmpty());
    }

    @Test
    public void memberAvatarPhoneEmailPermissionBackAndRefuse() {
        wang.put("email", "wang@example.com");
        // The email shows on the profile; with sendsms on, the permission screen's load can be
        // detected by that switch being open.
        wang.put("sendsms", true);
        View departs = page(DepartMemberFragment.class);
        waitFor(() -> departs.findViewById(R.id.cardview_new_member).isShown());
        // Expands the unassigned group so that wang's row is row 2.
        tap(row(departs, R.id.recyclerview, 0));
        tap(row(departs, R.id.recyclerview, 2).findViewById(R.id.head_img));//王五's avatar
        MemberInfoActivity info = next(main, MemberInfoActivity.class);
        // The email appears once the profile answer arrives.
        waitFor(() -> "wang@example.com".equals(text(info.getWindow().getDecorView(), R.id.tv_email)));
        click(info, R.id.ll_phone);
        // The phone row starts a dial intent with a tel: URI of the member's number.
        assertEquals("tel:13800000003", shadowOf(info).getNextStartedActivity().getDataString());
        click(info, R.id.tv_copy_eamil);
        // Copying the email confirms with a toast.
        assertEquals("复制成功", latestToast());
        // permissions: a change left by the back button is not saved
        click(info, R.id.cardview_permission);
        MemberPermissionActivity permission = next(info, MemberPermissionActivity.class);
        waitFor(() -> ((SwitchView) permission.findViewById(R.id.switchview_sendsms)).isOpened());//loaded
        // A change that is never saved.
        tap(permission.findViewById(R.id.switchview_crm));
        tap(permission.findViewById(R.id.iv_back));
        // Going back with a pending change asks for confirmation; the positive button leaves
        // without saving.
        tap(dialog().findViewById(R.id.btn_pos));
        assertTrue(permission.isFinishing());
        // wang's crm right is still false on the backend row.
        assertFalse(wang.getBooleanValue("crm"));
        // a join request refused
        tap(departs.findViewById(R.id.cardview_new_member));
        NewMemberActivity requests = next(main, NewMemberActivity.class);
        // Refusing the request asks for confirmation.
        tap(row(requests.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.tv_refuse_join));
        tap(dialog().findViewById(R.id.btn_pos));
        // The applicant's status becomes refused, and the list row then shows the refused state.
        waitFor(() -> "refused".equals(zhao.getString("status")));
        waitFor(() -> "已拒绝".equals(text(row(requests.getWindow().getDecorView(), R.id.recycler_view, 0), R.id.tv_status)));
    }
}
