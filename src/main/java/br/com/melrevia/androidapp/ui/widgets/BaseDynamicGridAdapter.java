/*
 * Backs a reorderable grid with the caller's own list, which is not copied. The grid's
 * reorderItems calls therefore change that list in place.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Adapter base for DynamicGridView: holds the items and the column count, and moves an item when
 * the grid reorders it.
 */
public abstract class BaseDynamicGridAdapter<T> extends BaseAdapter implements DynamicGridAdapterInterface {

    private final Context context;
    private final List<T> items;
    private final int columnCount;
    protected final int itemSize;

    public BaseDynamicGridAdapter(Context context, List<T> items, int columnCount, int itemSizeDimenRes) {
        this.context = context;
        this.items = items;
        this.columnCount = columnCount;
        // getDimension returns pixels for the current density, and the cast truncates any
        // fraction.
        this.itemSize = (int) context.getResources().getDimension(itemSizeDimenRes);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        return true;
    }

    @Override
    public void reorderItems(int origPos, int newPos) {
        // Targets at or past the end are ignored. With [A,B,C,D], moving 0 to 2 removes A to give
        // [B,C,D], then inserts it at 2 to give [B,C,A,D].
        if (newPos < getCount()) {
            items.add(newPos, items.remove(origPos));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
