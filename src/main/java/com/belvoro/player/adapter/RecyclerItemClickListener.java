/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. It feeds every
 * event to a GestureDetectorCompat and maps each gesture's coordinates to the child under it.
 * Subclasses must implement onItemClick; onItemLongClick does nothing unless overridden.
 */
package com.belvoro.player.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract  class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Created lazily, with the RecyclerView's context, by whichever callback sees the first
        // event; the detector stays tied to that first RecyclerView.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureListener(rv));
        }
        gestureDetector.onTouchEvent(e);
        // Returning false leaves scrolling and child touch handling to RecyclerView, and the
        // detector only observes.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureListener(rv));
        }
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {}

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private RecyclerView recyclerView;

        public GestureListener(RecyclerView rv) {
            recyclerView = rv;
        }

        @Override public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (view != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                // The position is passed on unchecked, so an override must cope with NO_POSITION.
                onItemLongClick(vh, vh.getAdapterPosition());
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                // getAdapterPosition is NO_POSITION while a layout is pending, and such a tap is
                // ignored: every screen's click indexes its list with it.
                if (vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClick(vh, vh.getAdapterPosition());
                }
            }
            // The tap is reported as handled whether or not a row was hit.
            return true;
        }
    }
}
