package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.platform.R;

import java.util.ArrayList;
import java.util.List;

import app.ImageLoader;

/**
 * Platform rows grouped by index letter (the list must already be sorted by belongLetter): logo,
 * name, the purchase note and a tick on the selected platform. Taps go to the item click
 * listener.
 */
public class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.Holder> {

    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }

    private final RecyclerView recyclerView;
    private final List<PlatformInfoBean> data = new ArrayList<>();
    private OnRVItemClickListener onRVItemClickListener;

    public PlatformAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setData(List<PlatformInfoBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<PlatformInfoBean> getData() {
        return data;
    }

    public PlatformInfoBean getItem(int position) {
        return data.get(position);
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        this.onRVItemClickListener = listener;
    }

    /** The first row of the group with this letter, or -1 when no group has it. */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < data.size(); i++) {
            String belongLetter = data.get(i).getBelongLetter();
            if (belongLetter != null && belongLetter.length() > 0
                    && Character.toUpperCase(belongLetter.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the row starts a letter group, so a group header is drawn above it. */
    public boolean isCategoryFirstItem(int position) {
        if (position < 0 || position >= data.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letter = data.get(position).getBelongLetter();
        String previous = data.get(position - 1).getBelongLetter();
        return letter == null ? previous != null : !letter.equals(previous);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.platform_item_select_platform, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onRVItemClickListener.onRVItemClick(recyclerView, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlatformInfoBean item = data.get(position);
        ImageLoader.getInstance().displayUrl(holder.itemView.getContext(), item.getPlatformIconUrl(), holder.logo);
        holder.name.setText(item.getPlatformName());
        holder.date.setText(item.getBuyMessage());
        holder.date.setVisibility(item.getBuyMessage() == null || item.getBuyMessage().isEmpty() ? View.GONE : View.VISIBLE);
        holder.select.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView date;
        final ImageView select;

        Holder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.ViewIds.iv_platform_logo);
            name = itemView.findViewById(R.ViewIds.tv_platform_name);
            date = itemView.findViewById(R.ViewIds.tv_platform_date);
            select = itemView.findViewById(R.ViewIds.ivSelect);
        }
    }
}
