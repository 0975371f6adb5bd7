/*
 * Lists contacts in a RecyclerView, one row each with a name, a second line of text and an invite
 * button. setData only swaps the list, and the view refreshes when notifyChanged is called, so the
 * two go in that order. getPositionForLetter and isSectionFirst read each contact's belongLetter
 * and expect the list to arrive sorted by it. A tap on the invite button hands the contact to
 * OnInviteClickListener. A tap elsewhere on the row hands its position to
 * RecyclerItemClickListener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgSmsMemberBean;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerItemClickListener;

/**
 * The phone's contacts, grouped by each contact's index letter (the data comes sorted by it). A
 * row shows the name and number, and an invite button.
 */
public class OrgInviteContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A tap on a contact's invite button.
     */
    public interface OnInviteClickListener {
        void confirmInvite(OrgSmsMemberBean member);
    }

    private final RecyclerView recyclerView;
    private List<OrgSmsMemberBean> data = new ArrayList<>();
    private RecyclerItemClickListener onItemClickListener;
    private OnInviteClickListener onInviteClickListener;

    public OrgInviteContactsAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public void setData(List<OrgSmsMemberBean> data) {
        // This does not notify the RecyclerView; call notifyChanged afterwards. A null list
        // becomes an empty one.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public OrgSmsMemberBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        this.onInviteClickListener = listener;
    }

    /**
     * The first row of the group of this letter, or -1 when no contact belongs to it.
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < data.size(); i++) {
            String belong = data.get(i).belongLetter;
            // Matches on the first character only, ignoring case, and skips null or empty letters.
            if (belong != null && !belong.isEmpty() && Character.toUpperCase(belong.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether this row starts a group (its letter differs from the row above).
     */
    public boolean isSectionFirst(int position) {
        if (position < 0 || position >= data.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letter = data.get(position).belongLetter;
        // Row 0 always starts a group. A later row starts one when its non-null letter differs
        // from the row above, compared as whole strings.
        return letter != null && !letter.equals(data.get(position - 1).belongLetter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_item_invite_contact, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind sets new listeners on the recycled view, replacing those left from the row it
        // showed before.
        OrgSmsMemberBean contact = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(contact.getUserName());
        ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText(contact.imgUrl);
        holder.itemView.findViewById(R.id.tv_invite).setOnClickListener(v -> {
            // Looked up at tap time so the listener gets the contact now at that position, not the
            // one first bound. NO_POSITION means RecyclerView cannot place the row, for example
            // while it is being removed.
            int at = holder.getBindingAdapterPosition();
            if (onInviteClickListener != null && at != RecyclerView.NO_POSITION) {
                onInviteClickListener.confirmInvite(data.get(at));
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                // The row listener receives this adapter's RecyclerView as the parent, along with
                // the tapped view and its position.
                onItemClickListener.onItemClick(recyclerView, v, at);
            }
        });
    }
}
