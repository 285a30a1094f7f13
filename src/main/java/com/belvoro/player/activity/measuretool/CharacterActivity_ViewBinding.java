package com.belvoro.player.activity.measuretool;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the views of CharacterActivity and keeps each view that got a listener so unbind can
 * remove exactly those listeners.
 */
public class CharacterActivity_ViewBinding implements Unbinder {
  private CharacterActivity target;

  private View birthdayView;
  private View sexView;
  private View confirmView;

  @UiThread
  public CharacterActivity_ViewBinding(CharacterActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharacterActivity_ViewBinding(final CharacterActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // A missing required view throws, naming the field and method in the message.
    View birthday = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onLlBirthdayClicked'");
    target.llBirthday = Utils.castView(birthday, R.id.ll_birthday, "field 'llBirthday'", LinearItemView.class);
    birthdayView = birthday;
    // The listener holds the target, so it must be detached in unbind.
    birthday.setOnClickListener(new CharacterBirthdayClickListener(this, target));
    View sex = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
    target.llSex = Utils.castView(sex, R.id.ll_sex, "field 'llSex'", LinearItemView.class);
    sexView = sex;
    sex.setOnClickListener(new CharacterSexClickListener(this, target));
    View confirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = Utils.castView(confirm, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = confirm;
    confirm.setOnClickListener(new CharacterConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacterActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any call after this one hits the check above.
    this.target = null;

    target.titleView = null;
    target.llBirthday = null;
    target.llSex = null;
    target.btnConfirm = null;

    // Detaching the listeners drops the views' references to the activity through them.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
