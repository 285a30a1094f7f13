/*
 * Butter Knife binding for MeasureToolFragment: it binds the title text view and puts a click
 * listener on each of the fortune, character and name_child views. Each listener is built from
 * this binding and the target fragment. The clickable views are kept in fields so that unbind can
 * detach their listeners later.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class MeasureToolFragment_ViewBinding implements Unbinder {
  private MeasureToolFragment target;

  private View fortuneView;

  private View characterView;

  private View nameChildView;

  @UiThread
  public MeasureToolFragment_ViewBinding(final MeasureToolFragment target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    // The description strings appear only in the exception that findRequiredView throws when an id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fortune, "method 'onFortuneClicked'");
    fortuneView = view;
    view.setOnClickListener(new MeasureToolClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.character, "method 'onCharacterClicked'");
    characterView = view;
    view.setOnClickListener(new MeasureToolCharacterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.name_child, "method 'onNameChildClicked'");
    nameChildView = view;
    view.setOnClickListener(new MeasureToolNameChildClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; after that, the listeners are removed so
    // the views no longer reach the fragment.
    MeasureToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    fortuneView.setOnClickListener(null);
    fortuneView = null;
    characterView.setOnClickListener(null);
    characterView = null;
    nameChildView.setOnClickListener(null);
    nameChildView = null;
  }
}
