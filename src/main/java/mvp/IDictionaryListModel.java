package mvp;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The dictionary picker's own request: the tree of regions with their ID types.
 */
public interface IDictionaryListModel extends BaseApi {

    Flowable<List<DictionaryBean>> getRegionTree();
}
