/*
 * View callbacks for a CommonBean result and for a list of UploadFileResultBean entries, on top of
 * whatever BaseLoadingView declares.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

public interface CommonView extends BaseLoadingView {

    void showCommonResult(CommonBean commonBean);

    void showUploadedFiles(List<UploadFileResultBean> uploadFileResultBeans);

}
