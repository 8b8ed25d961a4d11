/*
 * Shows a list of drawable resource IDs as pages in a RecyclerView-based pager, one image per
 * item. Each item is inflated from its layout, the holder looks up the image view once, and
 * binding only swaps the resource for that position.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.xy.loveKeyboard.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {

    public List<Integer> imageIds;
    public Context context;

    public ImagePagerAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item itself; passing
        // the parent still lets the item's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_page_view_1, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {
        // Each list entry must be a drawable resource ID, because it goes straight to
        // setImageResource.
        holder.imageView.setImageResource(imageIds.get(position));
    }

    @Override
    public int getItemCount() {
        // The page count follows the list's current size, so the caller's list and this adapter
        // stay tied to each other.
        return imageIds.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.pagerImageView);
        }
    }
}
