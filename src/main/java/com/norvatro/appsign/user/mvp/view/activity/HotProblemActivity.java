/*
 * Help centre list whose entries come from a dictionary chosen by fromType. The full server result
 * is cached in dataList. Typing in the search box filters that cache locally by substring of each
 * entry's value, and clearing the box rebinds the full cache. Each entry's remark is JSON holding
 * a url and a type; tapping an entry opens a video player for type "01" and a web view for any
 * other type, titled with the entry's value.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.bean.RemarkBean;
import com.norvatro.appsign.user.mvp.model.HotProblemModel;
import com.norvatro.appsign.user.mvp.presenter.HotProblemPresenter;
import com.norvatro.appsign.user.mvp.view.adpter.HotProblemAdapter;

import databinding.ActivityHotProblemBinding;

import usercontract.IHotProblemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
@Route(path = "/my/HotProblemActivity")
public class HotProblemActivity extends ZTBBaseListActivity<HotProblemPresenter, DictionaryBean>
		implements IHotProblemView
{
	private ActivityHotProblemBinding binding;
	/**
	 * 1 selects the personal dictionary, 2 the organisation one with its own title, and any other
	 * value, including the default 0, the scan dictionary.
	 */
	@Autowired
	int fromType;
	/**
	 * Unfiltered list from the last server load, used as the source for every search.
	 */
	private List<DictionaryBean> dataList;

	@Override
	protected String getTitleText()
	{
		return fromType == 2 ? "企业帮助中心" : "帮助中心";
	}

	@Override
	protected View getContentView()
	{
		binding = ActivityHotProblemBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	protected BaseQuickAdapter<DictionaryBean, BaseViewHolder> createAdapter()
	{
		return new HotProblemAdapter();
	}

	@Override
	protected ZTBLoadingRecyclerView getLoadingRecyclerView()
	{
		return binding.recyclerView;
	}

	protected boolean isRefreshEnabled()
	{
		return true;
	}

	@Override
	protected SmartRefreshLayout getRefreshLayout()
	{
		// Returns null despite isRefreshEnabled being true.
		return null;
	}

	@Override
	public void initContract()
	{
		mPresenter = new HotProblemPresenter(new HotProblemModel(), this);
	}

	@Override
	public void showData(List<DictionaryBean> list)
	{
		// Caches the list before binding so later searches filter the full set, not a filtered
		// view.
		dataList = list;

		bindListData(list);
	}

	@Override
	protected void bindListeners()
	{
		adapter.setOnItemClickListener(this::onItemClick);
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		// Parses the remark JSON of the tapped entry into its url and type fields.
		RemarkBean remarkBean = GsonUtils.fromJson(this.adapter.getItem(position).getRemark(), RemarkBean.class);
		String url = remarkBean.getUrl();
		String type = remarkBean.getType();
		// Only the exact type "01" opens the video player; a null or other type goes to the web
		// view.
		String page = "01".equals(type) ?
				"/public/VideoPlayerActivity" : "/public/PublicWebViewActivity";
		com.alibaba.android.arouter.launcher.ARouter.getInstance()
					   .build(page)
					   .withString("title", this.adapter.getItem(position).getDictValue())
					   .withString("url", url)
					   .navigation();
	}

	@Override
	protected void bindViews()
	{
		binding.searchEdit.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Runs on every keystroke. An empty or whitespace-only query rebinds the cache
				// through showData, while any other text filters it and sets an empty-page message
				// that quotes the query.
				if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim()))
				{
					showData(dataList);
					loadingPage.setEmptyContent(R.mipmap.widget_img_page_empty, "还没有数据~");
				}
				else
				{
					filterData();

					loadingPage.setEmptyContent(R.mipmap.icon_search_empty, "没有找到“" + binding.searchEdit.getText().toString()
							.trim() + "”相关的内容");
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		/*
		软键盘搜索
		 */
		binding.searchEdit.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
				{
					KeyboardUtils.hideSoftInput(HotProblemActivity.this);
				}
				// Returning false lets the enter key continue to default handling after the
				// keyboard is hidden.
				return false;
			}
		});
	}

	@Override
	protected void loadData(int page)
	{
		// With a query present, a reload filters the cached list instead of calling the server.
		if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim()))
		{
			if (fromType == 1)
			{
				mPresenter.getDictionary("zkxy_blade_help_person");
			}
			else if (fromType == 2)
			{
				mPresenter.getDictionary("zkxy_blade_help_org");
			}
			else
			{
				mPresenter.getDictionary("zkxy_blade_help_scan");
			}
		}
		else
		{
			filterData();
		}
	}

	private void filterData()
	{
		// Nothing is bound until the first load has filled the cache.
		if (dataList == null)
		{
			return;
		}

		List<DictionaryBean> list = new ArrayList<>();
		for (DictionaryBean bean : dataList)
		{
			// Case-sensitive substring match on the trimmed query; for example, "签署" keeps an
			// entry whose value is "如何签署" and drops one whose value is "如何认证".
			if (bean.getDictValue().contains(binding.searchEdit.getText().toString().trim()))
			{
				list.add(bean);
			}
		}

		bindListData(list);
	}
}
