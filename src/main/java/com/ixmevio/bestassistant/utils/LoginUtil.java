/*
 * Static checks for phone, password and code fields that toast the first problem and return false,
 * plus a per-instance 60-second countdown on a code button.
 */
package com.ixmevio.bestassistant.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 账号输入的校验(失败时提示)与获取验证码按钮的倒计时
 */
public class LoginUtil {

    /**
     * One timer per LoginUtil object, so each screen should keep its own instance.
     */
    private CountDownTimer timer;

    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            CommentUtil.showSingleToast("手机号不能为空");
            return false;
        }
        // Exactly eleven digits starting with 1: "12345678901" passes, while ten digits or a
        // leading 2 fail.
        if (!phone.matches("^1\\d{10}$")) {
            CommentUtil.showSingleToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            CommentUtil.showSingleToast("密码不能为空");
            return false;
        }
        return true;
    }

    public static boolean checkPasswordAgain(String password) {
        if (TextUtils.isEmpty(password)) {
            CommentUtil.showSingleToast("请再次输入密码");
            return false;
        }
        return true;
    }

    public static boolean checkSmsCode(String code) {
        if (TextUtils.isEmpty(code)) {
            CommentUtil.showSingleToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码后按钮倒计时60秒, 期间不可点击
     */
    public void startDaoJiShi(final TextView textView) {
        // Cancel any running countdown first so two timers never write to the same button.
        cancelDaojishi();
        textView.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 42,700 ms left shows "42s".
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取验证码");
            }
        };
        timer.start();
    }

    public void cancelDaojishi() {
        // Cancelling does not run onFinish, so the button keeps its disabled state and its
        // countdown text.
        if (timer != null) timer.cancel();
    }
}
