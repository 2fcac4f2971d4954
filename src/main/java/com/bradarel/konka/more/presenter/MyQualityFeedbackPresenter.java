/*
 * Submits a quality feedback report. getMyQualityFeedback reads nineteen values from the view when
 * it is called and passes them to the module's request, in a fixed order, together with a
 * listener. The listener parses the raw string reply as JSON and reports success only when "code"
 * is 200; any other code shows the reply's "msg" text. Request errors and parse failures only show
 * a message, because no path here calls isSuccess(false).
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.bradarel.konka.more.module.MyQualityFeedbackModule;
import com.bradarel.konka.more.view.IMyQualityFeedbackView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQualityFeedbackPresenter extends BasePresenter {

    private MyQualityFeedbackModule myQualityFeedbackModule;

    private IMyQualityFeedbackView iMyQualityFeedbackView;

    /**
     * Both casts require the view to be an Activity and an IMyQualityFeedbackView, or a
     * ClassCastException is thrown here.
     */
    public MyQualityFeedbackPresenter(IView iView) {
        super(iView);
        myQualityFeedbackModule = new MyQualityFeedbackModule((Activity) iView);
        iMyQualityFeedbackView = (IMyQualityFeedbackView) iView;
    }

    public void getMyQualityFeedback(){
        myQualityFeedbackModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String string) {
                try {
                    // A body that is not JSON, or one without an int "code", throws JSONException.
                    // That exception is printed and its message is shown through the view.
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    if (code == 200){
                        iMyQualityFeedbackView.isSuccess(true);
                    }else {
                        // getString throws JSONException when "msg" is missing, so that case also
                        // ends in the catch below with the parse-failure message.
                        iMyQualityFeedbackView.showToask(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iMyQualityFeedbackView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String string) {
                iMyQualityFeedbackView.showToask(string);
            }
        },iMyQualityFeedbackView.getSubmitter(),iMyQualityFeedbackView.getSubmittername(),
                iMyQualityFeedbackView.getCompany(),iMyQualityFeedbackView.getCompanyname(),iMyQualityFeedbackView.getType(),
                iMyQualityFeedbackView.getImei(),iMyQualityFeedbackView.getFaultmessage(),iMyQualityFeedbackView.getFaultcause(),
                iMyQualityFeedbackView.getFailure(),iMyQualityFeedbackView.getPlatform(),iMyQualityFeedbackView.getSoftware(),
                iMyQualityFeedbackView.getVersion(),iMyQualityFeedbackView.getFaultdescribe(),iMyQualityFeedbackView.getRemark(),
                iMyQualityFeedbackView.getSoftwares(),iMyQualityFeedbackView.getVersions(),iMyQualityFeedbackView.getUpgrade(),
                iMyQualityFeedbackView.getPrinting(),iMyQualityFeedbackView.getLogo());
    }

}
