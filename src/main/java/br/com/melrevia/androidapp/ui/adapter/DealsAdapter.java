/*
 * Binds a list of DealListHolder entries to the rows of a ListView or GridView. Each row is a deal
 * card with text, badges, a favorite check box and a swipeable image pager. init fixes the card
 * width and a 3:4 image height once, at construction; createNewView inflates a row, builds its
 * ViewHolder and its own pager adapter, and wraps it in a GridViewItemContainer tagged with that
 * holder; getView then rebinds the holder for each position. Row and image taps go to the host
 * view's performItemClick with the row's stored position, and favorite toggles reach the listener
 * only after a touch, through the shared touchCheck flag.
 */
package br.com.melrevia.androidapp.ui.adapter;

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
import com.viewpagerindicator.UnderlinePageIndicator;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends BaseAdapter {

    /**
     * Used for inflating, resources, strings and Glide requests, and cast to Activity when
     * tracking events are sent.
     */
    private Context context;
    /**
     * Host view: init reads its width from it, and all row and image taps end in its
     * performItemClick.
     */
    private AbsListView listView;
    /**
     * Kept by reference, not copied, so add, remove and clear change the caller's list too.
     */
    private List<DealListHolder> deals;
    /**
     * One formatter shared by every row; getView sets its maximum fraction digits to 0 before each
     * price is formatted.
     */
    private NumberFormat numberFormat;
    private LayoutInflater layoutInflater;
    private OnFavoriteDealListener onFavoriteDealListener;
    /**
     * Height of every row's image pager and of the Glide size override, derived from width in
     * init.
     */
    private int height3x4;
    private int width;
    /**
     * One flag for all rows: set true by a check box's ACTION_UP touch and reset to false in
     * getView before setChecked, so only touch-driven changes reach the favorite listener. Once
     * set, it stays true until the next bind.
     */
    private boolean touchCheck = false;

    /**
     * Receives the new checked state, the holder tagged on the box during binding, the box itself,
     * and the row position the holder held when the change fired.
     */
    public interface OnFavoriteDealListener {
        void onFavoriteDeal(final boolean isChecked, final DealListHolder dealListHolder, final CompoundButton compoundButton, final int position);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null stops notifications.
     */
    public void setOnFavoriteDealListener(final OnFavoriteDealListener onFavoriteDealListener) {
        this.onFavoriteDealListener = onFavoriteDealListener;
    }

    /**
     * The host must be a ListView or a GridView, because init casts any other AbsListView to
     * GridView.
     */
    public DealsAdapter(final Context ctx, final List<DealListHolder> deals, final AbsListView listView) {
        init(ctx, deals, listView);
    }

    private void init(final Context ctx, final List<DealListHolder> deals, final AbsListView listView) {

        this.context = ctx;
        this.deals = deals;
        this.listView = listView;
        this.numberFormat = FormatHelper.getNumberFormatInstance();

        if (listView instanceof ListView) {
            // This is read once, at construction. If the list has not been laid out yet, getWidth
            // is 0 and width ends up zero or negative. The pager's image override is skipped in
            // that case.
            width = (int) (listView.getWidth() - ctx.getResources().getDimension(R.dimen.default_gap) * 2);
        } else {
            // A GridView uses its column width as the card width.
            GridView gridView = (GridView) listView;
            // getColumnWidth exists from API 16, so older devices fall back to a fixed dimension
            // resource.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                width = gridView.getColumnWidth();
            } else {
                width = (int) ctx.getResources().getDimension(R.dimen.deals_column_width);
            }
        }

        // The integer division runs before the multiply. For example, width 302 gives 302 / 4 =
        // 75, and 75 * 3 = 225. A width of 0 gives 0.
        height3x4 = width / 4 * 3;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Only a null list yields zero rows; the other methods dereference deals directly.
        return deals == null ? 0 : deals.size();
    }

    @Override
    public Deal getItem(int position) {
        // Returns the wrapped Deal, not the holder, so the list's item type is Deal.
        return deals.get(position).getDeal();
    }

    @Override
    public long getItemId(int position) {
        // The deal id doubles as the row id and is unboxed to long. The pager's tap handler calls
        // this method as well.
        return deals.get(position).getDeal().getDealId();
    }

    /**
     * Método responsável por criar a view do item
     *
     * @param parent
     * @return
     */
    private View createNewView(final ViewGroup parent) {

        // Inflated without attaching, because the view is wrapped in a container before it is
        // returned.
        final View convertView = layoutInflater.inflate(R.layout.item_deal, parent, false);

        final ViewHolder viewHolder = new ViewHolder();

        viewHolder.priceLayout = convertView.findViewById(R.id.priceLayout);
        viewHolder.picturesOverviewGallery = (ViewPager) convertView.findViewById(R.id.picturesOverviewGallery);
        viewHolder.indicator = (UnderlinePageIndicator) convertView.findViewById(R.id.indicator);
        viewHolder.favoriteCheck = (CheckBox) convertView.findViewById(R.id.favoriteCheck);
        viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
        viewHolder.dealCpoText = (TextView) convertView.findViewById(R.id.dealCpoText);
        viewHolder.priceText = (TextView) convertView.findViewById(R.id.dealPriceText);
        viewHolder.priceCurrencyText = (TextView) convertView.findViewById(R.id.priceCurrencyText);
        viewHolder.spotPriceText = (TextView) convertView.findViewById(R.id.spotPriceText);
        viewHolder.yearText = (TextView) convertView.findViewById(R.id.dealModelYearText);
        viewHolder.mileageText = (TextView) convertView.findViewById(R.id.mileageText);
        viewHolder.colorText = (TextView) convertView.findViewById(R.id.dealColorText);
        viewHolder.transmissionText = (TextView) convertView.findViewById(R.id.transmissionText);
        viewHolder.dealerText = (TextView) convertView.findViewById(R.id.dealerText);
        viewHolder.dealerPhoneText = (TextView) convertView.findViewById(R.id.dealerPhoneText);
        viewHolder.armoredImage = (ImageView) convertView.findViewById(R.id.armoredImage);
        viewHolder.feiraoImage = (ImageView) convertView.findViewById(R.id.feiraoImage);
        viewHolder.makeImage = (ImageView) convertView.findViewById(R.id.makeImage);

        // The pager height is forced to the 3:4 value, so images keep that ratio to the card
        // width.
        final ViewGroup.LayoutParams layoutParams = viewHolder.picturesOverviewGallery.getLayoutParams();
        layoutParams.height = height3x4;

        viewHolder.picturesOverviewGallery.setLayoutParams(layoutParams);

        // Each row owns one pager adapter for its lifetime; getView fetches it again through
        // getAdapter on every bind.
        final ViewPagerImageAdapter adapter = new ViewPagerImageAdapter(convertView);
        viewHolder.picturesOverviewGallery.setAdapter(adapter);

        // Ties the underline indicator to this row's pager, so the indicator follows page changes.
        viewHolder.indicator.setViewPager(viewHolder.picturesOverviewGallery);

        // On ACTION_UP the flag is raised and performClick toggles the box. Returning true
        // consumes the up event, while every other action returns false and still reaches the box.
        viewHolder.favoriteCheck.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchCheck = true;
                    viewHolder.favoriteCheck.performClick();
                    return true;
                }

                return false;
            }
        });

        // Forwards the change only when touchCheck is set. Both the holder tag and
        // viewHolder.position are read when the change fires, so they match the latest bind of
        // this row.
        viewHolder.favoriteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {

                if (touchCheck) {

                    final DealListHolder dealListHolder = (DealListHolder) compoundButton.getTag();

                    if (DealsAdapter.this.onFavoriteDealListener != null) {
                        DealsAdapter.this.onFavoriteDealListener.onFavoriteDeal(isChecked, dealListHolder, compoundButton,
                                viewHolder.position);
                    }
                }
            }
        });


        // Consumes every touch on the row, so the row's own onTouchEvent never runs. Only
        // ACTION_UP dispatches an item click.
        convertView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performItemClick(convertView, viewHolder);
                }

                return true;
            }
        });

        // The wrapper is the view getView receives back as convertView, so it carries the
        // ViewHolder tag.
        final GridViewItemContainer itemContainer = new GridViewItemContainer(layoutInflater.getContext());
        itemContainer.setTag(viewHolder);

        // The inner view's tag is cleared, so only the wrapper holds the ViewHolder.
        convertView.setTag(null);
        itemContainer.addView(convertView);

        // Fonts are applied once, when the row is created, not on every bind.
        changeTypefaceTextView(viewHolder);

        return itemContainer;
    }

    /**
     * Método responsável por chamar o comando performItemClick da listview ou gridview
     * @param convertView
     * @param viewHolder
     */
    private void performItemClick(final View convertView, final ViewHolder viewHolder) {

        // The dispatch is handed to ClickWorker as a callback. Position and dealId are read only
        // when the callback runs.
        ClickWorker.performClick(new ClickWorker.OnPerformClickListener() {

            @Override
            public void onPerformClick() {
                // Reports the wrapped inner view, not the container, as the clicked view.
                listView.performItemClick(convertView, viewHolder.position, viewHolder.dealId);
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any binding failure is logged and rethrown, so a partly bound row is never returned.
        // When the deal is null, the incoming convertView, or a new one, is returned unbound.
        try {

            // The holder and its deal come from the same index. The holder feeds the pager state,
            // the favorite state and the check box tag.
            final DealListHolder dealListHolder = deals.get(position);
            final Deal deal = deals.get(position).getDeal();

            // A recycled view came from createNewView, so its tag is always a ViewHolder.
            if (convertView == null) {
                //cria nova view
                convertView = createNewView(parent);
            }

            if (deal != null) {

                final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                // Stored for the touch, check box and ClickWorker callbacks, which run after
                // binding.
                viewHolder.position = position;
                viewHolder.dealId = deal.getDealId();

                viewHolder.titleText.setText(deal.getMakeDescription() + " " + deal.getTrimDescription());

                // A price above 100 is shown with no decimals, for example 45990.0 as a whole
                // number. A price of 100 or less hides the whole price layout.
                if (deal.getPrice() > 100) {
                    numberFormat.setMaximumFractionDigits(0);
                    viewHolder.priceText.setText(numberFormat.format(deal.getPrice()));
                    viewHolder.priceLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.priceLayout.setVisibility(View.GONE);
                }

                viewHolder.yearText.setText(String.valueOf(deal.getModelYear()));
                // A fresh listener bound to this holder replaces the previous one on every bind.
                // It records the selected page so the same image can be restored when the row is
                // rebound.
                viewHolder.indicator.setOnPageChangeListener(new DealListPageChangeListener(dealListHolder) {

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        getDealListHolder().setCurrentImagePage(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });


                // An empty or null colour shows "-".
                viewHolder.colorText.setText(!TextUtils.isEmpty(deal.getColorDescription()) ? deal.getColorDescription() : "-");
                // The gear description is wrapped in the transmission_type string resource, or
                // left empty when it is missing.
                viewHolder.transmissionText.setText(!TextUtils.isEmpty(deal.getGearDescription())
                        ? context.getString(R.string.transmission_type, deal.getGearDescription()) : "");

                //Exibe imagem de blindado.
                viewHolder.armoredImage.setVisibility(deal.getEquipmentsIds() != null
                        && deal.getEquipmentsIds().contains(Integer.valueOf(10)) ? View.VISIBLE : View.GONE);

                // Null mileage, or a value of exactly 1, shows "-". Any other value, for example
                // 35000, becomes the FormatHelper-formatted number followed by " km".
                viewHolder.mileageText.setText(deal.getKm() != null && deal.getKm() != 1 ? String.format("%s km",
                        FormatHelper.formatNumber(deal.getKm())) : "-");

                // A regional group id of 0 shows the seller as name, city and state and hides the
                // make logo. Any other id hides the colour, shows the logo, and labels the dealer
                // through the assembler_deal string.
                if (deal.getRegionalGroupId() == 0) {

                    viewHolder.colorText.setVisibility(View.VISIBLE);

                    String text = deal.getSellerName() + " - " + deal.getSellerCityDescription() + " - " +
                            deal.getSellerUf();

                    viewHolder.dealerText.setText(text);
                    viewHolder.makeImage.setVisibility(View.GONE);

                } else {

                    //Se não for 0 (marca ou montadora) então mostra label montadora
                    viewHolder.colorText.setVisibility(View.GONE);
                    viewHolder.makeImage.setVisibility(View.VISIBLE);
                    String text = context.getString(R.string.assembler_deal, deal.getMakeDescription());
                    viewHolder.dealerText.setText(text);

                    // The logo is loaded only in this branch, where makeImage has just been made
                    // visible.
                    loadMakeImage(viewHolder, deal);
                }

                // The feirao badge follows the deal's flag directly.
                viewHolder.feiraoImage.setVisibility(deal.getHasDealFeiraoEnabled() ? View.VISIBLE : View.GONE);

                // Sets the phone line, which shows only for qualifying private sellers.
                setDealerPhoneText(viewHolder, deal);

                checkIfDealHasCPO(viewHolder, deal);

                // setItem swaps in this deal's image list, position and row view before the
                // adapter is set again.
                final ViewPagerImageAdapter adapter = (ViewPagerImageAdapter) viewHolder.picturesOverviewGallery.getAdapter();
                adapter.setItem(deal.getImages(), position, convertView);

                // Setting the adapter again makes the pager drop the pages it built for the row's
                // previous deal and rebuild them from the new list.
                viewHolder.picturesOverviewGallery.setAdapter(adapter);
                // Restores the page last recorded by the page-change listener for this holder.
                viewHolder.picturesOverviewGallery.setCurrentItem(dealListHolder.getCurrentImagePage());

                // The indicator appears only with two or more images. INVISIBLE, unlike GONE,
                // keeps its space in the layout.
                if (deal.getImages() != null && deal.getImages().size() > 1) {
                    viewHolder.indicator.setVisibility(View.VISIBLE);
                    viewHolder.indicator.setFades(false);
                    viewHolder.indicator.setSelectedColor(context.getResources().getColor(R.color.ids_primary_color));
                } else {
                    viewHolder.indicator.setVisibility(View.INVISIBLE);
                }

                // INVISIBLE keeps the pager's 3:4 height reserved even when it is hidden.
                viewHolder.picturesOverviewGallery.setVisibility(dealListHolder.isViewPagerVisible() ? View.VISIBLE : View.INVISIBLE);

                // Cleared before setChecked, so restoring the stored favorite state never triggers
                // the listener.
                touchCheck = false;
                viewHolder.favoriteCheck.setVisibility(dealListHolder.isFavoriteVisible() ? View.VISIBLE : View.GONE);
                viewHolder.favoriteCheck.setChecked(dealListHolder.isFavorite());
                // The tag is read by the check box listener when the user later toggles the box.
                viewHolder.favoriteCheck.setTag(dealListHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wraps the failure with the row position, for example "Failed to bind deal at
            // position 4".
            throw new IllegalStateException("Failed to bind deal at position " + position, e);
        }

        return convertView;
    }

    /**
     * Method responsible for sending the tracking events of the deal
     *
     * @param deal
     */
    private void sendEvent(final Deal deal) {
        // Sends two tracking events. Any exception, including a failed cast of context to
        // Activity, is swallowed, so tracking cannot break its caller.
        try {
            // Dados do classico
            final String DEAL_ID = deal.getDealId().toString();
            final Long DEALER_ID = deal.getDealerId();
            final Long REGIONAL_GROUP_ID = deal.getRegionalGroupId();
            final Long MODEL_ID = deal.getModelId();
            final Long TRIM_ID = deal.getTrimId();
            final Integer YEAR = deal.getModelYear();
            final Float PRICE = deal.getPrice();
            final Long CITY_ID = deal.getSellerCity();
            final String MAKE_DESCRIPTION = deal.getMakeDescription();
            final String TRIM_DESCRIPTION = deal.getTrimDescription();
            final String DEALER_NAME = deal.getSellerCityDescription();

            MelreViaTracker.sendEvent((Activity) context, MelreViaTracker.Event.DEALS_LIST, DEAL_ID,
                    DEALER_ID, REGIONAL_GROUP_ID, MODEL_ID, TRIM_ID, YEAR, PRICE, CITY_ID,
                    MAKE_DESCRIPTION, TRIM_DESCRIPTION, DEALER_NAME);

            // The second event carries only make, model and model year.
            String brand = deal.getMakeDescription();
            String model = deal.getModelDescription();
            String year = deal.getModelYear().toString();
            MelreViaTracker.sendEvent((Activity) context,
                    MelreViaTracker.Event.VIEW_ITEM_LIST, brand, model, year);

        } catch (Exception e) {
        }
    }

    /**
     * Method resposible for set deal dealer phone association
     *
     * @param holder container of items
     * @param deal   instance of deal
     */
    private void setDealerPhoneText(final ViewHolder holder, final Deal deal) {
        //Nao eh mostrado uf dos part, retirando texto e exibindo o telefone
        if (deal.getShowPhoneNumber() && deal.getSellerType() == SellerType.PF.getSellerType()) {
            // Only the first phone is shown; a null array hides the field.
            String[] phones = Deal.Companion.getPhones(deal);

            if (phones != null) {
                holder.dealerPhoneText.setText(phones[0]);
                holder.dealerPhoneText.setVisibility(View.VISIBLE);
            } else holder.dealerPhoneText.setVisibility(View.GONE);
        } else {
            holder.dealerPhoneText.setVisibility(View.GONE);
        }
    }

    /**
     * Method responsible for check if deal is CPO
     *
     * @param holder a view holder container
     * @param deal   instance of deal
     */
    private void checkIfDealHasCPO(final ViewHolder holder, final Deal deal) {
        // The CPO label shows whenever the deal has any CPO id.
        holder.dealCpoText.setVisibility(deal.getCpoId() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Método responsável por carregar a imagem da montadora
     *
     * @param holder
     * @param deal
     */
    private void loadMakeImage(final ViewHolder holder, final Deal deal) {

        // The logo is decoded at the size declared in makeImage's layout params.
        final ViewGroup.LayoutParams layoutParams = holder.makeImage.getLayoutParams();

        // The logo URL is built from the make id and the make image version, and the image is
        // decoded as ARGB_8888.
        Glide.with(context)
                .load("https://img.example/dbimg/imgmarca/1/" + deal.getMakeId() + "_" + deal.getMakeImageVersion() + ".png")
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .override(layoutParams.width, layoutParams.height)
                .into(new BitmapImageViewTarget(holder.makeImage));
    }

    /**
     * Method responsible add item on our listview adapater
     *
     * @param position
     * @param dealListHolder
     */
    public void add(final int position, final DealListHolder dealListHolder) {
        // Removing first moves an existing holder instead of duplicating it, and the position
        // applies to the shortened list. For example, add(2, A) on [A, B, C] gives [B, C, A].
        deals.remove(dealListHolder);
        deals.add(position, dealListHolder);
        notifyDataSetChanged();
    }

    /**
     * Method responsible remove item from our listview adapter
     *
     * @param dealListHolder
     */
    public void remove(final DealListHolder dealListHolder) {
        // Unlike add and clear, this does not call notifyDataSetChanged, so the rows refresh only
        // on a later notify.
        deals.remove(dealListHolder);
    }

    /**
     * Method responsible clear the entire deal list view
     */
    public void clear() {
        // Empties the caller's list itself, since the adapter holds that same list.
        deals.clear();
        notifyDataSetChanged();
    }

    /**
     * Method responsible get all deal items added on our listview adapter
     *
     * @return
     */
    public List<Deal> getItems() {

        // Builds a new list of the wrapped deals in row order; null deals are kept as null
        // entries.
        final List<Deal> newDealList = new ArrayList<>(deals.size());

        for (DealListHolder dealListHolder : deals) {
            newDealList.add(dealListHolder.getDeal());
        }

        return newDealList;
    }

    /**
     * Método responsável por alterar o typeface dos componentes da tela
     *
     * @param viewHolder
     */
    private void changeTypefaceTextView(final ViewHolder viewHolder) {
        // The price is bold and the other text fields are light.
        FontHelper.changeTypeface(context, viewHolder.priceText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context, viewHolder.priceCurrencyText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.spotPriceText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.titleText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.yearText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.mileageText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.colorText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.transmissionText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.dealerText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(context, viewHolder.dealerPhoneText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    /**
     * Método resposnável por alterar a favorite component visibility
     *
     * @param visibility
     */
    public void setFavoriteComponentVibility(boolean visibility) {

    }

    /**
     * Método property da altura da imagem
     *
     * @return
     */
    public int getItemHeight() {
        // Returns 0 when init measured a zero width.
        return height3x4;
    }

    /**
     * Método property da largura da imagem
     *
     * @return
     */
    public int getItemWidth() {
        // Returns the width fixed in init, which does not change on later layout.
        return width;
    }

    /**
     * Classe responsável por representar o registro da lista
     */
    static class ViewHolder {
        /**
         * ID do deal
         */
        Long dealId;
        /**
         * Container do layout
         */
        View priceLayout;
        /**
         * Imagens do layout do deal
         */
        ViewPager picturesOverviewGallery;
        /**
         * indicador view pager indicator
         */
        UnderlinePageIndicator indicator;
        /**
         * Layout de selecao esta no favorito or not
         */
        CheckBox favoriteCheck;
        /**
         * Texto da descricao do deal
         */
        TextView titleText;
        /**
         * Certificado cpo ou nao
         */
        TextView dealCpoText;
        /**
         * Texto do preco do deal
         */
        TextView priceText;
        /**
         * Texto da moeda do preco
         */
        TextView priceCurrencyText;
        /**
         * Condicao spot preco
         */
        TextView spotPriceText;
        /**
         * Ano do modelo
         */
        TextView yearText;
        /**
         * Texto da quilometragem
         */
        TextView mileageText;
        /**
         * Texto da cor
         */
        TextView colorText;
        /**
         * Tipo da transmissao
         */
        TextView transmissionText;
        /**
         * Texto do vendedor
         */
        TextView dealerText;

        /**
         * Campo que mostra o telefone do vendedor.
         */
        TextView dealerPhoneText;

        /**
         * Índice de item no listview
         */
        int position;
        /**
         * Layout de acessorio blindado
         */
        ImageView armoredImage;
        /**
         * Layout de feirão imagem
         */
        ImageView feiraoImage;

        /**
         * Layout de montadora image
         */
        ImageView makeImage;
    }

    /**
     * Classe responsável por realizar o binding das informações da classe com as views do adapter
     */
    private class ViewPagerImageAdapter extends PagerAdapter {

        /**
         * Lista de item para o list
         */
        private List<String> pictures = new ArrayList<>(0);

        /**
         * inflater da convertview
         */
        private WeakReference<LayoutInflater> inflater;

        /**
         * View a ser inflada
         */
        private WeakReference<View> convertView;

        /**
         * Índice de item no listview
         */
        private int listViewPosition = 0;

        /**
         * Construtor
         *
         * @param convertView
         */
        ViewPagerImageAdapter(final View convertView) {
            // Held weakly; instantiateItem re-creates the inflater if it has been cleared.
            inflater = new WeakReference<LayoutInflater>(LayoutInflater.from(context));
            this.convertView = new WeakReference<>(convertView);
        }

        @Override
        public int getCount() {
            // getView may pass a null image list, which gives zero pages.
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Each page's key object is its own view, as returned by instantiateItem.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            if (inflater.get() == null) {
                inflater = new WeakReference<LayoutInflater>(LayoutInflater.from(context));
            }

            // Inflated unattached; the page is added to the container explicitly below.
            final View pagerItemView = inflater.get().inflate(R.layout.fragment_list_image, container, false);
            final ImageView imageView = (ImageView) pagerItemView.findViewById(R.id.imgGallery);
            // Made non-focusable so the image does not take focus away from the row.
            imageView.setFocusable(false);

            View rippleView = pagerItemView.findViewById(R.id.rippleView);
            // A tap on a page reports an item click to the host. getItemId here resolves to the
            // outer adapter's method, giving the deal id for the stored position. Nothing happens
            // once the row view reference has been cleared.
            rippleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (convertView.get() != null) {
                        listView.performItemClick(convertView.get(), listViewPosition, getItemId(listViewPosition));
                    }
                }
            });

            container.addView(pagerItemView);

            // The URL is built from the stored picture string for this page.
            BitmapRequestBuilder<String, Bitmap> builder = Glide.with(context)
                    .load("https://img.example/dbimg/imgadicionalanuncio/2/" + pictures.get(position)).asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888));

            // The size override applies only when both sizes are positive. For example, a width of
            // 0 gives a height of 0, so Glide picks the size itself.
            if (width > 0 && height3x4 > 0) builder.override(width, height3x4);

            // The no_picture drawable shows until the bitmap arrives, and dontAnimate skips the
            // fade between them.
            builder.placeholder(R.drawable.no_picture).dontAnimate().into(new BitmapImageViewTarget(imageView));

            return pagerItemView;
        }

        /**
         * Stores the list by reference; notifyDataSetChanged makes the pager re-read getCount.
         */
        public void setItem(final List<String> items, final int position, final View convertView) {
            this.pictures = items;
            this.listViewPosition = position;
            this.convertView = new WeakReference<>(convertView);
            notifyDataSetChanged();
        }

        /**
         * Removes the page view and clears its drawable, so the detached ImageView no longer holds
         * the bitmap.
         */
        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {

            final View view = (View) object;

            if (view != null) {
                final ImageView imageView = (ImageView) view.findViewById(R.id.imgGallery);
                container.removeView(view);
                imageView.setImageDrawable(null);
            }
        }
    }
}
