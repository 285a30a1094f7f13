/*
 * Callbacks that let a page learn when it is shown or hidden.
 */
package com.belvoro.player.fragment;

public interface PageVisibilityListener {
    void onPageShow();
    void onPageHide();
}
