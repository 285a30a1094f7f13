/*
 * Wires MasterLinkActivity's layout into its fields. The constructor finds each view by id under a
 * root view, casts it to the field type and assigns it on the activity. It also attaches debounced
 * click listeners to the upgrade row, the upgrade button and the follow button. Those three
 * clicked views are kept here so unbind can detach their listeners. unbind may run only once; it
 * clears every field it set and drops the activity reference.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MasterLinkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MasterLinkActivity target;

  private View btnUpgradeView;

  private View llUpgradeView;

  private View btnAttentionView;

  @UiThread
  public MasterLinkActivity_ViewBinding(MasterLinkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterLinkActivity_ViewBinding(final MasterLinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'llUpgrade' and method 'onLlUpgradeClicked'");
    target.llUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    // Kept so unbind can remove this listener; the local view variable is reused for the next
    // clickable view.
    llUpgradeView = view;
    view.setOnClickListener(new LlUpgradeClickListener(this, target));
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.txtSkill1 = Utils.findRequiredViewAsType(source, R.id.txt_skill_1, "field 'txtSkill1'", TextView.class);
    target.txtSkill2 = Utils.findRequiredViewAsType(source, R.id.txt_skill_2, "field 'txtSkill2'", TextView.class);
    target.txtSkill3 = Utils.findRequiredViewAsType(source, R.id.txt_skill_3, "field 'txtSkill3'", TextView.class);
    target.txtSkill4 = Utils.findRequiredViewAsType(source, R.id.txt_skill_4, "field 'txtSkill4'", TextView.class);
    target.txtOnlineTime = Utils.findRequiredViewAsType(source, R.id.txt_online_time, "field 'txtOnlineTime'", TextView.class);
    target.txtIntro = Utils.findRequiredViewAsType(source, R.id.txt_intro, "field 'txtIntro'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onBtnUpgradeClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    btnUpgradeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so rapid taps in one pass call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpgradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onBtnAttentionClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", Button.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAttentionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLinkActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.llUpgrade = null;
    target.txtName = null;
    target.txtInfo = null;
    target.txtSkill1 = null;
    target.txtSkill2 = null;
    target.txtSkill3 = null;
    target.txtSkill4 = null;
    target.txtOnlineTime = null;
    target.txtIntro = null;
    target.titleView = null;
    target.btnUpgrade = null;
    target.btnAttention = null;

    // Listeners are removed so these views no longer reach the activity through their click
    // handlers.
    llUpgradeView.setOnClickListener(null);
    llUpgradeView = null;
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
  }
}
