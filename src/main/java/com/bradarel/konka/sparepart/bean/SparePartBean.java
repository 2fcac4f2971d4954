/*
 * Holds the parsed reply of the spare-part list request: status code, message, paging totals and
 * one page of DataEntity records. SparePartModule fills it with Gson, which matches JSON keys to
 * these field names, and SparePartPresenter hands it to the view only when code is 200.
 */
package com.bradarel.konka.sparepart.bean;

import java.io.Serializable;
import java.util.List;

public class SparePartBean implements Serializable {

    public int code;
    public String msg;
    /**
     * Typed as Object so Gson accepts whatever JSON type arrives; a JSON number such as 3 becomes
     * the Double 3.0.
     */
    public Object totalRecord;
    public Object totalPage;
    public List<DataEntity> data;

    /**
     * Must also be Serializable, or serializing the outer bean's list fails; a numeric JSON value
     * such as 2 is kept as the text "2".
     */
    public static class DataEntity implements Serializable {

        public String id;                   //ID
        public String emeiNum;
        public String purchaserName;         //购买人姓名
        public String purchaserTelphone;     //购买人电话
        public String balanceFlagName;
        public String createdDateString;      //创建时间
        public String seriesName;
        public String wuliaobm;               //物料码
        public String wuliaoms;               //物料描述
        public String bindid;
        public String sqwuliaobm;             //申请物料编码
        public String sqwuliaosl;             //申请物料数量
        public String address;
        public String beizhu;                 //备注
        public String status;                //状态
        public String taskStatus;            //任务状态
        public String fixNum;                 //维修单号
        public String daohuosl;              //到货数量
        public String yunshuysdh;            //运输运单号
        public String yunshushang;           //运输商
        public String cangweimc;             //仓位名称
        public String yunshudh;
        public String productName;          //产品名称

        public String waybillTaskStatus;
        public String deletePermision;
    }
}
