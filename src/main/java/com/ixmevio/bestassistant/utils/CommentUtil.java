/*
 * Static helpers for an Android UI: a single reusable toast, click throttling, dialing, clipboard,
 * recursive file delete and size, unit and version lookups, and dialog builders. The picker
 * methods share one flow: parse the current text into a Calendar (falling back to now), show
 * system date/time dialogs, format the choice, and hand it to a View.OnClickListener through
 * callBack, which puts it in the tag of a throwaway View. Chained pickers open the next dialog
 * only from the previous one's set callback, so cancelling any step ends the chain without calling
 * the listener.
 */
package com.ixmevio.bestassistant.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.utils.http.MD5Utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具: 提示、跳转、电话、剪贴板、文件、尺寸、版本, 以及输入框和各种选择器对话框。
 * 选择器把选中的值放在回调View的tag里: 序号(Integer)、日期(String)或时间段(HashMap: starttime, endtime)
 */
public class CommentUtil {

    /**
     * Shared by every caller; it is created from App.instance so the toast does not hold on to an
     * Activity.
     */
    private static Toast toast;

    /**
     * 只保留一个Toast, 新的提示替换旧的
     */
    public static void showSingleToast(String message) {
        // Cancelling the previous toast first means rapid calls show only the newest message
        // instead of queuing them.
        if (toast != null) toast.cancel();
        toast = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * 一秒内的重复点击只响应第一次
     */
    public static void preventRepeatedClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Kept per listener object, so each view throttles on its own; starting at 0 lets the
            // first click through.
            private long lastClick = 0;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Measured from the last accepted click: taps at 0 ms, 600 ms and 1200 ms run,
                // drop, run, since 600 < 1000 and 1200 - 0 >= 1000.
                if (now - lastClick < 1000) return;
                lastClick = now;
                listener.onClick(v);
            }
        });
    }

    public static String MD5(String str) {
        return MD5Utils.encrypt(str);
    }

    /**
     * 应用的文件根目录
     */
    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used instead.
        return dir != null ? dir : context.getFilesDir();
    }

    public static void callPhoneTel(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 拨打客服电话
     */
    public static void callCustomTel(Context context) {
        callPhoneTel(context, context.getString(R.string.custom_tel));
    }

    public static void copayText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        // Children go first because a directory deletes only when empty; listFiles returns null
        // for a plain file, which ends the recursion. Results of delete are ignored, so a failed
        // delete is not reported.
        if (children != null) for (File child : children) deleteFile(child);
        file.delete();
    }

    /**
     * 文件或目录的大小, 单位M
     */
    public static double getDirSize(File file) {
        // A missing path counts as 0 MB.
        if (!file.exists()) return 0;
        File[] children = file.listFiles();
        // A plain file: bytes to megabytes, e.g. 3,145,728 bytes / 1024 / 1024 = 3.0.
        if (children == null) return file.length() / 1024.0 / 1024.0;
        double size = 0;
        for (File child : children) size += getDirSize(child);
        return size;
    }

    public static String doubleNumberFormat(double number) {
        // Locale.CHINA keeps '.' as the decimal point whatever the device locale; 1.5 becomes
        // "1.50".
        return String.format(Locale.CHINA, "%.2f", number);
    }

    public static float dpToPx(float dp) {
        // Multiplies by screen density without rounding, e.g. 16 dp at density 3.0 gives 48.0 px,
        // and at 1.5 gives 24.0.
        return dp * App.instance.getResources().getDisplayMetrics().density;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package name is not expected to fail, so the checked
            // exception becomes an unchecked one and callers need no try.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getAppVersionName() {
        return getPackageInfo(App.instance).versionName;
    }

    /**
     * 新版本提示, 确定后在浏览器中下载; 强制更新时不能取消
     */
    public static void updateVersion(final Activity activity, String appName, String content, final String url, boolean isForce) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                .setTitle(appName + "发现新版本")
                .setMessage(content)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", null);
        if (!isForce) builder.setNegativeButton("以后再说", null);
        // getButton returns the button only after show(), so the click listener has to be replaced
        // after this line; a builder listener would dismiss the dialog on every tap.
        final android.app.AlertDialog dialog = builder.show();
        // A forced update stays open after the tap, so the app is not used without it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // Each tap on a forced dialog opens the url again.
                if (!isForce) dialog.dismiss();
            }
        });
    }

    /**
     * 会员提示: 该功能需要开通会员
     */
    public static void showVipDialog(Context context) {
        new android.app.AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("该功能需要开通会员后使用")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 单行输入框, 确定时把对话框的内容View(含et_first_content)交给listener
     */
    public static void showInputDialog(Context context, String title, String hint, String text, View.OnClickListener listener) {
        // Passing null for hint2 hides the second field, so listeners should read only
        // et_first_content.
        showInputDialog(context, title, hint, text, null, null, listener);
    }

    /**
     * 两行输入框(et_first_content, et_second_content); hint2为null时只有一行
     */
    public static void showInputDialog(Context context, String title, String hint1, String text1,
                                       String hint2, String text2, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        final View view = View.inflate(context, R.layout.dialog_input, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        EditText first = view.findViewById(R.id.et_first_content);
        first.setHint(hint1);
        first.setText(text1);
        EditText second = view.findViewById(R.id.et_second_content);
        if (hint2 == null) {
            second.setVisibility(View.GONE);
        } else {
            second.setHint(hint2);
            second.setText(text2);
        }
        view.findViewById(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the inflated content view rather than the button, so it reads
                // the fields with findViewById; a cancel tap never reaches it.
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private static void callBack(Context context, Object value, View.OnClickListener listener) {
        // A fresh unattached View carries the value in its tag; listeners cast v.getTag() to
        // Integer, String or HashMap according to the picker they opened.
        View view = new View(context);
        view.setTag(value);
        listener.onClick(view);
    }

    /**
     * 单选列表, tag为选中的序号
     */
    public static void showSingleOptsPickerView(final Context context, List<String> data, int selected, final View.OnClickListener listener) {
        new android.app.AlertDialog.Builder(context)
                .setSingleChoiceItems(data.toArray(new String[0]), selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callBack(context, which, listener);
                    }
                })
                .show();
    }

    private static Calendar parse(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Empty or unparsable text leaves the calendar at now, e.g. "abc" opens the picker on the
        // current date or time.
        if (!TextUtils.isEmpty(text)) {
            try {
                // A new SimpleDateFormat per call, since that class is not thread-safe to share;
                // parse reads a leading match and ignores any text after it.
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
            } catch (ParseException ignored) {
                // 不是该格式时从现在开始选
            }
        }
        return calendar;
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    private static void pickDate(Context context, String current, final OnPicked onPicked) {
        // Calendar and DatePicker both count months from 0, so get(MONTH) and the month argument
        // pass through with no +1.
        final Calendar c = parse(current, "yyyy-MM-dd");
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // set(year, month, day) leaves the hour and minute as parsed, so the date-time
                // picker starts its clock at 00:00 after a parsed date and at the current time
                // after a fallback.
                c.set(year, month, day);
                onPicked.picked(c);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Lets one dialog's set callback start the next step while passing along the chosen Calendar.
     */
    private interface OnPicked {
        void picked(Calendar calendar);
    }

    /**
     * 日期选择, tag为yyyy-MM-dd
     */
    public static void showDatePickerView(final Context context, String current, final View.OnClickListener listener) {
        pickDate(context, current, new OnPicked() {
            @Override
            public void picked(Calendar c) {
                callBack(context, format(c, "yyyy-MM-dd"), listener);
            }
        });
    }

    /**
     * 时间选择, tag为HH:mm
     */
    public static void showTimePickerView(final Context context, String current, final View.OnClickListener listener) {
        final Calendar c = parse(current, "HH:mm");
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                // The true flag on the dialog gives 24-hour mode, and the format zero-pads, e.g.
                // hour 9 minute 5 becomes "09:05".
                callBack(context, format(c, "HH:mm"), listener);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    /**
     * 先选日期再选时间, tag为yyyy-MM-dd HH:mm
     */
    public static void showDateTimePickerView(final Context context, String current, final View.OnClickListener listener) {
        pickDate(context, current, new OnPicked() {
            @Override
            public void picked(final Calendar c) {
                // Opens only after a date is set, starting from that date's hour and minute;
                // cancelling the date dialog means no time dialog and no callback.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        c.set(Calendar.MINUTE, minute);
                        callBack(context, format(c, "yyyy-MM-dd HH:mm"), listener);
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /**
     * 时间段选择: 先选开始日期再选结束日期, tag为HashMap(starttime, endtime)
     */
    public static void showSelectPeriodDialog(final Context context, String starttime, final String endtime, final View.OnClickListener listener) {
        pickDate(context, starttime, new OnPicked() {
            @Override
            public void picked(final Calendar start) {
                // The end picker opens only after a start date is set and starts from endtime, or
                // from today when endtime is empty or unparsable.
                pickDate(context, endtime, new OnPicked() {
                    @Override
                    public void picked(Calendar end) {
                        // Both values are yyyy-MM-dd; listeners cast the tag to HashMap and read
                        // the starttime and endtime keys.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("starttime", format(start, "yyyy-MM-dd"));
                        map.put("endtime", format(end, "yyyy-MM-dd"));
                        callBack(context, map, listener);
                    }
                });
            }
        });
    }
}
