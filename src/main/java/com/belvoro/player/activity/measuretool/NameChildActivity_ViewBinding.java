/*
 * Binds NameChildActivity's six view fields. It hooks a text watcher on the surname field and
 * click listeners on the sex, word and birthday rows and on the confirm button, and each listener
 * object receives this binding and the activity. Every lookup is required and type-checked, so a
 * missing id or a wrong view type fails construction with the quoted description. The views that
 * carry listeners are also kept here, so unbind can detach them after the activity's fields are
 * cleared. unbind may be called at most once.
 */
package com.belvoro.player.activity.measuretool;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class NameChildActivity_ViewBinding implements Unbinder {
  private NameChildActivity target;

  /**
   * Kept apart from target.editFirstName because unbind nulls that field before it removes the
   * watcher.
   */
  private View editFirstNameView;
  /**
   * Removing the watcher needs this same instance; a new one would not match.
   */
  private TextWatcher firstNameWatcher;
  private View sexView;
  private View wordView;
  private View birthdayView;
  private View confirmView;

  @UiThread
  public NameChildActivity_ViewBinding(NameChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameChildActivity_ViewBinding(final NameChildActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    View editFirstName = Utils.findRequiredView(source, R.id.edit_first_name, "field 'editFirstName' and method 'onEditTextChange'");
    target.editFirstName = Utils.castView(editFirstName, R.id.edit_first_name, "field 'editFirstName'", EditText.class);
    editFirstNameView = editFirstName;
    firstNameWatcher = new FirstNameTextWatcher(this, target);
    ((TextView) editFirstName).addTextChangedListener(firstNameWatcher);
    View sex = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
    target.llSex = Utils.castView(sex, R.id.ll_sex, "field 'llSex'", LinearItemView.class);
    sexView = sex;
    sex.setOnClickListener(new NameChildSexClickListener(this, target));
    View word = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onLlWordClicked'");
    target.llWord = Utils.castView(word, R.id.ll_word, "field 'llWord'", LinearItemView.class);
    wordView = word;
    word.setOnClickListener(new NameChildWordClickListener(this, target));
    View birthday = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onLlBirthdayClicked'");
    target.llBirthday = Utils.castView(birthday, R.id.ll_birthday, "field 'llBirthday'", LinearItemView.class);
    birthdayView = birthday;
    birthday.setOnClickListener(new NameChildBirthdayClickListener(this, target));
    View confirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = Utils.castView(confirm, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = confirm;
    confirm.setOnClickListener(new NameChildConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NameChildActivity target = this.target;
    // A repeated call finds target null and throws, so the listener removal below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editFirstName = null;
    target.llSex = null;
    target.llWord = null;
    target.llBirthday = null;
    target.btnConfirm = null;

    ((TextView) editFirstNameView).removeTextChangedListener(firstNameWatcher);
    firstNameWatcher = null;
    editFirstNameView = null;
    // Clearing each click listener drops the view's reference to the listener, and with it to the
    // binding and the activity.
    sexView.setOnClickListener(null);
    sexView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
