/*
 * Debounced click handler for the upgrade row in MasterLinkActivity, created by that activity's
 * view binding; each accepted click calls onLlUpgradeClicked on the activity.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LlUpgradeClickListener extends DebouncingOnClickListener {
    final MasterLinkActivity_ViewBinding binding;
    final MasterLinkActivity activity;

    LlUpgradeClickListener(MasterLinkActivity_ViewBinding binding, MasterLinkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onLlUpgradeClicked();
    }
}
