/*
 * Shows one text entry from a set of bundled raw text files, with its picture, chosen by a
 * category number saved in DataStorage and a position taken from the host activity's intent.
 * onCreateView reads those two inputs. onViewCreated then binds the views and runs four steps in
 * order: apply the saved day or night colours, fill the title, image and body, wire the copy and
 * share buttons, and wire the text-size bar, night switch and scroll listener. The night choice is
 * saved under the "night" preference key. Startup styling reads that key and the switch writes it,
 * so the choice holds when the fragment is created again. The host must be an AppCompatActivity
 * with a support action bar, because both styling paths cast to it.
 */
package privario.treatiseonrights;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mahfa.dnswitch.DayNightSwitch;
import com.mahfa.dnswitch.DayNightSwitchListener;

public class CardFrontFragment extends Fragment {
    /**
     * eng_title comes from the intent and is reused in the copy and share texts. FileContenteng
     * holds the raw file text chosen in setContent, and the click handlers read it at click time.
     */
    String eng_title,FileContenteng;
    TextView engTitle,engContent,bismillah;
    ImageView engCopy,engShare,img;
    /**
     * Category_position selects the switch case in setContent and position selects the entry
     * within it. Both are set in onCreateView, before any view exists.
     */
    int Category_position,position;
    /**
     * Created in onCreateView with the fragment's context. Every later preference read or write
     * and every raw file read goes through this one instance.
     */
    DataStorage storage;
    /**
     * The host activity's window, cached in onViewCreated so the startup styling and the switch
     * listener can both recolour the status bar.
     */
    Window window;
    FrameLayout background;
    /**
     * textFun is the panel the scroll listener hides and shows; title_background is only
     * recoloured by the theme code.
     */
    LinearLayout textFun, title_background;
    ScrollView scrollView;
    SeekBar seekBar;
    DayNightSwitch dayNightSwitch;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inputs come from the host activity's intent, not from fragment arguments, so the
        // fragment expects an activity started with these extras.
        Intent intent = getActivity().getIntent();
        eng_title = intent.getStringExtra("eng_title");
        // A missing "position" extra gives 0. That matches none of the numbered branches in
        // setContent, so it lands in each category's final else: category 0 with position 0 shows
        // the hijab image and raw file nine.
        position = intent.getIntExtra("position", 0);
        storage = new DataStorage(getContext());
        // DataStorage.read with INTEGER returns preferences.getInt(key, 0) boxed as an Integer, so
        // the cast holds and a category that was never saved reads as 0.
        Category_position = ((Integer) storage.read("Category",DataStorage.INTEGER));
        // Only inflates here. View lookups wait for onViewCreated, which receives the inflated
        // hierarchy.
        return inflater.inflate(R.layout.english_content, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All lookups must finish before the helper calls below, since each helper dereferences
        // these fields straight away.
        engCopy=view.findViewById(R.id.engCopy);
        engShare=view.findViewById(R.id.engShare);
        engTitle=view.findViewById(R.id.engTitle);
        engContent=view.findViewById(R.id.engContent);
        dayNightSwitch=view.findViewById(R.id.dayNightSwitch);
        textFun=view.findViewById(R.id.textFun);
        seekBar=view.findViewById(R.id.seekBar);
        title_background=view.findViewById(R.id.title_background);
        background=view.findViewById(R.id.background);
        bismillah=view.findViewById(R.id.bismillah);
        img=view.findViewById(R.id.img);
        scrollView=view.findViewById(R.id.scrollView);
        window = getActivity().getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
        // this flag is added before checkNightDay and the switch listener set the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Styling runs before textFuncnality attaches the switch listener. That way the
        // setIsNight(true) call inside checkNightDay cannot reach the listener and write the
        // preference again.
        checkNightDay();
        // Fills FileContenteng, which the copy and share handlers read when clicked.
        setContent();
        copyshareEvent();
        textFuncnality();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onDetach() {

        super.onDetach();

    }
    /**
     * Applies the saved theme once at startup. read with BOOLEAN returns a boxed Boolean
     * defaulting to false, so the toString and parseBoolean round trip yields true only after the
     * switch has stored true. The colours here mirror the two branches of the switch listener in
     * textFuncnality, so a palette change must be made in both places.
     */
    private void checkNightDay() {
        String night=storage.read("night",DataStorage.BOOLEAN).toString();
        if(Boolean.parseBoolean(night))

        {  window.setStatusBarColor(getResources().getColor(R.color.black));
            // Only the night branch moves the switch; the day branch relies on the switch's
            // initial state from the layout.
            dayNightSwitch.setIsNight(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
            title_background.setBackgroundColor(getResources().getColor(R.color.black));
            background.setBackgroundColor(getResources().getColor(R.color.black));
            engContent.setBackgroundColor(getResources().getColor(R.color.black));
            engContent.setTextColor(getResources().getColor(R.color.white));
            bismillah.setTextColor(getResources().getColor(R.color.white));
            // The image background follows the page colour so the picture area does not stand out
            // against the night background.
            img.setBackgroundColor(getResources().getColor(R.color.black));
        }
        else
        {  window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));

            title_background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
            background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
            engContent.setBackgroundColor(getResources().getColor(R.color.white));
            engContent.setTextColor(getResources().getColor(R.color.black));
            bismillah.setTextColor(getResources().getColor(R.color.black));
            img.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }
    /**
     * Sets up the three reader controls: the seek bar for text size, the night switch that saves
     * and applies the theme, and the scroll listener that hides the control panel while reading
     * down.
     */
    private void textFuncnality() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress/4 is integer division done before the float conversion, so the size
                // changes in whole steps every four units. Progress 0 gives 18, 7 gives 18+1=19,
                // and 10 gives 18+2=20. setTextSize(float) reads the value as scaled pixels.
                float size=18+(progress/4);
                engContent.setTextSize(size);
                // The title and bismillah line get the same size as the body, so all three scale
                // together.
                engTitle.setTextSize(size);
                bismillah.setTextSize(size);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dayNightSwitch.setDuration(450);
        dayNightSwitch.setListener(new DayNightSwitchListener() {
            @Override
            public void onSwitch(boolean is_night) {
                // The flag is persisted before recolouring, so the value checkNightDay reads on
                // the next creation matches what the user last chose.
                if(is_night)

                {    storage.write("night",true);
                    // The night palette here is the same as the night branch of checkNightDay.
                    window.setStatusBarColor(getResources().getColor(R.color.black));
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));

                    title_background.setBackgroundColor(getResources().getColor(R.color.black));
                    background.setBackgroundColor(getResources().getColor(R.color.black));
                    engContent.setBackgroundColor(getResources().getColor(R.color.black));
                    engContent.setTextColor(getResources().getColor(R.color.white));
                    bismillah.setTextColor(getResources().getColor(R.color.white));
                    img.setBackgroundColor(getResources().getColor(R.color.black));
                }
                else
                {    storage.write("night",false);
                    // The day branch stores false and restores the colours of checkNightDay's else
                    // branch.
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

                    ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));

                    title_background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
                    background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
                    engContent.setBackgroundColor(getResources().getColor(R.color.white));
                    engContent.setTextColor(getResources().getColor(R.color.black));
                    bismillah.setTextColor(getResources().getColor(R.color.black));
                    img.setBackgroundColor(getResources().getColor(R.color.white));
                }

            }});

        // The null check lets a layout without this scroll view skip the auto-hide behaviour.
        if (scrollView != null) {
            // View.setOnScrollChangeListener exists only from API 23 (M). On older devices no
            // listener is set, and textFun stays visible.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Scrolling down, for example from scrollY 100 to 120, hides the panel.
                        // INVISIBLE keeps its layout space, so the text does not jump.
                        if (scrollY > oldScrollY) {
                            textFun.setVisibility(View.INVISIBLE);
                        }
                        // Any upward scroll, for example from 120 to 100, brings the panel back.
                        if (scrollY < oldScrollY) {
                            textFun.setVisibility(View.VISIBLE);
                        }

                        // Reaching the top forces it visible even when neither check above fired,
                        // such as when scrollY and oldScrollY are both 0.
                        if (scrollY == 0) {
                            textFun.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

    }
    /**
     * Fills the title, image and body. The outer switch picks the category, and an if chain inside
     * picks the entry. Each branch sets one image and reads one raw file through ReadFileFromApp.
     * That method returns the file's lines, each followed by a newline, or an error message string
     * if reading fails. Position 0, or any number past a category's listed ones, falls to that
     * category's final else.
     */
    private void setContent() {
        engTitle.setText(eng_title);
        // ORing in UNDERLINE_TEXT_FLAG keeps the title's existing paint flags and adds the
        // underline.
        engTitle.setPaintFlags(engTitle.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
        //Set file of content according title
        switch (Category_position) {
            // Category 0 lists positions 1 to 8 explicitly, and any other position shows the ninth
            // entry.
            case 0:
                if (position == 1) {
                    img.setImageResource(R.mipmap.rights_of_god);
                    FileContenteng = storage.ReadFileFromApp(R.raw.one);

                } else if (position == 2) {
                    img.setImageResource(R.mipmap.selff);
                    FileContenteng = storage.ReadFileFromApp(R.raw.two);

                } else if (position == 3) {
                    img.setImageResource(R.mipmap.lie);
                    FileContenteng = storage.ReadFileFromApp(R.raw.three);

                } else if (position == 4) {
                    img.setImageResource(R.mipmap.hear);
                    FileContenteng = storage.ReadFileFromApp(R.raw.four);

                } else if (position == 5) {
                    img.setImageResource(R.mipmap.eye);
                    FileContenteng = storage.ReadFileFromApp(R.raw.five);


                } else if (position == 6) {
                    img.setImageResource(R.mipmap.hand);
                    FileContenteng = storage.ReadFileFromApp(R.raw.six);

                } else if (position == 7) {
                    img.setImageResource(R.mipmap.leg);
                    FileContenteng = storage.ReadFileFromApp(R.raw.seven);

                } else if (position == 8) {
                    img.setImageResource(R.mipmap.stomach);
                    FileContenteng = storage.ReadFileFromApp(R.raw.eight);

                } else {
                    img.setImageResource(R.mipmap.hijab);
                    FileContenteng = storage.ReadFileFromApp(R.raw.nine);

                }
                break;
            // Category 1 lists positions 1 to 4, and any other position shows raw file fourteen.
            case 1:
                if (position == 1) {
                    img.setImageResource(R.mipmap.namaz);
                    FileContenteng = storage.ReadFileFromApp(R.raw.ten);

                } else if (position == 2) {
                    img.setImageResource(R.mipmap.kaaba);
                    FileContenteng = storage.ReadFileFromApp(R.raw.eleven);

                } else if (position == 3) {
                    img.setImageResource(R.mipmap.fast);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twelve);

                } else if (position == 4) {
                    img.setImageResource(R.mipmap.charity);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirteen);

                } else {
                    img.setImageResource(R.mipmap.offering);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fourteen);

                }
                break;
            // Category 2 has three entries, so positions other than 1 and 2 show the third.
            case 2:
                if (position == 1) {
                    img.setImageResource(R.mipmap.leaderss);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fifteen);

                } else if (position == 2) {
                    img.setImageResource(R.mipmap.teacher);
                    FileContenteng = storage.ReadFileFromApp(R.raw.sixteen);

                } else {
                    img.setImageResource(R.mipmap.master);
                    FileContenteng = storage.ReadFileFromApp(R.raw.seventeen);

                }
                break;
            // Category 3 lists positions 1 to 3, and any other position shows raw file twentyone.
            case 3:
                if (position == 1) {
                    img.setImageResource(R.mipmap.publicc);
                    FileContenteng = storage.ReadFileFromApp(R.raw.eighteen);

                } else if (position == 2) {
                    img.setImageResource(R.mipmap.students);
                    FileContenteng = storage.ReadFileFromApp(R.raw.ninteen);

                } else if (position == 3) {
                    img.setImageResource(R.mipmap.wife);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twenty);

                } else {
                    img.setImageResource(R.mipmap.slave);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentyone);

                }
                break;
            // Category 4 lists positions 1 to 3, and any other position shows raw file twentyfive.
            case 4:
                if (position == 1) {
                    img.setImageResource(R.mipmap.mother);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentytwo);

                } else if (position == 2) {
                    img.setImageResource(R.mipmap.father);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentythree);

                } else if (position == 3) {
                    img.setImageResource(R.mipmap.child);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentyfour);

                } else {
                    img.setImageResource(R.mipmap.brother);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentyfive);

                }
                break;
            // Category 5 has numbered branches for positions 1 to 25, and every other position
            // reads raw file fiftyone.
            case 5:
                if (position == 1) {
                    img.setImageResource(R.mipmap.master_on_slave);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentysix);

                }
                else if (position == 2) {
                    img.setImageResource(R.mipmap.free_slave);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentyseven);

                }
                else if (position == 3) {
                    img.setImageResource(R.mipmap.kindd);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentyeight);

                }

                else if (position == 4) {
                    img.setImageResource(R.mipmap.azan);
                    FileContenteng = storage.ReadFileFromApp(R.raw.twentynine);

                }
                else if (position == 5) {
                    img.setImageResource(R.mipmap.leading_prayer);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirty);

                }
                else if (position == 6) {
                    img.setImageResource(R.mipmap.comapanion);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtyone);

                }
                else if (position == 7) {
                    img.setImageResource(R.mipmap.neighbours);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtytwo);

                }
                else if (position == 8) {
                    img.setImageResource(R.mipmap.frnd);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtythree);

                }
                else if (position == 9) {
                    img.setImageResource(R.mipmap.partner);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtyfour);

                }
                else if (position == 10) {
                    img.setImageResource(R.mipmap.property);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtyfive);

                }
                else if (position == 11) {
                    img.setImageResource(R.mipmap.creaditor);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtysix);

                }
                else if (position == 12) {
                    img.setImageResource(R.mipmap.associate);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtyseven);

                }
                else if (position == 13) {
                    img.setImageResource(R.mipmap.clam);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtyeight);

                }
                else if (position == 14) {
                    img.setImageResource(R.mipmap.you_claim);
                    FileContenteng = storage.ReadFileFromApp(R.raw.thirtynine);

                }
                else if (position == 15) {
                    img.setImageResource(R.mipmap.counseler);
                    FileContenteng = storage.ReadFileFromApp(R.raw.forty);

                }
                else if (position == 16) {
                    img.setImageResource(R.mipmap.counseler);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortyone);

                }
                else if (position == 17) {
                    img.setImageResource(R.mipmap.advice);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortytwo);

                }
                else if (position == 18) {
                    img.setImageResource(R.mipmap.advice_take);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortythree);

                }
                else if (position == 19) {
                    img.setImageResource(R.mipmap.older);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortyfour);

                }
                else if (position == 20) {
                    img.setImageResource(R.mipmap.younger);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortyfive);

                }
                else if (position == 21) {
                    img.setImageResource(R.mipmap.ask_you);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortysix);

                }
                else if (position == 22) {
                    img.setImageResource(R.mipmap.from_ask);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortyseven);

                }
                else if (position == 23) {
                    img.setImageResource(R.mipmap.happy);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortyeight);

                }
                else if (position == 24) {
                    img.setImageResource(R.mipmap.forgive);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fortynine);

                }
                else if (position == 25) {
                    img.setImageResource(R.mipmap.muslims);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fifty);

                }
                else  {
                    img.setImageResource(R.mipmap.non_muslim);
                    FileContenteng = storage.ReadFileFromApp(R.raw.fiftyone);

                }
                // After the switch, the body shows FileContenteng followed by a fixed closing line
                // and two blank lines. The copy and share texts use FileContenteng without that
                // closing line.
                break;}
