/*
 * Shows a list of deals and animates each one into and out of its detail screen. Tapping a row
 * makes TransitionAnimator zoom the row's photo gallery into the full-width animateImage, and the
 * deal activity then opens for a result. On return, the result extras restore favorite flags, the
 * current photo and the list position before the zoom back into the row. Favorite toggles first
 * pass a token check in TokenManager, then call the wishlist REST service, update the AppSingleton
 * wishlist and report to the subclass through onFavDeal. Subclasses must assign dealListView,
 * container and animateImage before onViewCreated runs, because it uses them before anything else.
 */
package br.com.melrevia.androidapp.ui.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.graphics.TransitionAnimator;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.helper.DealListHolder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.DealsAdapter;
import br.com.melrevia.androidapp.ui.adapter.animation.SwingBottomInAnimationAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.adapter.DealsTipsAdapter;
import br.com.melrevia.androidapp.ui.widgets.IPageListView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Subclasses supply the views, fill deals and implement onFavDeal. The shared state links clicks,
 * transitions, activity results and favorite requests across the fragment's lifecycle.
 */
public abstract class BaseDealsFragment extends BaseFragment implements AdapterView.OnItemClickListener, DealsAdapter.OnFavoriteDealListener, TransitionAnimator.TransAnimatorListener {
    /**
     * Bundle keys that carry the zoom target size and the clicked row across recreation, so a
     * result that arrives after a rotation can still zoom out.
     */
    private static final String KEY_ITEM_WIDTH = "item_width";
    private static final String KEY_ITEM_HEIGHT = "item_height";
    private static final String KEY_CLICKED_POSITION = "clicked_position";
    /**
     * Set to true when the deal screen is launched and back to false when its result is processed
     * in updateDealsOnResult.
     */
    protected boolean isShowDeal;
    protected View container;
    protected ImageView animateImage;
    protected AbsListView dealListView;
    /**
     * Index into deals of the row being zoomed, or -1 when none. It is reset to -1 only after a
     * deal result has been applied.
     */
    protected int clickedPosition = -1;
    protected TransitionAnimator transitionAnimator;
    /**
     * Backing data of DealsAdapter. Its indexes are deal positions, which may differ from list
     * positions when DealsTipsAdapter inserts extra items.
     */
    protected ArrayList<DealListHolder> deals;
    /**
     * Captured from DealsAdapter in buildDealIntent and passed to Glide as the zoom image size.
     * Zero means no size override, which is the case before any deal has been opened.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Kept so that rebuilding the adapter removes the old header before adding a new one.
     */
    private View inventoryHeader;
    /**
     * Either a DealsAdapter or a DealsTipsAdapter that delegates to one. The list view itself gets
     * this wrapped again in SwingBottomInAnimationAdapter.
     */
    private BaseAdapter adapter;
    /**
     * onFavoriteDeal ignores calls while this is false. favoriteDealError clears it around its own
     * setChecked, so reverting the checkbox is not handled as a new favorite request.
     */
    private boolean hasToFavoriteDeal = true;
    /**
     * Holds the pending favorite action between the token check and the TOKEN_REQ result in
     * onActivityResult.
     */
    private TokenManager.OnResultTokenResponseListener onResultTokenResponseListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dealListView.setOnItemClickListener(this);
        transitionAnimator = new TransitionAnimator(getActivity(), ((BaseActivity) getActivity()).getToolbar(), this);

