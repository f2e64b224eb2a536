/*
 * Feeds a ViewPager2 with category slides, each showing an image loaded through Glide and an
 * English and a Gujarati title. Each ViewHolder's constructor fills the adapter's shared Context
 * and DataStorage, which onBindViewHolder and the click listener then use, so binding depends on a
 * holder having been created first. Tapping an image opens Sub_Category for that slide and passes
 * the slide's zero-based index both as an intent extra and through DataStorage.
 */
package privario.treatiseonrights;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.List;

public class viewPager_adapter extends RecyclerView.Adapter<viewPager_adapter.viewHolder> {

    /**
     * ctx and storage are overwritten by every new ViewHolder, so each holds the values from the
     * most recently created holder.
     */
    Context ctx;
    private List<viewPager_slider_item> viewPager_item;
    private ViewPager2 viewPager;
    DataStorage storage;

    viewPager_adapter(List<viewPager_slider_item> viewPager_item, ViewPager2 viewPager) {
        this.viewPager_item = viewPager_item;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewPager_adapter.viewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpager_row_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Glide loads into this holder's image view using the shared ctx, and the item is looked
        // up again by position on every bind.
        Glide.with(ctx).load(viewPager_item.get(position).getImage()).into(holder.viewPager_img);

        holder.viewPager_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For the third slide, both the "category" extra and the value stored under
                // "Category" are 2.
                Intent intent = new Intent(ctx, Sub_Category.class);
                intent.putExtra("category", position);
                storage.write("Category",position);

                ctx.startActivity(intent);
            }
        });


        holder.eng_title.setText(viewPager_item.get(position).getEng_title());
        holder.guj_title.setText(viewPager_item.get(position).getGuj_title());
    }

    @Override
    public int getItemCount() {

        return viewPager_item.size();
    }


    /**
     * Looks up the image and both title views once for each inflated row, so binding only sets
     * content.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        private ImageView viewPager_img;
        private TextView guj_title;
        private TextView eng_title;

        viewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager_img = itemView.findViewById(R.id.viewPager_img);
            guj_title = itemView.findViewById(R.id.guj_title);
            eng_title = itemView.findViewById(R.id.eng_title);

            ctx = itemView.getContext();
            storage = new DataStorage(ctx);


        }

        void setImage(viewPager_slider_item viewPager_slider_item) {


        }
    }
}
