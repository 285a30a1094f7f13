/*
 * Connects SettingActivity's annotated view fields and handler methods to the views under a root
 * view. The constructor looks up each required view by id, casts it to the field's type and stores
 * it in the activity; for views that have a handler it also attaches a checked-change or debounced
 * click listener that calls the matching activity method. Those views are also kept in this
 * object's own fields so unbind can detach the listeners after the activity's fields have been
 * cleared. The constructor must run once on the UI thread before the activity uses its fields, and
 * unbind may be called only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Only views that carry a listener are kept here; they are needed because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View cboxPlayerSkipView;
  private View cboxPlayerContView;
  private View linearWifiCacheView;
  private View cboxWifiPlayerView;
  private View cboxNotificationView;
  private View linearFingerprintView;
  private View linearDevicesView;
  private View linearCleanCacheView;
  private View btnLoginOutView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole view
   * tree.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each lookup is done once.
    View view;
    // The quoted text names the field and is used in the error raised when the id is missing or
    // the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // A view with a handler is found as a plain View first, then cast, so the same object receives
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.cbox_player_skip, "field 'cboxPlayerSkip' and method 'onCboxPlayerSkipChange'");
    target.cboxPlayerSkip = Utils.castView(view, R.id.cbox_player_skip, "field 'cboxPlayerSkip'", SwitchButton.class);
    cboxPlayerSkipView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCboxPlayerSkipChange(isChecked);
      }
    });
    target.linearPlayerSkip = Utils.findRequiredViewAsType(source, R.id.linear_player_skip, "field 'linearPlayerSkip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbox_player_cont, "field 'cboxPlayerCont' and method 'onCboxPlayerContChange'");
    target.cboxPlayerCont = Utils.castView(view, R.id.cbox_player_cont, "field 'cboxPlayerCont'", SwitchButton.class);
    cboxPlayerContView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCboxPlayerContChange(isChecked);
      }
    });
    target.linearPlayerCont = Utils.findRequiredViewAsType(source, R.id.linear_player_cont, "field 'linearPlayerCont'", LinearLayout.class);
    // This switch gets no listener; its state is changed only through the row click handled by
    // onLinearWifiCacheClick.
    target.cboxWifiCache = Utils.findRequiredViewAsType(source, R.id.cbox_wifi_cache, "field 'cboxWifiCache'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.linear_wifi_cache, "field 'linearWifiCache' and method 'onLinearWifiCacheClick'");
    target.linearWifiCache = Utils.castView(view, R.id.linear_wifi_cache, "field 'linearWifiCache'", LinearLayout.class);
    linearWifiCacheView = view;
    // ButterKnife's debouncing listener ignores a further click on any debounced view until a
    // posted runnable re-enables clicks, which stops a double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLinearWifiCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbox_wifi_auto_player, "field 'cboxWifiPlayer' and method 'onCboxWifiAutoPlayerChange'");
    target.cboxWifiPlayer = Utils.castView(view, R.id.cbox_wifi_auto_player, "field 'cboxWifiPlayer'", SwitchButton.class);
    cboxWifiPlayerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCboxWifiAutoPlayerChange(isChecked);
      }
    });
    target.linearWifiPlayer = Utils.findRequiredViewAsType(source, R.id.linear_wifi_auto_player, "field 'linearWifiPlayer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbox_notification, "field 'cboxNotification' and method 'onCboxNotificationChange'");
    target.cboxNotification = Utils.castView(view, R.id.cbox_notification, "field 'cboxNotification'", SwitchButton.class);
    cboxNotificationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCboxNotificationChange(isChecked);
      }
    });
    target.linearNotification = Utils.findRequiredViewAsType(source, R.id.linear_notification, "field 'linearNotification'", LinearLayout.class);
    // The fingerprint switch has no listener either; its state is driven by the row click and by
    // onActivityResult.
    target.cboxFingerprint = Utils.findRequiredViewAsType(source, R.id.cbox_fingerprint, "field 'cboxFingerprint'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.linear_fingerprint, "field 'linearFingerprint' and method 'onLinearFingerprintClicked'");
    target.linearFingerprint = Utils.castView(view, R.id.linear_fingerprint, "field 'linearFingerprint'", LinearLayout.class);
    linearFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLinearFingerprintClicked();
      }
    });
    // The devices and clean-cache rows are LinearItemView, so the cast here checks for that widget
    // type rather than LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_devices, "field 'linearDevices' and method 'onLinearDevicesClicked'");
    target.linearDevices = Utils.castView(view, R.id.linear_devices, "field 'linearDevices'", LinearItemView.class);
    linearDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLinearDevicesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_clean_cache, "field 'linearCleanCache' and method 'onLinearCleanCacheClicked'");
    target.linearCleanCache = Utils.castView(view, R.id.linear_clean_cache, "field 'linearCleanCache'", LinearItemView.class);
    linearCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLinearCleanCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onBtnLoginOutClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnLoginOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before the rest makes a second call fail at once
    // with IllegalStateException.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so code that touches these views after unbinding fails with a
    // NullPointerException.
    target.titleView = null;
    target.cboxPlayerSkip = null;
    target.linearPlayerSkip = null;
    target.cboxPlayerCont = null;
    target.linearPlayerCont = null;
    target.cboxWifiCache = null;
    target.linearWifiCache = null;
    target.cboxWifiPlayer = null;
    target.linearWifiPlayer = null;
    target.cboxNotification = null;
    target.linearNotification = null;
    target.cboxFingerprint = null;
    target.linearFingerprint = null;
    target.linearDevices = null;
    target.linearCleanCache = null;
    target.btnLoginOut = null;

    ((CompoundButton) cboxPlayerSkipView).setOnCheckedChangeListener(null);
    cboxPlayerSkipView = null;
    ((CompoundButton) cboxPlayerContView).setOnCheckedChangeListener(null);
    cboxPlayerContView = null;
    // Listeners are removed through the saved views, because the activity's matching fields were
    // already cleared above.
    linearWifiCacheView.setOnClickListener(null);
    linearWifiCacheView = null;
    ((CompoundButton) cboxWifiPlayerView).setOnCheckedChangeListener(null);
    cboxWifiPlayerView = null;
    ((CompoundButton) cboxNotificationView).setOnCheckedChangeListener(null);
    cboxNotificationView = null;
    linearFingerprintView.setOnClickListener(null);
    linearFingerprintView = null;
    linearDevicesView.setOnClickListener(null);
    linearDevicesView = null;
    linearCleanCacheView.setOnClickListener(null);
    linearCleanCacheView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
  }
}
