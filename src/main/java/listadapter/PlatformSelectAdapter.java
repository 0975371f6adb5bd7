/*
 * Shows PlatformSelectAdapter rows in a RecyclerView from one list of PlatformInfoBean. setData
 * swaps the list and redraws it; onBindViewHolder fills each row and passes taps to the listener.
 * getPositionForLetter and isCategoryFirstItem read the same list to find and mark the letter
 * groups.
 */
package listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.platform.R;

import java.util.ArrayList;
import java.util.List;

import app.ImageLoader;

/**
 * The platform list, grouped by each platform's belong letter (the data comes sorted by it). A row
 * shows the platform's logo and name, and the selected platform its mark.
 */
public class PlatformSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A tap on a platform row.
     */
    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }

    /**
     * Passed to the click listener as the parent of each tapped row.
     */
    private final RecyclerView recyclerView;
    /**
     * Never null: setData turns null into an empty list.
     */
    private List<PlatformInfoBean> data = new ArrayList<>();
    private OnRVItemClickListener onRVItemClickListener;

    public PlatformSelectAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager set by the caller is kept; only a missing one is replaced by a vertical
        // list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public void setData(List<PlatformInfoBean> data) {
        // The given list is stored, not copied, so later changes by the caller show up only after
        // another notify.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<PlatformInfoBean> getData() {
        return data;
    }

    public PlatformInfoBean getItem(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException.
        return data.get(position);
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        this.onRVItemClickListener = listener;
    }

    /**
     * The first row of the group of this letter, or -1 when no platform belongs to it.
     */
    public int getPositionForLetter(char letter) {
        // A linear scan that returns the first match, comparing only the first character and
        // ignoring case; rows with a null or empty letter are skipped.
        for (int i = 0; i < data.size(); i++) {
            String belong = data.get(i).getBelongLetter();
            if (belong != null && !belong.isEmpty() && Character.toUpperCase(belong.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether this row starts a group (its letter differs from the row above).
     */
    public boolean isCategoryFirstItem(int position) {
        if (position < 0 || position >= data.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letter = data.get(position).getBelongLetter();
        // Compares whole strings with case, unlike getPositionForLetter; for letters "A", "A", "B"
        // only rows 0 and 2 start a group, and a row with a null letter never does.
        return letter != null && !letter.equals(data.get(position - 1).getBelongLetter());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.platform_item_select_platform, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlatformInfoBean platform = data.get(position);
        ImageView logo = holder.itemView.findViewById(R.id.iv_platform_logo);
        ImageLoader.getInstance().displayUrl(holder.itemView.getContext(), platform.getPlatformIconUrl(), logo);
        TextView name = holder.itemView.findViewById(R.id.tv_platform_name);
        name.setText(platform.getPlatformName());
        // INVISIBLE keeps the mark's space, so names line up whether or not a row is selected.
        holder.itemView.findViewById(R.id.ivSelect).setVisibility(platform.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, as rows may have moved since binding; NO_POSITION
            // means the row is gone and the tap is dropped.
            int at = holder.getBindingAdapterPosition();
            if (onRVItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onRVItemClickListener.onRVItemClick(recyclerView, v, at);
            }
        });
    }
}
