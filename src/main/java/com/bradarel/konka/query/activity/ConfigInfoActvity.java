/*
 * Search screen for the three query kinds chosen by the "type" extra: 1 network activation, 2
 * configuration info, 3 life cycle. Each kind keeps its own keyword history in a database table
 * named by listName; the history is loaded into list_all, filtered into mList as the user types
 * and shown through ConfigInfoAdapter. A search button press, a tap on a history entry or a scan
 * result calls ConfigInfoPresenter.getLifeCycleData with the type, and getEmeiNum exposes the
 * current search text through the view interface. parseData takes a reply string and opens the
 * detail screen that matches type, or shows a toast.
 */
package com.bradarel.konka.query.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.bradarel.konka.MainApplication;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.query.adapter.ConfigInfoAdapter;
import com.bradarel.konka.query.bean.ConfigInfoBean;
import com.bradarel.konka.query.bean.LifeCycleBean;
import com.bradarel.konka.query.bean.NetworkingActivationBean;
import com.bradarel.konka.query.presenter.ConfigInfoPresenter;
import com.bradarel.konka.query.view.IConfigInfoView;
import com.bradarel.konka.workorders.activity.ScanningActivity;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigInfoActvity extends CpBaseActivty implements IConfigInfoView {
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Filtered subset of list_all that the adapter shows; it is cleared and refilled in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<String> mList = new ArrayList<>();//用于实时显示的数据
    /**
     * Full keyword history for listName; null until initDatas loads it and replaced on every
     * reload.
     */
    private List<String> list_all;//用于保存数据
    private ConfigInfoAdapter adapter;

    @BindView(R.id.rc_result)
    RecyclerView rcResult;
    /**
     * Query kind from the intent extra, default 1; also sent to the presenter as a string.
     */
    private int type;
    private ConfigInfoPresenter configInfoPresenter;

    @BindView(R.id.view_title_top)
    TextView viewTitleTop;
    /**
     * Stays null when type is not 1, 2 or 3, because the switch in onCreate has no default.
     */
    private String listName;//数据库表名

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configinfo);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                listName = "NetworkingActivationSearch";
                break;
            case 2:
                listName = "ConfigInfoSearch";
                break;
            case 3:
                listName = "LifeCycleSearch";
                break;
        }
        // The text watcher registered in initEvents uses list_all and adapter, which are set in
        // initDatas, so the text must not change between these calls.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // On KitKat and later the status bar becomes translucent and viewTitleTop stays visible;
        // on older versions that view is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            viewTitleTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds mList on every edit using a case-sensitive substring test, so empty
                // text matches every entry. Example: history ["AB12", "CD34"] and text "B1" leave
                // ["AB12"].
                mList.clear();
                // With an empty history mList is only cleared; the adapter gets no new keyword and
                // no notify.
                if (list_all.size() > 0) {
                    for (int i = 0; i < list_all.size(); i++) {
                        if (list_all.get(i).contains(editable)) {
                            mList.add(list_all.get(i));
                        }
                    }
                    adapter.setKeyword(editable.toString());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        configInfoPresenter = new ConfigInfoPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcResult.setLayoutManager(manager);
        // The adapter starts with the empty mList and the current text as its keyword; suggestions
        // appear only after the first edit.
        adapter = new ConfigInfoAdapter(this, mList, etSearch.getText().toString());
        adapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                etSearch.setText(mList.get(pos));
                mList.clear();
                adapter.notifyDataSetChanged();
                // The qualified field is needed because the callback's own type parameter shadows
                // it.
                configInfoPresenter.getLifeCycleData(ConfigInfoActvity.this.type + "");
            }
        });
        rcResult.setAdapter(adapter);
        // listName must be set before this call, which onCreate does before initDatas.
        getHostoryRecord(listName);
    }

    /**
     * 从数据库中获取搜索历史
     *
     * @param listName 表名
     */
    private void getHostoryRecord(String listName) {
        // Replaces list_all with a new list; the adapter sees the change only after the next edit
        // refilters mList.
        list_all = MainApplication.getInstance().dbManager.getKeywordList(listName, "keyword");
    }

    private void addKeywordToDB(String searchText, String listName) {

        // Saves the keyword only when queryData reports no row with the same keyword, so searching
        // the same text twice adds it once. Either way the history is reloaded, so list_all
        // includes the keyword.
        boolean isExist = MainApplication.getInstance().dbManager.queryData(listName,
                "keyword = ?", new String[]{searchText});
        if (!isExist) {
            ContentValues values = new ContentValues();
            values.put("keyword", searchText);
            MainApplication.getInstance().dbManager.saveOneData(listName, values);
            LogUtils.e("result", "添加成功");
        } else LogUtils.e("result", "存在了");

        // 更新数据
        getHostoryRecord(listName);
    }

    @OnClick({R.id.img_scan, R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                Intent intent = new Intent(this, ScanningActivity.class);
                // Request code 4 is the one onActivityResult checks for.
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Empty text only shows a toast asking for a keyword; otherwise the keyword is
                // saved to history, the suggestions are cleared and the query is sent.
                if (etSearch.getText().toString() == null || TextUtils.isEmpty(etSearch.getText().toString())) {
                    toast("请输入关键字");
                } else {
                    addKeywordToDB(etSearch.getText().toString(), listName);
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    configInfoPresenter.getLifeCycleData(type + "");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result for request 4 is used whatever the resultCode. The scanned
        // "scanNumber" replaces the search text, which also refills the suggestions through the
        // watcher, and the query runs at once without saving the value to history.
        if (data != null && requestCode == 4) {
            etSearch.setText(data.getStringExtra("scanNumber"));
            configInfoPresenter.getLifeCycleData(type + "");
        }
    }

    @Override
    public String getEmeiNum() {
        // The presenter's view interface reads the search key from here, so the query uses
        // whatever the field holds when this is called.
        return etSearch.getText().toString();
    }

    /**
     * The reply must be a JSON object with an int "code". 200 means the payload is under "data";
     * otherwise "msg" is shown. A reply that cannot be parsed or lacks "code" shows the "no data"
     * toast.
     */
    @Override
    public void parseData(String data) {
        LogUtils.e("result", "数据：" + data);
        JsonParser parser = new JsonParser();
        JsonObject jsonObject;
        int code;
        try {
            jsonObject = parser.parse(data).getAsJsonObject();
            code = jsonObject.get("code").getAsInt();
        } catch (Exception e) {
            toast("没有数据");
            return;
        }
        // Type 1 and type 2 expect a single object under "data" and type 3 expects an array; any
        // parse failure inside a case shows the no-data toast.
        if (code == 200) {
            switch (type) {
                case 1:
                    try {
                        NetworkingActivationBean bean = new Gson().fromJson(jsonObject.get("data"), NetworkingActivationBean.class);
                        if (bean != null) {
                            // A result message equal to the serial-format-error text is shown as a
                            // toast instead of opening the detail screen; a null message throws
                            // and ends in the no-data toast.
                            if (bean.getActiveResultMsg().equals("串号格式异常")) {
                                toast("串号格式异常");
                            } else {
                                // Each detail screen receives the searched text as "code" and the
                                // parsed result as "bean".
                                Intent intent = new Intent(this, NetworkingActivationActivity.class);
                                intent.putExtra("code", etSearch.getText().toString());
                                intent.putExtra("bean", bean);
                                startActivity(intent);
                            }
                        } else {
                            toast("没有数据");
                        }
                    } catch (Exception e) {
                        toast("没有数据");
                    }
                    break;
                case 2:
                    try {
                        ConfigInfoBean bean = new Gson().fromJson(jsonObject.get("data"), ConfigInfoBean.class);
                        if (bean != null) {
                            Intent intent = new Intent(this, ConfigInfoDetailActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("code", etSearch.getText().toString());
                            startActivity(intent);
                        } else {
                            toast("没有数据");
                        }
                    } catch (Exception e) {
                        toast("没有数据");
                    }
                    break;
                case 3:
                    try {
                        List<LifeCycleBean> list = new Gson().fromJson(jsonObject.get("data"), new TypeToken<List<LifeCycleBean>>() {
                        }.getType());
                        // A null or empty array counts as no data.
                        if (list != null && list.size() > 0) {
                            Intent intent = new Intent(this, LifeCycleDetailActivity.class);
                            // The cast selects the Serializable overload of putExtra;
                            // LifeCycleDetailActivity casts the extra back to a List.
                            intent.putExtra("bean", (Serializable) list);
                            intent.putExtra("code", etSearch.getText().toString());
                            startActivity(intent);
                        } else {
                            toast("没有数据");
                        }
                    } catch (Exception e) {
                        toast("没有数据");
                    }
                    break;
            }
        } else {
            toast(jsonObject.get("msg").getAsString());
        }


    }
}
