/*
 * Shows a timed splash: five title views fade in together on one animation, the author line
 * follows with a second copy of the same fade, and after two seconds the app opens Home and closes
 * the splash. All views start invisible and are made visible in the first animation's end
 * callback.
 */
package privario.treatiseonrights;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Screen extends AppCompatActivity {
    /**
     * Used inside the anonymous listener and runnable, where this would not mean the activity.
     */
    Context ctx=this;
    Animation anim,anim2;
    Handler handler;
    TextView urdu,seng,seng2,line,sguj,sauthor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        anim= AnimationUtils.loadAnimation(ctx,R.anim.fadein2);
        // A separate instance of the same fade lets the author line start its own run instead of
        // reusing the one that has just ended.
        anim2= AnimationUtils.loadAnimation(ctx,R.anim.fadein2);
        handler=new Handler();
        urdu=findViewById(R.id.urduTitile);
        seng=findViewById(R.id.sengTitle);
        seng2=findViewById(R.id.sengTitle2);
        line=findViewById(R.id.sLine);
        sguj=findViewById(R.id.sgujTitle);
        sauthor=findViewById(R.id.sAuthor);
        urdu.setAnimation(anim);
        seng.setAnimation(anim);
        seng2.setAnimation(anim);
        line.setAnimation(anim);
        sguj.setAnimation(anim);
        urdu.setVisibility(View.INVISIBLE);
        seng.setVisibility(View.INVISIBLE);
        seng2.setVisibility(View.INVISIBLE);
        line.setVisibility(View.INVISIBLE);
        sauthor.setVisibility(View.INVISIBLE);
        sguj.setVisibility(View.INVISIBLE);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                urdu.setVisibility(View.VISIBLE);
                seng.setVisibility(View.VISIBLE);
                seng2.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                sguj.setVisibility(View.VISIBLE);
                sauthor.setVisibility(View.VISIBLE);
                // sauthor is left out of the shared animation and only gets one here, so it fades
                // in after the other five.
                sauthor.setAnimation(anim2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(ctx,Home.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing back in Home does not
                // return here.
                finish();
            }
        },2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before the timer fires does not open Home.
        handler.removeCallbacksAndMessages(null);
    }
}
