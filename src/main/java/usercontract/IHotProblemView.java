package usercontract;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The FAQ list screen: receives the entries of one help dictionary.
 */
public interface IHotProblemView extends BaseLoadingView {

    void showData(List<DictionaryBean> list);
}
