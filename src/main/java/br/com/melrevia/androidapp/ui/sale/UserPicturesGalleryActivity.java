/*
 * Lets the user pick images from the device's external media store in a grid and returns their
 * file paths to the calling screen. onCreate queries the media store, newest first, and hands the
 * paths to the adapter. Each tap updates the adapter's checked set, the title count and the
 * showApplyMenu flag, then rebuilds the options menu. The apply button returns RESULT_OK with the
 * checked paths and a new-pictures flag. Back or home asks for confirmation when anything is
 * checked, and otherwise finishes with RESULT_CANCELED.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.sale.adapter.UserGalleryPictureAdapter;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class UserPicturesGalleryActivity extends BaseActivity {

    /**
     * Stays null when the device has no images, which is why verifyCheckedItems checks for null
     * before using it.
     */
    private UserGalleryPictureAdapter adapter;
    /**
     * Starts from the launching intent's extra and is returned to the caller in
     * setUserPicturesResult.
     */
    private boolean hasNewPictures = false;
    /**
     * True while at least one picture is checked; onCreateOptionsMenu reads it to decide whether
     * to inflate the apply menu.
     */
    private boolean showApplyMenu;
    private TextView noPicturesText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title's format string takes the selected count, so it starts at zero before any tap.
        setTitleText(0);

        noPicturesText = (TextView) findViewById(R.id.noPicturesText);

        GridView gridView = (GridView) findViewById(R.id.picturesGrid);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.noPicturesLayout);

        List<String> userPictures = getUserImages();
        // The grid and click handling are set up only when the query found at least one image
        // path.
        if (userPictures != null && !userPictures.isEmpty()) {
            gridView.setAdapter(adapter = new UserGalleryPictureAdapter(this, userPictures));

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter records the tap first, so the count read next already includes
                    // it. For example, a second checked picture gives a count of 2, a title of 2
                    // and a visible apply button, while dropping back to 0 hides it.
                    adapter.setSelectedItem(view, position);
                    int countCheckedItems = adapter.getCheckedItems().size();
                    setTitleText(countCheckedItems);
                    showApplyMenu = countCheckedItems > 0;
                    // Without this call onCreateOptionsMenu would not run again, and the apply
                    // button would keep its previous state.
                    invalidateOptionsMenu();
                }
            });
        } else {
            // No images: the empty-state layout replaces the grid and the adapter stays null.
            layout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        hasNewPictures = getIntent().getBooleanExtra("has_new_gallery_pictures", false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_user_pictures_gallery;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(this, noPicturesText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showApplyMenu) {
            getMenuInflater().inflate(R.menu.apply_menu_white, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns false without calling super, so only verifyCheckedItems decides whether the
            // screen closes.
            case android.R.id.home:
                verifyCheckedItems();
                return false;
            case R.id.menu_apply_button:
                setUserPicturesResult();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; verifyCheckedItems either finishes at once or asks
        // first.
        verifyCheckedItems();
    }

    private void verifyCheckedItems() {
        if (adapter == null || adapter.getCheckedItems().size() <= 0) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            showQuestion();
        }
    }

    private void showQuestion() {
        Alert.showQuestion(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only the positive button finishes; any other button just closes the
                        // dialog and leaves the selection intact.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish();
                        }
                    }
                },
                getString(R.string.warning),
                getString(R.string.exit_and_loose_pictures),
                getString(R.string.yes),
                getString(R.string.no));
    }

    private void setTitleText(int numberSelectedimages) {
        getSupportActionBar().setTitle(getString(R.string.pictures_title, numberSelectedimages));
    }

    private List<String> getUserImages() {
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        // Sorted by date taken, descending, so the grid lists the newest pictures first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, "datetaken DESC");
        List<String> pictures = new ArrayList<>();

        // A null cursor leaves the list empty, which leads onCreate to the empty-state layout.
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // The DATA column holds each image's file path, and that path is what the adapter
                // and the result carry.
                pictures.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            }
            cursor.close();
        }

        return pictures;
    }

    private void setUserPicturesResult() {
        ArrayList<String> checkedItems = adapter.getCheckedItems();
        Intent userPicturesIntent = new Intent();
        userPicturesIntent.putStringArrayListExtra("user_pictures", checkedItems);
        // The flag is forced true when the apply menu is showing; otherwise the value from the
        // starting intent goes back unchanged.
        if (showApplyMenu) {
            hasNewPictures = true;
        }
        userPicturesIntent.putExtra("has_new_gallery_pictures", hasNewPictures);
        setResult(RESULT_OK, userPicturesIntent);
        finish();
    }
}
