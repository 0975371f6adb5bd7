/*
 * Shows up to three picked feedback pictures in a list, plus a trailing upload slot while fewer
 * than three exist. getItemCount adds that slot, and convert tells it apart by its position. The
 * slot gets the upload icon. Real pictures get loaded through ImageLoader and a delete button.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.user.R;

import app.ImageLoader;

public class FeedBackAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Kept only to hand to ImageLoader when loading thumbnails.
     */
    private Context context;

    public FeedBackAdapter(Context context) {
        super(R.layout.user_item_feedback);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // the position after the last picture is the "upload" slot
        if (helper.getBindingAdapterPosition() == getData().size()) {
            helper.setImageResource(R.id.ivPhoto, R.mipmap.user_icon_upload_img);
            // The second argument means visible, so false hides the delete button and the slot
            // cannot be removed.
            helper.setGone(R.id.ivDelete, false);
        } else {
            helper.setGone(R.id.ivDelete, true);
            ImageLoader.getInstance().displayUrl(context, item.getAvailablePath(), (ImageView)helper.getView(R.id.ivPhoto));
            // Delete taps reach the host's item-child click listener, which must remove the
            // picture.
            helper.addOnClickListener(R.id.ivDelete);
        }
    }

    // at most three pictures; below that an extra item for the upload slot
    @Override
    public int getItemCount() {
        // For example, two pictures give three items with the slot last, while three pictures give
        // three items and no slot.
        if (getData().size() == 3) {
            return getData().size();
        } else {
            return getData().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type makes the slot position use the same item layout as the pictures.
        return 0;
    }
}
