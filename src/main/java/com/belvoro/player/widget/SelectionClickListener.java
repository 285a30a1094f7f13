/*
 * Handles clicks on the member views of a SelectableViewGroup as single-selection changes. The
 * group may veto a change, and a repeat click does nothing. Otherwise the new view is selected,
 * the old one is cleared, the listener is told, and the stored id is updated.
 */
package com.belvoro.player.widget;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
    final SelectableViewGroup group;
    SelectionClickListener(SelectableViewGroup group) {
        this.group = group;
    }
    @Override
    public void onClick(View v) {
        int newSelectionId = v.getId();
        if (group.interceptSelection(v, newSelectionId, group.selectedId)) {
            return;
        }
        if (newSelectionId == group.selectedId) {
            return;
        }
        ((View) group.views.get(newSelectionId)).setSelected(true);
        if(group.views.get(group.selectedId)!=null){
            ((View) group.views.get(group.selectedId)).setSelected(false);
        }

        if (group.selectionListener != null) {
            group.selectionListener.onItemSelected(newSelectionId, group.views.get(newSelectionId));
            // Runs before the id is updated, so it reports the old id. On a first selection that
            // is -1, with a null view.
            group.selectionListener.onItemDeselected(group.selectedId, group.views.get(group.selectedId));
        }
        group.selectedId = newSelectionId;
    }
}
