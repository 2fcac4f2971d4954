package com.bradarel.konka.more.bean;

import com.bradarel.konka.workorders.bean.CommonBean;

/**
 * 功能描述：保存经纬度结果 {code, msg, data:{sucState, retMsg}}
 */
public class KeepXYBean extends CommonBean {
}
