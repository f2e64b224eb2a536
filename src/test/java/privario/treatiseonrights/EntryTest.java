/*
 * Drives the entry screen flipContent as a user reaches it. openEntry builds Home, taps a carousel
 * page, builds Sub_Category from the intent Home started, taps a row and builds flipContent from
 * that second intent, so each test sees the extras the app itself sets. card idles the main looper
 * before reading the fragment in container, and flip clicks the menu item and reads the card now
 * shown. The tests check title, image, text, night mode, text size, copy, share and scroll-hidden
 * controls, first on the English card and then after a flip on the Gujarati one.
 */
package privario.treatiseonrights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * An entry opened from Home as a user opens it, on its English and Gujarati cards.
 * The Hajj entry (category 1, row 2) reads the files eleven and geleven.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    /**
     * Text that follows each entry's body on both cards, so content is expected as the file's
     * text, then this.
     */
    private static final String CLOSING = "\nاللہم صل علی محمد و آل محمد و عجل فرجھم\n\n";

    /** Home, tap carousel page {@code category}, tap row {@code row} (0-based): the entry screen. */
    static flipContent openEntry(int category, int row) {
        Home home = HomeTest.startHome();
        HomeTest.page(home, category).itemView.findViewById(R.id.viewPager_img).performClick();
        // Started intents are only recorded, so the next screen is built by hand from the captured
        // intent.
        Sub_Category list = Robolectric.buildActivity(Sub_Category.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardView).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Fails here if the row started some other screen, before building the wrong activity.
        assertEquals(flipContent.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(flipContent.class, intent).setup().get();
    }

    static View card(flipContent entry) {
        // Fragment changes run on the main looper, so idling first makes findFragmentById return
        // the card now shown.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment card = entry.getSupportFragmentManager().findFragmentById(R.id.container);
        return card.getView();
    }

    static View flip(flipContent entry) {
        // Runs the activity's menu handling for flip_content as a tap on the toolbar item would.
        shadowOf(entry).clickMenuItem(R.id.flip_content);
        return card(entry);
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensItsEnglishCard() {
        // Page 1 and row 1 are zero-based, yet the position extra is 2, so the list passes the row
        // index plus one.
        flipContent entry = openEntry(1, 1);
        assertEquals("Rights of the Hajj", entry.getIntent().getStringExtra("eng_title"));
        assertEquals("હજનો હક", entry.getIntent().getStringExtra("guj_title"));
        assertEquals(2, entry.getIntent().getIntExtra("position", 0));
        View front = card(entry);
        TextView title = front.findViewById(R.id.engTitle);
        assertEquals("Rights of the Hajj", title.getText().toString());
        // The title is drawn underlined, so the UNDERLINE_TEXT_FLAG bit must be set in its paint
        // flags.
        assertTrue((title.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // getCreatedFromResId gives the resource the shown drawable was made from, here the kaaba
        // mipmap.
        assertEquals(R.mipmap.kaaba, shadowOf(((ImageView) front.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals("Rights of the Hajj\n" + CLOSING, text(front, R.id.engContent));
    }

    @Test
    public void flipShowsTheSameEntryInGujaratiAndBack() {
        flipContent entry = openEntry(1, 1);
        // The menu item names the language the next flip shows, changing each time the face turns.
        assertEquals("ગુજ", entry.menu.getItem(0).getTitle().toString());
        View back = flip(entry);
        assertEquals("Eng", entry.menu.getItem(0).getTitle().toString());
        assertEquals("હજનો હક", text(back, R.id.gujTitle));
        assertEquals(R.mipmap.kaaba, shadowOf(((ImageView) back.findViewById(R.id.gimg)).getDrawable()).getCreatedFromResId());
        assertEquals("હજનો હક\n" + CLOSING, text(back, R.id.gujContent));

        // A second flip brings back the English card and its label.
        View front = flip(entry);
        assertEquals("ગુજ", entry.menu.getItem(0).getTitle().toString());
        assertEquals("Rights of the Hajj\n" + CLOSING, text(front, R.id.engContent));
    }

    @Test
    public void flipAfterRotationTurnsBackToEnglish() {
        // A second instance from the same intent, built through a controller so it can be
        // recreated.
        ActivityController<flipContent> controller = Robolectric.buildActivity(flipContent.class,
                openEntry(1, 1).getIntent()).setup();
        flip(controller.get());
        // recreate destroys and rebuilds the activity with saved state, as a rotation does; the
        // Gujarati card and the Eng label survive it.
        flipContent entry = controller.recreate().get();
        assertEquals("હજનો હક", text(card(entry), R.id.gujTitle));
        assertEquals("Eng", entry.menu.getItem(0).getTitle().toString());
        // After the rebuild a flip goes to English, so the restored face, not the starting one,
        // decides the direction.
        assertEquals("Rights of the Hajj\n" + CLOSING, text(flip(entry), R.id.engContent));
        assertEquals("ગુજ", entry.menu.getItem(0).getTitle().toString());
    }

    @Test
    public void nightModeRecoloursAtOnceIsStoredAndRestored() {
        flipContent entry = openEntry(1, 1);
        // Reads the same stored values the entry writes, so the switch's effect can be checked.
        DataStorage storage = new DataStorage(entry);
        View front = card(entry);
        // A tap toggles the switch from day to night and tells its listener.
        front.findViewById(R.id.dayNightSwitch).performClick();
        assertEquals(true, storage.read("night", DataStorage.BOOLEAN));
        // The recolouring is immediate: status bar and card background turn black and the content
        // white without reopening.
        assertEquals(0xFF000000, entry.getWindow().getStatusBarColor());
        assertEquals(0xFF000000, ((ColorDrawable) front.findViewById(R.id.background).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((TextView) front.findViewById(R.id.engContent)).getCurrentTextColor());

        // The Gujarati card built by the flip starts in the stored night colours.
        View back = flip(entry);
        assertEquals(0xFF000000, ((ColorDrawable) back.findViewById(R.id.gbackground).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((TextView) back.findViewById(R.id.gujContent)).getCurrentTextColor());
        // The restored switch stands at night, so a tap turns it to day.
        back.findViewById(R.id.gdayNightSwitch).performClick();
        assertEquals(false, storage.read("night", DataStorage.BOOLEAN));
        // Day restores the theme's colorPrimaryDark status bar and black content text on a white
        // background.
        assertEquals(entry.getColor(R.color.colorPrimaryDark), entry.getWindow().getStatusBarColor());
        assertEquals(0xFF000000, ((TextView) back.findViewById(R.id.gujContent)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) back.findViewById(R.id.gujContent).getBackground()).getColor());
    }

    @Test
    public void seekBarSetsTheTextSizeOnBothCards() {
        flipContent entry = openEntry(1, 1);
        // Size is 18 plus progress divided by 4 in integer arithmetic: 41 / 4 is 10, so 28sp,
        // turned into pixels for this screen's density and compared within 0.01.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18 + 41 / 4,
                entry.getResources().getDisplayMetrics());
        // For each card, the seek bar first, then the three texts it resizes together.
        int[][] cards = {{R.id.seekBar, R.id.engTitle, R.id.bismillah, R.id.engContent},
                {R.id.gseekBar, R.id.gujTitle, R.id.gbismillah, R.id.gujContent}};
        View card = card(entry);
        for (int[] ids : cards) {
            ((SeekBar) card.findViewById(ids[0])).setProgress(41);
            for (int i = 1; i < ids.length; i++) {
                assertEquals(expected, ((TextView) card.findViewById(ids[i])).getTextSize(), 0.01f);
            }
            // Moves to the Gujarati card for the second round; the flip after the last round is
            // not used.
            card = flip(entry);
        }
    }

    @Test
    public void copyPutsTheEntryOnTheClipboard() {
        flipContent entry = openEntry(1, 1);
        // Robolectric keeps the clipboard in memory, so the clip can be read back.
        ClipboardManager clipboard = entry.getSystemService(ClipboardManager.class);
        card(entry).findViewById(R.id.engCopy).performClick();
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The English copy is the bracketed title, the bismillah string, then the body; startsWith
        // leaves the closing out, and copied is the failure message.
        assertTrue(copied, copied.startsWith("(Rights of the Hajj)\n" + entry.getString(R.string.bismillah) + "\nRights of the Hajj\n"));
        assertEquals("English Text copied", ShadowToast.getTextOfLatestToast());

        flip(entry).findViewById(R.id.gujCopy).performClick();
        copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the Gujarati body is matched, so the text around it can change without failing
        // this.
        assertTrue(copied, copied.contains("\nહજનો હક\n"));
        assertEquals("ગુજરાતી શબ્દ કોપી", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheEntryText() {
        flipContent entry = openEntry(1, 1);
        // The English share puts an empty line where the copy has the bismillah; Gujarati is
        // matched on its body alone.
        String[] expected = {"(Rights of the Hajj)\n\nRights of the Hajj\n", "\nહજનો હક\n"};
        int[] buttons = {R.id.engShare, R.id.gujShare};
        View card = card(entry);
        for (int i = 0; i < 2; i++) {
            card.findViewById(buttons[i]).performClick();
            // Sharing starts a chooser, and the send intent it offers is carried in its
            // EXTRA_INTENT extra.
            Intent chooser = shadowOf(entry).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(expected[i]));
            card = flip(entry);
        }
    }

    @Test
    public void scrollingHidesAndShowsTheControls() {
        flipContent entry = openEntry(1, 1);
        int[][] cards = {{R.id.scrollView, R.id.engContent, R.id.textFun},
                {R.id.gscrollView, R.id.gujContent, R.id.gtextFun}};
        View card = card(entry);
        for (int[] ids : cards) {
            // The real entries run to many screens; the placeholder text is one line.
            ((TextView) card.findViewById(ids[1])).setText(new String(new char[200]).replace("\0", "line\n"));
            // Idles the looper so the longer text is laid out before scrolling.
            card = card(entry);
            ScrollView scroll = card.findViewById(ids[0]);
            View controls = card.findViewById(ids[2]);
            // Down from the top to 400 hides the controls, up to 200 shows them, and a jump to 600
            // then back to 0 leaves them shown.
            scroll.scrollTo(0, 400);
            assertEquals(View.INVISIBLE, controls.getVisibility());
            scroll.scrollTo(0, 200);
            assertEquals(View.VISIBLE, controls.getVisibility());
            scroll.scrollTo(0, 600);
            scroll.scrollTo(0, 0);
            assertEquals(View.VISIBLE, controls.getVisibility());
            card = flip(entry);
        }
    }
}
