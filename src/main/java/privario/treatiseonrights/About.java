package privario.treatiseonrights;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Home's about link: shows the app's name and a line about it.
 */
public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
