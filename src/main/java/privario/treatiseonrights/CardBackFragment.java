/*
 * Shows one Gujarati reading: it takes the title and item position from the hosting activity's
 * intent and a category index from DataStorage, then picks a matching image and raw text resource
 * to fill the views. onCreateView reads these inputs. onViewCreated then binds the views, applies
 * the saved night or day colours, loads the content and attaches the copy, share, text-size,
 * night-switch and scroll listeners. The night choice lives in DataStorage under the key night; it
 * is read at start and rewritten whenever the switch flips. FileContentguj, set once by
 * setContent, is the text that the copy and share buttons later send.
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

/**
 * Fragment that renders a single reading chosen by category and position and lets the user resize
 * text, toggle night colours, copy or share it.
 */
public class CardBackFragment extends Fragment {

    /**
     * Title, body and the separate heading line above the body; all three are resized together by
     * the seek bar.
     */
    TextView gujTitle,gujContent,gbismillah;
    ScrollView scrollView;
    /**
     * Header image plus the copy and share buttons; gimg's image is chosen in setContent and its
     * background follows night or day mode.
     */
    ImageView gimg,gujCopy,gujShare;
    FrameLayout background;
    /**
     * textFun holds the text controls that the scroll listener hides and shows; title_background
     * and background are recoloured with the mode.
     */
    LinearLayout title_background,textFun;
    /**
     * guj_title comes from the intent; FileContentguj is the loaded body text, reused by the copy
     * and share handlers.
     */
    String guj_title,FileContentguj;
    /**
     * position is the item index within a category and Category_position picks the category;
     * together they select the resource in setContent.
     */
    int position,Category_position;
    SeekBar seekBar;
    DayNightSwitch dayNightSwitch;
    /**
     * Shared key-value store used for the category index, the night flag and for reading raw text
     * resources.
     */
    DataStorage storage;
    /**
     * Activity window, kept so both the startup colouring and the switch listener can set the
     * status bar colour.
     */
    Window window;

