package com.belvoro.player.widget.editcodeview;

/**
 * Told the whole entered code each time it changes.
 */
public interface CodeChangeListener {
    /**
     * Called after every edit, deletions included, so the code may be shorter than the box count
     * or empty.
     */
    void onCodeChanged(String code);
}
