/*
 * Binds one AdvertisingBean to one ConvenientBanner page: initView finds the image view, then
 * updateUI loads the advert's picture URL into it through ImageLoader.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.bean.AdvertisingBean;

import app.ImageLoader;

/**
 * One page of the home banner (common_item_banner): the advert's picture.
 */
public class BannerHolder extends Holder<AdvertisingBean> {

    private final Context context;
    private ImageView imageView;

    public BannerHolder(Context context, View itemView) {
        super(itemView);
        // Kept because updateUI receives only the bean, and ImageLoader needs a context.
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner_img);
    }

    @Override
    public void updateUI(AdvertisingBean data) {
        // The picture URL is handed to ImageLoader as is; nothing here checks it first.
        ImageLoader.getInstance().displayUrl(context, data.getPictureUrl(), imageView);
    }
}
