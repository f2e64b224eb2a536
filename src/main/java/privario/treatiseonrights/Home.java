/*
 * Builds the main screen: a horizontal pager of six illustrated category cards, a tappable about
 * area that opens About, and an action-bar menu with share and rate entries. onCreate binds the
 * views first, then fills and styles the pager, then attaches the click listener. The later two
 * steps dereference the bound views, so that order is required. The menu handler turns each item
 * into an outgoing intent and shows failures in a toast rather than letting them escape.
 */
package privario.treatiseonrights;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity {
    /**
     * Kept as the activity context for the anonymous listeners below, where this refers to the
     * listener rather than the activity.
     */
    Context ctx=this;
    private ViewPager2 viewPager;
    List<viewPager_slider_item> slider_items;
    LinearLayout about;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The title is wrapped in an HTML font tag so the action bar text renders white; zero
        // elevation removes the bar's shadow.
        getSupportActionBar().setTitle(Html.fromHtml("<font color =\"#ffffff\">"+ getString(R.string.app_name)  +"</font>"));
        getSupportActionBar().setElevation(0);
        allocateMemory();
        viewPagerManagement();
        setEvent();
    }
    private void setEvent()
    {
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ctx,About.class);
                startActivity(intent);
            }
        });
    }
    private void viewPagerManagement()
    {
        slider_items=new ArrayList<>();
        slider_items.add(new viewPager_slider_item(R.drawable.right_of_allah,"Rights of Allah against oneself","પોતાની સામે અલ્લાહના હક"));
        slider_items.add(new viewPager_slider_item(R.drawable.right_of_acts,"Rights of Acts","કાયદાના હક"));
        slider_items.add(new viewPager_slider_item(R.drawable.leaderss_01,"Rights of Leaders","આગેવાનનો ના હક"));
        slider_items.add(new viewPager_slider_item(R.drawable.right_of_subjects,"Rights of Subjects","વિષયોનો ના હક"));
        slider_items.add(new viewPager_slider_item(R.drawable.right_of_relative,"Rights of Womb Relatives","સંબંધીઓના હક"));
        slider_items.add(new viewPager_slider_item(R.drawable.others_rights,"Rights of Others","અન્યના હક"));
        viewPager.setAdapter(new viewPager_adapter(slider_items,viewPager));
        // With clipping off, neighbouring cards drawn in the pager's padding stay visible beside
        // the current one, and keeping three pages alive on each side lays them out before they
        // scroll in.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        // Child 0 is the RecyclerView inside ViewPager2; turning off its overscroll removes the
        // edge glow at the first and last card.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer=new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Height scale falls with distance from centre: position 0 gives 1.95, position
                // 0.5 gives 1.7, a neighbour at 1 gives 1.45, and a card at 2 drops to 0.95.
                float r=1 - Math.abs(position);
                page.setScaleY(r/2+1+0.45f);
            }
        });
        viewPager.setPageTransformer(compositePageTransformer);
    }
    private void allocateMemory()
    {
        viewPager=findViewById(R.id.viewPager);
        about=findViewById(R.id.about);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.share) {
            // Any exception while building or launching the chooser is caught and its text shown
            // in a toast.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Treatise On Rights");
                String sAux = "\n" + getResources().getString(R.string.share_data) + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        sAux+ "Click on below link to download(દોવ્ન્લોઅડ કરવા નીચે ની લિંક પર ક્લિક કરો)" +
                        "https://play.google.com/store/apps/details?id=privario.treatiseonrights");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
                Toast.makeText(ctx, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        else if(id==R.id.rate)
        {
            // The toast appears before the store intent is tried, so it shows even when no app
            // handles the market scheme; only ActivityNotFoundException is caught.
            Toast.makeText(ctx, "Please give us 5 rating and good review", Toast.LENGTH_LONG).show();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=privario.treatiseonrights")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ctx, e.toString(), Toast.LENGTH_LONG).show();
            }

        }
        // Both handled items still fall through to the superclass call, so its result is returned
        // for every item.
        return super.onOptionsItemSelected(item);
    }
}
