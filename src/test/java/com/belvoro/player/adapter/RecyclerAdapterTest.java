package com.belvoro.player.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The list adapters' own rules: setting the items and selecting them. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {
    /**
     * A bare adapter: every row can be selected and deselected and nothing is bound, so only the
     * base class's list and selection rules run.
     */
    private static class Adapter extends SelectableAdapter<String> {
        Adapter(List<String> items) {
            super(RuntimeEnvironment.getApplication(), items);
        }

        @Override
        public boolean canSelect(RecyclerView.ViewHolder itemViewHolder, int position) {
            return true;
        }

        @Override
        public boolean canDeselect(RecyclerView.ViewHolder itemViewHolder, int position) {
            return true;
        }

        @Override
        public void onBindItem(RecyclerViewHolder itemViewHolder, int position) {
        }

        @Override
        public int getItemLayout(int type) {
            return 0;
        }
    }

    @Test
    public void settingTheAdaptersOwnListKeepsItsItems() {
        Adapter adapter = new Adapter(new ArrayList<>(List.of("a", "b")));
        // Passing back the very list the adapter holds must not empty it.
        adapter.setItems(adapter.getItems());
        assertEquals(List.of("a", "b"), adapter.getItems());
    }

    @Test
    public void allIsSelectedAfterTheSelectedItemsWereRemoved() {
        Adapter adapter = new Adapter(new ArrayList<>(List.of("a", "b", "c")));
        adapter.setSelectable(true);
        // After the last item is removed, select-all over the two left must count as all selected.
        adapter.select(2);
        adapter.removeSelected();
        adapter.selectAll();
        assertTrue(adapter.isAllSelected());
    }
}
