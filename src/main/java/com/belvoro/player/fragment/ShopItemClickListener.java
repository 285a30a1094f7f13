/*
 * Opens the tapped shop item's detail page by passing its tid to the detail web activity. The
 * position from the base click listener is used as an index into the adapter's current items.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.TaoBaoDetailWebActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.ShopItemModel;

class ShopItemClickListener extends RecyclerItemClickListener {
  final ShopHomeFragment fragment;

  ShopItemClickListener(ShopHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    ShopItemModel item = this.fragment.adapter.getItems().get(position);
    TaoBaoDetailWebActivity.openTaobaoItem(this.fragment.getActivity(), item.getTid());
  }
}
