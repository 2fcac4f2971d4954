/*
 * Shows the carrier name, waybill number and phone passed in the extras, then works out the
 * carrier's code so LogisticsPresenter can fetch tracking. A background task reads the carrier
 * list from the asset "exp.json". The first entry whose name occurs inside the carrier name
 * supplies yuyunshuCode, and its onPostExecute then starts the presenter request. The presenter
 * gets the code and number through getExpCode and getExpNo, and the traces it returns go to
 * MyNodeProgress through setLogisticsBean.
 */
package com.bradarel.konka.sparepart.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.LogisticsBean;
import com.bradarel.konka.increment.presenter.LogisticsPresenter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.bean.NodeBean;
import com.bradarel.konka.other.widget.MyNodeProgress;
import com.bradarel.konka.sparepart.view.ILogisticsView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * description：物流信息
 * fileName：LogisticsActivity.java
 */
public class LogisticsActivity extends CpBaseActivty implements ILogisticsView {

    @BindView(R.id.tv_logisticsName)
    TextView tvLogisticsName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_telPhone)
    TextView tvTelPhone;
    @BindView(R.id.myNodeProgress)
    MyNodeProgress myNodeProgress;

    /**
     * yunshuCode stays null until onPostExecute finds a matching carrier entry.
     */
    private String yunshushang, yunshusdh, yunshuCode;

    private LogisticsPresenter logisticsPresenter;

    private ArrayList<NodeBean> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("工单进度");
        title.setLeftImage(R.mipmap.app_back);
        logisticsPresenter = new LogisticsPresenter(this);
        // Extras may be absent. The value under "yunshuysdh" is kept as the waybill number that
        // getExpNo returns.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Defaulting to "" keeps the contains() check in onPostExecute from being given null.
        yunshushang = bundle.getString("yunshushang", "");
        yunshusdh = bundle.getString("yunshuysdh");
        tvLogisticsName.setText(yunshushang);
        tvNumber.setText(yunshusdh);
        tvTelPhone.setText(bundle.getString("yunshudh"));
        // The task is started only after logisticsPresenter exists, because onPostExecute calls
        // it.
        new MyExpListAsync().execute();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public String getExpCode() {
        return yunshuCode;
    }

    @Override
    public String getExpNo() {
        return yunshusdh;
    }

    @Override
    public void setLogisticsBean(LogisticsBean logisticsBean) {
        // The new traces are appended to the shared list without clearing it, so repeated results
        // build up in the node view.
        arrayListTraces.addAll(logisticsBean.getData().getTraces());
        myNodeProgress.setArrayListTraces(arrayListTraces);
    }

    /**
     * Field initializers run when the object is constructed, whatever their position in the
     * source, so both lists exist before initViews starts the task.
     */
    private ArrayList<ExpEntiy> arrayListExp = new ArrayList<>();
    private ArrayList<LogisticsBean.DataEntity.TracesEntity> arrayListTraces = new ArrayList<>();

    public class MyExpListAsync extends AsyncTask<String, ArrayList<ExpEntiy>, ArrayList<ExpEntiy>> {
        @Override
        protected ArrayList<ExpEntiy> doInBackground(String... parm) {
            try {
                // The whole asset is read as UTF-8 and its lines are joined with no separator,
                // which Gson still parses as JSON.
                InputStreamReader isr = new InputStreamReader(getResources().getAssets().open("exp.json"), "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                br.close();
                isr.close();
                Gson gson = new Gson();
                // Gson fills each ExpEntiy by the JSON keys "code" and "name". If reading or
                // parsing throws, the empty list set at construction is returned.
                arrayListExp = gson.fromJson(builder.toString(), new TypeToken<List<ExpEntiy>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return arrayListExp;
        }

        @Override
        protected void onPostExecute(ArrayList<ExpEntiy> exps) {
            // Picks the first entry with a non-empty name that is a substring of the carrier name.
            // For example, the carrier "X Express Co." matches the entry "X Express". The break
            // keeps it to a single request, and with no match no request is made and the progress
            // view stays empty.
            for (int i = 0; i < exps.size(); i++) {
                if (!TextUtils.isEmpty(exps.get(i).name) && yunshushang.contains(exps.get(i).name)) {
                    yunshuCode = exps.get(i).code;
                    logisticsPresenter.getLogistics();
                    break;
                }
            }
        }
    }

    /**
     * One carrier entry from exp.json: the code sent as getExpCode and the name matched against
     * the carrier text.
     */
    public class ExpEntiy {
        public String code;
        public String name;
    }
}
