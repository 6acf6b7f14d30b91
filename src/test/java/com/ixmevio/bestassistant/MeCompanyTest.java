/*
 * Runs the Me tab's company screens end to end under Robolectric. Each test seeds the backend
 * store with a company, a member and any extra rows, then logs in through the Me tab. It clicks
 * through the real activities and checks either the views' text or the rows the store holds
 * afterwards. Login, clicking, typing, waiting and moving to the next screen come from the test
 * base and from MeTest. Rows a screen reads must be inserted before that screen starts, so several
 * tests start a fresh MainActivity after inserting.
 */
package com.ixmevio.bestassistant;

import static com.ixmevio.bestassistant.MeTest.PHONE;
import static com.ixmevio.bestassistant.MeTest.confirm;
import static com.ixmevio.bestassistant.MeTest.logInToMe;
import static com.ixmevio.bestassistant.MeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.CompanyActivity;
import com.ixmevio.bestassistant.activity.CompanyIndexActivity;
import com.ixmevio.bestassistant.activity.ConfirmWebLoginActivity;
import com.ixmevio.bestassistant.activity.EditCompanyAcitvity;
import com.ixmevio.bestassistant.activity.LoginActivity;
import com.ixmevio.bestassistant.activity.MainActivity;
import com.ixmevio.bestassistant.activity.RecommendActivity;
import com.ixmevio.bestassistant.activity.VipActivity;
import com.ixmevio.bestassistant.activity.VipInfoActivity;
import com.ixmevio.bestassistant.activity.WebLoginActivity;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's company, VIP, sharing and web login screens, through the real screens against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MeCompanyTest extends AppTestBase {

    /**
     * Stores a picture row linked to the company by its id. The kind value keeps company pictures
     * apart from product pictures. Returns what the store's insert gives back, which the edit test
     * later compares with the table's first row.
     */
    JSONObject image(JSONObject company, String kind, String address) {
        JSONObject img = new JSONObject();
        img.put("companyid", company.getString("id"));
        img.put("kind", kind);
        img.put("address", address);
        return backend.store.insert("companyimgs", img);
    }

    @Test
    public void vipStatusFromTheServerAndItsScreens() {
        member(company(), "张三", PHONE);
        MainActivity main = logInToMe(PHONE);
        waitFor(() -> text(main, R.id.tv_vip_name).equals("非会员"));// the back office has stored no membership
        click(main, R.id.ll_vip_statue);
        // With no membership row, the info screen counts zero people.
        assertEquals("(共0人)", text(next(main, VipInfoActivity.class), R.id.tv_vip_num));

        // the back office's formal membership, shown at the next start
        JSONObject formal = new JSONObject();
        // The row is keyed by the logged-in user's company id, so it belongs to the company the
        // test created.
        formal.put("companyid", SPUtil.getUser().getData().getCompanyid());
        formal.put("typename", "正式会员");
        formal.put("endtime", "2029-06-30");
        formal.put("personnum", 10);
        backend.store.insert("vips", formal);
        MainActivity member = start(MainActivity.class);
        // waitFor is used because the status reaches the new main screen only after its request
        // returns.
        waitFor(() -> text(member, R.id.tv_vip_date).equals("2029-06-30"));
        assertEquals("正式会员", text(member, R.id.tv_vip_name));
        click(member, R.id.ll_vip_statue);
        VipInfoActivity info = next(member, VipInfoActivity.class);
        assertEquals("测试公司", text(info, R.id.tv_company_name));
        assertEquals("(共10人)", text(info, R.id.tv_vip_num));
        assertEquals("有效期至:2029-06-30", text(info, R.id.tv_vip_content));

        // bought modules make it a module membership, shown at the next start
        JSONObject module = new JSONObject();
        module.put("companyid", SPUtil.getUser().getData().getCompanyid());
        module.put("modulename", "客户管理");
        module.put("endtime", "2030-01-01");
        module.put("personnum", 20);
        backend.store.insert("vipmodules", module);
        MainActivity again = start(MainActivity.class);
        // The formal row is still stored, yet the module row wins. The date field joins the module
        // name and end date with a space, and the count becomes 20 instead of 10.
        waitFor(() -> text(again, R.id.tv_vip_date).equals("客户管理 2030-01-01"));
        click(again, R.id.ll_vip_statue);
        VipInfoActivity modules = next(again, VipInfoActivity.class);
        assertEquals("(共20人)", text(modules, R.id.tv_vip_num));
        // Module details use full-width colons and a line break, unlike the formal membership's
        // single line.
        assertEquals("模块名称：客户管理\n有效期至：2030-01-01", text(modules, R.id.tv_vip_content));

        // Goes back to the first main screen, still alive, to open the VIP screen. Its right-hand
        // action starts a dial intent rather than placing a call.
        click(main, R.id.ll_vip);
        VipActivity vip = next(main, VipActivity.class);
        click(vip, R.id.tv_right);
        assertEquals(Intent.ACTION_DIAL, shadowOf(vip).getNextStartedActivity().getAction());
    }

    @Test
    public void ownerEditsTheCompanyHomePage() throws Exception {
        JSONObject company = company();
        // authtype 1 marks this member as the owner, the role that may edit and disband the
        // company.
        member(company, "张三", PHONE).put("authtype", 1);
        // One company picture and one product picture are stored. The edit step keeps the first
        // and deletes the second.
        JSONObject kept = image(company, "company", "upload/office.png");
        image(company, "product", "upload/old-product.png");
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_company);
        CompanyActivity companyScreen = next(main, CompanyActivity.class);
        assertEquals("公司编号:100001", text(companyScreen, R.id.tv_company_code));
        click(companyScreen, R.id.ll_company);
        CompanyIndexActivity index = next(companyScreen, CompanyIndexActivity.class);
        waitFor(() -> text(index, R.id.tv_company_name).equals("测试公司"));
        // The banner's first child holds the picture views, which fill in only after loading,
        // hence the wait below.
        android.view.ViewGroup pictures = (android.view.ViewGroup) ((android.view.ViewGroup) index.findViewById(R.id.banner_company)).getChildAt(0);
        waitFor(() -> pictures.getChildCount() > 0);
        assertTrue(pictures.getChildAt(0).performClick());//a picture opens the preview
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        click(index, R.id.tv_right);//编辑
        EditCompanyAcitvity edit = next(index, EditCompanyAcitvity.class);
        RecyclerView products = edit.findViewById(R.id.recyclerview_product);
        // The product grid shows two children: the one stored product picture and the add cell.
        waitFor(() -> products.getChildCount() == 2);//the stored picture and "+"
        type(edit, R.id.et_company_desc, "一家做测试的公司");
        // Deletes that only stored product picture.
        products.getChildAt(0).findViewById(R.id.ll_del).performClick();
        // a new company picture from the picker, next to the stored one
        File pic = new File(app().getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // The file holds just a PNG signature, enough to be uploaded by path. The later
            // picture test writes a real bitmap because there the drawn pixels matter.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        RecyclerView companyGrid = edit.findViewById(R.id.recyclerview_company);
        // The company grid's last cell is the add cell. Clicking it starts the picker for a
        // result, which the next lines answer.
        companyGrid.getChildAt(companyGrid.getChildCount() - 1).findViewById(R.id.imageview).performClick();
        Intent picked = new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, new ArrayList<>(List.of(pic.getPath())));
        // Answers the pending picker request with the file's path under PictureSelector's key, as
        // if the user had chosen it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        click(edit, R.id.bt_edit_company);
        // The edit screen finishes once saving completes, so the store is checked only after that.
        waitFor(edit::isFinishing);

        assertEquals("一家做测试的公司", company.getString("companydesc"));
        List<JSONObject> images = backend.store.table("companyimgs");
        // Two stored pictures, minus the deleted product picture, plus the new upload, leaves two.
        assertEquals(2, images.size());//the product picture is gone
        assertEquals(kept, images.get(0));
        // The stored address keeps the picked file's name at its end.
        assertTrue(images.get(1).getString("address").endsWith("team.png"));
    }

    @Test
    public void disbandingTheCompanyLogsOutForGood() {
        JSONObject testCompany = company();
        member(testCompany, "李四", "13800000002");
        MainActivity member = logInToMe("13800000002");
        click(member, R.id.ll_company);
        CompanyActivity memberCompany = next(member, CompanyActivity.class);
        // A member without authtype 1 is not shown the disband card.
        assertFalse(memberCompany.findViewById(R.id.card_view_unbind).isShown());
        // Empties the saved user so the owner's login below starts logged out.
        SPUtil.put("user_info", "");

        member(testCompany, "张三", PHONE).put("authtype", 1);
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_company);
        CompanyActivity company = next(main, CompanyActivity.class);
        click(company, R.id.ll_unbind_company);
        confirm();
        // Disbanding needs both dialogs confirmed; one alone would leave the company stored.
        confirm();//the second "really?" dialog
        waitFor(company::isFinishing);
        // The company row and both its members' rows are gone from the store.
        assertTrue(backend.store.table("companies").isEmpty());
        assertTrue(backend.store.table("users").isEmpty());
        next(company, LoginActivity.class);
        // the login screen stays: the dead company's user is no longer stored
        assertNull(SPUtil.getUser());
        // A freshly started login screen does not finish, so it does not skip ahead to the main
        // screen.
        assertFalse(start(LoginActivity.class).isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUploadedCompanyPictureIsDrawnFromTheBackendWhenTheHomePageOpensAgain() throws Exception {
        member(company(), "张三", PHONE).put("authtype", 1);
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_company);
        CompanyActivity companyScreen = next(main, CompanyActivity.class);
        click(companyScreen, R.id.ll_company);
        CompanyIndexActivity index = next(companyScreen, CompanyIndexActivity.class);
        click(index, R.id.tv_right);//编辑
        EditCompanyAcitvity edit = next(index, EditCompanyAcitvity.class);
        waitFor(() -> text(edit, R.id.et_company_name).equals("测试公司"));
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // A single solid colour means any scaling or cropping still leaves that colour at every
        // pixel.
        picture.eraseColor(0xff3366cc);
        File pic = new File(app().getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((RecyclerView) edit.findViewById(R.id.recyclerview_company)).getChildAt(0).findViewById(R.id.imageview).performClick();//"+"
        // With no stored company pictures, the grid's only child is the add cell.
        Intent picked = new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, new ArrayList<>(List.of(pic.getPath())));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        click(edit, R.id.bt_edit_company);
        waitFor(edit::isFinishing);

        // Reopens the home page from the company screen still underneath, so the picture now comes
        // back from the backend.
        click(companyScreen, R.id.ll_company);
        CompanyIndexActivity again = next(companyScreen, CompanyIndexActivity.class);
        android.view.ViewGroup pictures = (android.view.ViewGroup) ((android.view.ViewGroup) again.findViewById(R.id.banner_company)).getChildAt(0);
        waitFor(() -> pictures.getChildCount() > 0 && ((ImageView) pictures.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) pictures.getChildAt(0)).getDrawable()).getBitmap();
        // Samples the centre of whatever size was drawn. For example, a 30 by 20 bitmap is sampled
        // at (15, 10), which holds the fill colour however the banner cropped it.
        assertEquals(0xff3366cc, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));//the uploaded picture, cropped to the banner
    }

    @Test
    public void recommendShowsAndSharesTheDownloadLink() {
        member(company(), "张三", PHONE);
        // Two Android versions are stored. The test expects the higher versioncode, 2, to supply
        // the download link.
        for (int code = 1; code <= 2; code++) { // the Android versions the back office published
            JSONObject v = new JSONObject();
            v.put("platform", "0");
            v.put("versioncode", code);
            v.put("address", "http://assistant.example/download/v" + code + ".apk");
            backend.store.insert("versions", v);
        }
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_recommend);
        RecommendActivity recommend = next(main, RecommendActivity.class);
        String url = "http://assistant.example/download/v2.apk";
        // The logged-in user's data carries the latest version's download address.
        assertEquals(url, SPUtil.getUser().getData().getAndroidDownloadUrl());
        Bitmap code = ((BitmapDrawable) ((ImageView) recommend.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // A one-element array lets the anonymous callback hand its result back to the test.
        String[] scanned = new String[1];
        CaptureFragment scanner = new CaptureFragment();
        scanner.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                scanned[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        // Decoding the displayed QR image with the real scanner proves it encodes that address.
        scanner.scan(code);
        assertEquals(url, scanned[0]);

        click(recommend, R.id.bt_recommend);
        Intent chooser = shadowOf(recommend).getNextStartedActivity();
        // The share intent travels inside the chooser under EXTRA_INTENT, and its text ends with
        // the address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void webLoginByScanningTheWebPagesCode() {
        member(company(), "张三", PHONE);
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_login_website);
        WebLoginActivity web = next(main, WebLoginActivity.class);
        // The scanner fragment sits in the screen's container and is fed bitmaps directly instead
        // of camera frames.
        CaptureFragment scanner = (CaptureFragment) web.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // A blank image decodes to nothing and gives the parse-failure toast. Readable text that
        // is not a login code gives the wrong-code toast instead.
        scanner.scan(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("解析失败", latestToast());
        scanner.scan(CodeUtils.createImage("not a login code", 300, 300, null));
        assertEquals("二维码错误", latestToast());

        // Asks the backend for a fresh, valid web login code to encode.
        String code = backend.issueWebCode();
        scanner.scan(CodeUtils.createImage(code, 300, 300, null));
        while (shadowOf(web).peekNextStartedActivity() == null) {// zxing finds no code in about one picture in 200: the web page is refreshed
            code = backend.issueWebCode();
            scanner.scan(CodeUtils.createImage(code, 300, 300, null));
        }
        Intent intent = shadowOf(web).getNextStartedActivity();
        // The confirm screen is built from the intent the scan started, so it carries the scanned
        // code.
        ConfirmWebLoginActivity confirm = Robolectric.buildActivity(ConfirmWebLoginActivity.class, intent).setup().get();
        click(confirm, R.id.bt_confirm_login);
        waitFor(confirm::isFinishing);
        // Confirming also finishes the scanning screen behind it.
        assertTrue(web.isFinishing());
        JSONObject row = backend.store.first("webcodes", "code", code);
        assertEquals("confirmed", row.getString("status"));

        // a used code is refused and the confirm screen closes
        ConfirmWebLoginActivity again = Robolectric.buildActivity(ConfirmWebLoginActivity.class, intent).setup().get();
        // A second screen built from the same intent sends the already confirmed code, which the
        // backend refuses with the expired-code toast.
        click(again, R.id.bt_confirm_login);
        waitFor(again::isFinishing);
        assertEquals("二维码已失效,请刷新网页后重新扫描", latestToast());
        ConfirmWebLoginActivity cancel = Robolectric.buildActivity(ConfirmWebLoginActivity.class, intent).setup().get();
        // Cancelling closes the screen at once, with no backend call to wait for.
        click(cancel, R.id.rl_cancel);
        assertTrue(cancel.isFinishing());
    }
}
