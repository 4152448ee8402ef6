/*
 * Immutable data for one carousel page: an image resource id, title, subtitle, subdescription,
 * button label and a flag that shows a grey overlay. The adapter reads each field through a getter
 * when it binds a page.
 */
package br.com.melrevia.androidapp.ui.sale.landingv3.carousel;

public class CarouselItem {

    private final int image;
    private final String title;
    private final String subtitle;
    private final String subdescription;
    private final boolean showGreyView;
    private final String buttonText;

    /**
     * Argument order puts buttonText before subdescription, which differs from the field order, so
     * callers must pass them in this sequence.
     */
    public CarouselItem(int image, String title, String subtitle, String buttonText, String subdescription, boolean showGreyView) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.subdescription = subdescription;
        this.showGreyView = showGreyView;
        this.buttonText = buttonText;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonText() { return buttonText; }

    public String getSubdescription() { return subdescription; }

    /**
     * Read by the adapter to choose between VISIBLE and GONE for the page's grey overlay view.
     */
    public boolean showGreyView() {
        return showGreyView;
    }
}
