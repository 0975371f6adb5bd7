/*
 * View callbacks for a registration result, an organisation record, and a nested area list.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.ArrayList;
import java.util.List;

import base.BaseLoadingView;

public interface OrgAreaView extends BaseLoadingView {

    void showOrgRegister(OrgRegisterBean orgRegisterBean);

    void showOrgInfo(OrgInfoBean orgInfoBean);

    /**
     * Takes the areas, a list of city lists and a list of lists of area lists, each nesting one
     * level deeper than the last, plus a string s.
     */
    void showAreaList(List<AreaListBean> list, List<ArrayList<AreaListBean.CityListBean>> cityLists, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaLists, String s);
}
