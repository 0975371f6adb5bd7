package contract;

import com.norvatro.appsign.org.bean.OrgOperationRecordBean;
import com.norvatro.appsign.org.bean.OrgOperationTypeListBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The operation record screen: the operation types, then the records of the chosen type.
 */
public interface IOrgOperationRecordView extends BaseLoadingView {

    void onTypesLoaded(List<OrgOperationTypeListBean> types);

    void onRecordsLoaded(List<OrgOperationRecordBean> records);
}
