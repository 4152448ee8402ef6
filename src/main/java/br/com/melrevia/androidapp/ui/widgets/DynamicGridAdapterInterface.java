package br.com.melrevia.androidapp.ui.widgets;

public interface DynamicGridAdapterInterface {
    /**
     * Whether the item at this position may be moved.
     */
    public boolean canReorder(int position);

    /**
     * Reorder an item to a new position.
     *
     * @param origPos The original position of the item.
     * @param newPos The new position of the item.
     */
    public void reorderItems(int origPos, int newPos);
    
    /**
     * Number of columns the items are laid out in.
     */
    public int getColumnCount();
    
}
