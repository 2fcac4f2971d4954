/*
 * Comment-list screen contract that supplies the user id and paging values as strings, receives a
 * MyCommentbean page, and gets separate success and timeout flags.
 */
package com.bradarel.konka.other.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.bean.MyCommentbean;

public interface ICommentView extends IView {

    public String getUid();
    public String getPageNo();//	当前页
    public String getPageSize();//	每页条数
    public void setCommentList(MyCommentbean myCommentbean);
    public void isSuccess(boolean isSuccess);
    public void isTimeout(boolean isSuccess);

}
