/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): the push configuration. The app's builder call enables no vendor push
 * channel, so there is nothing to configure.
 */
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    private EMPushConfig() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public EMPushConfig build() {
            return new EMPushConfig();
        }
    }
}
