/*
 * Binds UserCenterFragment's six view fields and wires ten clickable views to listener objects,
 * then undoes both in unbind. Each clickable view is kept in its own field so that unbind can
 * detach its listener. btn_rent_pay and card_view_rent get separate listener classes, but both
 * lookup descriptions name onCardViewRentClicked. rl_top is both a bound field and a click target,
 * so it is looked up once and then cast.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
    private UserCenterFragment target;

    private View rlTopView;
    private View cardViewRentBtnView;
    private View cardViewRentView;
    private View orderView;
    private View attentionView;
    private View collectView;
    private View commentView;
    private View aboutView;
    private View inviteView;
    private View settingView;

    @UiThread
    public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener. The description names both, so
        // a failure message points to either use.
        view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onRlTopClicked'");
        target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // Stored so that unbind can remove this view's listener.
        rlTopView = view;
        view.setOnClickListener(new RlTopClickListener(this, target));
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", EaseImageView.class);
        target.imgSymbol = Utils.findRequiredViewAsType(source, R.id.img_symbol, "field 'imgSymbol'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtMonthlyRent = Utils.findRequiredViewAsType(source, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
        target.txtUnread = Utils.findRequiredViewAsType(source, R.id.txt_unread, "field 'txtUnread'", TextView.class);
        // Click-only views: these are kept only in this binding's own fields and never assigned to
        // the target.
        view = Utils.findRequiredView(source, R.id.btn_rent_pay, "method 'onCardViewRentClicked'");
        cardViewRentBtnView = view;
        view.setOnClickListener(new CardViewRentBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.card_view_rent, "method 'onCardViewRentClicked'");
        cardViewRentView = view;
        view.setOnClickListener(new CardViewRentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onLlOrderClicked'");
        orderView = view;
        view.setOnClickListener(new OrderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onLlAttentionClicked'");
        attentionView = view;
        view.setOnClickListener(new AttentionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onLlCollectClicked'");
        collectView = view;
        view.setOnClickListener(new CollectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onLlCommentClicked'");
        commentView = view;
        view.setOnClickListener(new CommentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onLlAboutClicked'");
        aboutView = view;
        view.setOnClickListener(new AboutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onLlInviteClicked'");
        inviteView = view;
        view.setOnClickListener(new InviteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onLlSettingClicked'");
        settingView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.imgPortrait = null;
        target.imgSymbol = null;
        target.txtName = null;
        target.txtMonthlyRent = null;
        target.txtUnread = null;

        // Listeners are removed before the references are dropped. Each listener was built with
        // this binding and the fragment, so the views no longer keep them reachable.
        rlTopView.setOnClickListener(null);
        rlTopView = null;
        cardViewRentBtnView.setOnClickListener(null);
        cardViewRentBtnView = null;
        cardViewRentView.setOnClickListener(null);
        cardViewRentView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
