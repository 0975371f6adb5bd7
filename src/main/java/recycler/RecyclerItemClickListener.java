package recycler;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a row of a RecyclerView: the list, the row and its position.
 */
public interface RecyclerItemClickListener {

    void onItemClick(ViewGroup parent, View itemView, int position);
}
