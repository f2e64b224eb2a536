/*
 * Holds one list entry's English and Gujarati subtitle. The adapter reads both when binding and
 * passes them on as intent extras, so a setter call made before binding changes what is shown and
 * sent.
 */
package privario.treatiseonrights;

public class Sub_Category_rawData {

    String  eng_subtitle;
    String guj_subtitle;

    public Sub_Category_rawData(String eng_subtitle, String guj_subtitle) {
        this.eng_subtitle = eng_subtitle;
        this.guj_subtitle = guj_subtitle;
    }

    public String getEng_subtitle() {
        return eng_subtitle;
    }

    public void setEng_subtitle(String eng_subtitle) {
        this.eng_subtitle = eng_subtitle;
    }

    public String getGuj_subtitle() {
        return guj_subtitle;
    }

    public void setGuj_subtitle(String guj_subtitle) {
        this.guj_subtitle = guj_subtitle;
    }
}
