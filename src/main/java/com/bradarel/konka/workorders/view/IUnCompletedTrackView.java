/*
 * One callback gives the implementing view a list of uncompleted track record data entries.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.UnCompletedTrackRecordBean;

import java.util.List;

public interface IUnCompletedTrackView extends IView {
    /*设置未完成轨迹记录*/
    void setRecordInfo(List<UnCompletedTrackRecordBean.DataBean> list );
}