//set content
        engContent.setText(FileContenteng+"\nاللہم صل علی محمد و آل محمد و عجل فرجھم\n\n");
    }
    /**
     * Wires the copy and share buttons. Both build their text at click time from eng_title and
     * FileContenteng, so they reflect what setContent loaded.
     */
    private void copyshareEvent() {

        engCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses getActivity for the clipboard service, which assumes the fragment is still
                // attached when the button is clicked.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the title in parentheses, the bismillah view's current text,
                // the body, and a fixed footer line, each on its own line.
                ClipData clip = ClipData.newPlainText("Engtext","("+eng_title + ")\n"+bismillah.getText()+"\n" + FileContenteng + "\n Click here for more\n*https://play.google.com/store/apps/details?id=privario.treatiseonrights*");
                clipboard.setPrimaryClip(clip);
                // The long toast confirms the copy, since setting the clip gives no visible
                // feedback of its own here.
                Toast.makeText(getContext(), "English Text copied", Toast.LENGTH_LONG).show();
            }
        });

        // Sharing sends plain text through a chooser instead of the clipboard.
        engShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // An ACTION_SEND intent with type text/plain lets any app that accepts plain
                    // text receive it. Unlike the copied text, this body leaves out the bismillah
                    // line and puts a blank line after the title.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSub = "Treatise On Rights";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    String shareBody ="("+eng_title + ")\n\n" + FileContenteng + "\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody+" Click here for more\n*https://play.google.com/store/apps/details?id=privario.treatiseonrights*");
                    // createChooser wraps the intent so the user picks the target app in a system
                    // picker.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                }catch (Exception e){

                    // Any exception from building or starting the share is shown as its toString
                    // text in a toast rather than ending the activity.
                    Toast.makeText(getContext(),  e.toString(), Toast.LENGTH_LONG).show();

                }
            }
        });


    }


}
