/*
 * One callback passes the implementing view a list of job-number data beans.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.JobNumberBean;

import java.util.List;

public interface IJobNumberView extends IView {
    /*获取工号信息*/
    void setJobNumberInfo(List<JobNumberBean.DataBean> list);
}
