/*
 * Binds the profile screen's views to the activity's fields and attaches click listeners to the
 * tappable rows and buttons; unbind reverses this once, clearing the activity's fields and each
 * listener it set. The binding must be made after the layout is in place, since every view is
 * looked up as required.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;
  /**
   * Each clickable view is kept so unbind can remove its listener even though some of them are
   * never stored in the activity.
   */
  private View firstNameClickView;
  private View lastNameClickView;
  private View sexClickView;
  private View birthdayClickView;
  private View changeAvatarButton;
  private View confirmButton;
  /**
   * Looks the views up inside the window's decor view, which holds the whole content of the
   * activity.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;
    // A required lookup throws when the id is absent, and the quoted text names the field in that
    // error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", EaseImageView.class);
    // The same local is reused for each row that is both stored in a field and given a click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_first_name, "field 'llFirstName' and method 'onLlFirstNameClicked'");
    // castView checks the found view is a LinearItemView, reporting this id and field if it is
    // not.
    target.llFirstName = Utils.castView(view, R.id.ll_first_name, "field 'llFirstName'", LinearItemView.class);
    firstNameClickView = view;
    view.setOnClickListener(new FirstNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_last_name, "field 'llLastName' and method 'onLlLastNameClicked'");
    target.llLastName = Utils.castView(view, R.id.ll_last_name, "field 'llLastName'", LinearItemView.class);
    lastNameClickView = view;
    view.setOnClickListener(new LastNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearItemView.class);
    sexClickView = view;
    view.setOnClickListener(new SexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onLlBirthdayClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearItemView.class);
    birthdayClickView = view;
    view.setOnClickListener(new BirthdayClickListener(this, target));
    // The avatar and confirm buttons get listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_change_avatar, "method 'onBtnChangeAvatarClicked'");
    changeAvatarButton = view;
    view.setOnClickListener(new AvatarChangeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
    confirmButton = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call fails fast rather than acting on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.imgAvatar = null;
    target.llFirstName = null;
    target.llLastName = null;
    target.llSex = null;
    target.llBirthday = null;
    // Listeners are removed so that the views no longer point back into the activity after
    // unbinding.
    firstNameClickView.setOnClickListener(null);
    firstNameClickView = null;
    lastNameClickView.setOnClickListener(null);
    lastNameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    changeAvatarButton.setOnClickListener(null);
    changeAvatarButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
