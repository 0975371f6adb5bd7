/*
 * Lets the user build a personal seal from their own real name. It shows a grid of seal types
 * filled from dictionary entries, a two-item colour grid, and a preview view that draws the name
 * in the chosen colour. The presenter loads the types and hands them to onDictionaryLoaded, which
 * selects the first one and reveals the preview. The submit button asks the presenter to check the
 * seal's status. submitSeal, reached directly or from the already-exists dialog, snapshots the
 * preview as a bitmap and sends it with the selected type key. initView must run before
 * initListener, because the listeners attach to adapters that initView creates.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealTypeBean;
import com.norvatro.appsign.seal.mvp.model.UserMakeSealModel;
import com.norvatro.appsign.seal.mvp.presenter.UserMakeSealPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.SealTypeAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.GridSpacingItemDecoration;

import app.ImageLoader;
import app.seal.binding.MakeSealBinding;
import app.util.ClickThrottle;

import contract.UserMakeSealView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/seal/UserMakeSealActivity")
public class UserMakeSealActivity extends ZTBBaseLoadingPageActivity<UserMakeSealPresenter>
        implements UserMakeSealView {

    private SealTypeAdapter dictTypeAdapter;
    private SealTypeAdapter colorTypeAdapter;
    /**
     * Set only through selectSealType and null until the dictionary load completes;
     * showSealExistsDialog and submitSeal both read it.
     */
    private SealTypeBean selectedSealType;
    /**
     * Assigned in getContentView; every view reference in this class goes through it.
     */
    MakeSealBinding binding;

    /**
     * Builds the fixed colour list with red first and already selected. onColorTypeItemClick
     * treats index 0 as red and index 1 as blue, so any change to the order or count here must be
     * matched there.
     */
    private void initColorTypes() {
        colorTypeAdapter = new SealTypeAdapter();
        binding.colorRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.colorRecyclerView.setAdapter(colorTypeAdapter);
        binding.colorRecyclerView.setNestedScrollingEnabled(false);

        // Three columns to match the GridLayoutManager span above, with the spacing values
        // converted from dp to pixels.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(20.0F));
        binding.colorRecyclerView.addItemDecoration(itemDecoration);

        List<SealTypeBean> data = new ArrayList<>();

        SealTypeBean item = new SealTypeBean();
        item.setSealName(getString(R.string.seal_red));
        item.setSealType("RED");
        item.setSelect(true);

        SealTypeBean item2 = new SealTypeBean();
        item2.setSealName(getString(R.string.seal_blue));
        item2.setSealType("BLUE");
        data.add(item);
        data.add(item2);

        colorTypeAdapter.setNewData(data);
    }

    /**
     * Resolves the tapped row to its bean and delegates, so taps and the initial load share one
     * selection path.
     */
    private void onDictTypeItemClick(BaseQuickAdapter adapter, View view, int position) {

        SealTypeBean sealTypeBean = dictTypeAdapter.getItem(position);

        selectSealType(sealTypeBean);
    }

    /**
     * Selects by position rather than by type key: position 0 turns the preview red and position 1
     * turns it blue. Any other position changes nothing but still refreshes the list. The flags
     * are changed in place on the beans, which is why the full notifyDataSetChanged is needed to
     * redraw both cells.
     */
    private void onColorTypeItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (position == 0) {
            colorTypeAdapter.getItem(0).setSelect(true);
            colorTypeAdapter.getItem(1).setSelect(false);
            binding.sealPreview.setColor(Color.RED);
        } else if (position == 1) {
            colorTypeAdapter.getItem(1).setSelect(true);
            colorTypeAdapter.getItem(0).setSelect(false);
            binding.sealPreview.setColor(Color.BLUE);
        }
        colorTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the given bean selected and clears every item whose type key differs, so an item
     * sharing the chosen key keeps its flag. It then records the choice and shows the preview with
     * the current user's real name from the user service. The name is set again on every call.
     */
    private void selectSealType(SealTypeBean seal) {

        seal.setSelect(true);

        for (int i = 0; i < dictTypeAdapter.getData().size(); i++) {
            if (!seal.getSealType().equals(dictTypeAdapter.getItem(i).getSealType())) {
                dictTypeAdapter.getItem(i).setSelect(false);
            }
        }
        dictTypeAdapter.notifyDataSetChanged();
        selectedSealType = seal;

        binding.sealPreview.setSealText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
        binding.sealPreview.setVisibility(View.VISIBLE);

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_make_seal);
    }

    @Override
    protected View getContentView() {
        binding=MakeSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UserMakeSealPresenter(new UserMakeSealModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadPersonSealTypes();
    }

    @Override
    public void initListener() {

        dictTypeAdapter.setOnItemClickListener((adapter, view, position) -> onDictTypeItemClick(adapter, view, position));

        colorTypeAdapter.setOnItemClickListener((adapter, view, position) -> onColorTypeItemClick(adapter, view, position));

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap is dropped, so only one status check is sent.
                if(ClickThrottle.isRapidClick()){
                    return;
                }
                mPresenter.checkSealMadeStatus();
            }
        });
    }

    @Override
    public void initView() {
        dictTypeAdapter = new SealTypeAdapter();
        binding.typeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.typeRecyclerView.setAdapter(dictTypeAdapter);
        binding.typeRecyclerView.setNestedScrollingEnabled(false);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(20.f));
        binding.typeRecyclerView.addItemDecoration(itemDecoration);

        initColorTypes();
    }

    @Override
    public void showSealExistsDialog() {
        // The message is formatted with the selected type's display name. The confirm button skips
        // the status check and submits at once; cancel only closes the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.seal_already_exists))
                .setMessage(getString(R.string.seal_already_exists_tips, selectedSealType.getSealName()))
                .setPositiveButton(getString(R.string.seal_remake), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSeal();
                    }
                })
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                .show();
    }

    @Override
    public void onDictionaryLoaded(List<DictionaryBean> dictionaryBeans) {
        // Maps each dictionary entry to a type bean, with the key as the type and the value as the
        // display name. It then selects the first item so a preview appears without a tap. For
        // entries {"01","A"} and {"02","B"}, the grid shows A and B with A selected.
        List<SealTypeBean> items = new ArrayList<>();
        for (DictionaryBean bean : dictionaryBeans) {
            SealTypeBean sealTypeBean = new SealTypeBean();
            sealTypeBean.setSealType(bean.getDictKey());
            sealTypeBean.setSealName(bean.getDictValue());
            items.add(sealTypeBean);
        }
        dictTypeAdapter.setNewData(items);
        selectSealType(dictTypeAdapter.getItem(0));
    }

    @Override
    public void submitSeal() {

        // The preview is captured as currently rendered, so the name and colour it shows become
        // the seal image sent with the selected type key.
        Bitmap bitmap = ImageLoader.getInstance().captureView(binding.sealPreview);

        mPresenter.recognizeMakeSealImage(bitmap, selectedSealType.getSealType());
    }
}
