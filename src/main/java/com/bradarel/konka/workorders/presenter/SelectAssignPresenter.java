/*
 * Loads companies and their members for assignment, and submits batch assignments for fix, wl and
 * mz orders, through SelectAssignModule. Most request values come from getters on
 * ISelectAssignView at call time, so the view must already hold the current customer, fix id and
 * related fields. All three submit methods read a DoBatchAssignBean reply whose first data entry
 * decides success through sucState "T" and setDoBatchSuccess. The wl and mz variants catch any
 * exception while handling the reply and show a parse-failure toast; the fix variant has no try
 * block.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.DoBatchAssignBean;
import com.bradarel.konka.workorders.bean.SelectAssignBean;
import com.bradarel.konka.workorders.bean.SelectAssignMemberBean;
import com.bradarel.konka.workorders.module.SelectAssignModule;
import com.bradarel.konka.workorders.view.ISelectAssignView;

import java.util.List;

public class SelectAssignPresenter extends BasePresenter {

    private ISelectAssignView mView;
    private Activity activity;
    private SelectAssignModule mModule;

    public SelectAssignPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (ISelectAssignView) iView;
        mModule = new SelectAssignModule(activity);
    }

    /**
     * Sends customer code, root series id and service lookup code from the view. A 200 reply with
     * null data does nothing.
     */
    public void getCompanyData() {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                SelectAssignBean bean = new Gson().fromJson(result, SelectAssignBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        mView.setSelectAssignInfo(bean.getData());
                    }
                } else {
                    // setNoCompany is called before the msg toast only on a non-200 code, not on a
                    // module error.
                    mView.setNoCompany();
                    mView.showToask(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, new String[]{mView.getCustomerCode(), mView.getRootSeriesId(), mView.getServiceLookupCode()});

    }

    /**
     * Requests the members of one customerId, with the same 200 and null-data handling as
     * getCompanyData but without setNoCompany.
     */
    public void getCompanyMemberData(String customerId) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                SelectAssignMemberBean bean = new Gson().fromJson(result, SelectAssignMemberBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        mView.setSelectAssignMemberInfo(bean.getData());
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, new String[]{customerId});
    }

    /**
     * type is turned into text by "" + type, so 1 becomes "1", and sent last. Before it come the
     * view's fix id, SMS flag, customer id, acl id, assigned-or-back-draft value, mobile and last
     * update date.
     */
    public void getDoBatchAssignData(int type, List<Object> batchList) {

        mModule.requestServerDataFix(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {

                DoBatchAssignBean bean = new Gson().fromJson(result, DoBatchAssignBean.class);
                if (bean.getCode() == 200) {
                    // No exception is caught here, so a reply that fails to parse or has no first
                    // data entry throws out of onNewData.
                    if ("T".equals(bean.getData().get(0).getSucState())) {
                        mView.setDoBatchSuccess();
                    } else {
                        mView.showToask(bean.getData().get(0).getRetMsg());
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, batchList, mView.getFixId(), mView.getSendShortmsgFlag(), mView.getCustomerId(),
                mView.getAclId(), mView.getAssignedOrBackDraft(), mView.getMobile(),
                mView.getLastUpdatedDateString(), "" + type);
    }

    /**
     * 物流调单接口
     */
    public void getWlDoBatchAssign(int type, List<Object> batchList) {
        // The argument order differs from getDoBatchAssignData. Customer and acl ids come before
        // the SMS flag, and no assigned-or-back-draft value is sent.
        mModule.requestServerData(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                // Any exception, including a parse failure or a missing first data entry, is logged
                // and shown to the view as a toast.
                try {
                    DoBatchAssignBean bean = new Gson().fromJson(result, DoBatchAssignBean.class);
                    if (bean.getCode() == 200) {
                        if ("T".equals(bean.getData().get(0).getSucState())) {
                            mView.setDoBatchSuccess();
                        } else {
                            mView.showToask(bean.getData().get(0).getRetMsg());
                        }
                    } else {
                        mView.showToask(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, batchList, mView.getFixId(), mView.getCustomerId(),
                mView.getAclId(), mView.getSendShortmsgFlag(),
                mView.getMobile(), mView.getLastUpdatedDateString(), "" + type);
    }

    /**
     * The mz values come from parameters rather than the view. Only batchList and type accompany
     * them, and type is sent last as a string.
     */
    public void getMzDoBatchAssign(String mzId, String netAcceptCode, String netAcceptNum, String
            netAcceptName, String aclId, int type, List<Object> batchList) {
        mModule.requestServerString(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                try {
                    DoBatchAssignBean doBatchAssignBean = new Gson().
                            fromJson(result, DoBatchAssignBean.class);
                    if (doBatchAssignBean.getCode() == 200) {
                        if ("T".equals(doBatchAssignBean.getData().get(0).getSucState())) {
                            mView.setDoBatchSuccess();
                        } else {
                            mView.showToask(doBatchAssignBean.getData().get(0).getRetMsg());
                        }
                    } else {
                        mView.showToask(doBatchAssignBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.showToask("数据解析失败");
                }

            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, batchList, mzId, netAcceptCode, netAcceptNum, netAcceptName, aclId, "" + type);

    }
}
