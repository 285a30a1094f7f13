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

import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.config.UrlConfig;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import standin.device.Phone;

/** J31: in a debug build a shake opens the environment switch, which restarts the app on the chosen server. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvironmentSwitchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void releaseCountdown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void shakeInADebugBuildSwitchesTheServer() {
        // the splash countdown is held, so the restarted app sends nothing to the chosen server
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // a debug build on a phone with an accelerometer, started
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags
                |= ApplicationInfo.FLAG_DEBUGGABLE;
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        app.onCreate();
        Phone phone = new Phone().launch();
        Activity splash = phone.top();

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 30})
                .setTimestamp(1).build());
        phone.settle(0.3);
        assertTrue(phone.screen().contains("切换域名"));
        ((ViewGroup) ((ViewGroup) phone.view("custom")).getChildAt(0)).getChildAt(1).performClick();
        phone.tap("button1");

        assertEquals("http://alpha-api.videoapp.example/", UrlConfig.apiBaseUrl);
        assertEquals(InitActivity.class, phone.top().getClass());
        assertNotSame(splash, phone.top());
    }
}
