/*
 * Lets the user drag grid cells to new places. A long press on a reorderable cell stores its
 * position in dragPosition. From then on each move over another reorderable cell asks the adapter
 * to move the item, and dragPosition follows it. Lifting or cancelling ends the drag. With no drag
 * under way, touches go to GridView as usual.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView whose cells can be reordered: a long press picks a cell up and dragging it over another
 * cell moves it there, through the adapter's {@link DynamicGridAdapterInterface}.
 */
public class DynamicGridView extends GridView {
    /**
     * INVALID_POSITION means no drag is under way.
     */
    private int dragPosition = INVALID_POSITION;

    public DynamicGridView(Context context) {
        this(context, null);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            if (!(getAdapter() instanceof DynamicGridAdapterInterface)
                    || !((DynamicGridAdapterInterface) getAdapter()).canReorder(position)) {
                return false;
            }
            // Returning true consumes the long press, so no item click follows it.
            dragPosition = position;
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This yields INVALID_POSITION when the finger is between or outside cells, and
                // the item then stays where it is.
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                DynamicGridAdapterInterface adapter = (DynamicGridAdapterInterface) getAdapter();
                if (target != INVALID_POSITION && target != dragPosition && adapter.canReorder(target)) {
                    adapter.reorderItems(dragPosition, target);
                    // The dragged item now sits at target, so the next move starts from there.
                    dragPosition = target;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                return true;
            default:
                // While dragging, every other action is consumed so the grid does not scroll.
                return true;
        }
    }
}
