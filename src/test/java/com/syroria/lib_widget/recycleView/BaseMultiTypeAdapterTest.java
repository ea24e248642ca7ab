package com.syroria.lib_widget.recycleView;

import android.support.v7.widget.RecyclerView;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A list action tells the adapter's data and its RecyclerView the same change. */
public class BaseMultiTypeAdapterTest extends AppTestBase {

    private static ListAction<String> action(String action, String model) {
        return new ListAction<String>() {
            @Override
            public String action() {
                return action;
            }

            @Override
            public List<String> getList() {
                return null;
            }

            @Override
            public String getModel() {
                return model;
            }
        };
    }

    /** Records each insert and removal told to the RecyclerView as "+position,count" / "-position,count". */
    private static List<String> told(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("+" + positionStart + "," + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told.add("-" + positionStart + "," + itemCount);
            }
        });
        return told;
    }

    @Test
    public void addedItemIsToldAtItsOwnPosition() {
        DataListAdapter<String, BaseViewHolder> adapter = new DataListAdapter<>();
        adapter.getData().addAll(Arrays.asList("a", "b"));
        List<String> told = told(adapter);

        adapter.notifyDataSetChanged(action(ListAction.Companion.getAction_add(), "c"));

        assertEquals(3, adapter.getItemCount());
        assertEquals(Arrays.asList("+2,1"), told);
    }

    @Test
    public void deletedItemLeavesTheData() {
        DataListAdapter<String, BaseViewHolder> adapter = new DataListAdapter<>();
        adapter.getData().addAll(Arrays.asList("a", "b", "c"));
        List<String> told = told(adapter);

        adapter.notifyDataSetChanged(action(ListAction.Companion.getAction_del(), "b"));

        assertEquals(Arrays.asList("-1,1"), told);
        assertEquals(2, adapter.getItemCount());
        assertEquals(Arrays.asList("a", "c"), adapter.getData());
    }
}
