/*
 * View helpers that act on the views passed in: they show or hide the soft keyboard and fade
 * disabled views. They give lists and grids a fixed height that fits every row, so they don't
 * scroll inside a scrolling parent. Others size pictures from the screen width and draw ZXing
 * barcodes. The measuring methods call the adapter's getView with no recycled view, so each
 * measured row is inflated again.
 */
package br.com.melrevia.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * View helpers: keyboard, list heights that show every row, picture heights by aspect ratio,
 * barcodes.
 */
public class WidgetUtils {

    public static void hideKeyboard(View view, Context context) {
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the view's window token, so any view attached to the window can hide the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view, Context context) {
        if (view != null && context != null) {
            // The view needs focus for showSoftInput to act on it; SHOW_IMPLICIT lets the system
            // decide whether to open the keyboard.
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A disabled view is also drawn faded.
     */
    public static void setEnable(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Replaces every filter the field already has, such as all-caps, with just this length
        // limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void unlockScreenOrientation(Activity activity) {
        if (activity != null) {
            // UNSPECIFIED hands the choice back to the system after an earlier
            // setRequestedOrientation lock.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * The height of a 16:9 picture as wide as the screen.
     */
    public static int getHeight16x9(Context context) {
        // Integer arithmetic drops the remainder: a 1080-pixel-wide screen gives 1080*9/16 = 607.
        return context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }

    /**
     * The height of a 4:3 picture as wide as the screen.
     */
    public static int getHeight4x3(Context context) {
        // A 1080-pixel-wide screen gives 1080*3/4 = 810.
        return context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    /**
     * The row view showing that adapter position, or null when it is scrolled out.
     */
    public static View getViewAtListViewPosition(AbsListView listView, int position) {
        int first = listView.getFirstVisiblePosition();
        // The children are the visible rows: with first at 10 and five children, positions 10 to
        // 14 are on screen, and position 12 is child 2.
        int last = first + listView.getChildCount() - 1;
        if (position < first || position > last) {
            return null;
        }
        return listView.getChildAt(position - first);
    }

    /**
     * The height the list needs to show every row without scrolling.
     */
    public static int measureListViewHeight(ListView listView, ListAdapter adapter) {
        // AT_MOST with the list's width lets each row wrap inside it; before layout getWidth is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        // Dividers fall only between rows: 4 rows of 50 px with 2 px dividers need 200 + 3*2 =
        // 206. This only computes; setListViewHeight applies the value.
        return height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
    }

    public static void setListViewHeight(ListView listView, ListAdapter adapter, int height) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is in pixels and overrides the layout height from XML.
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Makes a list or grid inside a scrolling parent as tall as all its rows.
     */
    public static void setListViewHeightBasedOnChildren(AbsListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A column count below one counts as one, so the division and the row stepping below
        // always move forward.
        int columns = listView instanceof GridView ? Math.max(((GridView) listView).getNumColumns(), 1) : 1;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() / columns, View.MeasureSpec.AT_MOST);
        int height = 0;
        // Steps by the column count and measures only the first item of each row at one column's
        // width, so that item's height stands for the whole row.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        // Rounds up: 7 items in 3 columns make 3 rows, so two dividers or spacings are added.
        int rows = (adapter.getCount() + columns - 1) / columns;
        if (listView instanceof ListView) {
            height += ((ListView) listView).getDividerHeight() * Math.max(rows - 1, 0);
        } else if (listView instanceof GridView) {
            height += ((GridView) listView).getVerticalSpacing() * Math.max(rows - 1, 0);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Padding is added because params.height covers the whole view, not just its rows.
        params.height = height + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * The code drawn as a black-on-white barcode of the given size in pixels.
     */
    public static Bitmap generateBarcodeImage(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // encode throws WriterException for contents the format can't hold; the bitmap is sized
        // from the returned matrix, not from width and height.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Each set cell of the matrix becomes a black pixel and every other cell a white
                // one.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
