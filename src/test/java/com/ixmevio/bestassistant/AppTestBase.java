package com.ixmevio.bestassistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.LoginActivity;
import com.ixmevio.bestassistant.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's tests: the backend replacement on a free loopback port, the app pointed at it,
 * and helpers that drive the real screens.
 */
public abstract class AppTestBase {

    protected Backend backend;

    /** RxJava's io work (the app's requests) in progress: it hands each answer to the main looper before it ends. */
    static final AtomicInteger inFlight = new AtomicInteger();
    static final ExecutorService io = Executors.newCachedThreadPool();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("bestassistant.baseUrl", backend.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            inFlight.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    inFlight.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // the screens of this test stay registered on the default EventBus: the next test starts with a new one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers arrive from RxJava's io thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out; latest toast: " + latestToast(), System.currentTimeMillis() < end);
            pause(10);
        }
    }

    /** Runs the main looper until every request sent so far is answered and its answer handled. */
    protected static void settle() {
        waitFor(() -> {
            if (inFlight.get() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return inFlight.get() == 0;
        });
    }

    /** Stores the company 测试公司 (code 100001) in the backend; returns its row. */
    protected JSONObject company() {
        JSONObject company = new JSONObject(true);
        company.put("companyname", "测试公司");
        company.put("companycode", "100001");
        return backend.store.insert("companies", company);
    }

    /** Stores an active user of the company (password secret1, no head picture) with the given rights; returns its row. */
    protected JSONObject member(JSONObject company, String name, String phone, String... rights) {
        JSONObject u = new JSONObject(true);
        u.put("name", name);
        u.put("phone", phone);
        u.put("password", "secret1");
        u.put("headpic", "");
        u.put("companyid", company.getIntValue("id"));
        u.put("status", "active");
        for (String right : rights) u.put(right, true);
        return backend.store.insert("users", u);
    }

    /** Logs the phone's user in (password secret1) through the login screen; the main screen's start is left queued. */
    protected static LoginActivity logInAs(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account_phone, phone);
        type(login, R.id.et_account_pwd, "secret1");
        click(login, R.id.bt_login);
        waitFor(login::isFinishing);
        return login;
    }

    protected static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the activity; its first answers are in before the test goes on. */
    protected static <T extends Activity> T start(Class<T> clazz) {
        T activity = Robolectric.buildActivity(clazz).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would; its first answers are in before the test goes on. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> clazz) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + clazz.getSimpleName() + ", got " + intent,
                intent != null && clazz.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
