package com.belvoro.player.activity.usercenter;

import android.content.Intent;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.device.Phone;

/** The phone of a signed-in user (see SignedInUser), showing the member centre tab. */
final class MemberCentre {
    static final String PHONE = "13800000001";

    private MemberCentre() {
    }

    /**
     * Signs PHONE in on the server first, then opens the home screen on its member centre tab.
     */
    static Phone open(ServerRule server) {
        SignedInUser.signIn(server, PHONE);
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_mine");
    }

    /** Lets the phone run until the work on other threads (picker, compress, upload) shows its result, at most ten seconds. */
    static Phone until(Phone phone, BooleanSupplier shown) {
        // 50 rounds of 0.2 seconds give the ten seconds; on timeout it returns anyway, so the
        // caller's assertions are what fail.
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            phone.settle(0.2);
        }
        return phone;
    }
}