    /**
     * Reads all inputs before any view exists, so onViewCreated, which runs after this, can rely
     * on guj_title, position, storage and Category_position being set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intent intent=getActivity().getIntent();
        guj_title=intent.getStringExtra("guj_title");
        // Defaults to 0 when the extra is missing, and 0 matches no numbered branch in setContent,
        // so it falls through to each category's final else case.
        position=intent.getIntExtra("position",0);
        storage=new DataStorage(getContext());
        // Category index saved elsewhere in the app; the cast assumes DataStorage returns an
        // Integer for the INTEGER type.
        Category_position=(int)storage.read("Category",DataStorage.INTEGER);
        return inflater.inflate(R.layout.gujarati_content, container, false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        gujCopy=view.findViewById(R.id.gujCopy);
        gujShare=view.findViewById(R.id.gujShare);
        gujTitle=view.findViewById(R.id.gujTitle);
        gujContent=view.findViewById(R.id.gujContent);
        dayNightSwitch=view.findViewById(R.id.gdayNightSwitch);
        textFun=view.findViewById(R.id.gtextFun);
        seekBar=view.findViewById(R.id.gseekBar);
        title_background=view.findViewById(R.id.gtitle_background);
        background=view.findViewById(R.id.gbackground);
        gbismillah=view.findViewById(R.id.gbismillah);
        gimg=view.findViewById(R.id.gimg);
        scrollView=view.findViewById(R.id.gscrollView);

        window=getActivity().getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag must be added before either colour path runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Order matters: colours are applied first, and the switch listener is attached only later
        // in textFuncnality, so setIsNight here cannot reach the listener and rewrite the stored
        // flag; setContent must run before copyshareEvent's buttons can send any text.
        checkNightDayMode();
        setContent();
        copyshareEvent();
        textFuncnality();

    }

    /**
     * Applies the saved mode once at start. parseBoolean is true only for the text true, ignoring
     * case, so any other stored value gives day colours.
     */
    private void checkNightDayMode() {
        // The same eleven colour settings appear in the switch listener below; a change to either
        // palette must be copied to the other to keep startup and toggling consistent.
        if (Boolean.parseBoolean(storage.read("night",DataStorage.BOOLEAN).toString())){
            window.setStatusBarColor(getResources().getColor(R.color.black));
            // Moves the switch to its night position so it matches the colours being applied; no
            // call is made for day, leaving the switch in its layout default.
            dayNightSwitch.setIsNight(true);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
            title_background.setBackgroundColor(getResources().getColor(R.color.black));
            background.setBackgroundColor(getResources().getColor(R.color.black));
            gujContent.setBackgroundColor(getResources().getColor(R.color.black));
            gujContent.setTextColor(getResources().getColor(R.color.white));
            gbismillah.setTextColor(getResources().getColor(R.color.white));
            gimg.setBackgroundColor(getResources().getColor(R.color.black));
        }else {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            title_background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
            background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
            gujContent.setBackgroundColor(getResources().getColor(R.color.white));
            gujContent.setTextColor(getResources().getColor(R.color.black));
            gbismillah.setTextColor(getResources().getColor(R.color.black));
            gimg.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Wires the seek bar, the night switch and the scroll behaviour; all three act only on views
     * already bound in onViewCreated.
     */
    private void textFuncnality() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division gives one size step for every 4 progress units: progress 0
                // gives 18, progress 10 gives 18 + 2 = 20, progress 13 still gives 21. setTextSize
                // with one argument is in scaled pixels.
                gujContent.setTextSize(18+(progress/4));
                gujTitle.setTextSize(18+(progress/4));
                gbismillah.setTextSize(18+(progress/4));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dayNightSwitch.setDuration(450);

        // Each flip persists the choice under night first, so the next fragment start picks it up
        // in checkNightDayMode, then recolours the same views with the same values that method
        // uses.
        dayNightSwitch.setListener(new DayNightSwitchListener() {
            @Override
            public void onSwitch(boolean is_night) {

                if (is_night){
                    // Written before recolouring, so the saved state matches the switch even if a
                    // later colour call fails.
                    storage.write("night",true);
                    window.setStatusBarColor(getResources().getColor(R.color.black));
                    ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
                    title_background.setBackgroundColor(getResources().getColor(R.color.black));
                    background.setBackgroundColor(getResources().getColor(R.color.black));
                    gujContent.setBackgroundColor(getResources().getColor(R.color.black));
                    gujContent.setTextColor(getResources().getColor(R.color.white));
                    gbismillah.setTextColor(getResources().getColor(R.color.white));
                    gimg.setBackgroundColor(getResources().getColor(R.color.black));
                }else {
                    storage.write("night",false);
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                    title_background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
                    background.setBackgroundColor(getResources().getColor(R.color.design_default_color_background));
                    gujContent.setBackgroundColor(getResources().getColor(R.color.white));
                    gujContent.setTextColor(getResources().getColor(R.color.black));
                    gbismillah.setTextColor(getResources().getColor(R.color.black));
                    gimg.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

        // hide the text controls while scrolling down, show them again when scrolling up or at the top
        if (scrollView!=null)
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // These listeners are only attached from API level M; on older versions
                        // the controls stay visible.
                        if (scrollY>oldScrollY)
                            textFun.setVisibility(View.INVISIBLE);
                        if (scrollY<oldScrollY)
                            textFun.setVisibility(View.VISIBLE);
                        // Checked last so that reaching the very top always shows the controls,
                        // even when the previous two checks did not fire.
                        if (scrollY==0)
                            textFun.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Sets and underlines the title, then picks image and body text from Category_position and
     * position, each category being an if-else chain whose final else catches every unlisted
     * position. Example: category 2, position 5 is not 1 or 2, so the last branch of that category
     * is used.
     */
    private void setContent() {
        gujTitle.setText(guj_title);
        // OR-ing the underline flag onto the current flags keeps any paint flags the layout
        // already set.
        gujTitle.setPaintFlags(gujTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // Categories 0 to 5 have branches; any other index matches no case, so no
                    // image or body text is assigned here.
                    switch (Category_position){
                        // Positions 1 to 8 are listed; 0, 9 and anything higher take the final
                        // branch.
                        case 0:
                        {
                            //god
                            if (position==1) {
                                gimg.setImageResource(R.mipmap.rights_of_god);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gone);
                            }
                            else if (position==2){
                                gimg.setImageResource(R.mipmap.selff);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwo);
                            }
                            else if (position==3){
                                gimg.setImageResource(R.mipmap.lie);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthree);
                            }
                            else if (position==4){
                                gimg.setImageResource(R.mipmap.hear);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfour);
                            }
                            else if (position==5){
                                gimg.setImageResource(R.mipmap.eye);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfive);
                            }
                            else if (position==6){
                                gimg.setImageResource(R.mipmap.hand);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gsix);
                            }
                            else if (position==7){
                                gimg.setImageResource(R.mipmap.leg);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gseven);
                            }
                            else if (position==8){
                                gimg.setImageResource(R.mipmap.stomach);
                                FileContentguj=storage.ReadFileFromApp(R.raw.geight);
                            }
                            else {
                                //hijab
                                gimg.setImageResource(R.mipmap.hijab);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gnine);
                            }
                            break;
                        }
                        // Positions 1 to 4 are listed; all others take the final branch.
                        case 1:
                        {
                            //duty
                            if (position==1) {
                                gimg.setImageResource(R.mipmap.namaz);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gten);
                            }
                            else if (position==2){
                                gimg.setImageResource(R.mipmap.kaaba);
                                FileContentguj=storage.ReadFileFromApp(R.raw.geleven);
                            }
                            else if (position==3){
                                gimg.setImageResource(R.mipmap.fast);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwelve);
                            }
                            else if (position==4){
                                gimg.setImageResource(R.mipmap.charity);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirteen);
                            }
                            else {
                                //offering
                                gimg.setImageResource(R.mipmap.offering);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfourteen);
                            }
                            break;
                        }
                        // Positions 1 and 2 are listed; all others take the final branch.
                        case 2:
                        {
                            //imam
                            if (position==1) {
                                gimg.setImageResource(R.mipmap.leaderss);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfifteen);
                            }
                            else if (position==2){
                                gimg.setImageResource(R.mipmap.teacher);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gsixteen);
                            }
                            else {
                                //master
                                gimg.setImageResource(R.mipmap.master);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gseventeen);
                            }
                            break;
                        }
                        // Positions 1 to 3 are listed; all others take the final branch.
                        case 3:
                        {
                            //public
                            if (position==1) {
                                gimg.setImageResource(R.mipmap.publicc);
                                FileContentguj=storage.ReadFileFromApp(R.raw.geighteen);
                            }
                            else if (position==2){
                                gimg.setImageResource(R.mipmap.students);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gninteen);
                            }
                            else if (position==3){
                                gimg.setImageResource(R.mipmap.wife);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwenty);
                            }
                            else {
                                //slave
                                gimg.setImageResource(R.mipmap.slave);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentyone);
                            }
                            break;
                        }
                        // Positions 1 to 3 are listed; all others take the final branch.
                        case 4:
                        {
                            if (position==1) {
                                gimg.setImageResource(R.mipmap.mother);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentytwo);
                            }
                            else if (position==2){
                                gimg.setImageResource(R.mipmap.father);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentythree);
                            }
                            else if (position==3){
                                gimg.setImageResource(R.mipmap.child);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentyfour);
                            }
                            else {
                                //brother
                                gimg.setImageResource(R.mipmap.brother);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentyfive);
                            }
                            break;
                        }
                        // Longest chain, with positions 1 to 25 listed; all others take the final
                        // branch.
                        case 5: {
                            //other
                            if (position == 1) {
                                gimg.setImageResource(R.mipmap.master_on_slave);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentysix);
                            } else if (position == 2) {
                                gimg.setImageResource(R.mipmap.free_slave);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentyseven);
                            } else if (position == 3) {
                                gimg.setImageResource(R.mipmap.kindd);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentyeight);
                            } else if (position == 4) {
                                gimg.setImageResource(R.mipmap.azan);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gtwentynine);
                            } else if (position == 5) {
                                gimg.setImageResource(R.mipmap.leading_prayer);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirty);
                            } else if (position == 6) {
                                gimg.setImageResource(R.mipmap.comapanion);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtyone);
                            } else if (position == 7) {
                                gimg.setImageResource(R.mipmap.neighbours);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtytwo);
                            } else if (position == 8) {
                                gimg.setImageResource(R.mipmap.frnd);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtythree);
                            } else if (position == 9) {
                                gimg.setImageResource(R.mipmap.partner);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtyfour);
                            } else if (position == 10) {
                                gimg.setImageResource(R.mipmap.property);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtyfive);
                            } else if (position == 11) {
                                gimg.setImageResource(R.mipmap.creaditor);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtysix);
                            } else if (position == 12) {
                                gimg.setImageResource(R.mipmap.associate);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtyseven);
                            } else if (position == 13) {
                                gimg.setImageResource(R.mipmap.clam);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtyeight);
                            } else if (position == 14) {
                                gimg.setImageResource(R.mipmap.you_claim);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gthirtynine);
                            } else if (position == 15) {
                                // Positions 15 and 16 show the same image but load different text
                                // files.
                                gimg.setImageResource(R.mipmap.counseler);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gforty);
                            } else if (position == 16) {
                                gimg.setImageResource(R.mipmap.counseler);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortyone);
                            } else if (position == 17) {
                                gimg.setImageResource(R.mipmap.advice);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortytwo);
                            } else if (position == 18) {
                                gimg.setImageResource(R.mipmap.advice_take);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortythree);
                            } else if (position == 19) {
                                gimg.setImageResource(R.mipmap.older);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortyfour);
                            } else if (position == 20) {
                                gimg.setImageResource(R.mipmap.younger);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortyfive);
                            } else if (position == 21) {
                                gimg.setImageResource(R.mipmap.ask_you);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortysix);
                            } else if (position == 22) {
                                gimg.setImageResource(R.mipmap.from_ask);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortyseven);
                            } else if (position == 23) {
                                gimg.setImageResource(R.mipmap.happy);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortyeight);
                            } else if (position == 24) {
                                gimg.setImageResource(R.mipmap.forgive);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfortynine);
                            } else if (position == 25) {
                                gimg.setImageResource(R.mipmap.muslims);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfifty);
                            } else  {
                                //nonmuslim
                                gimg.setImageResource(R.mipmap.non_muslim);
                                FileContentguj=storage.ReadFileFromApp(R.raw.gfiftyone);
                            }
                            break;
                        }
                    }

                    // The displayed body is the loaded text, a newline, a fixed closing line
                    // written as Unicode escapes, then two newlines as trailing space below the
                    // last line. Copy and share use FileContentguj alone, so this closing line is
                    // not part of what they send.
                    gujContent.setText(FileContentguj +"\n" + "\u0627\u0644\u0644\u06c1\u0645 \u0635\u0644 \u0639\u0644\u06cc \u0645\u062d\u0645\u062f \u0648 \u0622\u0644 \u0645\u062d\u0645\u062f \u0648 \u0639\u062c\u0644 \u0641\u0631\u062c\u06be\u0645" + "\n\n");
    }

    /**
     * Attaches the copy and share handlers; both build their text at click time from
     * FileContentguj, so they send what setContent loaded.
     */
    private void copyshareEvent() {

        gujCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager=(ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Clipboard text is a fixed heading line, the current heading view text, the body,
                // then a fixed trailing line; Gugtext is only the clip's label.
                ClipData clipData=ClipData.newPlainText("Gugtext","અધિકારો અને ફરજો\n"+gbismillah.getText()+"\n"+FileContentguj+"\n"+" વધારે જાણવા ક્લિક કરો\n*https://play.google.com/store/apps/details?id=privario.treatiseonrights*");
                clipboardManager.setPrimaryClip(clipData);
                // LENGTH_LONG keeps the confirmation up for the longer standard toast duration.
                Toast.makeText(getContext(),"ગુજરાતી શબ્દ કોપી",Toast.LENGTH_LONG).show();
            }
        });

        // Unlike copy, the shared text leaves out the heading view text and puts a blank line
        // between the body and the fixed trailing line.
        gujShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT,"Treatise On Rights");
                    intent.putExtra(Intent.EXTRA_TEXT,"અધિકારો અને ફરજો\n"+FileContentguj+"\n\n"+" વધારે જાણવા ક્લિક કરો\n*https://play.google.com/store/apps/details?id=privario.treatiseonrights*");
                    // createChooser lets the user pick the receiving app each time rather than
                    // using a saved default.
                    startActivity(Intent.createChooser(intent,"choose one"));
                }catch (Exception e){
                    // Any failure while building or starting the share, such as no app able to
                    // receive it, is shown to the user as the exception's text instead of
                    // crashing.
                    Toast.makeText(getContext(),e.toString(),Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Only defers to the base class; no fragment state depends on the activity being created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
