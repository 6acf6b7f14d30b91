/*
 * Exercises the vote and event screens reached from H5SpreadActivity under Robolectric. Each test
 * adds a member with rights, logs in, and submits the empty form once, which must be refused. It
 * then creates an item, checks the list, the detail screen and the stored row, and finally deletes
 * the item. The helpers lay out a RecyclerView before reaching into its rows and count rows only
 * while the list is shown. They also tap buttons of the latest dialog and answer the image picker
 * with a real PNG file.
 */
package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.ActivityDescActivity;
import com.ixmevio.bestassistant.activity.ActivitySpreadActivity;
import com.ixmevio.bestassistant.activity.H5SpreadActivity;
import com.ixmevio.bestassistant.activity.NewActivitySpreadActivity;
import com.ixmevio.bestassistant.activity.NewVoteActivity;
import com.ixmevio.bestassistant.activity.VoteActivity;
import com.ixmevio.bestassistant.activity.VoteDescActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Votes and events (the H5 spread screens): create, list, open, share and delete, against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadTest extends AppTestBase {

    static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measures at 1080 px wide and at most 4000 px high, then lays out, so holders exist for
        // the rows that fit before a row is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static int rows(Activity a) {
        return rows(a.getWindow().getDecorView());
    }

    static int rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        // A hidden list counts as 0 rows, so a wait for rows(...) == 0 passes once the empty state
        // replaces the list.
        return rv.isShown() ? rv.getAdapter().getItemCount() : 0;
    }

    /** Taps a view of a row (the row itself when id is 0). */
    static void tapRow(Activity a, int listId, int row, int id) {
        tapRow(a.getWindow().getDecorView(), listId, row, id);
    }

    static void tapRow(View root, int listId, int row, int id) {
        // Throws if the row has no holder, for instance when it lies beyond the 4000 px laid out,
        // since findViewHolderForAdapterPosition then returns null.
        View item = list(root, listId).findViewHolderForAdapterPosition(row).itemView;
        // performClick returns true only when a click listener handled the tap, so a view without
        // one fails the test.
        assertTrue((id == 0 ? item : item.findViewById(id)).performClick());
        waitFor(() -> true);
    }

    /** Taps a button of the latest dialog. */
    static void dialogTap(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has no view with this id or nothing handles its click.
        assertTrue(d.findViewById(id).performClick());
        waitFor(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the image picker that the activity opened last with one new picture. */
    static void pickImage(Activity a) throws Exception {
        // System.nanoTime gives a fresh file name per call. The 8×8 bitmap is written as a real,
        // decodable PNG.
        File f = new File(app().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Precondition: the activity must have started the picker for a result. Otherwise there is
        // no pending intent and this throws.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The reply carries the single path under PictureSelector.EXTRA_PATHS with RESULT_OK.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, paths));
        waitFor(() -> true);
    }

    @Test
    public void voteIsCreatedListedOpenedSharedAndDeleted() {
        member(company(), "张三", "13800000009", "officevip", "lookshopclear");
        // The main screen started by the login is taken off the queue of started activities.
        shadowOf(logInAs("13800000009")).getNextStartedActivity();//the main screen
        H5SpreadActivity h5 = start(H5SpreadActivity.class);
        click(h5, R.id.ll_vote);
        VoteActivity votes = next(h5, VoteActivity.class);
        waitFor(() -> votes.findViewById(R.id.rl_no_data).isShown());
        assertTrue(rightText(votes, "新建投票").performClick());
        NewVoteActivity create = next(votes, NewVoteActivity.class);
        click(create, R.id.bt_vote);
        // An empty form is refused with a toast asking for the topic.
        assertEquals("请输入投票话题", latestToast());
        type(create, R.id.et_content, "周末团建去哪里");
        ((TextView) create.findViewById(R.id.tv_end_time)).setText("2030-01-01 18:00");
        type(create, R.id.et_op1, "爬山");
        type(create, R.id.et_op2, "露营");
        click(create, R.id.bt_vote);
        // The positive button of the confirmation dialog sends the vote.
        dialogTap(R.id.btn_pos);
        waitFor(create::isFinishing);
        // The list left open underneath picks up the new vote.
        waitFor(() -> rows(votes) == 1);
        tapRow(votes, R.id.recycler_view, 0, 0);
        VoteDescActivity desc = next(votes, VoteDescActivity.class);
        waitFor(() -> text(desc, R.id.tv_opt2).startsWith("露营"));
        assertEquals("2030-01-01 18:00", text(desc, R.id.tv_end_time));
        // Only two options were filled in, so the third option row is hidden.
        assertEquals(View.GONE, desc.findViewById(R.id.ll_op3).getVisibility());
        tapRow(votes, R.id.recycler_view, 0, R.id.tv_share_vote);
        // The share goes through a chooser, whose EXTRA_INTENT holds the share text with a link
        // containing /vote/.
        Intent share = shadowOf(votes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/vote/"));
        tapRow(votes, R.id.recycler_view, 0, R.id.iv_delete);
        dialogTap(R.id.btn_pos);
        waitFor(() -> rows(votes) == 0);
        // Deleting removes the stored row, not only the list row.
        assertTrue(backend.store.table("votes").isEmpty());
    }

    @Test
    public void eventIsCreatedWithImagesAndShowsItsSignUps() throws Exception {
        member(company(), "张三", "13800000009", "officevip", "lookshopclear");
        shadowOf(logInAs("13800000009")).getNextStartedActivity();//the main screen
        H5SpreadActivity h5 = start(H5SpreadActivity.class);
        click(h5, R.id.ll_activity);
        ActivitySpreadActivity events = next(h5, ActivitySpreadActivity.class);
        assertTrue(rightText(events, "新建活动").performClick());
        NewActivitySpreadActivity create = next(events, NewActivitySpreadActivity.class);
        click(create, R.id.bt_create);
        assertEquals("请输入活动标题", latestToast());
        type(create, R.id.et_title, "新品试吃");
        type(create, R.id.et_address, "一号店");
        ((TextView) create.findViewById(R.id.tv_start_time)).setText("2030-01-01 09:00");
        ((TextView) create.findViewById(R.id.tv_end_time)).setText("2030-01-01 17:00");
        // Tapping the first index-image slot opens the image picker that pickImage answers.
        tapRow(create, R.id.recyclerview_index, 0, R.id.imageview);
        pickImage(create);
        pause(1000);//the button ignores a second tap within a second
        click(create, R.id.bt_create);
        dialogTap(R.id.btn_pos);
        waitFor(create::isFinishing);
        waitFor(() -> rows(events) == 1);
        JSONObject stored = backend.store.table("activities").get(0);
        // The one picked picture is stored in the event's index image list.
        assertEquals(1, stored.getJSONArray("indeximglist").size());
        JSONObject signup = new JSONObject();
        signup.put("activityid", stored.getString("id"));
        signup.put("name", "王五");
        signup.put("phone", "13900000000");
        // Added straight to the store and tied to the event by its stored id, so the detail
        // screen's count reads (1).
        backend.store.insert("activitysignups", signup);
        tapRow(events, R.id.recycler_view, 0, 0);
        ActivityDescActivity desc = next(events, ActivityDescActivity.class);
        waitFor(() -> "新品试吃".equals(text(desc, R.id.tv_title)));
        assertEquals("(1)", text(desc, R.id.tv_sign_num));
        assertEquals("一号店", text(desc, R.id.tv_address));
        tapRow(events, R.id.recycler_view, 0, R.id.iv_delete);
        dialogTap(R.id.btn_pos);
        waitFor(() -> rows(events) == 0);
    }

    /** The title bar's right-hand text view with this text. */
    static View rightText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.my_titlebar).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches, ignoring case, any text that contains the string. The
        // first match is returned, and no match throws.
        return found.get(0);
    }
}
