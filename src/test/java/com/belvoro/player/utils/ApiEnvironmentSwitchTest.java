package com.belvoro.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import standin.device.Phone;

/** J31: in a debug build a shake opens the environment switch, which restarts the app on the chosen server. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvironmentSwitchTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** ApiEnvironment is a singleton that outlives one test's app: start without it, as a new process does. */
    @Before
    public void newProcess() throws Exception {
        Field instance = ApiEnvironment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void releaseCountdown() {
        RxJavaPlugins.reset();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));

    /** A debug build on a phone with an accelerometer, started. */
    private Phone debugBuild() {
        // the splash countdown is held, so the restarted app sends nothing to the chosen server
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags
                |= ApplicationInfo.FLAG_DEBUGGABLE;
        sensors.addSensor(accelerometer);
        app.onCreate();
        return new Phone().launch();
    }

    private void shake(Phone phone) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 30})
                .setTimestamp(1).build());
        phone.settle(0.3);
        assertTrue(phone.screen().contains("切换域名"));
    }

    @Test
    public void shakeInADebugBuildSwitchesTheServer() {
        Phone phone = debugBuild();
        Activity splash = phone.top();

        shake(phone);
        ((ViewGroup) ((ViewGroup) phone.view("custom")).getChildAt(0)).getChildAt(1).performClick();
        phone.tap("button1");

        assertEquals("http://alpha-api.videoapp.example/", UrlConfig.apiBaseUrl);
        assertEquals(InitActivity.class, phone.top().getClass());
        assertNotSame(splash, phone.top());
    }

    /** The debug build logs the app's requests, and the switch dialog opens the log; with logging off nothing is logged. */
    @Test
    public void theRequestLogListsTheAppsRequestsWhileLoggingIsOn() {
        Phone phone = debugBuild();
        ApiClient.getService().getAboutUs(new RequestModel().getPriParams()).blockingFirst();

        shake(phone);
        phone.tap("button2");
        ListAdapter log = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertTrue(String.valueOf(log.getItem(0)), String.valueOf(log.getItem(0)).startsWith("GET," + UrlConfig.apiBaseUrl));
        assertTrue(String.valueOf(log.getItem(0)), String.valueOf(log.getItem(0)).contains("a=aboutUs"));

        ApiEnvironment.getInstance().setLoggingEnabled(false);
        ApiClient.getService().getAboutUs(new RequestModel().getPriParams()).blockingFirst();
        assertTrue(ApiEnvironment.getInstance().getLogQueue().isEmpty());
    }
}
