/*
 * Builds and launches an image zoom screen from the current activity. Callers chain setters for
 * position, scroll offset, id, pictures, scale type and size, then call show. show packs these
 * into Intent extras, starts the activity for a result under ReqCode.ZOOM_IMAGE and turns off the
 * transition animation. Pictures must be set and non-empty before show is called.
 */
package br.com.melrevia.androidapp.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.ImageView;

import br.com.melrevia.androidapp.ui.helper.ReqCode;

import java.util.ArrayList;
import java.util.List;

public class ActivityHelper {

    public static class ZoomActivityBuilder<T> {

        private Activity currentActivity;
        private int scrollY;
        private int position;
        private Class<? extends Activity> zoomActivityClass;
        private int height;
        private int width;
        private long id;
        private List<T> pictures;
        /**
         * Sent as its enum name in show; it stays CENTER_CROP unless setScaleType changes it, and
         * a null value throws NullPointerException there.
         */
        private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;


        public ZoomActivityBuilder(Activity currentActivity, Class<? extends Activity> zoomActivityClass) {
            this.currentActivity = currentActivity;
            this.zoomActivityClass = zoomActivityClass;
        }


        public ZoomActivityBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public ZoomActivityBuilder setScrollY(int scrollY) {
            this.scrollY = scrollY;
            return this;
        }

        public ZoomActivityBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public ZoomActivityBuilder setPictures(List<T> pictures) {
            this.pictures = pictures;
            return this;
        }

        public ZoomActivityBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ZoomActivityBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ZoomActivityBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void show() {
            Intent intent = new Intent(currentActivity, zoomActivityClass);
            intent.putExtra("image_position", position);
            // The scroll offset is sent negated, so a scrollY of 120 arrives as -120.
            intent.putExtra("image_y_position", 0 - scrollY);

            // Null pictures throw IllegalStateException and an empty list throws
            // IllegalArgumentException, both before any activity starts.
            if (pictures != null) {
                if (pictures.size() == 0) {
                    throw new IllegalArgumentException("Pictures size cannot be 0");
                }

                // The extra type is chosen from the first element alone. For the first three
                // branches the list must be an ArrayList, or the cast throws ClassCastException.
                // If the first element is none of the four types, no pictures extra is added.
                if (pictures.get(0) instanceof Parcelable) {
                    intent.putParcelableArrayListExtra("pictures", (ArrayList<? extends Parcelable>) pictures);
                } else if (pictures.get(0) instanceof String) {
                    intent.putStringArrayListExtra("pictures", (ArrayList<String>) pictures);
                } else if (pictures.get(0) instanceof Integer) {
                    intent.putIntegerArrayListExtra("pictures", (ArrayList<Integer>) pictures);
                } else if (pictures.get(0) instanceof Long) {
                    // Intent has no Long list extra, so each id is narrowed to int. The cast keeps
                    // the low 32 bits, so for example 4294967297 becomes 1.
                    ArrayList<Integer> picturesIntegerList = new ArrayList<>(pictures.size());

                    for(Long pictureId : (List<Long>) pictures) {
                        picturesIntegerList.add((int) pictureId.longValue());
                    }

                    intent.putIntegerArrayListExtra("pictures", picturesIntegerList);
                }
            } else {
                throw new IllegalStateException("Set pictures before show zoom activity");
            }

            intent.putExtra("scale_type", scaleType.name());
            intent.putExtra("id", id);
            intent.putExtra("height_image", height);
            intent.putExtra("width_image", width);
            currentActivity.startActivityForResult(intent, ReqCode.ZOOM_IMAGE);
            // Passing 0 for both arguments turns off the enter and exit animations for this
            // launch.
            currentActivity.overridePendingTransition(0, 0);
        }

    }

}
