/*
 * Static helpers that animate Android views. Rotation and alpha blinks use view Animations that
 * share one running flag and a per-view queue: while one plays, new ones wait and are all started
 * when it ends. The other helpers build property animators for slide and fade transitions, a zoom
 * between a thumbnail and an expanded image that Glide loads, gallery and warning motion, a
 * staggered reveal that follows a progress bar, FAB scaling and a pulsing touch button. getScale
 * computes the matching start bounds for both zoom directions.
 */
package br.com.melrevia.androidapp.graphics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import br.com.melrevia.androidapp.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewAnimator {

    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Eases both in and out, since it is an AccelerateDecelerateInterpolator; it is used to show
     * the gallery and hide the warning.
     */
    public static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private static final int ALPHA_DURATION = 300;
    private static final int ZOOM_GALLERY_DURATION = 300;
    private static final int WARNING_DURATION = 50;
    /**
     * Pixels each view is pushed down before showViewsFromBottom lifts it back.
     */
    private static final float INITIAL_Y = 75;
    private static final long ANIMATION_DURATION = 610;
    /**
     * Extra start delay in ms added for each view after the second in the staggered reveal.
     */
    private final static int DELAY_STEP = 100;
    private static final long PROGRESS_TRANSLATION_DURATION = 880;
    /**
     * Negative, so the progress bar moves up by 90 px.
     */
    private static final float PROGRESS_TRANSLATION_Y = -90;
    private static final long PROGRESS_ALPHA_DURATION = 350;
    private static final long PROGRESS_DELAY = 500;
    /**
     * One pending animation per view: queuing again for the same view replaces the earlier one.
     */
    private static Map<View, Animation> animsNext = new HashMap<View, Animation>();
    /**
     * Set by OnAnimationListener when any listened animation starts and cleared when one ends;
     * rotate and changeAlpha check it to decide between starting now and queuing.
     */
    private static boolean animRunning = false;

    /**
     * fromDegrees is the start angle of the rotation, which always pivots about the
     * view's centre. Returns the end angle reduced with Java's remainder, which keeps the sign:
     * 450 gives 90 and -450 gives -90.
     */
    public static int rotate(final View v, float fromDegrees, int degrees) {
        RotateAnimation anim = new RotateAnimation(fromDegrees, degrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Only the returned value is reduced; the animation itself still runs to the full degrees,
        // so 450 spins past a full turn.
        float rotateDegrees = degrees % 360;
        Interpolator pathInterpolater = new LinearInterpolator();

        anim.setInterpolator(pathInterpolater);
        anim.setDuration(200);
        anim.setFillEnabled(true);
        OnAnimationListener onAnimationListener = new OnAnimationListener(v);
        anim.setAnimationListener(onAnimationListener);
        // Keeps the view at its end angle after the animation, since a view Animation does not
        // change the view's real properties.
        anim.setFillAfter(true);

        // While another listened animation runs, this one waits in animsNext until that
        // animation's onAnimationEnd starts it.
        if (!animRunning) {
            v.startAnimation(anim);
        } else {
            animsNext.put(v, anim);
        }

        return (int) rotateDegrees;
    }

    public static void slideInToTop(Context context, View majorview, View minorview) {
        slideInToTop(context, majorview, minorview, null);
    }

    public static void slideInToTop(Context context, View majorview, View minorview, AnimatorListenerAdapter animatorListener) {
        // A zero-duration animator jumps minorview down by majorview's bottom coordinate before it
        // becomes visible, so it never shows at its old position.
        ObjectAnimator slideYObjectAnimator = ObjectAnimator.ofFloat(minorview, View.TRANSLATION_Y, majorview.getBottom());
        slideYObjectAnimator.setDuration(0);
        slideYObjectAnimator.start();
        minorview.setVisibility(View.VISIBLE);
        ObjectAnimator showObjectAnimator = ObjectAnimator.ofFloat(minorview, View.ALPHA, 0.f, 1.f);
        // Reuses the variable for the real slide back to translation 0, which runs together with
        // the fade from 0 to 1.
        slideYObjectAnimator = ObjectAnimator.ofFloat(minorview, View.TRANSLATION_Y, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideYObjectAnimator).with(showObjectAnimator);
        // Takes its duration from the platform's short animation time, not from this class's
        // constants.
        animatorSet.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animatorSet.setInterpolator(DECELERATE_INTERPOLATOR);
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }
        animatorSet.start();

    }

    public static void slideOutToBottom(Context context, View majorview, View minorview) {
        ObjectAnimator fadeObjectAnimator = ObjectAnimator.ofFloat(minorview, View.ALPHA, 1.f, 0.f);
        // Mirrors slideInToTop: minorview fades out while moving down by majorview's bottom, and
        // it stays VISIBLE at alpha 0 afterwards.
        ObjectAnimator slideYObjectAnimator = ObjectAnimator.ofFloat(minorview, View.TRANSLATION_Y, majorview.getBottom());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideYObjectAnimator).with(fadeObjectAnimator);
        animatorSet.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animatorSet.setInterpolator(DECELERATE_INTERPOLATOR);
        animatorSet.start();
    }

    public static void zoomInImageFromThumb(final Context context, final View thumbView, final ImageView expandedImageView, final View container, final String low_url, final Runnable runnable) {
        // Checks for "url:" anywhere but always drops the first four characters, so the prefix is
        // expected at the start: "url:abc" loads "abc".
        if (low_url.contains("url:")) {
            String url = low_url.substring(4);
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.color.transparent_black)
                    .into(new BitmapImageViewTarget(expandedImageView));
        } else {
            // Drops the first five characters of low_url.
            String url = low_url.substring(5);
            // In this branch context must be an AppCompatActivity, otherwise the cast throws a
            // ClassCastException.
            final AppCompatActivity activity = (AppCompatActivity) context;
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.transparent_black)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Restarts the postponed enter transition even when the load fails,
                            // and returning false lets Glide go on with its default handling of
                            // the target.
                            activity.supportStartPostponedEnterTransition();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            activity.supportStartPostponedEnterTransition();
                            return false;
                        }
                    })
                    .into(expandedImageView);
        }

        Rect backRect = new Rect();
        Rect frontRect = new Rect();

        // Arguments are passed swapped, so frontRect receives the thumbnail's bounds widened to
        // the container's aspect ratio and backRect receives the container's bounds; the image
        // then grows from the thumbnail to the container.
        final float startScale = ViewAnimator.getScale(thumbView, container, frontRect, backRect);

        // Hides the thumbnail so only the expanded image is seen moving out of its place.
        thumbView.setAlpha(0f);
        expandedImageView.setVisibility(View.VISIBLE);
        // Pivoting on the top-left corner lets the X and Y animations position that corner while
        // the scale grows the rest.
        expandedImageView.setPivotX(0f);
        expandedImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, frontRect.left, backRect.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, frontRect.top, backRect.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f));
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        set.start();
    }

    public static void zoomOutImageGallery(final View thumbView, final ImageView expandedImageView, final View container, final Runnable runnable) {
        Rect backRect = new Rect();
        Rect frontRect = new Rect();

        // Here backRect receives the thumbnail's bounds, the target of the shrink.
        final float startScale = ViewAnimator.getScale(thumbView, container, backRect, frontRect);

        AnimatorSet set = new AnimatorSet();
        // Only end values are given, so each property animates from its current value, which also
        // covers a zoom-in that is still running.
        set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, backRect.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, backRect.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale));
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The thumbnail is shown again and the expanded image removed whether the
                // animation ends or is cancelled, but runnable runs only on a normal end.
                thumbView.setAlpha(1f);
                expandedImageView.setVisibility(View.GONE);
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                thumbView.setAlpha(1f);
                expandedImageView.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * Fills backRect with the thumbnail's visible bounds and frontRect with the container's, both
     * shifted by the container's global offset so the container's top-left becomes the origin.
     */
    private static float getScale(final View thumbView, final View container, Rect backRect, Rect frontRect) {
        float startScale = 0f;
        Point globalOffset = new Point();

        thumbView.getGlobalVisibleRect(backRect);
        container.getGlobalVisibleRect(frontRect, globalOffset);
        backRect.offset(-globalOffset.x, -globalOffset.y);
        frontRect.offset(-globalOffset.x, -globalOffset.y);

        // Compares aspect ratios. Container 1000x500 (2.0) against thumb 100x100 (1.0): 2.0 > 1.0,
        // so startScale = 100/500 = 0.2, startWidth = 200, deltaWidth = 50, and the thumb rect
        // widens to 200x100, the container's shape at 0.2 scale.
        if ((float) frontRect.width() / frontRect.height() > (float) backRect.width() / backRect.height()) {
            // Extend start bounds horizontally
            startScale = (float) backRect.height() / frontRect.height();
            float startWidth = startScale * frontRect.width();
            float deltaWidth = (startWidth - backRect.width()) / 2;
            // Rect fields are ints, so the compound assignment drops any fraction of deltaWidth.
            backRect.left -= deltaWidth;
            backRect.right += deltaWidth;
        } else {
            // Extend start bounds vertically
            startScale = (float) backRect.width() / frontRect.width();
            float startHeight = startScale * frontRect.height();
            float deltaHeight = (startHeight - backRect.height()) / 2;
            backRect.top -= deltaHeight;
            backRect.bottom += deltaHeight;
        }
        return startScale;
    }

    public static void showImageGallery(final View messageLayout, final int targetTranslationY) {
        messageLayout.setVisibility(View.VISIBLE);

        // No start() call is needed because ViewPropertyAnimator begins on its own at the next
        // frame.
        messageLayout.animate().translationY(targetTranslationY).setDuration(ZOOM_GALLERY_DURATION).setInterpolator(ACCELERATE_INTERPOLATOR).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                messageLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

        });
    }

    public static void hideImageGallery(final View messageLayout, final int targetTranslationY, final Object background, Runnable runnable) {
        // Unlike showImageGallery this does not change visibility; runnable runs only when the
        // slide ends, not on cancel.
        messageLayout.animate().translationY(targetTranslationY).setDuration(ZOOM_GALLERY_DURATION).setInterpolator(DECELERATE_INTERPOLATOR).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }


        }).start();
        // background must expose an int "alpha" setter and getter, because only the end value 0 is given.
        // It fades from its current alpha over 300 ms.
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofInt(background, "alpha", 0);
        objectAnimatorAlpha.setDuration(ALPHA_DURATION);
        objectAnimatorAlpha.start();
    }

    public static void applyAlpha(final Object background, int alpha) {
        // Always fades from 0 up to the given value, so background needs an int "alpha" setter.
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofInt(background, "alpha", 0, alpha);
        objectAnimatorAlpha.setDuration(ALPHA_DURATION);
        objectAnimatorAlpha.start();
    }

    public static void showWarning(ImageView warningImage) {
        // Places the image one width to the right, then slides it to a quarter width left of its
        // rest position while fading in; with width 100 the target is -25 (integer division).
        warningImage.setTranslationX(warningImage.getWidth());
        warningImage.animate().alpha(1).translationX(-warningImage.getWidth() / 4).setInterpolator(DECELERATE_INTERPOLATOR).setDuration(WARNING_DURATION);
    }

    public static void hideWarning(ImageView warningImage) {
        // Slides right by its own width and fades out, both over 50 ms.
        warningImage.animate().alpha(0).translationX(warningImage.getWidth()).setInterpolator(ACCELERATE_INTERPOLATOR).setDuration(WARNING_DURATION);
    }


    public static void showViewsFromBottom(ProgressBar progressbar, final Runnable runnable, View... views) {
        for (View view : views) {
            // Every view is shifted first, before any animation exists, so none shows at its final
            // place.
            view.setTranslationY(INITIAL_Y);
        }

        // A single alpha holder with target 1 is shared by all view animators.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
        final List<Animator> animators = new ArrayList<Animator>();

        int delay = 600;

        ObjectAnimator objectAnimator;
        for (View view : views) {
            // Animating Y to getTop() brings translationY back to 0.
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder, PropertyValuesHolder.ofFloat(View.Y, view.getTop()));
            animators.add(objectAnimator);
            // The first view gets no delay, the second 600 ms, the third 700 ms, and so on by
            // DELAY_STEP.
            if (animators.size() > 1) {
                objectAnimator.setStartDelay(delay);
                delay += DELAY_STEP;
            }
        }
        // A copy is taken for the listener, so later changes to animators do not reach it.
        final Collection<Animator> viewAnimators = new ArrayList<Animator>(animators);

        final ObjectAnimator progressAlpha0 = ObjectAnimator.ofFloat(progressbar, View.ALPHA, 0);
        progressAlpha0.setDuration(PROGRESS_ALPHA_DURATION);

        // The progress bar waits 500 ms, rises 90 px over 880 ms, and only then do the views start
        // to appear.
        progressbar.animate().translationY(PROGRESS_TRANSLATION_Y).setStartDelay(PROGRESS_DELAY).setDuration(PROGRESS_TRANSLATION_DURATION).setListener(new Animator.AnimatorListener() {


            public void onAnimationStart(Animator animation) {
            }


            public void onAnimationRepeat(Animator animation) {
            }


            public void onAnimationEnd(Animator animation) {
                // The bar fades out over 350 ms while the views rise.
                progressAlpha0.start();

                AnimatorSet set = new AnimatorSet();
                set.playTogether(viewAnimators);
                // The set's duration replaces each animator's own, giving every view 610 ms, while
                // the staggered start delays stay.
                set.setDuration(ANIMATION_DURATION);
                set.setInterpolator(DECELERATE_INTERPOLATOR);
                set.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                set.start();
            }


            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    public static void hideFAB(View v) {
        // Scales to zero on both axes; what happens afterwards depends on
        // HideViewAnimatorListener.
        v.animate().scaleY(0).scaleX(0).setInterpolator(DECELERATE_INTERPOLATOR).setListener(new HideViewAnimatorListener(v));
    }

    public static void showFAB(View v) {
        // OvershootInterpolator lets the scale pass 1 briefly before settling.
        v.animate().scaleY(1).scaleX(1).setInterpolator(new OvershootInterpolator()).setListener(new ShowViewAnimatorListener(v));
    }

    /**
     * Pulses the view on touch and performs its click once both the touch
     * and the pulse animation have finished inside the view's bounds.
     */
    public static void animatePulseButton(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            // The view's bounds in parent coordinates, taken at ACTION_DOWN.
            private Rect rect;
            // Click needs both actionUp and animationEnd; whichever event comes last calls
            // performButtonClick and fires it.
            private boolean actionUp = false;
            private boolean animationEnd = false;
            private boolean performClick = false;
            private boolean outOfBounds = false;

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    outOfBounds = false;

                    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.12f);
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.12f);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
                    // One reverse repeat makes a 200 ms pulse: 100 ms up to 1.12 scale and 100 ms
                    // back.
                    objectAnimator.setRepeatCount(1);
                    objectAnimator.setDuration(100);

                    objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // A pulse that ends while the finger is outside does not count, so no
                            // click follows.
                            if (!outOfBounds) {
                                animationEnd = true;
                            }
                            performButtonClick();
                        }
                    });
                    objectAnimator.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!outOfBounds) {
                        actionUp = true;
                    }
                    performButtonClick();
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Touch coordinates are relative to the view, so adding its left and top puts
                    // them in the same parent coordinates as rect.
                    if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        // Leaving the bounds clears both flags; coming back only clears
                        // outOfBounds, so any event already cleared must happen again before a
                        // click.
                        animationEnd = false;
                        actionUp = false;
                        outOfBounds = true;
                    } else {
                        outOfBounds = false;
                    }
                }

                // The listener consumes every event, so the view's own click handling never runs;
                // performButtonClick is the only path to a click.
                return true;
            }

            private void performButtonClick() {

                if (actionUp && animationEnd) {
                    if (!performClick) {
                        performClick = true;
                        view.performClick();

                        // All flags are reset after the click, so the next press starts fresh.
                        animationEnd = false;
                        performClick = false;
                        actionUp = false;
                    }
                }

            }
        });
    }

    public static void changeAlpha(final View v, float value, float toValue) {
        // With one reverse repeat the alpha goes from value to toValue and back over 200 ms and,
        // kept by fillAfter, ends at value.
        AlphaAnimation anim = new AlphaAnimation(value, toValue);
        anim.setDuration(100);//You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        OnAnimationListener onAnimationListener = new OnAnimationListener(v);
        anim.setAnimationListener(onAnimationListener);

        // Goes through the same shared flag and queue as rotate, so a blink and a rotation never
        // start while another listened animation runs.
        if (!animRunning) {
            v.startAnimation(anim);
        } else {
            animsNext.put(v, anim);
        }
    }

    private static class OnAnimationListener implements Animation.AnimationListener {

        View v;

        OnAnimationListener(View v) {
            this.v = v;
        }

        public void onAnimationStart(Animation animation) {
            // The flag is class-wide, so any listened animation on any view makes new ones queue.
            animRunning = true;
        }

        public void onAnimationRepeat(Animation animation) {
        }

        /**
         * Clears the shared flag and starts every queued animation, this view's and those queued
         * for other views while this one ran.
         */
        public void onAnimationEnd(Animation animation) {
            animRunning = false;
            for (Map.Entry<View, Animation> next : animsNext.entrySet()) {
                next.getKey().startAnimation(next.getValue());
            }
            // The map is cleared only after every entry is started; animations queued for the same
            // view earlier were already replaced by put.
            animsNext.clear();
        }

    }


}
