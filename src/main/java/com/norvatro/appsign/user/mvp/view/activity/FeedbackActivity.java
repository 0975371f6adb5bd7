/*
 * Feedback form that takes a description and up to three optional images. On submit, empty text
 * and text under 10 trimmed characters are rejected. With images, each one is compressed on a
 * fixed background pool, and the presenter uploads the compressed files. onUploadSuccess then
 * turns the returned file ids into a JSON array and submits it with the text. Without images, the
 * text is submitted with an empty id string. The adapter's data list is the single source for the
 * selected images; the picker, the preview, deletion and the upload all read or change it.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.widget.dialog.ZTBIconDialog;
import com.norvatro.appsign.user.mvp.model.FeedbackModel;
import com.norvatro.appsign.user.mvp.presenter.FeedbackPresenter;
import com.norvatro.appsign.user.mvp.view.adpter.FeedBackAdapter;

import databinding.ActivityFeedbackBinding;

import event.EventMessage;

import app.AppHelper;
import app.PermissionHelper;

import app.image.glide.GlideImageLoader;

import usercontract.IFeedbackView;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import org.greenrobot.eventbus.ThreadMode;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * 意见反馈
 */
@Route(path = "/my/FeedbackActivity")
public class FeedbackActivity extends ZTBBaseLoadingPageActivity<FeedbackPresenter> implements IFeedbackView
{
	private ActivityFeedbackBinding binding;
	/**
	 * Its data list holds the currently selected LocalMedia items, capped at three by the picker.
	 */
	private FeedBackAdapter adapter;

	@Override
	protected String getTitleText()
	{
		return "意见反馈";
	}