        // Sizes the zoom image once the container is measured, at full width and a 4:3 ratio using
        // integer division. A width of 1080 gives 1080/4*3 = 810, and a width of 1082 also gives
        // 810. The listener removes itself first so it runs only once.
        animateImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                animateImage.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = animateImage.getLayoutParams();
                layoutParams.height = container.getWidth() / 4 * 3;
                layoutParams.width = container.getWidth();
                return true;
            }
        });

        super.onViewCreated(view, savedInstanceState);

        // Restores the values that onSaveInstanceState wrote, so a deal result received after
        // recreation zooms back to the right row at the right size.
        if (savedInstanceState != null) {
            itemWidth = savedInstanceState.getInt(KEY_ITEM_WIDTH);
            itemHeight = savedInstanceState.getInt(KEY_ITEM_HEIGHT);
            clickedPosition = savedInstanceState.getInt(KEY_CLICKED_POSITION);
        }

    }

    /**
     * Called after the wishlist service succeeds. An add passes position 0, and a remove passes
     * the row position it was toggled from.
     */
    public abstract void onFavDeal(DealListHolder dealListHolder, int positionRemove);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks made while a zoom is still running are dropped.
        if (!transitionAnimator.isInTransition()) {
            onDealItemClick(view, position);
        }
    }

    @Override
    public void onStartTransition(boolean zoom, View thumbView) {
        // The zoom-in starts from the clicked row's current photo.
        if (zoom) {
            setCurrentAnimateImage(deals.get(clickedPosition).getDeal(), deals.get(clickedPosition).getCurrentImagePage(), itemWidth, itemHeight);
        }
    }

    @Override
    public void onFinishTransition(boolean zoom) {
        // Once zoomed in, the deal opens; onActivityResult zooms back out.
        if (zoom) {
            showDeal(getDealsAdapter().getItems(), clickedPosition, deals.get(clickedPosition).getCurrentImagePage());
        }
    }

    @Override
    public void onCancelTransition(boolean zoom) {
    }

    /**
     * Starts opening a deal. Out-of-range positions and a null list are ignored. The row's gallery
     * is hidden while animateImage stands in for it, and the animator's listener callbacks then
     * load the photo and open the deal.
     */
    public void onDealItemClick(View view, int position) {
        if (!transitionAnimator.isInTransition()) {
            if (deals != null && position > -1 && position < deals.size()) {
                View imageGallery = view.findViewById(R.id.picturesOverviewGallery);
                clickedPosition = position;
                transitionAnimator.zoomViewTransition(imageGallery, container, animateImage);
                deals.get(position).setViewPagerVisible(false);
                // Refreshes the list so the row redraws without its pager. A null ad request and
                // no scroll keep the list where it is.
                updateList(getActivity(), null, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TOKEN_REQ settles the pending favorite action. RESULT_OK calls onResultToken; any
        // other result, or OK with no listener set, ends in onLoginCanceled.
        if (requestCode == ReqCode.TOKEN_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                if (onResultTokenResponseListener != null) {
                    onResultTokenResponseListener.onResultToken();
                    return;
                }
            }
            if (onResultTokenResponseListener != null) {
                onResultTokenResponseListener.onLoginCanceled();
            }
        } else if (requestCode == ReqCode.DEAL_REQ && data != null) {
            // When the deal screen reports a rotation, nothing is refreshed or animated, and
            // isShowDeal and clickedPosition keep their values.
            boolean isRotated = data.getBooleanExtra("rotate", false);
            if (!isRotated) {
                final int scrollY = data.getIntExtra("scroll_y", 0);
                final int dealPosition = data.getIntExtra("deal_position", 0);
                final int imagePosition = data.getIntExtra("image_position", 0);


                // A width of 0 means the list is not laid out yet, for example after recreation.
                // The update then waits for the next pre-draw, when the row views exist.
                if (dealListView.getWidth() > 0) {
                    updateDealsOnResult(dealPosition, imagePosition);
                    animateZoomOut(scrollY, dealPosition, imagePosition);
                } else {
                    dealListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            dealListView.getViewTreeObserver().removeOnPreDrawListener(this);
                            updateDealsOnResult(dealPosition, imagePosition);
                            animateZoomOut(scrollY, dealPosition, imagePosition);
                            return true;

                        }
                    });
                }

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ITEM_WIDTH, itemWidth);
        outState.putInt(KEY_ITEM_HEIGHT, itemHeight);
        outState.putInt(KEY_CLICKED_POSITION, clickedPosition);
    }

    /**
     * Recomputes every row's favorite flag from the AppSingleton wishlist, because favorites may
     * have changed in the deal screen. It then shows the pagers again and moves the returned row
     * to the photo the user last viewed. Any exception finishes the host activity.
     */
    private void updateDealsOnResult(int dealPosition, int imagePosition) {
        try {
            isShowDeal = false;
            if (deals != null) {
                SearchResults wishlist = AppSingleton.getInstance(getActivity().getApplicationContext()).getWishlist();
                for (DealListHolder dealListHolder : deals) {
                    // With no wishlist loaded, every row is marked as not favorite.
                    boolean isFavorite = wishlist != null && wishlist.getDeals().contains(dealListHolder.getDeal());
                    dealListHolder.setFavorite(isFavorite);
                }
                // The clicked row and the returned row are both restored, which covers the case
                // where the deal screen returns a different position than the one tapped.
                if (clickedPosition > -1) {
                    deals.get(clickedPosition).setViewPagerVisible(true);
                }
                // A returned position past the end of the list, for example after the list shrank,
                // changes no pager.
                if (dealPosition < deals.size()) {
                    deals.get(dealPosition).setViewPagerVisible(true);
                    deals.get(dealPosition).setCurrentImagePage(imagePosition);
                }
            }

            // forcando a atualizacao do Adapter
            updateList(getActivity(), null, false);
            // Cleared only after the list refresh, which needs the pager state set above.
            clickedPosition = -1;
        } catch (Exception e) {
            getActivity().finish();
        }
    }

    /**
     * Realiza o animacao caso a activity retorne do detalhe do carro
     */
    private void animateZoomOut(final int scrollY, final int dealPosition, final int imagePosition) {
        // A null list finishes the activity. A returned position outside the list skips the
        // row-targeted zoom and uses the animator's plain out transition.
        try {
            if (deals == null) {
                getActivity().finish();
            } else {
                if (dealPosition < deals.size()) {
                    setCurrentAnimateImage(deals.get(dealPosition).getDeal(), imagePosition, itemWidth, itemHeight);
                    // Nao remover este setSelection.
                    // Este é necessário para a animaçao de zoom out obter a posiçao do item clicado
                    dealListView.setSelection(getPositionFromDelegate(dealPosition));
                    // The 100 ms delay lets the list lay out after setSelection, so zoomOut finds
                    // the selected row's view.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            zoomOutTransition(dealPosition, scrollY);
                        }
                    }, 100);

                } else {
                    transitionAnimator.outTransition(animateImage, container);
                }
            }
        } catch (Exception e) {
            getActivity().finish();
        }
    }

    /**
     * Maps a deal index to its list position. When DealsTipsAdapter interleaves extra items it
     * does the translation, and otherwise the index is used unchanged.
     */
    private int getPositionFromDelegate(final int dealPosition) {
        int position;
        if (getAdapter() instanceof DealsTipsAdapter) {
            position = ((DealsTipsAdapter) getAdapter()).getPositionFromDelegate(dealPosition);
        } else {
            position = dealPosition;
        }
        return position;
    }

    /**
     * When no row view or gallery can be found, the animator falls back to its generic out
     * transition.
     */
    private void zoomOutTransition(final int dealPosition, final int scrollY) {
        if (!zoomOut(dealPosition, scrollY)) {
            transitionAnimator.outTransition(animateImage, container);
        }
    }

    /**
     * Faz o zoom out
     */
    private boolean zoomOut(int dealPosition, int scrollY) {
        try {
            View view = WidgetUtils.getViewAtListViewPosition(dealListView, getPositionFromDelegate(dealPosition));
            if (view != null) {
                View imageGallery = view.findViewById(R.id.picturesOverviewGallery);
                if (imageGallery == null) {
                    return false;
                }
                if (!transitionAnimator.isInTransition()) {
                    transitionAnimator.zoomOut(scrollY, imageGallery);
                } else {
                    imageGallery.setVisibility(View.VISIBLE);

                    animateImage.setVisibility(View.INVISIBLE);
                }
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogUtil.logError(getActivity(),e,e.getMessage());
        }
        return false;
    }

    /**
     * Marks the deal screen as shown and launches it with the full deal list and the photo index
     * the row was displaying.
     */
    protected void showDeal(final List<Deal> deals, final int position, final int initialPhoto) {
        isShowDeal = true;
        Intent intent = buildDealIntent(deals, position, initialPhoto);
        // DEAL_REQ is matched in onActivityResult to run the zoom-out on return.
        startActivityForResult(intent, ReqCode.DEAL_REQ);
        // Called right after the launch so the fade replaces the default activity animation.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The deal list travels through AppSingleton rather than the intent. The item size is captured
     * here so the later zoom-out uses the same dimensions. The deal and image positions are the
     * same values that come back in the result.
     */
    protected Intent buildDealIntent(List<Deal> deals, int position, int initialPhoto) {
        AppSingleton.getInstance(getActivity()).setDeals(deals);
        itemHeight = getDealsAdapter().getItemHeight();
        itemWidth = getDealsAdapter().getItemWidth();
        Intent intent = new Intent(getActivity(), DealActivity.class);
        intent.putExtra("deal_position", position);
        intent.putExtra("image_position", initialPhoto);
        intent.putExtra("initial_orientation", getResources().getConfiguration().orientation);
        intent.putExtra("width_image", itemWidth);
        intent.putExtra("height_image", itemHeight);
        return intent;
    }

    /**
     * Loads the deal's image at currentPicture into animateImage, with no Glide fade, so the
     * overlay matches the row photo. The size is forced only when both values are positive. Any
     * exception leaves animateImage as it was.
     */
    protected void setCurrentAnimateImage(Deal deal, int currentPicture, int width, int height) {

        try {
            BitmapRequestBuilder<String, Bitmap> request = Glide.with(getActivity()).load("https://img0.autoimages.example/dbimg/imgadicionalanuncio/2/" + deal.getImages().get(currentPicture))
                    .asBitmap().imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888));

            if (width > 0 && height > 0) {
                request.override(width, height);
            }
            request.dontAnimate().into(new BitmapImageViewTarget(animateImage));
        } catch (Exception e) {
        }
    }

    /**
     * Unwraps DealsTipsAdapter to reach the DealsAdapter it delegates to. It returns null while no
     * adapter is set.
     */
    public DealsAdapter getDealsAdapter() {
        if (adapter instanceof DealsTipsAdapter) {

            return (DealsAdapter) ((DealsTipsAdapter) adapter).getDelegate();
        } else {
            return (DealsAdapter) adapter;
        }
    }

    @Override
    public void onFavoriteDeal(final boolean favorite, final DealListHolder deal, final CompoundButton favoriteView, final int position) {
        // Requests that arrive while favoriteDealError is reverting the checkbox are ignored.
        if (hasToFavoriteDeal) {
            // The listener is kept in a field because onActivityResult with TOKEN_REQ resumes
            // it after the token flow returns.
            onResultTokenResponseListener = new TokenManager.OnResultTokenResponseListener() {
                @Override
                public void onResultToken() {
                    if (favorite) {
                        addWhishlist(deal, favoriteView);
                    } else {
                        removeWhishlist(deal, position);
                    }

                    // The row is marked immediately, before the REST call finishes. A later
                    // service error only shows a toast and does not undo this flag.
                    deal.setFavorite(favorite);
                    getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onServiceError(TokenResponse tokenResponse) {
                    // getString throws IllegalStateException when the fragment is no longer
                    // attached, so a late token error is dropped in that case.
                    try {
                        Toast.makeText(getActivity(), getString(R.string.deal_bookmarked_failed), Toast.LENGTH_SHORT).show();
                        favoriteDealError(favoriteView, favorite, deal);
                    } catch (IllegalStateException e) {

                    }
                }

                @Override
                public void onLoginCanceled() {
                    favoriteDealError(favoriteView, favorite, deal);
                }

            };

            // The outcome comes back through the listener, either directly or through
            // onActivityResult with TOKEN_REQ when a login screen is shown.
            TokenManager.verifyToken(getActivity(), true, onResultTokenResponseListener);

        }

    }

    /**
     * Puts the checkbox and the row flag back to the opposite of the requested state. For example,
     * a check followed by a cancelled login leaves the row unchecked. The guard flag is lowered
     * only around setChecked.
     */
    private void favoriteDealError(CompoundButton favoriteView, boolean favorite, DealListHolder deal) {
        hasToFavoriteDeal = false;
        favoriteView.setChecked(!favorite);
        hasToFavoriteDeal = true;
        deal.setFavorite(!favorite);
        getAdapter().notifyDataSetChanged();
    }


    /**
     * On success the deal joins the shared wishlist, the checkbox is set to checked and the
     * subclass is told with position 0. On error only the server message is shown.
     */
    private void addWhishlist(final DealListHolder deal, final CompoundButton favoriteCheck) {
        RestServices.getInteractionServices().addWhishlist(deal.getDeal().getDealId()).enqueue(new FragmentCustomCallback<Object>(this) {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object o, Response response) {
                Toast.makeText(getActivity(), getString(R.string.add_whishlist_success), Toast.LENGTH_SHORT).show();
                AppSingleton.getInstance(getActivity()).addWishlist(deal.getDeal());
                favoriteCheck.setChecked(true);

                onFavDeal(deal, 0);
            }

        });
    }

    /**
     * On success the deal leaves the shared wishlist and the subclass receives the row position,
     * for example to remove it from a favorites list.
     */
    private void removeWhishlist(final DealListHolder deal, final int position) {
        RestServices.getInteractionServices().removeWhishlist(deal.getDeal().getDealId()).enqueue(new FragmentCustomCallback<Object>(this) {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object o, Response response) {

                AppSingleton.getInstance(getActivity()).removeWishlist(deal.getDeal());
                onFavDeal(deal, position);
            }

        });
    }

    /**
     * Paged lists restart at page 0. updateList calls this when there are no deals to show yet.
     */
    protected void refreshData() {
        if (dealListView instanceof IPageListView) {
            ((IPageListView) dealListView).setCurrentPage(0);
        }
    }

    public BaseAdapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(final BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the adapter on first use, or, when no deals exist yet, restarts paging. Later calls
     * forward the ad request and refresh the rows, scrolling to the top only on page 0 when asked.
     */
    public void updateList(final Context context, final AdManagerAdRequest adRequest, final boolean haveToScrollToTop
      ) {


        if (getAdapter() == null) {
            if (deals != null) {
                // The adapter is built only once the list has a width, because DealsAdapter
                // receives the list view itself.
                if (dealListView.getWidth() > 0) {
                    setAdapter(context, adRequest);
                } else {
                    dealListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            dealListView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The deferred build uses the current activity rather than the
                            // captured context.
                            setAdapter(getActivity(), adRequest);
                            return true;
                        }
                    });
                }
            } else {
                refreshData();
            }
        } else {
            // Internal callers pass a null ad request here.
            if (getAdapter() instanceof DealsTipsAdapter) {
                ((DealsTipsAdapter) getAdapter()).updateAdRequest(adRequest);
            }

            getAdapter().notifyDataSetChanged();

            if (getCurrentPage() == 0 && haveToScrollToTop)
                dealListView.smoothScrollToPosition(0);

        }

    }

    /**
     * Returns 0 when the list is null or is not an IPageListView; the failed cast is caught for
     * the second case.
     */
    private int getCurrentPage() {
        try {
            final IPageListView dealListView = (IPageListView) this.dealListView;
            final int page;
            if (dealListView != null) {
                page = dealListView.getCurrentPage();
            } else {
                page = 0;
            }
            return page;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Chains the adapters. DealsAdapter holds the data and favorite callbacks, DealsTipsAdapter
     * optionally interleaves extra items, and SwingBottomInAnimationAdapter animates rows as they
     * scroll in.
     */
    private void setAdapter(Context context, AdManagerAdRequest adRequest) {
        BaseAdapter baseAdapter;
        DealsAdapter dealsAdapter = new DealsAdapter(context, deals, dealListView);
        baseAdapter = dealsAdapter;
        dealsAdapter.setOnFavoriteDealListener(this);
        // The DealsTipsAdapter wrapper is skipped on API 21 exactly and for list views that are
        // not ListView. In those cases deal indexes and list positions match.
        boolean isAndroid50 = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
        if (!isAndroid50 && dealListView instanceof ListView) {
            baseAdapter = new DealsTipsAdapter(context, dealsAdapter, adRequest);
        }

        // The dealer header is built before the adapter is set. On older Android releases,
        // ListView accepts header views only before setAdapter.
        if (getActivity() instanceof DealerInventoryActivity && dealListView instanceof ListView) {
            makeInventoryHeaderView();

        }

        setAdapter(baseAdapter);

        // Only the animation wrapper is given to the list view. The field keeps the inner adapter
        // used for unwrapping and notifications.
        SwingBottomInAnimationAdapter swingBottomAnimationAdapter = new SwingBottomInAnimationAdapter(baseAdapter);

        swingBottomAnimationAdapter.setAbsListView(dealListView);

        dealListView.setAdapter(swingBottomAnimationAdapter);
    }

    /**
     * Takes the dealer details from the first deal. Nothing is added when the list is empty or the
     * fragment is detached.
     */
    private void makeInventoryHeaderView() {
        final Activity activity = getActivity();
        if (deals == null || deals.isEmpty() || activity == null) {
            return;
        }
        final Deal deal = this.deals.get(0).getDeal();
        final ListView dealListView = (ListView) this.dealListView;
        if (inventoryHeader != null) {
            dealListView.removeHeaderView(inventoryHeader);
        }
        inventoryHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_dealer_inventory, null);

        Button routeButton = (Button) inventoryHeader.findViewById(R.id.routeButton);
        Button callButton = (Button) inventoryHeader.findViewById(R.id.callButton);
        ImageView dealerImage = (ImageView) inventoryHeader.findViewById(R.id.dealerImage);
        TextView dealerName = (TextView) inventoryHeader.findViewById(R.id.dealerNameText);
        TextView dealerAddress = (TextView) inventoryHeader.findViewById(R.id.dealerLocationText);


        dealerName.setText(deal.getSellerName());
        dealerAddress.setText(deal.getDealerAddress());


        // The dealer logo URL combines the dealer id and image version. A placeholder shows while
        // it loads or if it fails.
        Glide.with(activity).load("https://img1.autoimages.example/dbimg/imganunciante/5/" + deal.getDealerId() + "_" + deal.getDealerImageVersion()).asBitmap()
                .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture).dontAnimate().into(new BitmapImageViewTarget(dealerImage));

        FontHelper.changeTypeface(activity, dealerName, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(activity, dealerAddress, FontHelper.FontName.ROBOTO_LIGHT);

        // Opens a map at the deal's coordinates, labelled with the dealer address. A toast is
        // shown when no app can handle the intent.
        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double latitude = deal.getLatitude();
                double longitude = deal.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                Intent intent = IntentUtils.buildMapIntent(latLng, deal.getDealerAddress());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, getActivity().getString(R.string.install_google_maps), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Does nothing when no phone number is present. The tracking event is sent only after the
        // dialer starts successfully.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deal.getSellerPhoneNumber() != null) {
                    Intent intent = IntentUtils.buildCallIntent(deal.getSellerPhoneNumber());
                    try {
                        startActivity(intent);
                        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.VIEW_PHONE_DEALER_STOCK, deal.getDealerId().toString());
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The header occupies list position 0 ahead of the adapter rows.
        dealListView.addHeaderView(inventoryHeader);
    }
}
