/*
 * Shows an app-upgrade prompt with the new version and its release note, built from a Parcelable
 * AppInfoModel in the fragment arguments. Callers create it through newInstance, can attach
 * confirm and cancel callbacks, and then show it. Once the base class has bound the views, it
 * reads the arguments, wires the button helpers and fills the text. When asked, it records the
 * time the prompt was shown in a ConfigStore.
 */
package com.belvoro.player.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.utils.ConfigStore;

public class AppUpgradeDiglog extends BaseDialogFragment {

    /**
     * Tag string for the FragmentManager, so callers can find an already shown instance.
     */
    public static final String TAG = "com.belvoro.player.dialog.AppUpgradeDiglog";

    @BindView(R.id.txt_version_code)
    TextView txtVersionCode;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;

    private AppInfoModel appInfo;
    /**
     * When true, populateViews stores the current time as the last time this prompt was shown.
     */
    private boolean showRecord;
    /**
     * Package-visible so the separate click helper classes can read them. A null value means the
     * click only dismisses the dialog.
     */
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_upgrade;
    }

    @Override
    protected void populateViews() {
        // Without version data there is nothing to show, so the dialog closes itself right after
        // being populated.
        if (appInfo == null) {
            dismiss();
            return;
        }
        if (this.showRecord) {
            // Stores wall-clock milliseconds since the epoch under a fixed key in the
            // "dialogShowRecordStore" store.
            new ConfigStore().open("dialogShowRecordStore").put("app_upgrade_last_show_record", System.currentTimeMillis());
        }
        // Prefixes the version, so a version of 2.3.1 is shown as "V2.3.1".
        this.txtVersionCode.setText("V" + this.appInfo.getCVersion());
        this.txtContent.setText(this.appInfo.getCNote());
    }

    @Override
    protected void readArguments() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // These keys come from the same string resources that newInstance uses, so reading and
            // writing stay in step. With no arguments bundle, appInfo stays null and the dialog
            // dismisses.
            appInfo = arguments.getParcelable(getString(R.string.intent_key_parcelable));
            showRecord = arguments.getBoolean(getString(R.string.intent_key_boolean));
        }
    }

    @Override
    protected void setListeners() {
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));
        txtCancel.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Reads the string resources through the application instance, so the bundle can be built
     * before the fragment is attached to any context.
     */
    public static AppUpgradeDiglog newInstance(AppInfoModel appInfo, boolean showRecord) {
        Bundle args = new Bundle();
        args.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), appInfo);
        args.putBoolean(App.getInstance().getString(R.string.intent_key_boolean), showRecord);
        AppUpgradeDiglog fragment = new AppUpgradeDiglog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Listeners live only in fields, not in the arguments bundle. They must be set on the same
     * instance that is shown.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

}
