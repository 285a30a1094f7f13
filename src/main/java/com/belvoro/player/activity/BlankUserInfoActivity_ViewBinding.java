/*
 * Connects BlankUserInfoActivity's annotated fields and handlers to views in its layout. The
 * constructor looks up each view by id, casts it and stores it in the activity, then attaches
 * click listeners or text watchers that call the activity's methods. Every view that gets a
 * listener is also kept here, together with its watcher, so unbind can detach exactly those
 * listeners and null the activity's fields. unbind works once; a second call throws.
 */
package com.belvoro.player.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class BlankUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also marks the bindings as cleared.
     */
    private BlankUserInfoActivity target;

    /**
     * Kept so unbind can remove the listener on this view even after the activity's own field is
     * nulled.
     */
    private View viewBtnChangeAvatar;
    private View viewEditFirstName;
    /**
     * Stored because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher viewEditFirstNameTextWatcher;
    private View viewEditLastName;
    private TextWatcher viewEditLastNameTextWatcher;
    private View viewLlSex;
    private View viewLlBirthday;
    private View viewBtnConfirm;

    @UiThread
    public BlankUserInfoActivity_ViewBinding(BlankUserInfoActivity target) {
        // Uses the window's decor view as the root for the id lookups, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlankUserInfoActivity_ViewBinding(final BlankUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", EaseImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_avatar, "field 'btnChangeAvatar' and method 'onBtnChangeAvatarClicked'");
        target.btnChangeAvatar = Utils.castView(view, R.id.btn_change_avatar, "field 'btnChangeAvatar'", Button.class);
        viewBtnChangeAvatar = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnChangeAvatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_first_name, "field 'editFirstName' and method 'onEditTextChange'");
        target.editFirstName = Utils.castView(view, R.id.edit_first_name, "field 'editFirstName'", EditText.class);
        viewEditFirstName = view;
        // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and
        // do nothing.
        viewEditFirstNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2,
                                          int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onEditTextChange();
            }
        };
        ((TextView) view).addTextChangedListener(viewEditFirstNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.edit_last_name, "field 'editLastName' and method 'onEditTextChange'");
        target.editLastName = Utils.castView(view, R.id.edit_last_name, "field 'editLastName'", EditText.class);
        viewEditLastName = view;
        // Both name fields call the same onEditTextChange, so an edit to either one re-checks the
        // whole form.
        viewEditLastNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2,
                                          int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onEditTextChange();
            }
        };
        ((TextView) view).addTextChangedListener(viewEditLastNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearItemView.class);
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSexClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onLlBirthdayClicked'");
        target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearItemView.class);
        viewLlBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlBirthdayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConfirmClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so a second unbind finds null and throws.
        BlankUserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these leaves the activity holding no references to views after unbinding.
        target.titleView = null;
        target.imgAvatar = null;
        target.btnChangeAvatar = null;
        target.editFirstName = null;
        target.editLastName = null;
        target.llSex = null;
        target.llBirthday = null;
        target.btnConfirm = null;

        // Listeners come off through the saved view references, because the activity's fields were
        // nulled above.
        viewBtnChangeAvatar.setOnClickListener(null);
        viewBtnChangeAvatar = null;
        ((TextView) viewEditFirstName).removeTextChangedListener(viewEditFirstNameTextWatcher);
        viewEditFirstNameTextWatcher = null;
        viewEditFirstName = null;
        ((TextView) viewEditLastName).removeTextChangedListener(viewEditLastNameTextWatcher);
        viewEditLastNameTextWatcher = null;
        viewEditLastName = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlBirthday.setOnClickListener(null);
        viewLlBirthday = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
