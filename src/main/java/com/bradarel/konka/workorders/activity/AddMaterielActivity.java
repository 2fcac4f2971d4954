/*
 * Lets the user search spare-part materials, pick one row, and add it to a work order's module
 * list. onCreate binds the views, then sets up the list and adapter, then the listeners, then
 * creates both presenters and starts a first search. SpareSearchPresenter reads the query through
 * getWuliaobm and hands results to setSpareSearchData, which replaces mList and clears the
 * selection. Tapping a row stores its index in position. The title's right button sends that row's
 * wuliaobm through SPMPresenter, and showToask handles the reply. getwulbm can refill the search
 * box from a server check on the emeiNum extra and search again.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.widget.ClearEditText;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;
import com.bradarel.konka.sparepart.presenter.SpareSearchPresenter;
import com.bradarel.konka.sparepart.view.ISpareSearchView;
import com.bradarel.konka.workorders.adapter.AddMaterialAdapter;
import com.bradarel.konka.workorders.bean.SPMInfoBean;
import com.bradarel.konka.workorders.presenter.SPMPresenter;
import com.bradarel.konka.workorders.view.ISPMView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMaterielActivity extends CpBaseActivty implements ISpareSearchView, ISPMView {
    @BindView(R.id.rv_add_material)
    RecyclerView mRvAddMaterial;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    private AddMaterialAdapter mAdapter;
    private List<SpareSearchBean.DataEntity> mList;
    private SpareSearchPresenter mSpareSearchPresenter;
    private SPMPresenter mSPMPresenter;
    /**
     * 当前选择的物料位置
     */
    private int position=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_materiel);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("添加物料", "确定");
        // Prefilling from the emeiNum extra makes the first search in initDatas use that text.
        // Extras must be present here.
        mEdtSearch.setText(getIntent().getExtras().getString("emeiNum"));
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAddMaterial.setLayoutManager(linearLayoutManager);
        mAdapter = new AddMaterialAdapter(OkGo.getContext(), mList);
        mRvAddMaterial.setAdapter(mAdapter);

    }

    @Override
    protected void initEvents() {
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        position=pos;
                        // Type 0 is a row tap, and other click types are ignored. The adapter is
                        // told the index so it can mark that row.
                        mAdapter.setSelectPosition(pos);

                        break;
                }
            }

        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query is refused with a toast. Both branches hide the keyboard, and
                    // returning true consumes the search action so the IME does not handle it
                    // again.
                    if (mEdtSearch.getText().toString().isEmpty()) {
                        toast("搜索内容不能为空");
                        hideSoftKeyboard();
                    } else {
                        mSpareSearchPresenter.getSpareSearchData();
                        hideSoftKeyboard();
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        mSpareSearchPresenter = new SpareSearchPresenter(this);
        mSPMPresenter = new SPMPresenter(AddMaterielActivity.this);
        // The first search runs at once with whatever initViews put in the box.
        mSpareSearchPresenter.getSpareSearchData();
    }

    @Override
    public void onRightClick(View view) {
        // Checks run in order: an empty list asks for a search, then no selection asks for a pick.
        // Otherwise the selected row's wuliaobm is sent, e.g. a tap on the third row gives
        // position 2 and mList.get(2). The int fixId is turned into a string, the action is "add",
        // and the first argument is empty.
        if (mList.size() != 0) {
            if (position==-1){
                toast("请选择物料");
            } else {
                mSPMPresenter.getUpdateModuleForSpmData("", getIntent().getExtras().getString("bindId"), getIntent().getExtras().getInt("fixId") + "", "add", mList.get(position).wuliaobm);
            }
        } else {
            toast("请先搜索物料");
        }

    }

    @Override
    public String getWuliaobm() {
        // The search presenter takes its query from here, so the current box text is what gets
        // searched.
        return mEdtSearch.getText().toString();
    }

    @Override
    public void isSearchSuccess(boolean isPager) {

    }


    @Override
    public void setSpareSearchData(SpareSearchBean spareSearchBean) {
        mList.clear();
        position=-1;
        mAdapter.setSelectPosition(-1);
        mList.addAll(spareSearchBean.data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCreateSPMSuccess() {

    }

    @Override
    public void setSPMInfo(List<SPMInfoBean.DataBean> spmInfo) {

    }

    @Override
    public void confirmSPMInfo(boolean b) {

    }

    @Override
    public void showToask(String msg) {
        // A message of exactly "T" means success. It closes this screen and also
        // ConfigInfoDetailSpmActivity when AppManager reports it open. Any other text is shown as
        // a toast.
        if ("T".equals(msg)) {
            finish();
            if (AppManager.isConfigInfoDetailSpmActivity())
                AppManager.finishActivityclass(ConfigInfoDetailSpmActivity.class);
        } else
        toast(msg);
    }

    public void getwulbm() {
        // Runs only when extras exist and emeiNum is non-empty. Note the map key balaceFlag is
        // filled from the balanceFlag extra.
        if (getIntent().getExtras() != null&&!TextUtils.isEmpty(getIntent().getExtras().getString("emeiNum"))) {
            HashMap<String, String> map = new HashMap<>();
            map.put("emeiNum", getIntent().getExtras().getString("emeiNum"));
            map.put("seriesId", getIntent().getExtras().getString("seriesId"));
            map.put("balaceFlag", getIntent().getExtras().getString("balanceFlag"));
            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/checkEmeiNumber", map, activity, new OnBaseDataListener<String>() {

                @Override
                public void onNewData(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            if ("T".equals(object.getString("sucState"))) {
                                String retMsg = object.getString("retMsg");
                                if (!TextUtils.isEmpty(retMsg)) {
                                    // For example, retMsg "x,y" splits into two parts, so "y" goes
                                    // into the search box and a new search runs. A retMsg with no
                                    // comma changes nothing.
                                    String[] splishs = retMsg.split(",");
                                    if (splishs.length > 1) {
                                        mEdtSearch.setText(splishs[1]);
                                        mSpareSearchPresenter.getSpareSearchData();
                                    }
                                }
                            } else {
                                // Failure text is sent through showToask, so it appears as a
                                // toast.
                                showToask(object.getString("retMsg"));
                            }

                        } else {
                            showToask(jsonObject.getString("msg"));

                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed, and the user sees no message.
                        e.printStackTrace();

                    }


                }

                @Override
                public void onError(String error) {
                    showToask(error);
                }
            });
        }

    }
}
