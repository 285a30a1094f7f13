/*
 * Fills SingleEditTextFragment's title, edit and clear-button fields from the inflated layout and
 * nulls them on unbind. Each lookup requires the id to exist with the declared type. Because
 * target is cleared right after the null check, calling unbind a second time throws
 * IllegalStateException.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class SingleEditTextFragment_ViewBinding implements Unbinder {
    private SingleEditTextFragment target;

    @UiThread
    public SingleEditTextFragment_ViewBinding(SingleEditTextFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
        target.imgCleanValue = Utils.findRequiredViewAsType(source, R.id.img_clean_value, "field 'imgCleanValue'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleEditTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.editValue = null;
        target.imgCleanValue = null;
    }
}
