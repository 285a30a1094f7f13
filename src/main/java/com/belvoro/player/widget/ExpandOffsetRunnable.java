/*
 * Stores how far the ExpandableTextView's height exceeds its content view's height, so 300 px
 * against 240 px gives a verticalOffset of 60.
 */
package com.belvoro.player.widget;

class ExpandOffsetRunnable implements Runnable {
    final ExpandableTextView textView;

    ExpandOffsetRunnable(ExpandableTextView expandableTextView) {
        textView = expandableTextView;
    }

    @Override
    public void run() {
        textView.verticalOffset = textView.getHeight() - textView.contentView.getHeight();
    }

}
