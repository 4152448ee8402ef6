/*
 * Binds a list of DealListHolder entries to rows of a ListView or GridView, each row showing one
 * deal's text, price, badges, seller details and a swipeable picture gallery. Image sizes are
 * worked out once in init from the list's width and reused to size every gallery and to scale
 * every downloaded picture to a 16:9 box. createNewView inflates a row, caches its widgets in a
 * ViewHolder stored on a wrapping container, and gives it its own pager adapter; getView then
 * rebinds that holder and adapter for each position. Taps on the row, on a gallery page or on the
 * favorite box go back to the list or to an OnFavoriteDealListener, and the shared touchCheck flag
 * separates user taps from the programmatic checks made while binding.
 */
package br.com.melrevia.androidapp.ui.search.v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.model.helper.DealListHolder;
import br.com.melrevia.androidapp.ui.search.adapter.DealListPageChangeListener;
import br.com.melrevia.androidapp.ui.widgets.GridViewItemContainer;
import br.com.melrevia.androidapp.util.ClickWorker;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends BaseAdapter {

    /**
     * One shared formatter; getView sets its maximum fraction digits to zero before formatting a
     * price, and that setting stays on this instance between binds.
     */
    private NumberFormat numberFormat;
    private LayoutInflater layoutInflater;
    private Context context;
    private List<DealListHolder> deals;
    private OnFavoriteDealListener onFavoriteDealListener;
    /**
     * Set true by a finger lift on any favorite box and cleared in getView just before each
     * favorite box is bound; while false, checked changes are not reported to the listener. Being
     * one adapter-wide field, it stays true after a tap until the next row is bound.
     */
    private boolean touchCheck = false;
    private AbsListView listView;
    /**
     * Image box size in pixels, fixed in init; height16x9 is derived from width with integer
     * division, so a width of 350 gives 350 / 16 = 21, times 9 = 189 rather than 196.
     */
    private int width;
    private int height16x9;


    /**
     * The list view must be a ListView or a GridView, since any other AbsListView fails the
     * GridView cast in init. The deals list is kept as given, not copied, so add, remove and clear
     * change the caller's list too.
     */
    public DealsAdapter(Context context, List<DealListHolder> deals, AbsListView listView) {
        init(context, deals, listView);
    }

    public void setOnFavoriteDealListener(OnFavoriteDealListener onFavoriteDealListener) {
        this.onFavoriteDealListener = onFavoriteDealListener;
    }

    private void init(Context context, List<DealListHolder> deals, AbsListView listView) {
        this.context = context;
        this.deals = deals;
        this.listView = listView;
        this.numberFormat = FormatHelper.getNumberFormatInstance();
        // For a ListView the box is the view's current width less the default gap on each side,
        // e.g. 1080 - 2 * 32 = 1016 pixels, giving a height of 63 * 9 = 567. If the list has not
        // been laid out yet, getWidth returns 0, the sizes are not positive, and the resize in
        // instantiateItem is skipped.
        if(listView instanceof ListView) {
            float itemHoriMargin = context.getResources().getDimension(R.dimen.default_gap);
            float listViewHoriMargin = itemHoriMargin * 2;
            width = (int) (listView.getWidth() - listViewHoriMargin);
        } else {
            GridView gridView = (GridView) listView;
            // The column width is read from the GridView only above API 15; on older releases the
            // fixed column-width dimension is used instead.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                width = gridView.getColumnWidth();
            } else {
                width = (int) context.getResources().getDimension(R.dimen.deals_column_width);
            }
        }
        this.height16x9 = (width/16) * 9;
        layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return deals == null ? 0 : deals.size();
    }

    @Override
    public Deal getItem(int position) {
        return deals.get(position).getDeal();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are deal ids, and the list passes them back through performItemClick and the
        // gallery page clicks.
        return deals.get(position).getDeal().getDealId();
    }

    /**
     * Builds one row and its wiring, which stays with the row for its whole life. The listeners
     * set here read viewHolder.position and the checkbox tag, which getView rewrites on each
     * rebind, so they always act on whichever deal the row currently shows.
     */
    private View createNewView(ViewGroup parent) {
        View recycledView = layoutInflater.inflate(R.layout.item_deal_v2, parent, false);
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.priceLayout = recycledView.findViewById(R.id.priceLayout);
        viewHolder.picturesOverviewGallery = (ViewPager) recycledView.findViewById(R.id.picturesOverviewGallery);
        viewHolder.favoriteCheck = (CheckBox) recycledView.findViewById(R.id.favoriteCheck);

        viewHolder.titleText = (TextView) recycledView.findViewById(R.id.titleText);
        viewHolder.makeAndModelText = (TextView) recycledView.findViewById(R.id.makeAndModelText);

        viewHolder.priceText = (TextView) recycledView.findViewById(R.id.priceText);
        viewHolder.priceCurrencyText = (TextView) recycledView.findViewById(R.id.priceCurrencyText);
        viewHolder.spotPriceText = (TextView) recycledView.findViewById(R.id.spotPriceText);
        viewHolder.yearText = (TextView) recycledView.findViewById(R.id.yearText);
        viewHolder.mileageText = (TextView) recycledView.findViewById(R.id.mileageText);
        viewHolder.colorText = (TextView) recycledView.findViewById(R.id.colorText);
        viewHolder.transmissionText = (TextView) recycledView.findViewById(R.id.transmissionText);
        viewHolder.dealerText = (TextView) recycledView.findViewById(R.id.dealerText);
        viewHolder.sellerTypeText = (TextView) recycledView.findViewById(R.id.sellerTypeText);
        viewHolder.dealershipBannerView = recycledView.findViewById(R.id.dealershipView);
        viewHolder.feiraoBannerView = recycledView.findViewById(R.id.makeView);
        viewHolder.layoutCpo = recycledView.findViewById(R.id.layoutCpo);
        viewHolder.layoutEntregaFacil = recycledView.findViewById(R.id.layoutEntregaFacil);

        viewHolder.armoredText = (TextView)  recycledView.findViewById(R.id.armoredText);
        viewHolder.feiraoText = (TextView) recycledView.findViewById(R.id.feiraoText);


        viewHolder.dealershipNameText = (TextView) recycledView.findViewById(R.id.dealershipNameText);
        viewHolder.makeImage = (ImageView) recycledView.findViewById(R.id.makeImage);

        viewHolder.pagerIndicator = (IndefinitePagerIndicator) recycledView.findViewById(R.id.pagerIndicator);
        viewHolder.pagerIndicatorFeirao = (IndefinitePagerIndicator) recycledView.findViewById(R.id.pagerIndicatorFeirao);

        // The gallery height is forced to the 16:9 height so the pager matches the size its images
        // are resized to.
        ViewGroup.LayoutParams imageLayoutParams = viewHolder.picturesOverviewGallery.getLayoutParams();
        imageLayoutParams.height = this.height16x9;
        viewHolder.picturesOverviewGallery.setLayoutParams(imageLayoutParams);

        // One pager adapter per row, kept while the row is recycled; getView only swaps its
        // picture list. Both page indicators follow the same pager, and checkShowPagerIndicator
        // decides which one is shown.
        ViewPagerImageAdapter imageAdapter = new ViewPagerImageAdapter(recycledView);
        viewHolder.picturesOverviewGallery.setAdapter(imageAdapter);
        viewHolder.pagerIndicator.attachToViewPager(viewHolder.picturesOverviewGallery);
        viewHolder.pagerIndicatorFeirao.attachToViewPager(viewHolder.picturesOverviewGallery);

        // Only the finger lift is handled: it marks the change as user-made, then performClick
        // toggles the box and fires the checked listener below. Returning true consumes the lift,
        // while down and move events return false.
        viewHolder.favoriteCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() ==  MotionEvent.ACTION_UP){
                    touchCheck = true;
                    viewHolder.favoriteCheck.performClick();
                    return true;
                }
                return false;
            }
        });

        // Programmatic setChecked calls in getView run with touchCheck false and are ignored here.
        // The tag holds the DealListHolder set by getView, and the listener receives the row's
        // current position.
        viewHolder.favoriteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(touchCheck){
                    // user touched the check, so the change came from the user
                    DealListHolder deal = (DealListHolder) buttonView.getTag();
                    if (onFavoriteDealListener != null) {
                        onFavoriteDealListener.onFavoriteDeal(isChecked, deal, buttonView, viewHolder.position);
                    }
                }
            }
        });
        // Every touch event on the row is consumed by returning true, and only the lift triggers
        // an item click through ClickWorker.
        recycledView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performItemClick(recycledView, viewHolder);
                }

                return true;
            }
        });

        // The row is wrapped in a GridViewItemContainer that carries the ViewHolder as its tag,
        // and the inner view's tag is cleared, so getView needs this container back as its convert
        // view to find the holder.
        GridViewItemContainer container = new GridViewItemContainer(layoutInflater.getContext());
        container.setTag(viewHolder);
        recycledView.setTag(null);
        container.addView(recycledView);
        changeTypefaceTextView(viewHolder);

        return container;
    }

    /**
     * Requires the application context to be an MelreViaBaseApplication, otherwise this cast fails.
     */
    public boolean isMelreViaFeiraoContext() {
        return ((MelreViaBaseApplication) context.getApplicationContext()).isFeiraoMelreViaContext();
    }

    /**
     * Skips rows with no holder or no bound deal id, since dealId stays null until getView binds a
     * deal. The clicked view, position and id go to the list's own item-click handling.
     */
    private void performItemClick(final View recycledView, final ViewHolder viewHolder) {
        ClickWorker.performClick(new ClickWorker.OnPerformClickListener() {
            @Override
            public void onPerformClick() {
                if (viewHolder != null && viewHolder.dealId != null) {
                    listView.performItemClick(recycledView, viewHolder.position, viewHolder.dealId);
                }
            }
        });
    }

    /**
     * Supplies gallery pages for one row, one page per picture name in pictures, each loaded as a
     * bitmap into its own ImageView. The row view and the inflater are held through weak
     * references.
     */
    private class ViewPagerImageAdapter extends PagerAdapter {

        private WeakReference<LayoutInflater> inflater = new WeakReference<LayoutInflater>(LayoutInflater.from(context));
        private List<String> pictures = new ArrayList<String>(0);
        /**
         * Position of the row in the outer list, set by setItem and used when a page is tapped.
         */
        private int listViewPosition = 0;
        private WeakReference<View> convertView;

        ViewPagerImageAdapter(View convertView) {
            super();
            this.convertView = new WeakReference<View>(convertView);
        }

        @Override
        public int getCount() {
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // If the weakly held inflater has been collected, a fresh one is made from the
            // adapter's context before inflating.
            if (this.inflater.get() == null) {
                this.inflater = new WeakReference<LayoutInflater>(LayoutInflater.from(context));
            }

            View viewLayout = this.inflater.get().inflate(R.layout.fragment_list_image, container, false);
            ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgGallery);
            imgDisplay.setFocusable(false);
            // A tap on a page is forwarded as an item click on the whole row, with the outer
            // adapter's deal id for the stored position, so the gallery does not swallow row
            // clicks.
            viewLayout.findViewById(R.id.rippleView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                if (convertView.get() != null) {
                    listView.performItemClick(convertView.get(), listViewPosition, getItemId(listViewPosition));
                }
                }
            });

            container.addView(viewLayout);


            // The picture name is appended to a fixed image path, and Glide decodes the result as
            // an ARGB_8888 bitmap.
            BitmapRequestBuilder<String, Bitmap> imageRequest = Glide.with(context)
                    .load("https://img0.autolisting.example/dbimg/imgadicionalanuncio/2/" + pictures.get(position))
                    .asBitmap()
                    .imageDecoder(new  StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888));

            // Resizing to the image box happens only when both sides are positive; when the list
            // had no width in init, pictures load at their own size.
            if(width > 0 && height16x9 > 0) {
                imageRequest.override(width, height16x9);
            }

            // The placeholder shows while loading, and dontAnimate skips the fade so recycled
            // pages switch images without a transition.
            imageRequest.placeholder(R.drawable.no_picture)
                        .dontAnimate()
                        .into(new BitmapImageViewTarget(imgDisplay));

            return viewLayout;
        }

        /**
         * Replaces the picture list with the given one, and notifyDataSetChanged tells the pager
         * its page count changed. The list is used as given, so a null list gives zero pages.
         */
        public void setItem(final List<String> data, final int position, final View convertView) {
            this.pictures = data;
            this.listViewPosition = position;
            this.convertView = new WeakReference<View>(convertView);
            this.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            View view = (View) object;

            // Clearing the drawable after removing the page makes the ImageView let go of the
            // bitmap it was showing.
            if (view != null) {
                ImageView img = (ImageView) view.findViewById(R.id.imgGallery);
                container.removeView(view);
                img.setImageDrawable(null);

            }
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Each page is identified by the view that instantiateItem returned.
            return view.equals(object);
        }

    }

    /**
     * Calls createNewView only when the list offers no view to reuse; otherwise the given
     * container and its holder are rebound.
     */
    public View getView(final int position, View view, final ViewGroup parent) {
        try {
            DealListHolder dealListHolder = deals.get(position);
            Deal deal = deals.get(position).getDeal();
            // When a holder has no deal, nothing is bound and the incoming view, or a new unbound
            // one, is returned. Any exception while binding is printed and rethrown, so a partly
            // bound row is never returned.
            if (view == null) {
                view = createNewView(parent);
            }
            if (deal != null) {

                // Position and deal id go into the holder first so the row and favorite listeners
                // report this deal.
                final ViewHolder viewHolder = (ViewHolder) view.getTag();
                viewHolder.position = position;
                viewHolder.dealId = deal.getDealId();
                setDealText(viewHolder, deal);

                // Prices above 100 are formatted with no fraction digits and show the currency and
                // spot-price labels, e.g. 45990.7 shows rounded to 45991. Prices of 100 or less,
                // zero included, show the consult-price text with both labels hidden.
                if (deal.getPrice() > 100) {
                    numberFormat.setMaximumFractionDigits(0);
                    viewHolder.priceText.setText(numberFormat.format(deal.getPrice()));
                    viewHolder.priceLayout.setVisibility(View.VISIBLE);
                    viewHolder.priceCurrencyText.setVisibility(View.VISIBLE);
                    viewHolder.spotPriceText.setVisibility(View.VISIBLE);
                } else {

                    viewHolder.priceText.setText(context.getResources().getText(R.string.consult_price));
                    viewHolder.priceCurrencyText.setVisibility(View.GONE);
                    viewHolder.spotPriceText.setVisibility(View.GONE);
                    viewHolder.priceLayout.setVisibility(View.VISIBLE);

                }

                // Years are cut to their last two digits, so manufacturing 2019 and model 2020
                // fill the year string with "19" and "20". A missing model year becomes "-", and a
                // missing manufacturing year leaves the year text empty.
                String manufacturingYearText = deal.getManufacturingYear() != null ? deal.getManufacturingYear().toString() : "";
                String modelYearText = deal.getModelYear() != null ? deal.getModelYear().toString() : "";
                String manufacturingYear = !TextUtils.isEmpty(manufacturingYearText) ? manufacturingYearText.substring(manufacturingYearText.length() - 2) : "-";
                String modelYear = !TextUtils.isEmpty(modelYearText) ? modelYearText.substring(modelYearText.length() - 2) : "-";

                String year = !TextUtils.isEmpty(manufacturingYearText) ? context.getString(R.string.v2_year, manufacturingYear, modelYear) : "";
                viewHolder.yearText.setText(year);



                // The pager's page listener is replaced on every bind, so a page change is saved
                // only on the holder now shown; setCurrentItem below reads it back, keeping each
                // deal's gallery page across recycling.
                viewHolder.picturesOverviewGallery.setOnPageChangeListener(new DealListPageChangeListener(dealListHolder) {

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        this.getDealListHolder().setCurrentImagePage(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });

                String color = !TextUtils.isEmpty(deal.getColorDescription()) ? deal.getColorDescription() : "-";
                viewHolder.colorText.setText(color);
                String transmission = !TextUtils.isEmpty(deal.getGearDescription()) ? deal.getGearDescription() : "";
                viewHolder.transmissionText.setText(transmission);
                // equipment id 10 marks an armored vehicle
                viewHolder.armoredText.setVisibility(deal.getEquipmentsIds() != null && deal.getEquipmentsIds().contains(10) ? View.VISIBLE : View.GONE);
                // A null mileage or a mileage of exactly 1 shows "-". Otherwise the formatted
                // number gets a " km" suffix, and when that text is exactly "0 km" the row shows
                // "Zero" instead.
                String km = (deal.getKm() != null && deal.getKm() != 1) ? String.format("%s km", FormatHelper.formatNumber(deal.getKm())) : "-";
                viewHolder.mileageText.setText(km.equals("0 km") ? "Zero" : km);

                // Order matters here: checkSellerType sets colorText visibility after its text was
                // set above, hiding it for deals with a regional group.
                checkSellerType(viewHolder, deal);
                checkFeiraoEnable(viewHolder, deal);

                checkShowPagerIndicator(viewHolder, deal);

                buildDealBadges(viewHolder, deal);

                // The row's adapter gets the new pictures and the container as its row view, and
                // setting it on the pager again makes the pager rebuild its pages before the saved
                // page is restored.
                ViewPagerImageAdapter itemAdapter = (ViewPagerImageAdapter) viewHolder.picturesOverviewGallery.getAdapter();
                itemAdapter.setItem(deal.getImages(), position, view);
                viewHolder.picturesOverviewGallery.setAdapter(itemAdapter);
                viewHolder.picturesOverviewGallery.setCurrentItem(dealListHolder.getCurrentImagePage());
                viewHolder.picturesOverviewGallery.setVisibility(dealListHolder.isViewPagerVisible() ? View.VISIBLE : View.INVISIBLE);

                // touchCheck is cleared before setChecked so the binding change is not reported as
                // a user tap; the tag set afterwards holds this row's DealListHolder for the next
                // real tap.
                touchCheck = false;
                viewHolder.favoriteCheck.setVisibility( dealListHolder.isFavoriteVisible() ? View.VISIBLE : View.GONE);
                viewHolder.favoriteCheck.setChecked(dealListHolder.isFavorite());
                viewHolder.favoriteCheck.setTag(dealListHolder);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException("Failed to bind deal at position " + position, ex);
        }
        return view;
    }


    private void checkFeiraoEnable(ViewHolder viewHolder, Deal deal) {
        // The feirao label and banner are shown or hidden together from the same deal flag.
        viewHolder.feiraoText.setVisibility(!deal.getHasDealFeiraoEnabled() ? View.GONE : View.VISIBLE);
        viewHolder.feiraoBannerView.setVisibility( !deal.getHasDealFeiraoEnabled() ? View.GONE : View.VISIBLE);
    }

    private void setDealText(ViewHolder viewHolder, Deal deal) {
        viewHolder.makeAndModelText.setText(deal.getMakeDescription() + " " + deal.getModelDescription());
        // The model name is removed from the trim text, leaving any leading space: model "Civic"
        // and trim "Civic EXL 2.0" give " EXL 2.0". With no trim the title is empty.
        String title = deal.getTrimDescription() != null ? deal.getTrimDescription().replace(deal.getModelDescription(), "") : "";
        viewHolder.titleText.setText(title);
    }

    private void sendEvent(Deal deal) {
        try {
            MelreViaTracker.sendEvent((Activity) context, MelreViaTracker.Event.DEALS_LIST, deal.getDealId().toString(),
                    deal.getDealerId(),deal.getRegionalGroupId(), deal.getModelId(), deal.getTrimId(),
                    deal.getModelYear(), deal.getPrice(), deal.getSellerCity(),
                    deal.getMakeDescription(), deal.getTrimDescription(),
                    deal.getSellerCityDescription());

            MelreViaTracker.sendEvent((Activity) context, MelreViaTracker.Event.VIEW_ITEM_LIST, deal.getMakeDescription(),
                    deal.getModelDescription(),  deal.getModelYear().toString());


        } catch (Exception e) {
        }
    }

    /**
     * The two indicators are alternatives on the same pager: the plain one serves deals without
     * feirao when the app context flag is also off, and the other covers every other case. Either
     * one is visible only when the deal has more than one picture.
     */
    private void checkShowPagerIndicator(ViewHolder viewHolder, Deal deal) {

        if(!isMelreViaFeiraoContext() && !deal.getHasDealFeiraoEnabled()) {
            viewHolder.pagerIndicator.setVisibility(deal.getImages() != null && deal.getImages().size() > 1 ? View.VISIBLE : View.GONE);
            viewHolder.pagerIndicatorFeirao.setVisibility(View.GONE);
        } else {
            viewHolder.pagerIndicatorFeirao.setVisibility(deal.getImages() != null && deal.getImages().size() > 1 ? View.VISIBLE : View.GONE);
            viewHolder.pagerIndicator.setVisibility(View.GONE);
        }
    }


    private void checkSellerType(ViewHolder viewHolder, Deal deal) {
        // A regional group id of 0 gives a regular seller row with name, city and state, and a
        // private-seller or dealer label chosen by comparing the seller type with SellerType.PF.
        // Any other id shows the dealership layout with the make name and loads the make logo.
        if(deal.getRegionalGroupId() == 0) {
            viewHolder.colorText.setVisibility(View.VISIBLE);
            viewHolder.dealerText.setText(deal.getSellerName() + " - " + deal.getSellerCityDescription()  + " - "+ deal.getSellerUf());
            viewHolder.makeImage.setVisibility(View.GONE);
            viewHolder.dealershipBannerView.setVisibility(View.GONE);
            viewHolder.dealershipNameText.setVisibility(View.GONE);
            viewHolder.sellerTypeText.setText((deal.getSellerType() == SellerType.PF.getSellerType()) ? R.string.seller_type_pf : R.string.seller_type_dealer);
        } else {
            viewHolder.colorText.setVisibility(View.GONE);
            viewHolder.makeImage.setVisibility(View.VISIBLE);
            viewHolder.dealerText.setText(context.getString(R.string.assembler_deal, deal.getMakeDescription()));
            viewHolder.sellerTypeText.setText(R.string.seller_type_dealership);
            viewHolder.dealershipNameText.setVisibility(View.VISIBLE);
            viewHolder.dealershipNameText.setText(context.getString(R.string.dealership_name_label, deal.getMakeDescription()));
            viewHolder.dealershipBannerView.setVisibility(View.VISIBLE);
            loadMakeImage(viewHolder, deal);
        }
    }

    private void buildDealBadges(ViewHolder viewHolder, Deal deal) {
        // Each badge follows its own deal field: a present CPO id, or the easy-delivery flag.
        viewHolder.layoutCpo.setVisibility(deal.getCpoId() != null ? View.VISIBLE : View.GONE);
        viewHolder.layoutEntregaFacil.setVisibility(!deal.getHasDealEntregaFacilEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * The logo address is built from the make id and its image version, and the bitmap is resized
     * to the logo view's layout width and height.
     */
    private void loadMakeImage(ViewHolder viewHolder, Deal deal) {

        ViewGroup.LayoutParams imageParams = viewHolder.makeImage.getLayoutParams();
        String url = "https://img0.autolisting.example/dbimg/imgmarca/1/" + deal.getMakeId() + "_"
                + deal.getMakeImageVersion() + ".png";

        Glide.with(context).load(url)
                .asBitmap()
                .imageDecoder(new  StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .override(imageParams.width, imageParams.height)
                .into(new BitmapImageViewTarget(viewHolder.makeImage));
    }

    /**
     * Removes an equal entry first so the holder is never listed twice, then inserts at index in
     * the shortened list: with [A, B, C], add(2, A) gives [B, C, A]. The index must lie between 0
     * and the size after removal.
     */
    public void add(int index, DealListHolder deal) {
        deals.remove(deal);
        deals.add(index, deal);
        notifyDataSetChanged();
    }

    /**
     * Unlike add and clear, this does not call notifyDataSetChanged, so callers must notify the
     * adapter themselves to redraw.
     */
    public void remove(DealListHolder deal) {
        deals.remove(deal);
    }

    public void clear() {
        deals.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns a new list with the deals in list order; a holder without a deal adds null.
     */
    public List<Deal> getItems() {
        List<Deal> dealList = new ArrayList<>(deals.size());
        for(DealListHolder deal : deals) {
            dealList.add(deal.getDeal());
        }
        return dealList;
    }

    /**
     * Widget cache kept as the row container's tag; position and dealId are rewritten on every
     * bind and read by the click listeners.
     */
    static class ViewHolder {
        TextView armoredText;
        TextView makeAndModelText;
        TextView titleText;
        TextView priceText;
        TextView priceCurrencyText;
        TextView spotPriceText;
        TextView yearText;
        TextView mileageText;
        TextView transmissionText;
        TextView colorText;
        TextView dealerText;
        TextView sellerTypeText;
        View priceLayout;
        ViewPager picturesOverviewGallery;
        ImageView makeImage;
        CheckBox favoriteCheck;
        Long dealId;
        int position;

        TextView dealershipNameText;
        View dealershipBannerView;
        View feiraoBannerView;

        IndefinitePagerIndicator pagerIndicator;

        IndefinitePagerIndicator pagerIndicatorFeirao;

        View layoutCpo;
        View layoutEntregaFacil;

        TextView feiraoText;
    }

    /**
     * Runs once for each inflated row from createNewView, so rebinding a recycled row never
     * applies the fonts again.
     */
    private void changeTypefaceTextView(ViewHolder viewHolder) {
        FontHelper.changeTypeface(context, viewHolder.priceText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context, viewHolder.priceCurrencyText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context,viewHolder.spotPriceText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context,viewHolder.titleText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.yearText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context, viewHolder.transmissionText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context,viewHolder.colorText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context, viewHolder.mileageText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context,viewHolder.makeAndModelText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context,viewHolder.dealerText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context,viewHolder.sellerTypeText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    /**
     * Returns the gallery image height computed in init, not the height of a whole row.
     */
    public int getItemHeight() {
        return height16x9;
    }

    public int getItemWidth() {
        return width;
    }

    public void setFavoriteComponentVibility(boolean visibility) {

    }

    /**
     * Called only for checked changes that follow a finger lift on the box, with the new state,
     * the row's holder, the box and the row position.
     */
    public interface OnFavoriteDealListener {
        void onFavoriteDeal(boolean isChecked, DealListHolder deal, CompoundButton buttonView, int position);
    }

}
