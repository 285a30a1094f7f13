/*
 * Click handler attached by MeasureToolFragment_ViewBinding. ButterKnife's debouncing base drops
 * clicks that come too close together, then doClick calls the fragment's onNameChildClicked().
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeasureToolNameChildClickListener extends DebouncingOnClickListener {
  final MeasureToolFragment_ViewBinding binding;
  final MeasureToolFragment fragment;

  MeasureToolNameChildClickListener(MeasureToolFragment_ViewBinding binding, MeasureToolFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onNameChildClicked();
  }
}
