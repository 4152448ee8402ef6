package br.com.melrevia.androidapp.ui.widgets;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.util.WidgetUtils;

/*
 * This custom dialog behaves almost like a dropdown list, as it is anchored to
 * a specific view and will overlap that view.
 */
public class DropdownDialog extends BaseDialogFragment {

    /**
     * The same key is used for the creation arguments and the saved instance state, so either
     * source restores the selection.
     */
    private static final String SELECTED_ITEM = "selected_item";

    private BaseAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ListView listView;
    private View anchorView;
    /**
     * Adapter position of the chosen item. -1 means none and skips restoring a selection when the
     * view is created.
     */
    private int selectedItem;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);

        void onNothingSelected();
    }

    /*
     * The listener is not handled as a parameter here, but set through
     * setters.
     */
    public static DropdownDialog getInstance(int selectedItem) {
        // Instantiate a new object
        DropdownDialog dialog = new DropdownDialog();
        // Only the selected index goes into the arguments. Adapter, listener and anchor are plain
        // fields, so after the fragment is recreated they stay null until the setters run again.
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_ITEM, selectedItem);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is done here rather than in onCreate because getDialog() only returns the dialog
        // once it has been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // This style make sure the parent is never dimmed.
        setStyle(STYLE_NO_TITLE, R.style.Theme_DoNotDim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * Listen for the OnShowListener event, which will only execute code
         * after the dialog was shown.
         */
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            // Runs after the window is shown, when the anchor has been laid out and its size and
            // position are known.
            @Override
            public void onShow(DialogInterface dialog) {
                /*
                 * Some additional window parameters need to be set once the
                 * dialog is finally shown.
                 */
                if (anchorView != null && getDialog() != null && getDialog().getWindow() != null) {
                    // Gravity follow the canvas coordinates planes, that is,
                    // top left coordinates start at (0,0).
                    getDialog().getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Width and x leave a 10 px margin on each side of the anchor. An anchor at
                    // left 0 and 300 wide gives x 10 and width 280. getLeft() and getBottom() are
                    // relative to the anchor's parent.
                    WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
                    // Set width as anchor view width, also with an small offset
                    windowParams.width = anchorView.getWidth() - 20;
                    // Set position starting at anchor view left, with an small
                    // offset
                    windowParams.x = anchorView.getLeft() + 10;
                    // The vertical position is the anchor view bottom plus the
                    // action bar height.
                    windowParams.y = anchorView.getBottom() + ((AppCompatActivity)getActivity()).getSupportActionBar().getHeight();
                    // The cast and getSupportActionBar() require an AppCompatActivity host with a
                    // support action bar set.
                    getDialog().getWindow().setAttributes(windowParams);
                }
            }
        });

        return inflater.inflate(R.layout.dialog_dropdown, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt(SELECTED_ITEM, selectedItem);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state wins over the arguments, so a selection changed while the dialog is open
        // survives recreation.
        if (savedInstanceState == null) {
            selectedItem = getArguments().getInt(SELECTED_ITEM);
        } else {
            selectedItem = savedInstanceState.getInt(SELECTED_ITEM);
        }

        listView = (ListView) view.findViewById(R.id.list);

        // adapter may still be null here. setAdapter attaches and sizes it later.
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedItem(position);
                // Dismisses right after the pick. Allowing state loss keeps a click that arrives
                // after state was saved from throwing.
                dismissAllowingStateLoss();
            }
        });

        if (selectedItem != -1) {
            listView.setSelection(selectedItem);
            // position equals selectedItem here, so the listener is not called. This only writes
            // the item's text into the anchor, once the adapter is set.
            setSelectedItem(selectedItem);
        }

        /*
         * The list height can only be set once the list is about to be drawn.
         */
        listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Removed on the first pass so the height is set only once. Returning true lets this
            // frame draw.
            @Override
            public boolean onPreDraw() {
                // Remove the listener so this method isn't called twice
                listView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Set the list dimensions if the adapter is ready.
                if (adapter != null) {
                    setListViewHeight();
                }

                return true;
            }
        });
    }
    
    /**
     * If the view already exists, the adapter is attached and the list resized at once. Otherwise
     * onViewCreated does it.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
            setListViewHeight();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Caps the list at dropdown_max_height and halves the cap until it fits between the anchor
     * bottom and the window height minus the action bar. The content height is used instead if it
     * is smaller.
     */
    private void setListViewHeight() {
        int listHeight = (int)getResources().getDimension(R.dimen.dropdown_max_height);
        Point windowSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(windowSize);
        /*
         * We need to remove the height of the action bar because the
         * coordinates that are used to specify the view position start below
         * the ActionBar.
         */
        int actionBarSize = ((AppCompatActivity)getActivity()).getSupportActionBar().getHeight();
        // Get vertical position of the view that generated the message
        int anchorBottom = anchorView == null ? 0 : anchorView.getBottom();

        // If the menu is going to outbound, we decide to make it smaller.
        while (listHeight > 0 && anchorBottom + listHeight > windowSize.y - actionBarSize) {
            // Example: cap 400, window 1000, bar 100, anchor bottom 700. 1100 > 900 halves the cap
            // to 200, and 900 is not above 900, so 200 stays.
            listHeight = listHeight / 2;
        }

        int contentHeight = WidgetUtils.measureListViewHeight(listView, adapter);
        if (contentHeight < listHeight) {
            WidgetUtils.setListViewHeight(listView, adapter, contentHeight);
        } else {
            WidgetUtils.setListViewHeight(listView, adapter, listHeight);
        }
    }

    public void anchorToView(View view) {
        anchorView = view;
    }

    /**
     * The listener fires only when the position changes, but the anchor text is refreshed on every
     * call.
     */
    private void setSelectedItem(int position) {
        // If an item different than the current is selected.
        if (position != selectedItem) {
            // Fire onItemSelected method in the listener in case it's registered.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
            selectedItem = position;
        }
        // Show the selected item text in the anchor view.
        if (anchorView != null) {
            TextView textView = (TextView)anchorView.findViewById(android.R.id.text1);
            if (textView != null && adapter != null) {
                textView.setText(adapter.getItem(position).toString());
            }
        }
    }

    /**
     * Called on every dismissal, including right after a pick, so the listener also gets
     * onNothingSelected after onItemSelected.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onNothingSelected();
        }
        super.onDismiss(dialog);
    }
}
