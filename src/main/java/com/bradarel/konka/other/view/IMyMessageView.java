/*
 * Message-list screen contract that supplies an ACL id, a type, an inform type and string paging
 * values, then receives a MyMessageBean page and a success flag.
 */
package com.bradarel.konka.other.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.bean.MyMessageBean;

public interface IMyMessageView extends IView {

    public String getAclId();
    public String getType();
    public String getInformType();
    public String getPageNum();//	当前页
    public String getPageSize();//	每页条数
    public void setMyMessageBean(MyMessageBean myMessageBean);
    public void isSuccess(boolean isSuccess);

}
