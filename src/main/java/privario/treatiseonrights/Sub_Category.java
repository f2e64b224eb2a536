/*
 * Lists the sub-topics of one rights category in a vertical RecyclerView. The category index from
 * the intent picks the action-bar title, the Gujarati subtitle and one of six fill methods that
 * store a fixed array of label pairs in rowData. The six titles follow the same order as the cards
 * in Home's pager, index 0 to 5. Once rowData is filled, the list gets an adapter and plays in
 * with a fall-down layout animation.
 */
package privario.treatiseonrights;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Sub_Category extends AppCompatActivity {
    /**
     * Assigned by exactly one fill method per onCreate and read once when the adapter is built;
     * null until then.
     */
    Sub_Category_rawData[] rowData;
    Context ctx=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__category);
        // A missing extra defaults to 0, which opens the Rights of Allah category.
        int pos=getIntent().getIntExtra("category",0);
        // Each branch sets title, subtitle and rowData together; a new category needs its own
        // branch and fill method, since the final else catches every unmatched index.
        if(pos==0)
        {
            getSupportActionBar().setTitle("Rights of Allah against oneself");
            getSupportActionBar().setSubtitle("(પોતાની સામે અલ્લાહના હક)");
            setSubTitlefor0();
        }
        else if(pos==1)
        {
            getSupportActionBar().setTitle("Rights of Acts");
            getSupportActionBar().setSubtitle("(કાયદાના હક)");
            setSubTitlefor1();
        }
        else if(pos==2)
        {
            getSupportActionBar().setTitle("Rights of Leaders");
            getSupportActionBar().setSubtitle("(આગેવાનનો ના હક)");
            setSubTitlefor2();
        }
        else if(pos==3)
        {
            getSupportActionBar().setTitle("Rights of Subjects");
            getSupportActionBar().setSubtitle("(વિષયોનો ના હક)");
            setSubTitlefor3();
        }
        else if(pos==4)
        {
            getSupportActionBar().setTitle("Rights of Womb Relatives");
            getSupportActionBar().setSubtitle("(સંબંધીઓના હક)");
            setSubTitlefor4();
        }
        else
        {
            // Every index other than 0 to 4 lands here, so 5, a negative value or 9 all show the
            // 26 entries of Rights of Others.
            getSupportActionBar().setTitle("Rights of Others");
            getSupportActionBar().setSubtitle("(અન્યના હક)");
            setSubTitlefor5();
        }
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        // rowData has to be set before this line: the adapter receives the array reference at
        // construction, so reassigning the field afterwards would not reach it.
        Sub_Category_Adapter adapter=new Sub_Category_Adapter(rowData);
        // Fixed size tells RecyclerView that adapter changes do not alter its own bounds, letting
        // it skip a full relayout.
        recyclerView.setHasFixedSize(true);
        // With only a context, LinearLayoutManager stacks rows vertically from top to bottom.
        RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(ctx,R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // Notifying the change and then scheduling the layout animation makes the fall-down effect
        // run on the next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
    /**
     * Nine rows for category 0.
     */
    private void setSubTitlefor0()
    {
        // Each pair puts the English label first and the Gujarati one second; array order is the
        // order shown in the list, and the trailing comma after the last entry is legal in a Java
        // array initializer.
        rowData=new Sub_Category_rawData[]{
                new Sub_Category_rawData("Rights of Allah","અલ્લાહનો હક"),
                new Sub_Category_rawData("Rights of your self","નફસનો હક"),
                new Sub_Category_rawData("Rights of the Tongue","જીભનો હક"),
                new Sub_Category_rawData("Rights of the Hearing","કાનનો હક"),
                new Sub_Category_rawData("Rights of the Sight","આંખનો હક"),
                new Sub_Category_rawData("Rights of the Hand","હાથનો હક"),
                new Sub_Category_rawData("Rights of the Leg","પગનો હક"),
                new Sub_Category_rawData("Rights of the Stomach","પેટનો હક"),
                new Sub_Category_rawData("Rights of the Private part","શર્મગાહનો હક"),
        };
    }
    /**
     * Five rows for category 1.
     */
    private void setSubTitlefor1()
    {
        rowData=new Sub_Category_rawData[]{
                new Sub_Category_rawData("Rights of the Prayer","નમાઝનો હક"),
                new Sub_Category_rawData("Rights of the Hajj","હજનો હક"),
                new Sub_Category_rawData("Rights of the Fast","રોઝાનો હક"),
                new Sub_Category_rawData("Rights of Charity","સદકાનો હક"),
                new Sub_Category_rawData("Rights of the Offering","કુરબાની નો હક"),
        };
    }
    /**
     * Three rows for category 2.
     */
    private void setSubTitlefor2()
    {
        rowData=new Sub_Category_rawData[]{
                new Sub_Category_rawData("Rights of the Possessor of authority","સત્તાધીશ,રાજા,શાસકનો હક"),
                new Sub_Category_rawData("Rights of One who Trains through Knowledge","શિક્ષકનો હક"),
                new Sub_Category_rawData("Rights of the One who trains through Property","માલિકનો હક"),
        };
    }
    /**
     * Four rows for category 3.
     */
    private void setSubTitlefor3()
    {
        rowData=new Sub_Category_rawData[]{
                new Sub_Category_rawData("Rights of Subjects through Authority","જનતાનો હક"),
                new Sub_Category_rawData("Rights of Subjects through Knowledge","વિદ્યાર્થીનો હક"),
                new Sub_Category_rawData("Rights of the Wife","પત્નીનો હક"),
                new Sub_Category_rawData("Rights of the Slave","ગુલામનો હક"),
        };
    }
    /**
     * Four rows for category 4.
     */
    private void setSubTitlefor4()
    {
        rowData=new Sub_Category_rawData[]{
                new Sub_Category_rawData("Rights of the Mother","માતાનો હક"),
                new Sub_Category_rawData("Rights of the Father","પિતાનો હક"),
                new Sub_Category_rawData("Rights of the Child","સંતાનનો હક"),
                new Sub_Category_rawData("Rights of the Brother","ભાઈનો હક"),
        };
    }
    /**
     * Twenty-six rows, the longest list, used for category 5 and for any index outside 0 to 4.
     */
    private void setSubTitlefor5()
    {
        rowData=new Sub_Category_rawData[]{
                new Sub_Category_rawData("Right of the Master on his Slave","માલિક નો ગુલામ પર હક"),
                new Sub_Category_rawData("Right of the Freed Slave","આઝાદ કરવામાં આવેલ ગુલામ નો હક"),
                new Sub_Category_rawData("Right of One who does a Kindly Act","ભલાઈ કરનારાનો હક"),
                new Sub_Category_rawData("Right of the Mu’adhdhin","અઝાન આપનારનો હક"),
                new Sub_Category_rawData("Right of the Imam in the Ritual Prayer","નમાઝ પડાવનારનો હક"),
                new Sub_Category_rawData("Right of the Sitting Companion","સાથે બેસનાર નો હક"),
                new Sub_Category_rawData("Right of the Neighbour","પાડોશીનો હક"),
                new Sub_Category_rawData("Right of the Companion","મિત્રો નો હક"),
                new Sub_Category_rawData("Right of the Partner","ભાગીદાર નો હક"),
                new Sub_Category_rawData("Right of Property","માલ-દૌલત નો હક"),
                new Sub_Category_rawData("Right of the Creditor","કરઝ આપનારનો હક"),
                new Sub_Category_rawData("Right of the Associate","સહકાર્યકનો હક"),
                new Sub_Category_rawData("Right of the Adversary who has a claim against you","દાવો કરનારનો હક"),
                new Sub_Category_rawData("Right of the Adversary against whom you have a claim","જેની ઉપર દાવો માંડવામાં આવ્યો છે તેનો હક"),
                new Sub_Category_rawData("Right of one who seeks advice","સલાહ માંગનારનો હક"),
                new Sub_Category_rawData("Right of one whose Advice you seek","સલાહ આપનારનો હક"),
                new Sub_Category_rawData("Right of one who asks your Counsel","નસીહત મંગનારનો હક"),
                new Sub_Category_rawData("Right of the Counselor","નસીહત આપનારનો હક"),
                new Sub_Category_rawData("Right of the one Older than you","મોટાનો હક"),
                new Sub_Category_rawData("Right of the one Younger than you","નાની વયની વ્યક્તિનો હક"),
                new Sub_Category_rawData("Right of the one who asks","માંગણી કરનારનો હક"),
                new Sub_Category_rawData("Right of the one who is asked","જેની પાસે માંગણી કરવામાં આવે એનો હક"),
                new Sub_Category_rawData("Right of one through whom God makes you happy","ખુશ કરનારનો હક"),
                new Sub_Category_rawData("Right of one who does evil to you","દુઃખ પહોચાડનારનો હક"),
                new Sub_Category_rawData("Right of the People of your Creed","મુસલમાન નો હક"),
                new Sub_Category_rawData("Right of People under the protection of Islam","બિનમુસ્લીમનો હક"),
        };
    }
}
