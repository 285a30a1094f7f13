/*
 * Drives drag-to-reorder and swipe-to-dismiss for a RecyclerView through ItemTouchHelper. It edits
 * the list returned by the adapter's getItems() and then notifies the adapter. The layout manager
 * decides the allowed directions, and the two flags set at construction turn long-press dragging
 * and swiping on or off. An active row is tinted light grey and painted white again when the
 * gesture ends.
 */
package com.belvoro.player.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Must be a RecyclerAdapter, because onMove and onSwiped cast it to reach the backing list.
     */
    RecyclerView.Adapter adapter;

    boolean longPressDragEnabled = true;

    /**
     * Besides turning off swipes, this flag makes onMove refuse any drop onto position 0, so
     * nothing can be moved into the first slot.
     */
    boolean swipeDisabled = false;

    public DragSwipeCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public DragSwipeCallback(RecyclerView.Adapter adapter, boolean longPressDragEnabled, boolean swipeDisabled) {
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
        this.swipeDisabled = swipeDisabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return !swipeDisabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * 侦听UI状态的更改。
     * 非空闲状态时将该项背景设为浅灰色。
     *
     * @param viewHolder
     * 空闲状态时可能为空。
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is touched only outside the idle state, since it may be null when the state
        // returns to idle.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
    }

    /**
     * 网格布局可四向拖动、不可滑动；列表布局可上下拖动、左右滑动
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The returned int packs both drag and swipe directions: grids get no swipe directions and
        // lists swipe toward start or end. A swipe still needs isItemViewSwipeEnabled to return
        // true.
        int dragFlag = 0;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlag = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

        } else {
            dragFlag = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }


        return dragFlag;
    }

    /**
     * 拖动， 根据前后两个位置的交换， 调整data的数据顺序，
     * 然后通知adapter修改item的位置变化
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                     RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        if (swipeDisabled && toPosition == 0)
            return false;
        // Adjacent swaps shift every row in between by one. Moving 1 to 4 swaps (1,2), (2,3),
        // (3,4): the item lands at 4 and the old rows 2 to 4 end up at 1 to 3, the order
        // notifyItemMoved describes.
        if (fromPosition < toPosition) {
            //分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((RecyclerAdapter) adapter).getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(((RecyclerAdapter) adapter).getItems(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    /**
     * 滑动, 先通知adapter对于position的item的删除操作， 然后从data中移除数据
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The adapter position is read first, and the backing list then loses that same index.
        adapter.notifyItemRemoved(position);
        ((RecyclerAdapter) adapter).getItems().remove(position);

    }
}
