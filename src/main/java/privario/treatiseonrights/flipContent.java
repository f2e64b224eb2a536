/*
 * Shows a card that switches between a front fragment and a back fragment from a menu item, with
 * flag recording which one is shown (0 front, 1 back). The flag is saved in onSaveInstanceState
 * and read back in onCreate, so that after recreation onCreateOptionsMenu can give the menu item
 * the title that matches the restored card. flipCard toggles flag, replaces the container fragment
 * with an animation and retitles the menu item. It therefore relies on onCreateOptionsMenu having
 * stored the menu first.
 */
package privario.treatiseonrights;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

public class flipContent extends AppCompatActivity {
    private boolean mShowingBack = false;
    Menu menu;
    Context ctx = this;
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip_content);


        // Adds the front card only on a fresh start. After recreation the fragment manager
        // restores the card that was shown, and flag is read back to match it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new CardFrontFragment())
                    .commit();
        } else {
            flag = savedInstanceState.getInt("flag");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", flag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);

        this.menu = menu;
        // After recreation with the back card showing, this sets the same title that flipCard sets
        // for the back card.
        if (flag == 1) {
            menu.getItem(0).setTitle("Eng");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.flip_content) {
            flipCard();
        }
        return super.onOptionsItemSelected(item);
    }

    private void flipCard() {
        // The title follows the card: "Eng" while the back is shown, and the other title while the
        // front is shown.
        if (flag == 1) {
            flag = 0;

            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.up_from_bottom, R.anim.fadeout)
                    .replace(R.id.container, new CardFrontFragment())
                    .commit();

            menu.getItem(0).setTitle("ગુજ");
        } else {
            flag = 1;

            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.up_from_bottom, R.anim.fadeout)
                    .replace(R.id.container, new CardBackFragment())
                    .commit();

            menu.getItem(0).setTitle("Eng");
        }
    }


}
