/*
 * Displays the message text handed in by the caller, without loading it from the server. It then
 * sends a single read report to the server. The outcome of that report only decides whether
 * MessageReadEvent is posted; the screen itself never changes after the request.
 */
package com.bradarel.konka.other.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.AppState;
import com.bradarel.konka.Http;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.event.MessageReadEvent;
import com.bradarel.konka.other.utils.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：消息/公告详情。extras: messageId, content。打开即标记已读（message/isRead），成功后发 MessageReadEvent
 */

public class DetailAnnouncedmentActivity extends CpBaseActivty {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_announcedment);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("消息详情");
        title.setLeftImage(R.mipmap.app_back);
        // The content comes straight from the extra, so an intent without it shows an empty text
        // view.
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("messageId"));
        // getLoginInfo().data is dereferenced directly, so this screen needs a logged-in state
        // when it opens.
        map.put("aclId", AppState.getInstance().getLoginInfo().data.aclId);
        OkHttpUtils.getInstance().getMap(Http.ISREAD, map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    // Only code 200 posts the event. Any other code posts nothing, and so does a
                    // reply without code or a body that is not JSON; those last two end in the
                    // JSONException branch.
                    if (new JSONObject(data).getInt("code") == 200) {
                        EventBus.getDefault().post(new MessageReadEvent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
            }
        }, this);
    }
}
