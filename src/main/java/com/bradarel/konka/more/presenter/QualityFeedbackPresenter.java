/*
 * Loads a page of quality feedback records. getMyQualityFeedbackList passes the view's page
 * number, uid and page size to the module. When the reply's numeric code is 200, the bean goes to
 * the view before success is reported. Any other code shows the bean's msg, and a request error
 * shows its text, and both then report isSuccess(false).
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.bradarel.konka.more.bean.QualityFeedbackBean;
import com.bradarel.konka.more.module.QualityFeedbackModule;
import com.bradarel.konka.more.view.QualityFeedbackView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class QualityFeedbackPresenter extends BasePresenter {

    private QualityFeedbackModule myQualityFeedbackModule;

    private QualityFeedbackView qualityFeedbackView;

    /**
     * The view must be a QualityFeedbackView and an Activity, because both casts throw
     * ClassCastException otherwise.
     */
    public QualityFeedbackPresenter(IView iView) {
        super(iView);
        qualityFeedbackView = (QualityFeedbackView) iView;
        myQualityFeedbackModule = new QualityFeedbackModule((Activity) iView);
    }

    public void getMyQualityFeedbackList() {
        myQualityFeedbackModule.requestServerDataOne(new OnBaseDataListener<QualityFeedbackBean>() {
            @Override
            public void onNewData(QualityFeedbackBean qualityFeedbackBean) {
                // code and msg are read as fields of the bean, and only the exact value 200 counts
                // as success.
                if (qualityFeedbackBean.code == 200) {
                    qualityFeedbackView.setQualityFeedbackData(qualityFeedbackBean);
                    qualityFeedbackView.isSuccess(true);
                } else {
                    qualityFeedbackView.showToask(qualityFeedbackBean.msg);
                    qualityFeedbackView.isSuccess(false);
                }
            }

            @Override
            public void onError(String string) {
                qualityFeedbackView.showToask(string);
                qualityFeedbackView.isSuccess(false);
            }
        }, qualityFeedbackView.getPageNo(), qualityFeedbackView.getUid(), qualityFeedbackView.getPageSize());
    }

}
