package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the rows of AboutUsActivity; all five rows forward their clicks to onViewClicked, which
 * tells them apart by id.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private AboutUsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View hotlineView;
  private View emailView;
  private View agreementView;
  private View privacyView;
  private View checkUpdateView;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Without an explicit source, views are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming this field, so the layout must contain
    // every bound id.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // The description names both the field and the click method, for the error message when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ll_hotline, "field 'llHotline' and method 'onViewClicked'");
    target.llHotline = Utils.castView(view, R.id.ll_hotline, "field 'llHotline'", LinearItemView.class);
    hotlineView = view;
    view.setOnClickListener(new AboutUsHotlineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearItemView.class);
    emailView = view;
    view.setOnClickListener(new AboutUsEmailClickListener(this, target));
    // No listener is set on these rows, matching the ids left out of @OnClick.
    target.llWechatPublicAccount = Utils.findRequiredViewAsType(source, R.id.ll_wechat_public_account, "field 'llWechatPublicAccount'", LinearItemView.class);
    target.llOfficalWechat = Utils.findRequiredViewAsType(source, R.id.ll_offical_wechat, "field 'llOfficalWechat'", LinearItemView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearItemView.class);
    agreementView = view;
    view.setOnClickListener(new AboutUsAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearItemView.class);
    privacyView = view;
    view.setOnClickListener(new AboutUsPrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearItemView.class);
    checkUpdateView = view;
    view.setOnClickListener(new AboutUsCheckUpdateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared so it no longer holds views after unbinding.
    target.titleView = null;
    target.llHotline = null;
    target.llEmail = null;
    target.llWechatPublicAccount = null;
    target.llOfficalWechat = null;
    target.llAgreement = null;
    target.llPrivacy = null;
    target.llCheckUpdate = null;

    // Listeners are removed so the views stop pointing at the activity through them.
    hotlineView.setOnClickListener(null);
    hotlineView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
