/*
 * Shows the user profile returned by getuserinfo/ and lets the user edit most rows in place.
 * initHttpData calls requestMyInfo, which copies each non-empty field of the reply into its bound
 * TextView. Tapping a row opens a text dialog, a two-choice picker or a date picker from
 * CommentUtil. The chosen value is POSTed to a matching change endpoint, and that request's
 * success handler writes the same value back into the label, so the screen stays current without a
 * reload. The avatar row goes through PictureSelector and onActivityResult instead, and onDestroy
 * asks SPUtil to sync the user info and broadcasts a refresh event.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.MyInfoModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound TextViews are more than display: most edit dialogs prefill from the label's current
 * text, so whatever a label shows is treated as the current value. Only the urgent contact and the
 * picker indexes keep separate state in fields.
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.tv_name)
    TextView       tv_name;
    @BindView(R.id.tv_sexname)
    TextView       tv_sexname;
    @BindView(R.id.tv_department_position)
    TextView       tv_department_position;
    @BindView(R.id.tv_work_no)
    TextView       tv_work_no;
    @BindView(R.id.tv_phone_num)
    TextView       tv_phone_num;
    @BindView(R.id.tv_email)
    TextView       tv_email;
    @BindView(R.id.tv_address)
    TextView       tv_address;
    @BindView(R.id.tv_birth)
    TextView       tv_birth;
    @BindView(R.id.tv_birthplace)
    TextView       tv_birthplace;
    @BindView(R.id.tv_nationality)
    TextView       tv_nationality;
    @BindView(R.id.tv_identitynum)
    TextView       tv_identitynum;
    @BindView(R.id.tv_marital)
    TextView       tv_marital;
    @BindView(R.id.tv_childstatusname)
    TextView       tv_childstatusname;
    @BindView(R.id.tv_homeaddress)
    TextView       tv_homeaddress;
    @BindView(R.id.tv_urgentcontact)
    TextView       tv_urgentcontact;
    @BindView(R.id.tv_entrytime)
    TextView       tv_entrytime;
    @BindView(R.id.tv_graduationtime)
    TextView       tv_graduationtime;

    /**
     * Indexes into the two-entry lists built in onViewClicked: 0 is the first entry and 1 the
     * second. Each starts at 0 and keeps the last value set, which is reused to preselect the
     * picker when its label is empty.
     */
    private int    sexDefault            = 0;
    private int    maritalDefault        = 0;
    private int    childDefault          = 0;
    /**
     * Kept apart from tv_urgentcontact because that label shows name and phone joined by a space,
     * while the two-field dialog needs each part on its own. Set by requestMyInfo and again after
     * a successful requestChangeUrgentcontact; both stay null until the profile reply arrives.
     */
    private String urgentcontactname;
    private String urgentcontactphone;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        setMyTitle("个人信息");
    }

    @Override
    protected void initHttpData() {
        requestMyInfo();
    }

    private void requestMyInfo() {
        // No parameters are sent; the whole reply is parsed into MyInfoModel and read through
        // getData in onSucceed.
        String         path   = "getuserinfo/";
        Map<String, String> params = new HashMap<>();
        HttpUtils.POST(path, params, MyInfoModel.class, new Callback<MyInfoModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, MyInfoModel model) {
                // Every block below follows one rule: a field only overwrites its view when it is
                // neither null nor empty, so missing values keep the text the layout already
                // shows.
                MyInfoModel.DataBean data = model.getData();
                //头像
                String headpic = data.getHeadpic();
                // headpic is appended to Api.getBaseUrl(), so the server sends it relative to that
                // base. The default portrait covers both the loading state and a failed load; with
                // no headpic at all, Glide is not called and the layout's own image stays.
                if (!TextUtils.isEmpty(headpic)) {
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.default_user_portrait)
                            .placeholder(R.drawable.default_user_portrait);
                    Glide.with(MyInfoActivity.this)
                            .load(Api.getBaseUrl() + headpic)
                            .apply(options).into(head_img);
                }
                //姓名
                String name = data.getName();
                if (!TextUtils.isEmpty(name)) {
                    tv_name.setText(name);
                }
                //性别
                String sexname = data.getSexname();
                if (!TextUtils.isEmpty(sexname)) {
                    tv_sexname.setText(sexname);
                }
                //部门  职位
                String departmentname = data.getDepartmentname();
                String position       = data.getPosition();
                // Joins department and position with one space. For example, department "Sales"
                // with position "Lead" gives "Sales Lead"; only "Lead" gives "Lead"; only "Sales"
                // gives "Sales " with a trailing space. When both are empty the label is left
                // untouched.
                String zhiwei         = "";
                if (!TextUtils.isEmpty(departmentname)) {
                    zhiwei = departmentname + " ";
                }
                if (!TextUtils.isEmpty(position)) {
                    zhiwei += position;
                }
                if (!TextUtils.isEmpty(zhiwei)) {
                    tv_department_position.setText(zhiwei);
                }
                //员工号
                String workno = data.getWorkno();
                if (!TextUtils.isEmpty(workno)) {
                    tv_work_no.setText(workno);
                }
                //手机
                String phone = data.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // The phone label carries a fixed prefix in front of the number, unlike the
                    // other labels that show the raw value. This label is never read back as a
                    // dialog prefill, since the phone row opens a separate screen.
                    tv_phone_num.setText("手机 " + phone);
                }
                //邮箱
                String email = data.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    tv_email.setText(email);
                }
                //地址
                String address = data.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    tv_address.setText(address);
                }
                //生日
                String birthday = data.getBirthday();
                if (!TextUtils.isEmpty(birthday)) {
                    tv_birth.setText(birthday);
                }
                //籍贯
                String birthplace = data.getBirthplace();
                if (!TextUtils.isEmpty(birthplace)) {
                    tv_birthplace.setText(birthplace);
                }
                //民族
                String nationalityname = data.getNationalityname();
                if (!TextUtils.isEmpty(nationalityname)) {
                    tv_nationality.setText(nationalityname);
                }
                //身份证号
                String identitynum = data.getIdentitynum();
                if (!TextUtils.isEmpty(identitynum)) {
                    tv_identitynum.setText(identitynum);
                }
                //婚姻状态
                String maritalstatusname = data.getMaritalstatusname();
                if (!TextUtils.isEmpty(maritalstatusname)) {
                    tv_marital.setText(maritalstatusname);
                }
                //小孩
                String childstatusname = data.getChildstatusname();
                if (!TextUtils.isEmpty(childstatusname)) {
                    tv_childstatusname.setText(childstatusname);
                }
                //家庭住址
                String homeaddress = data.getHomeaddress();
                if (!TextUtils.isEmpty(homeaddress)) {
                    tv_homeaddress.setText(homeaddress);
                }
                //紧急联系人
                urgentcontactname = data.getUrgentcontactname();
                urgentcontactphone = data.getUrgentcontactphone();
                String jinjilxr = "";
                if (!TextUtils.isEmpty(urgentcontactname)) {
                    jinjilxr = urgentcontactname + " ";
                }
                if (!TextUtils.isEmpty(urgentcontactphone)) {
                    jinjilxr = jinjilxr + urgentcontactphone;
                }
                if (!TextUtils.isEmpty(jinjilxr)) {
                    tv_urgentcontact.setText(jinjilxr);
                }
                //入职时间
                String entrytime = data.getEntrytime();
                if (!TextUtils.isEmpty(entrytime)) {
                    tv_entrytime.setText(entrytime);
                }
                //毕业时间
                String graduationtime = data.getGraduationtime();
                if (!TextUtils.isEmpty(graduationtime)) {
                    tv_graduationtime.setText(graduationtime);
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.ll_head, R.id.ll_name, R.id.ll_sex, R.id.ll_email, R.id.ll_address, R.id.ll_birth,
            R.id.ll_birthplace, R.id.ll_child, R.id.ll_identitynum, R.id.ll_homeaddress,
            R.id.ll_urgentcontact, R.id.ll_entrytime, R.id.ll_maritals, R.id.ll_nationality,
            R.id.ll_graduationtime, R.id.ll_phone})
    public void onViewClicked(View view) {
        // Text rows use showInputDialog, sex, marital and child rows use showSingleOptsPickerView,
        // date rows use showDatePickerView, and the avatar and phone rows leave this activity's
        // dialogs entirely. Each listener receives the dialog's view and only sends a request;
        // labels change later in the request's success handler.
        switch (view.getId()) {
            case R.id.ll_head:
                showImagePicker();
                break;
            case R.id.ll_name:
                // The dialog is prefilled with the trimmed label text. The listener finds
                // et_first_content inside the view it is given, trims what was typed and sends it
                // as is, including an empty string.
                CommentUtil.showInputDialog(this, "", "姓名", tv_name.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   name             = et_first_content.getText().toString().trim();
                        requestChangeName(name);
                    }
                });
                break;
            case R.id.ll_sex:
                // Preselects the picker from the current label: "男" maps to index 0 and any other
                // non-empty text maps to 1. For example, a label of "女" sets sexDefault to 1, so
                // the picker opens on the second entry; an empty label keeps the previous
                // sexDefault.
                final String       sexname = tv_sexname.getText().toString().trim();
                if (!TextUtils.isEmpty(sexname)) {
                    if ("男".equals(sexname)) {
                        sexDefault = 0;
                    } else {
                        sexDefault = 1;
                    }
                }
                final List<String> sex     = new ArrayList<>();
                sex.add("男");
                sex.add("女");
                CommentUtil.showSingleOptsPickerView(this, sex, sexDefault, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker puts the chosen index in the view's tag; the cast unboxes it,
                        // so a missing tag would throw here. The index is sent as "0" or "1", and
                        // the matching list entry becomes the label text on success. Choosing
                        // index 0 sends "0" and later shows "男".
                        sexDefault = (int) v.getTag();
                        requestChangeSex(sexDefault == 0 ? "0" : "1", sex.get(sexDefault));
                    }
                });
                break;
            case R.id.ll_email:
                // Same dialog pattern as the name row, here sending the trimmed email through
                // requestChangeEmail.
                CommentUtil.showInputDialog(this, "", "邮箱", tv_email.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   email            = et_first_content.getText().toString().trim();
                        requestChangeEmail(email);
                    }
                });
                break;
            case R.id.ll_address:
                CommentUtil.showInputDialog(this, "", "地址", tv_address.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   address          = et_first_content.getText().toString().trim();
                        requestChangeAddress(address);
                    }
                });
                break;
            case R.id.ll_birth:
                // Prefilled with the current birth label text. The picker hands back the chosen
                // date as a String in the view's tag, and that exact string is both sent and, on
                // success, shown.
                CommentUtil.showDatePickerView(this, tv_birth.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = (String) v.getTag();
                        requestChangeBirth(date);
                    }
                });
                break;
            case R.id.ll_birthplace:
                // Same text dialog pattern as the name row, feeding requestChangeBirthPlace.
                CommentUtil.showInputDialog(this, "", "籍贯", tv_birthplace.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   birthplace       = et_first_content.getText().toString().trim();
                        requestChangeBirthPlace(birthplace);
                    }
                });
                break;
            case R.id.ll_nationality:
                // Same text dialog pattern, feeding requestChangeNationality with the trimmed
                // entry.
                CommentUtil.showInputDialog(this, "", "民族", tv_nationality.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   nationality      = et_first_content.getText().toString().trim();
                        requestChangeNationality(nationality);
                    }
                });
                break;
            case R.id.ll_identitynum:
                // Same text dialog pattern; the identity number is trimmed but otherwise sent
                // unchanged.
                CommentUtil.showInputDialog(this, "", "身份证号", tv_identitynum.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   identitynum      = et_first_content.getText().toString().trim();
                        requestChangeIdentitynum(identitynum);
                    }
                });
                break;
            case R.id.ll_maritals:
                // Only the exact text "未婚" maps to index 0; any other non-empty label, whatever it
                // says, preselects index 1. An empty label keeps the previous maritalDefault.
                final String       marital        = tv_marital.getText().toString().trim();
                if (!TextUtils.isEmpty(marital)) {
                    if ("未婚".equals(marital)) {
                        maritalDefault = 0;
                    } else {
                        maritalDefault = 1;
                    }
                }
                final List<String> maritalsList= new ArrayList<>();
                maritalsList.add("未婚");
                maritalsList.add("已婚");
                CommentUtil.showSingleOptsPickerView(this, maritalsList, maritalDefault, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 is sent as "0" and index 1 as "1"; the list entry at that index
                        // becomes the label text once the server accepts it.
                        maritalDefault = (int) v.getTag();
                        requestChangeMarital(maritalDefault == 0 ? "0" : "1", maritalsList.get(maritalDefault));
                    }
                });
                break;
            case R.id.ll_child:
                // Same mapping as marital status: only "无" selects index 0, any other non-empty
                // label selects 1, and an empty label keeps childDefault.
                final String       child= tv_childstatusname.getText().toString().trim();
                if (!TextUtils.isEmpty(child)) {
                    if ("无".equals(child)) {
                        childDefault = 0;
                    } else {
                        childDefault = 1;
                    }
                }
                final List<String> childs = new ArrayList<>();
                childs.add("无");
                childs.add("有");
                CommentUtil.showSingleOptsPickerView(this, childs, childDefault, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag index is stored back into childDefault before the request, so
                        // the next opening preselects the choice made here even if the request
                        // fails.
                        childDefault = (int) v.getTag();
                        requestChangeChild(childDefault == 0 ? "0" : "1", childs.get(childDefault));
                    }
                });
                break;
            case R.id.ll_homeaddress:
                // Same text dialog pattern, feeding requestChangeHomeaddress.
                CommentUtil.showInputDialog(this, "", "家庭住址", tv_homeaddress.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        String   homeaddress      = et_first_content.getText().toString().trim();
                        requestChangeHomeaddress(homeaddress);
                    }
                });
                break;
            case R.id.ll_urgentcontact:
                // Uses the two-field form of showInputDialog and prefills from the stored fields,
                // not from tv_urgentcontact, because the label holds name and phone joined
                // together. Before the profile reply arrives both prefills are null.
                CommentUtil.showInputDialog(this, "紧急联系人", "名称", urgentcontactname, "手机", urgentcontactphone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // et_first_content holds the name and et_second_content the phone,
                        // matching the order of the "名称" and "手机" labels passed above.
                        EditText et_first_content = (EditText) v.findViewById(R.id.et_first_content);
                        EditText et_second_content = (EditText) v.findViewById(R.id.et_second_content);
                        String   name             = et_first_content.getText().toString().trim();
                        String   phone            = et_second_content.getText().toString().trim();
                        requestChangeUrgentcontact(name, phone);
                    }
                });
                break;
            case R.id.ll_entrytime:
                // Same date picker pattern as the birth row, feeding requestChangeEntrytime.
                CommentUtil.showDatePickerView(this, tv_entrytime.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = (String) v.getTag();
                        requestChangeEntrytime(date);
                    }
                });
                break;
            case R.id.ll_graduationtime:
                // Same date picker pattern, feeding requestChangeGraduationtime.
                CommentUtil.showDatePickerView(this, tv_graduationtime.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = (String) v.getTag();
                        requestChangeGraduationtime(date);
                    }
                });
                break;
            case R.id.ll_phone:
                // The phone number is not edited here; ChangePhoneActivity is opened and nothing
                // in this class updates tv_phone_num when it returns.
                startActivity(ChangePhoneActivity.class);
                break;
        }
    }

    private void showImagePicker() {
        // Opens the gallery for images only, with exactly one selection, camera capture, a
        // circular crop and compression. The request code 188 passed to forResult must match the
        // value checked in onActivityResult, or the picked image is never handled.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)true or false
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns a different result code, and other
        // launched screens may return RESULT_OK under their own request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Guards against an empty result list; with maxSelectNum(1) at most the first
                // entry is used.
                if (selectList.size() > 0) {
                    // getCompressPath depends on compress(true) in showImagePicker; changing the
                    // compression or crop options changes which LocalMedia path holds the final
                    // file.
                    String compressPath = selectList.get(0).getCompressPath();//compressPath  cutPath
                    Logger.i(compressPath);
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.default_user_portrait)
                            .placeholder(R.drawable.default_user_portrait);
                    // The local file is shown at once, before the upload starts, with the same
                    // placeholder and error image as the server-loaded avatar.
                    Glide.with(this)
                            .load(compressPath)
                            .apply(options).into(head_img);
                    requestChangeHead(compressPath);
                }
            }
        }
    }

    /**
     * Uploads the local file as a multipart field named "headpic"; no other form fields are sent.
     * All callbacks are empty, so neither success nor failure changes the avatar shown from the
     * local file.
     */
    private void requestChangeHead(String path) {
        String                      nameUpload    = "changeheadpic/";
        Map<String, String> notImageParams = new HashMap<>();
        Map<String, String> fileParams     = new HashMap<>();
        fileParams.put("headpic", path);
        // The raw Callback has no model class, so onSucceed receives an untyped Object.
        HttpUtils.POST_WHITH_UPLOAD(nameUpload, notImageParams, fileParams, new HashMap<>(), false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * name is final so the anonymous callback can read it. On success it becomes tv_name's text,
     * which is also what the next name dialog prefills from; on other status or failure the old
     * label stays.
     */
    private void requestChangeName(final String name) {
        String              path   = "changename/";
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // This POST overload takes no model class, so the reply is not parsed into a typed model
        // and only the success signal is used.
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_name.setText(name);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the key "email"; on success the submitted value replaces tv_email, and on any other
     * outcome the label keeps its previous text.
     */
    private void requestChangeEmail(final String email) {
        String              path   = "changeemail/";
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_email.setText(email);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the key "address" to changeaddress/; the label only changes once the server reports
     * success.
     */
    private void requestChangeAddress(final String address) {
        String              path   = "changeaddress/";
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_address.setText(address);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the key "birthplace"; tv_birthplace, and with it the next dialog's prefill, only
     * changes on success.
     */
    private void requestChangeBirthPlace(final String birthplace) {
        String              path   = "changebirthplace/";
        Map<String, String> params = new HashMap<>();
        params.put("birthplace", birthplace);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_birthplace.setText(birthplace);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the key "nationality"; the typed text is shown as the nationality label only after
     * success.
     */
    private void requestChangeNationality(final String nationality) {

        String              path   = "changenationality/";
        Map<String, String> params = new HashMap<>();
        params.put("nationality", nationality);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_nationality.setText(nationality);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the key "identitynum"; on success the submitted number replaces tv_identitynum.
     */
    private void requestChangeIdentitynum(final String identitynum) {

        String              path   = "changeidentitynum/";
        Map<String, String> params = new HashMap<>();
        params.put("identitynum", identitynum);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_identitynum.setText(identitynum);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the key "homeaddress"; on success the submitted text replaces the home address label.
     */
    private void requestChangeHomeaddress(final String homeaddress) {

        String              path   = "changehomeaddress/";
        Map<String, String> params = new HashMap<>();
        params.put("homeaddress", homeaddress);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_homeaddress.setText(homeaddress);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends name and phone together under urgentcontactname and urgentcontactphone, so editing one
     * part always resends the other.
     */
    private void requestChangeUrgentcontact(final String username, final String userphone) {

        String              path   = "changeurgentcontact/";
        Map<String, String> params = new HashMap<>();
        params.put("urgentcontactname", username);
        params.put("urgentcontactphone", userphone);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // The fields are updated before the label so the next dialog prefills with what
                // was just saved. The label is rebuilt with the same join rule as requestMyInfo,
                // so clearing both parts leaves the old text in tv_urgentcontact even though the
                // fields are now empty.
                urgentcontactname = username;
                urgentcontactphone = userphone;
                String jinjilxr = "";
                if (!TextUtils.isEmpty(urgentcontactname)) {
                    jinjilxr = urgentcontactname + " ";
                }
                if (!TextUtils.isEmpty(urgentcontactphone)) {
                    jinjilxr = jinjilxr + urgentcontactphone;
                }
                if (!TextUtils.isEmpty(jinjilxr)) {
                    tv_urgentcontact.setText(jinjilxr);
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * sex is the picker index as "0" or "1" and is what the server receives; sexname is the
     * matching list entry and is only used for display.
     */
    private void requestChangeSex(final String sex, final String sexname) {

        String              path   = "changesex/";
        Map<String, String> params = new HashMap<>();
        params.put("sex", sex);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_sexname.setText(sexname);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The request key is "maritalstatus", not "marital"; the value is "0" or "1" from the picker
     * index, and maritalname is the text shown on success.
     */
    private void requestChangeMarital(final String marital, final String maritalname) {

        String              path   = "changemarital/";
        Map<String, String> params = new HashMap<>();
        params.put("maritalstatus", marital);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_marital.setText(maritalname);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The request key is "childstatus"; childsvalue is the list entry shown in tv_childstatusname
     * once the change succeeds.
     */
    private void requestChangeChild(final String childstaus, final String childsvalue) {

        String              path   = "changechild/";
        Map<String, String> params = new HashMap<>();
        params.put("childstatus", childstaus);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_childstatusname.setText(childsvalue);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The date string from the picker is sent under "birthday" without reformatting and shown
     * unchanged on success.
     */
    private void requestChangeBirth(final String time) {

        String              path   = "changebirth/";
        Map<String, String> params = new HashMap<>();
        params.put("birthday", time);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_birth.setText(time);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the picker's date string under "entrytime"; tv_entrytime only changes on success.
     */
    private void requestChangeEntrytime(final String time) {

        String              path   = "changeentrytime/";
        Map<String, String> params = new HashMap<>();
        params.put("entrytime", time);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_entrytime.setText(time);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the picker's date string under "graduationtime"; tv_graduationtime only changes on
     * success.
     */
    private void requestChangeGraduationtime(final String time) {

        String              path   = "changegraduationtime/";
        Map<String, String> params = new HashMap<>();
        params.put("graduationtime", time);
        HttpUtils.POST(path, params, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                tv_graduationtime.setText(time);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the sync is started while the activity is still alive.
        // Its result arrives through a listener that never touches this activity's views.
        synchronizeUserInfo();
        super.onDestroy();
    }

    /**
     * Passes a listener to SPUtil.SynchronizeUserInfo: success posts a refresh event on the
     * default EventBus, and failure is ignored, so no other screen hears about a failed sync.
     */
    private void synchronizeUserInfo() {
        SPUtil.SynchronizeUserInfo(new SPUtil.OnSynchronizeResultListener() {
            @Override
            public void onSynchronizeSuccess() {
                // Subscribers to EventBusModel receive the tag "refresh_user_info"; they must
                // check for that exact string to react to edits made on this screen.
                EventBus.getDefault().post(new EventBusModel("refresh_user_info"));
            }

            @Override
            public void onSynchronizeFail() {

            }
        });
    }
}
