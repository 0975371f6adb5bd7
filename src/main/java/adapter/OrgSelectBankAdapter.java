/*
 * Shows a list of banks in a RecyclerView, followed by any footer views that were added. Rows come
 * from setData, and footers are appended after them. Each footer has its own view type, so
 * onCreateViewHolder can hand back that exact view. getPositionForLetter and isCategoryFirstItem
 * read the rows' belong letters and expect the list to arrive sorted by letter. A tap on a bank
 * row reaches the listener with the row's current position; footers get no click handling here.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank list, grouped by each bank's belong letter (the data comes sorted by it), with footer
 * views after the rows. The selected bank shows its mark.
 */
public class OrgSelectBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A tap on a bank row.
     */
    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }

    /**
     * Base of the footer view types. Data rows use 0, so footer i gets type 1 + i.
     */
    private static final int TYPE_FOOTER = 1;

    private final RecyclerView recyclerView;
    private final List<View> footers = new ArrayList<>();
    /**
     * Holds the caller's list itself, not a copy; setData replaces it, and getData and getItem
     * read it.
     */
    private List<OrgGroupOrBankBean> data = new ArrayList<>();
    private OnRVItemClickListener onRVItemClickListener;

    public OrgSelectBankAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Installs a vertical LinearLayoutManager only when the RecyclerView has none, so a
        // manager the caller set stays in place.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public void setData(List<OrgGroupOrBankBean> data) {
        // A null list becomes an empty one, so the size checks below never meet null.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<OrgGroupOrBankBean> getData() {
        return data;
    }

    public OrgGroupOrBankBean getItem(int position) {
        return data.get(position);
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        this.onRVItemClickListener = listener;
    }

    public void addFooterView(View footer) {
        // Each new footer goes after the earlier ones and so takes the next view type.
        footers.add(footer);
        notifyDataSetChanged();
    }

    /**
     * The adapter to give the RecyclerView: this one, which shows the footers after the rows.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        // No wrapping adapter is built, because footers are already counted and created by this
        // adapter.
        return this;
    }

    /**
     * The first row of the group of this letter, or -1 when no bank belongs to it.
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < data.size(); i++) {
            String belong = data.get(i).getBelongLetter();
            // Only the first character counts, compared case-insensitively, and rows with a null
            // or empty letter are skipped. Example: the letter 'b' matches a row whose belong
            // letter is "B".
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
        // A null letter never starts a group. Otherwise whole strings are compared, so "B" after
        // "b" starts a new group even though getPositionForLetter treats the two alike.
        return letter != null && !letter.equals(data.get(position - 1).getBelongLetter());
    }

    @Override
    public int getItemCount() {
        return data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 rows and 2 footers give types 0, 0, 0, 1, 2; position 4 gets 1 + 4 - 3 = 2.
        return position < data.size() ? 0 : TYPE_FOOTER + position - data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses getItemViewType, so type 2 gives footers.get(1). That footer's single View
        // becomes the holder's item view.
        View view = viewType >= TYPE_FOOTER ? footers.get(viewType - TYPE_FOOTER)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.org_item_bank, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer positions have nothing to bind.
        if (position >= data.size()) {
            return;
        }
        OrgGroupOrBankBean bank = data.get(position);
        TextView name = holder.itemView.findViewById(R.id.tvBankName);
        name.setText(bank.getBankName());
        holder.itemView.findViewById(R.id.ivSelected).setVisibility(bank.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a row shifted by later changes reports where it
            // is now. The size check keeps out stale positions and footer positions.
            int at = holder.getBindingAdapterPosition();
            if (onRVItemClickListener != null && at != RecyclerView.NO_POSITION && at < data.size()) {
                onRVItemClickListener.onRVItemClick(recyclerView, v, at);
            }
        });
    }
}