	@Override
	protected View getContentView()
	{
		binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	/**
	 * Returns true unconditionally.
	 */
	public boolean isLoadingEnabled()
	{
		return true;
	}

	@Override
	public void showSuccessDialog(CommonBean result)
	{
		// The dialog cannot be closed by its close control, and its confirm button finishes the
		// activity, so a successful submit always ends this screen.
		new ZTBIconDialog.IconBuilder(this)
				.setIcon(R.mipmap.icon_review_success)
				.setTitle("提交成功")
				.setMessage(result.getMsg())
				.setShowClose(false)
				.setConfirmButton("确定", (dialog, which) -> finish())
				.show();
	}

	@Override
	public void onUploadSuccess(List<UploadFileResultBean> uploadFileResult)
	{
		// Keeps upload result order, so ids line up with the order the images were compressed.
		List<String> picIds = new ArrayList<>();
		for (int i = 0; i < uploadFileResult.size(); i++)
		{
			picIds.add(uploadFileResult.get(i).getFileId());
		}

		// Ids are sent as a JSON array string, for example two results give ["a","b"] if their ids
		// are a and b.
		mPresenter.submitFeedback(binding.contentEdit.getText().toString().trim(), GsonUtils.toJson(picIds));
	}

	@Override
	public void initContract()
	{
		mPresenter = new FeedbackPresenter(new FeedbackModel(), this);
	}

	@Override
	public void initView()
	{
		adapter = new FeedBackAdapter(this);

		// Three columns matches the three-image selection limit.
		binding.imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
		binding.imageRecycler.setAdapter(adapter);
		binding.imageRecycler.setNestedScrollingEnabled(false);
		showContent();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancels the same fixed pool of 10 used for compression, so a pending compress task does
		// not call back into a destroyed activity.
		ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(EventMessage notify)
	{
		// Handles deletions requested from elsewhere, such as a preview screen, using the position
		// carried in the event's bundle.
		if ("delete".equals(notify.getType()))
		{
			Bundle param = notify.getBundle();
			int position = param.getInt("position");
			adapter.getData().remove(position);
			// Removing position 1 from three items leaves size 2, and the range call below then
			// refreshes 2 - 1 + 1 = 2 items from position 1.
			adapter.notifyItemRemoved(position);
			// 刷新被删除的地方开始位置以后的数据
			adapter.notifyItemRangeChanged(position, adapter.getData().size() - position + 1);
		}
	}

	@Override
	public void initListener()
	{
		binding.contentEdit.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				Editable editable = binding.contentEdit.getText();
				int len = editable.length();

				// Enforces a 50-character limit. For example, pasting up to 60 characters is cut
				// to 50, and the cursor, if it was at 60, is clamped to 50. The setText re-enters
				// this watcher, but the length is then 50, so it does not loop.
				if (len > 50)
				{
					// The selection end is read before setText because replacing the text resets
					// the cursor.
					int selEndIndex = Selection.getSelectionEnd(editable);
					String str = editable.toString();
					String newStr = str.substring(0, 50);
					binding.contentEdit.setText(newStr);
					editable = binding.contentEdit.getText();

					int newLen = editable.length();
					if (selEndIndex > newLen)
					{
						selEndIndex = editable.length();
					}
					Selection.setSelection(editable, selEndIndex);

					showMessage("最多可输入50个字");
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		adapter.setOnItemChildClickListener(this::onItemChildClick);

		adapter.setOnItemClickListener(this::onItemClick);

		/*
		提交信息
		 */
		ClickUtils.applySingleDebouncing(binding.submitButton, this::onSubmitClick);
	}

	@Override
	public void initData()
	{

	}

	/**
	 * 删除图片
	 */
	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
	{
		// Same removal and re-index as the event handler, triggered by the delete child view of an
		// item.
		this.adapter.getData().remove(position);
		this.adapter.notifyItemRemoved(position);
		// 刷新被删除的地方开始位置以后的数据
		this.adapter.notifyItemRangeChanged(position, this.adapter.getData().size() - position + 1);
	}

	/**
	 * 选择或预览图片
	 */
	private void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		// 图片选择
		if (position == this.adapter.getData().size())
		{
			// A position equal to the data size can only be the trailing cell after the images, so
			// it opens the picker; any other position is an existing image.
			PermissionHelper.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback()
			{
				@Override
				public void onGranted()
				{
					// Passes the current list as the selected data, so the gallery opens with
					// existing picks checked and the limit of 3 counts them.
					PictureSelector.create(mContext)
					   .openGallery(SelectMimeType.ofImage())
					   // 主题风格样式
					   .setImageEngine(GlideImageLoader.getInstance())
					   .isPageStrategy(true, true)
					   .setMaxSelectNum(3)
					   .setSelectedData(FeedbackActivity.this.adapter.getData())
					   .forResult(new OnResultCallbackListener<LocalMedia>()
					   {
						   @Override
						   public void onResult(ArrayList<LocalMedia> result)
						   {
							   // Replaces the whole list with the picker's result, so images
							   // unselected in the gallery are dropped.
							   FeedbackActivity.this.adapter.setNewData(result);
						   }

						   @Override
						   public void onCancel()
						   {

						   }
					   });
				}

				@Override
				public void onDenied()
				{
					AppHelper.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
				}
			});
		}
		// 预览
		else
		{
			// Copies into an ArrayList because withSerializable needs a Serializable list, and
			// opens the preview at the tapped image.
			ArrayList<LocalMedia> selectList = new ArrayList<>();
			selectList.addAll(this.adapter.getData());

			com.alibaba.android.arouter.launcher.ARouter.getInstance()
			   .build("/public/PreviewImageActivity")
			   .withSerializable("imageList", selectList)
			   .withInt("position", position)
			   .navigation();
		}
	}

	/**
	 * 提交信息
	 */
	private void onSubmitClick(View view)
	{
		KeyboardUtils.hideSoftInput(this);

		// Empty text is checked first, then trimmed length, so whitespace-only input falls into
		// the under-10-characters message.
		if (TextUtils.isEmpty(binding.contentEdit.getText()))
		{
			showMessage("请填写问题描述或建议");
			return;
		}
		else if (binding.contentEdit.getText().toString().trim().length() < 10)
		{
			showMessage("意见或建议不少于10个字");
			return;
		}

		// Loading stays up across compression and upload; onFail below is the only path in this
		// file that restores the content view.
		showLoading();

		if (adapter.getData().size() > 0)
		{
			// Runs on the fixed pool of 10 that onDestroy cancels. Each new LocalMedia carries
			// only the compressed path of the matching source image.
			ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<LocalMedia>>()
			{
				@Override
				public List<LocalMedia> doInBackground() throws Throwable
				{
					List<LocalMedia> fileList = new ArrayList<>();
					for (int i = 0; i < adapter.getData().size(); i++)
					{
						LocalMedia media = new LocalMedia();
						media.setCompressPath(compress(adapter.getData().get(i).getRealPath()));
						fileList.add(media);
					}

					return fileList;
				}

				@Override
				public void onSuccess(List<LocalMedia> result)
				{
					// Called on the main thread with the compressed list; the presenter's upload
					// later reaches onUploadSuccess.
					mPresenter.uploadImages(result);
				}

				@Override
				public void onFail(Throwable t)
				{
					super.onFail(t);
					// Restores the form so the user can retry after a compression failure.
					showContent();
					showMessage("图片处理失败，请重试");
				}
			});
		}
		else
		{
			// No images means no upload step, so the picture id argument is an empty string rather
			// than a JSON array.
			mPresenter.submitFeedback(binding.contentEdit.getText().toString().trim(), "");
		}
	}
}
