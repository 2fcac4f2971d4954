/*
 * Lets the user write a memo for one spare-part order and sends it to the server. onCreate runs
 * initViews, initEvents and initDatas in that order. The commit click checks the text and calls
 * saveMemo, which sends the order id, the memo and the user parameters, then acts on the JSON
 * reply or shows the error text.
 */
package com.bradarel.konka.sparepart.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A memo on a shipped spare-part (SPM) order, the one given as extra "workId". It is saved as the
 * order's remark; the list is then reloaded ("SPMRefresh") and the screen closes. It returns no
 * result.
 */
public class MemoActivity extends CpBaseActivty {
    private EditText etMemo;
    private TextView tvCommit;
    private String workId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sparepart_activity_memo);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("备忘");
        title.setLeftImage(R.mipmap.app_back);
        etMemo = (EditText) findViewById(R.id.et_memo);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
    }

    @Override
    protected void initEvents() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of spaces counts as empty, because it is trimmed before the
                // check.
                if (TextUtils.isEmpty(etMemo.getText().toString().trim())) {
                    showToask("请输入备忘内容");
                } else {
                    saveMemo();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        workId = getIntent().getStringExtra("workId");
    }

    private void saveMemo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", workId);
        map.put("beizhu", etMemo.getText().toString().trim());
        // User parameters go in after the form fields, so a key of the same name from getUserApp
        // would replace id or beizhu.
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/updateSpmMemo", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // Only code 200 counts as saved; a reply without an integer code, or a body
                    // that is not JSON, throws and falls to the parse-failure toast below.
                    if (json.getInt("code") == 200) {
                        showToask("保存成功");
                        // The refresh event goes out before finish, so the order list reloads as
                        // this screen closes.
                        EventBus.getDefault().post("SPMRefresh");
                        finish();
                    } else {
                        // Any other code shows the server's msg; if msg is missing, getString
                        // throws into the same catch.
                        showToask(json.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                showToask(error);
            }
        });
    }
}
