/*
 * Describes one slide: an int image that the adapter passes to Glide's load, plus English and
 * Gujarati titles. The constructor takes the English title before the Gujarati one.
 */
package privario.treatiseonrights;

public class viewPager_slider_item {

    private int image;
    String guj_title;
    String eng_title;

    public viewPager_slider_item(int image, String eng_title, String guj_title) {
        this.image = image;
        this.guj_title = guj_title;
        this.eng_title = eng_title;
    }

    public int getImage() {
        return image;
    }

    public String getGuj_title() {
        return guj_title;
    }

    public String getEng_title() {
        return eng_title;
    }

}
