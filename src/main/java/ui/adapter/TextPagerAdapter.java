/*
 * Feeds a list of strings to a RecyclerView pager, one text page per entry. Items are inflated
 * from the page layout with the parent's context, the holder looks up the text view once, and
 * binding sets the string at that position.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xy.loveKeyboard.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TextPagerAdapter extends RecyclerView.Adapter<TextPagerAdapter.TextViewHolder> {

    public List<String> pages;

    public TextPagerAdapter(List<String> pages) {
        this.pages = pages;
    }

    @NotNull
    @Override
    public TextViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The context comes from the parent, so the constructor needs only the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_layout, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull TextViewHolder holder, int position) {
        holder.textView.setText(pages.get(position));
    }

    @Override
    public int getItemCount() {
        // The page count follows the caller's list as it is at the time of the call.
        return pages.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.pageText);
        }
    }
}
