/*
 * Loading view that receives a list of java.util.Date values and, separately, a raw ZTBHttpResult
 * response.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.Date;
import java.util.List;

import base.BaseLoadingView;

public interface DateRangeView extends BaseLoadingView {
    void showDates(List<Date> dates);

    void showDateResult(ZTBHttpResult result);
}
