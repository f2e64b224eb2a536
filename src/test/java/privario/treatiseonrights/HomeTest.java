/*
 * Drives the app's ways in under Robolectric: the launcher intent from the manifest, the splash
 * hand-off, and Home's carousel, about link and menu items. startHome builds Home and idles the
 * main looper so posted carousel work is done. page moves the ViewPager2 without animation and
 * idles again before asking its inner RecyclerView for the holder. EntryTest reuses both helpers
 * to reach an entry. Screens started by Home are read back as intents and built by hand when a
 * test needs the next one.
 */
package privario.treatiseonrights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start, Home's carousel, its about link and its share and rate items.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store address the shared text must end with.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=privario.treatiseonrights";

    static Home startHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Brings carousel page {@code index} to the middle and gives its holder. */
    static RecyclerView.ViewHolder page(Home home, int index) {
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // false skips the smooth scroll, so one idle is enough for the page to be bound.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 holds its pages in a RecyclerView as child 0, which gives null for a position
        // that is not laid out.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
    }

    @Test
    public void launcherHandsOverToHomeAfterItsDelay() {
        // The launcher activity is asked of the package manager, so the check follows the
        // manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("privario.treatiseonrights");
        assertEquals(Splash_Screen.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();
        // Two seconds of looper time cover the splash delay and its posted start of Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.urduTitile).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.sAuthor).getVisibility());
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Splash finishes itself, so Back from Home does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void carouselShowsSixPagesWithTheirImagesAndTitles() throws InterruptedException {
        Home home = startHome();
        String[][] titles = {
                {"Rights of Allah against oneself", "પોતાની સામે અલ્લાહના હક"},
                {"Rights of Acts", "કાયદાના હક"},
                {"Rights of Leaders", "આગેવાનનો ના હક"},
                {"Rights of Subjects", "વિષયોનો ના હક"},
                {"Rights of Womb Relatives", "સંબંધીઓના હક"},
                {"Rights of Others", "અન્યના હક"}};
        // Six pages, one per category, with the English and Gujarati titles above in page order.
        assertEquals(6, ((ViewPager2) home.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            RecyclerView.ViewHolder holder = page(home, i);
            assertEquals(titles[i][0], ((TextView) holder.itemView.findViewById(R.id.eng_title)).getText().toString());
            assertEquals(titles[i][1], ((TextView) holder.itemView.findViewById(R.id.guj_title)).getText().toString());
            ImageView image = holder.itemView.findViewById(R.id.viewPager_img);
            // Glide decodes on its own threads and posts the image to the main looper.
            for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void tappingAPageOpensItsCategory() {
        Home home = startHome();
        // The tap both passes the page index as the category extra and stores it under the key
        // Category.
        page(home, 1).itemView.findViewById(R.id.viewPager_img).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Sub_Category.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("category", -1));
        assertEquals(1, new DataStorage(home).read("Category", DataStorage.INTEGER));

        Sub_Category list = Robolectric.buildActivity(Sub_Category.class, intent).setup().get();
        assertEquals("Rights of Acts", list.getSupportActionBar().getTitle());
        // The subtitle is the category's Gujarati title in brackets.
        assertEquals("(કાયદાના હક)", list.getSupportActionBar().getSubtitle());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Category 1 lists five rows, the first of them shown next.
        assertEquals(5, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eng_subtitile);
        assertEquals("Rights of the Prayer", first.getText().toString());
    }

    @Test
    public void aboutLinkOpensAbout() {
        Home home = startHome();
        home.findViewById(R.id.about).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        // About's layout root is the first child of android.R.id.content, and its first child
        // shows the app name.
        ViewGroup screen = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(home.getString(R.string.app_name), ((TextView) screen.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareItemOffersTheAppLink() {
        Home home = startHome();
        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(home.getString(R.string.share_data)));
        // The share_data text comes first and the store address ends the text.
        assertTrue(text.endsWith(STORE_LINK));
    }

    @Test
    public void rateItemShowsToastAndOpensMarket() {
        Home home = startHome();
        shadowOf(home).clickMenuItem(R.id.rate);
        // The request for a rating is toasted before the store is opened.
        assertEquals("Please give us 5 rating and good review", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=privario.treatiseonrights", view.getDataString());

        // A phone with no store app: the failure is shown and Home stays open.
        shadowOf(home.getApplication()).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.rate);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
        assertFalse(home.isFinishing());
    }
}
