/*
 * Shared base for fragments that list deals: it builds the list adapter once the list view has a
 * width, opens a deal's detail screen for a result, and keeps each row's favorite flag in step
 * with the app-wide wishlist. A tap goes through onDealItemClick to showDeal, which stores the
 * clicked position and starts DealActivity under DEAL_REQ. When that screen returns,
 * onActivityResult refreshes the favorites, reopens the image pager for the tapped and returned
 * rows, and redraws. A favorite toggle first passes a token check, whose answer may come later
 * through onActivityResult under TOKEN_REQ, then calls the wishlist service and reports success to
 * subclasses through onFavDeal.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.helper.DealListHolder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.animation.SwingBottomInAnimationAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.DealActivity;
import br.com.melrevia.androidapp.ui.search.SellerPhoneNumbersDialog;
import br.com.melrevia.androidapp.ui.search.v2.adapter.DealsAdapter;
import br.com.melrevia.androidapp.ui.search.v2.adapter.DealsTipsAdapter;
import br.com.melrevia.androidapp.ui.widgets.IPageListView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import retrofit2.Response;

public abstract class BaseDealsFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        DealsAdapter.OnFavoriteDealListener {

    /**
     * Bundle keys for the values written in onSaveInstanceState and read back in onViewCreated.
     */
    private static final String KEY_ITEM_WIDTH = "item_width";
    private static final String KEY_ITEM_HEIGHT = "item_height";
    private static final String KEY_CLICKED_POSITION = "clicked_position";

    protected AbsListView dealListView;
    protected View container;
    /**
     * Adapter returned by getAdapter: the DealsAdapter or the DealsTipsAdapter wrapping it,
     * without the swing-in animation layer that the list view itself holds.
     */
    private BaseAdapter adapter;
    /**
     * Rows shown by the list; subclasses fill it, and updateList builds an adapter only when it is
     * non-null.
     */
    protected ArrayList<DealListHolder> deals;
    /**
     * Dealer header currently attached to the ListView, kept so that a rebuild can remove it
     * before adding a new one.
     */
    private View inventoryHeader;
    /**
     * Set in showDeal when the detail screen opens and cleared in updateDealsOnResult when its
     * result is applied.
     */
    protected boolean isShowDeal;

    /**
     * Image size last read from the adapter in buildDealIntent and passed to DealActivity; it is
     * also saved across recreation.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Pending favorite action waiting for token verification; each toggle replaces it, so a
     * TOKEN_REQ result resumes only the latest toggle.
     */
    private TokenManager.OnResultTokenResponseListener onResultTokenResponseListener;
    /**
     * Lowered only while favoriteDealError resets the checkbox, so any onFavoriteDeal call raised
     * by that setChecked does nothing.
     */
    private boolean hasToFavoriteDeal = true;

    /**
     * Adapter position of the last tapped row, or -1 when none is pending; it is reset after the
     * detail result is applied.
     */
    protected int clickedPosition = -1;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        dealListView.setOnItemClickListener(this);
        super.onViewCreated(view, savedInstanceState);
        // Restores what onSaveInstanceState stored; on a fresh start the fields keep their
        // defaults, with clickedPosition at -1.
        if (savedInstanceState != null) {
            itemWidth = savedInstanceState.getInt(KEY_ITEM_WIDTH);
            itemHeight = savedInstanceState.getInt(KEY_ITEM_HEIGHT);
            clickedPosition = savedInstanceState.getInt(KEY_CLICKED_POSITION);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap in the list itself, so isFromLastDealsSeen is false and the deal reaches
            // DealActivity through AppSingleton instead of by id.
            onDealItemClick(view, position, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TOKEN_REQ resolves the pending favorite action: RESULT_OK runs it, any other result
        // cancels it. Nothing happens if no listener is stored.
        if (requestCode == ReqCode.TOKEN_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                if (onResultTokenResponseListener != null) {
                    onResultTokenResponseListener.onResultToken();
                }
            } else {
                if (onResultTokenResponseListener != null) {
                    onResultTokenResponseListener.onLoginCanceled();
                }
            }
        }
        else if (requestCode == ReqCode.DEAL_REQ && data != null) {
            // A result flagged rotate skips the refresh entirely.
            boolean rotate = data.getBooleanExtra("rotate", false);
            if(!rotate) {
                // Missing extras default to row 0 and image 0.
                final int dealPosition =  data.getIntExtra("deal_position", 0);
                final int imagePosition = data.getIntExtra("image_position", 0);

                // A zero width means the list is not laid out yet, so the update waits for the
                // next pre-draw pass; the listener removes itself so that it runs only once.
                if(dealListView.getWidth() > 0) {
                    updateDealsOnResult(dealPosition, imagePosition);
                } else {
                    dealListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            dealListView.getViewTreeObserver().removeOnPreDrawListener(this);
                            updateDealsOnResult(dealPosition, imagePosition);
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Saves the size and the clicked position, so a result delivered after recreation can still
     * reopen the right row's pager.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ITEM_WIDTH, itemWidth);
        outState.putInt(KEY_ITEM_HEIGHT, itemHeight);
        outState.putInt(KEY_CLICKED_POSITION, clickedPosition);
    }

    /**
     * Reapplies favorite flags from the wishlist in AppSingleton, which may have changed on the
     * detail screen, then reopens the image pager on the tapped row and on the returned row, and
     * moves the returned row to the returned image. Example: clickedPosition 3 with deal_position
     * 5 and image_position 2 makes rows 3 and 5 show their pagers, with row 5 on image 2. A
     * dealPosition at or past the end is skipped, and any exception finishes the host activity.
     */
    private void updateDealsOnResult(final int dealPosition, final int imagePosition) {
        try {
            isShowDeal = false;
            if (deals != null) {
                SearchResults wishlist = AppSingleton.getInstance(getActivity().getApplicationContext()).getWishlist();
                for (DealListHolder deal : deals) {
                    deal.setFavorite(wishlist != null && wishlist.getDeals().contains(deal.getDeal()));
                }
                if (clickedPosition > -1 && clickedPosition < deals.size()) {
                    deals.get(clickedPosition).setViewPagerVisible(true);
                }
                if (dealPosition < deals.size()) {
                    deals.get(dealPosition).setViewPagerVisible(true);
                    deals.get(dealPosition).setCurrentImagePage(imagePosition);
                }
            }
            // Passes no ad request and no scroll to top; with an adapter already set, this only
            // redraws.
            updateList(getActivity(), null, false);
            clickedPosition = -1;
        } catch (Exception e) {
            getActivity().finish();
        }
    }

    /**
     * Records the position before opening the deal, so the result handler can restore that row's
     * pager; it does nothing when the fragment is not attached. An index outside deals, or a null
     * list, throws and finishes the host activity.
     */
    public void onDealItemClick(View view, int position, boolean isFromLastDealsSeen) {
        try {
            if(isAdded()) {
                clickedPosition = position;
                showDeal(deals.get(clickedPosition).getDeal(), deals.get(clickedPosition).getCurrentImagePage(), isFromLastDealsSeen);
            }
        } catch (Exception e) {
            if (getActivity() != null)
                getActivity().finish();
        }
    }

    /**
     * The result comes back to onActivityResult under DEAL_REQ.
     */
    protected void showDeal(Deal deal, int imagePosition, boolean isFromLastDealsSeen) {
        isShowDeal = true;
        startActivityForResult(buildDealIntent(deal, imagePosition, isFromLastDealsSeen), ReqCode.DEAL_REQ);
    }

    /**
     * Reads the current item size from the unwrapped DealsAdapter, so an adapter must already be
     * set. Deals from the last-seen list travel as an id with a flag, while any other deal is
     * stored as the current deal in AppSingleton rather than in the intent.
     */
    protected Intent buildDealIntent(Deal deal, int imagePosition, boolean isFromLastDealsSeen) {
        itemHeight = getDealsAdapter().getItemHeight();
        itemWidth = getDealsAdapter().getItemWidth();

        Intent intent = new Intent(getActivity(), DealActivity.class);
        intent.putExtra("image_position", imagePosition);
        intent.putExtra("initial_orientation", getResources().getConfiguration().orientation);
        intent.putExtra("width_image", itemWidth);
        intent.putExtra("height_image", itemHeight);

        if (isFromLastDealsSeen) {
            intent.putExtra("key_from_last_deals_seen", true);
            intent.putExtra("deal_id", deal.getDealId());
        } else {
            AppSingleton.getInstance(getActivity()).setCurrentDeal(deal);
        }
        return intent;
    }

    /**
     * Unwraps a DealsTipsAdapter to its delegate; any other adapter is cast directly, so a null
     * adapter gives null.
     */
    public DealsAdapter getDealsAdapter() {
        BaseAdapter adapter = getAdapter();
        return (DealsAdapter) (adapter instanceof DealsTipsAdapter ? ((DealsTipsAdapter) adapter).getDelegate() : adapter);
    }

    /**
     * Called when a row's favorite checkbox changes. The wishlist request runs only after
     * TokenManager.verifyToken reports a valid token through the listener; a service error or a
     * canceled login puts the checkbox and the row flag back.
     */
    @Override
    public void onFavoriteDeal(final boolean favorite, final DealListHolder deal, final CompoundButton favoriteCheck,
            final int position) {
        if (hasToFavoriteDeal) {
            // Kept in a field because the token flow may answer later through onActivityResult
            // with TOKEN_REQ.
            onResultTokenResponseListener = new TokenManager.OnResultTokenResponseListener() {
                @Override
                public void onResultToken() {
                    if (favorite) {
                        addWhishlist(deal, favoriteCheck);
                    } else {
                        removeWhishlist(deal, position);
                    }
                    // The row flag and the redraw change right away, before the wishlist call
                    // answers.
                    deal.setFavorite(favorite);
                    getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onServiceError(TokenResponse errorResponse) {
                    try {
                        // getString throws IllegalStateException once the fragment is detached;
                        // the toast and the reset are then skipped.
                        Toast.makeText(getActivity(), getString(R.string.deal_bookmarked_failed), Toast.LENGTH_SHORT).show();
                        favoriteDealError(favoriteCheck, favorite, deal);
                    } catch (IllegalStateException e) {
                    }
                }

                @Override
                public void onLoginCanceled() {
                    favoriteDealError(favoriteCheck, favorite, deal);
                }
            };
            TokenManager.verifyToken(getActivity(), true, onResultTokenResponseListener);
        }
    }

    /**
     * Returns the checkbox and the row flag to their state before the toggle; hasToFavoriteDeal is
     * lowered around setChecked so that a callback it raises is ignored.
     */
    private void favoriteDealError(CompoundButton favoriteCheck, boolean favorite, DealListHolder deal) {
        hasToFavoriteDeal = false;
        favoriteCheck.setChecked(!favorite);
        hasToFavoriteDeal = true;
        deal.setFavorite(!favorite);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Subclass hook run after a successful wishlist change; an add always passes position 0, while
     * a remove passes the row position.
     */
    public abstract void onFavDeal(DealListHolder deal, int position);

    /**
     * On success this records the deal in AppSingleton's wishlist, checks the box and calls
     * onFavDeal; both callbacks do nothing when the fragment has no activity.
     */
    private void addWhishlist(final DealListHolder deal, final CompoundButton favoriteCheck) {
        RestServices.getInteractionServices().addWhishlist(deal.getDeal().getDealId())
                .enqueue(new FragmentCustomCallback<Object>(this) {
                    @Override public void onError(ErrorResponse errorResponse) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(Object data, Response response) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.add_whishlist_success), Toast.LENGTH_SHORT).show();
                            AppSingleton.getInstance(getActivity()).addWishlist(deal.getDeal());
                            favoriteCheck.setChecked(true);
                            onFavDeal(deal, 0);
                        }
                    }
                });
    }

    /**
     * On success this drops the deal from AppSingleton's wishlist and hands the row position to
     * onFavDeal; an error shows the server's message.
     */
    private void removeWhishlist(final DealListHolder deal, final int position) {
        RestServices.getInteractionServices().removeWhishlist(deal.getDeal().getDealId())
                .enqueue(new FragmentCustomCallback<Object>(this) {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object data, Response response) {
                        AppSingleton.getInstance(getActivity()).removeWishlist(deal.getDeal());
                        onFavDeal(deal, position);
                    }
                });
    }

    /**
     * Resets paging to the first page only when the list view supports paging; it loads nothing
     * itself.
     */
    protected void refreshData() {
        if (dealListView instanceof IPageListView) {
            ((IPageListView) dealListView).setCurrentPage(0);
        }
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The first call that has rows builds the adapter, waiting for a laid-out list if needed; with
     * no rows it only resets paging. Later calls pass the new ad request to the tips wrapper,
     * redraw, and scroll to the top only when firstItemVisible is set and the list is on page 0.
     */
    public void updateList(final Context context, final AdManagerAdRequest adRequest, boolean firstItemVisible) {
        if (getAdapter() == null) {
            if (deals != null) {
                if(dealListView.getWidth() > 0) {
                    setAdapter(context, adRequest);
                } else {
                    // Same deferral as in onActivityResult, but the deferred build uses
                    // getActivity() as its context.
                    dealListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            dealListView.getViewTreeObserver().removeOnPreDrawListener(this);
                            setAdapter(getActivity(), adRequest);
                            return true;
                        }
                    });
                }
            } else {
                refreshData();
            }
        } else {
            if (getAdapter() instanceof DealsTipsAdapter) {
                ((DealsTipsAdapter) getAdapter()).updateAdRequest(adRequest);
            }
            getAdapter().notifyDataSetChanged();
            if (getCurrentPage() == 0 && firstItemVisible) {
                dealListView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * A list view that is not an IPageListView makes the cast throw; that exception is swallowed
     * and page 0 is returned, as it is for a null view.
     */
    private int getCurrentPage() {
        int currentPage = 0;
        try {
            IPageListView pageListView = (IPageListView) dealListView;
            if (pageListView != null) {
                currentPage = pageListView.getCurrentPage();
            }
        } catch (Exception e) {

        }
        return currentPage;
    }

    /**
     * Wraps the DealsAdapter in a DealsTipsAdapter for a ListView on any SDK except Lollipop, then
     * in the swing-in animation adapter that the view receives. The field keeps the wrapper
     * without the animation layer, which getAdapter and getDealsAdapter rely on.
     */
    private void setAdapter(Context context, AdManagerAdRequest adRequest){
        DealsAdapter dealsAdapter = new DealsAdapter(context, deals, dealListView);
        BaseAdapter dealsAdapterWrapper = dealsAdapter;
        dealsAdapter.setOnFavoriteDealListener(this);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && dealListView instanceof ListView) {
            dealsAdapterWrapper = new DealsTipsAdapter(context, dealsAdapter, adRequest);
        }

        // The header is added before the list view receives its adapter, since a ListView on older
        // platform levels accepts header views only before setAdapter.
        if (getActivity() instanceof NewDealerInventoryActivity && dealListView instanceof ListView) {
            makeInventoryHeaderView();
        }

        setAdapter(dealsAdapterWrapper);
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(dealsAdapterWrapper);
        swingBottomInAnimationAdapter.setAbsListView(dealListView);
        dealsAdapterWrapper = swingBottomInAnimationAdapter;
        dealListView.setAdapter(dealsAdapterWrapper);
    }

    /**
     * Builds the dealer header from the first row's deal: name, address, dealer image, and route
     * and call buttons. It returns early when there are no rows or no activity.
     */
    private void makeInventoryHeaderView() {
        final Activity activity = getActivity();

        if (deals == null || deals.isEmpty() || activity == null) {
            return;
        }

        final Deal deal = deals.get(0).getDeal();
        ListView listView = (ListView) dealListView;

        if(inventoryHeader != null) {
            listView.removeHeaderView(inventoryHeader);
        }

        inventoryHeader = LayoutInflater.from(getActivity()).inflate(R.layout.new_layout_header_dealer_inventory, null);

        Button routeButton = (Button) inventoryHeader.findViewById(R.id.routeButton);
        Button callButton = (Button) inventoryHeader.findViewById(R.id.callButton);
        ImageView dealerImageView = (ImageView) inventoryHeader.findViewById(R.id.dealerImage);
        TextView dealerNameTextView = (TextView) inventoryHeader.findViewById(R.id.dealerNameText);
        TextView sellerLocationTextView = (TextView) inventoryHeader.findViewById(R.id.dealerLocationText);

        dealerNameTextView.setText(deal.getSellerName());
        sellerLocationTextView.setText(deal.getDealerAddress());

        // Image address built from the dealer id and the dealer image version.
        String imageUrl = "https://img1.autosite.example/dbimg/imganunciante/5/" +
                deal.getDealerId() + "_" + deal.getDealerImageVersion();

        // Loads the image as an ARGB_8888 bitmap with no fade, showing the no-picture drawable
        // until it arrives.
        Glide.with(activity)
                .load(imageUrl)
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .dontAnimate()
                .into(new BitmapImageViewTarget(dealerImageView));

        FontHelper.changeTypeface(activity, dealerNameTextView, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(activity, sellerLocationTextView, FontHelper.FontName.ROBOTO_LIGHT);

        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a map intent at the deal's coordinates, labelled with its address; if no
                // app can handle it, a toast is shown instead.
                double latitude = deal.getLatitude();
                double longitude = deal.getLongitude();

                LatLng latLng = new LatLng(latitude, longitude);
                Intent mapIntent = IntentUtils.buildMapIntent(latLng, deal.getDealerAddress());
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, getActivity().getString(R.string.install_google_maps), Toast.LENGTH_SHORT).show();
                }
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deal != null) {
                    checkWhereToCall(deal);
                }
            }
        });

        listView.addHeaderView(inventoryHeader);
    }

    /**
     * Chooses by how many phone numbers there are: none shows a toast, several open a chooser
     * dialog, and one is dialed directly and tracked as a dealer-stock phone view. Any failure
     * while dialing or tracking shows the no-phone toast.
     */
    private void checkWhereToCall(Deal deal) {
        String[] phones = Deal.Companion.getPhones(deal);
        if (phones == null || phones.length <= 0) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
        } else if (phones.length > 1) {
            showSellerPhoneNumbersDialog(phones);
        } else {
            try {
                showActionDial(phones[0]);
                MelreViaTracker.sendEvent(getActivity(),
                        MelreViaTracker.Event.VIEW_PHONE_DEALER_STOCK, deal.getDealerId().toString());
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The chosen number is dialed; unlike the single-number path, this one sends no tracking
     * event.
     */
    private void showSellerPhoneNumbersDialog(String[] phones) {
        final SellerPhoneNumbersDialog dialog = SellerPhoneNumbersDialog.newInstance(phones);
        dialog.setOnPhoneChosenListener(new SellerPhoneNumbersDialog.OnPhoneChosenListener() {
            @Override
            public void onPhoneChosen(String phoneNumber) {
                showActionDial(phoneNumber);
            }
        });
        dialog.show(getChildFragmentManager(), "phones");
    }

    /**
     * A null or empty number shows the no-phone toast, and a device with no dialer shows the
     * call-failed toast.
     */
    private void showActionDial(String phone) {
        if(TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = IntentUtils.buildCallIntent(phone);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
