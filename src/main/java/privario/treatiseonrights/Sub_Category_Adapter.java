/*
 * Shows an array of subtitle pairs as a list of cards, each with an English and a Gujarati text,
 * and opens the flipContent screen when a card is tapped. onCreateViewHolder inflates a row, and
 * the ViewHolder built for it stores its Context in the adapter. onBindViewHolder then fills the
 * texts, plays an entry animation chosen by scroll direction and sets up the tap. The array is
 * kept as passed in, and its length is the item count.
 */
package privario.treatiseonrights;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class Sub_Category_Adapter extends RecyclerView.Adapter<Sub_Category_Adapter.ViewHolder> {

    /**
     * Position of the last row bound; starting at -1 makes the first bind, at position 0, count as
     * moving down.
     */
    int lastPosition = -1;
    /**
     * Filled by each ViewHolder's constructor, so it is set only once a row has been created;
     * binding and clicks rely on that order.
     */
    Context ctx;

    @NonNull
    private Sub_Category_rawData[] rowdata;

    public Sub_Category_Adapter(Sub_Category_rawData[] rowdata) {
        this.rowdata = rowdata;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_row, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The row and position are captured at bind time; when a holder is bound again,
        // setOnClickListener replaces the listener with one for the new row.
        final Sub_Category_rawData MyrowData = rowdata[position];

        holder.guj_subTitle.setText(rowdata[position].getGuj_subtitle());
        holder.eng_subTitle.setText(rowdata[position].getEng_subtitle());

        // A row bound at a higher position than the previous one slides up from the bottom, and
        // any other row drops from the top: binding 5 after 4 uses up_from_bottom, while binding 3
        // after 7 uses down_from_top.
        Animation animation = AnimationUtils.loadAnimation
                (ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);

        holder.itemView.startAnimation(animation);

        // Updated after the animation is chosen, so the next bind compares against this row.
        lastPosition = position;

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ctx, flipContent.class);
                intent.putExtra("eng_title", MyrowData.getEng_subtitle());
                intent.putExtra("guj_title", MyrowData.getGuj_subtitle());
                // Sent one-based, so the first card sends 1.
                intent.putExtra("position", position + 1);
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return rowdata.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView eng_subTitle;
        public TextView guj_subTitle;
        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            eng_subTitle = itemView.findViewById(R.id.eng_subtitile);
            guj_subTitle = itemView.findViewById(R.id.guj_subtitile);
            cardView = itemView.findViewById(R.id.cardView);
            ctx = itemView.getContext();
        }
    }
}
