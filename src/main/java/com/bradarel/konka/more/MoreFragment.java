/*
 * Builds the account tab. On creation it binds views with ButterKnife and shows the name and
 * account from the cached login, and on every start it fetches the avatar URL and loads it with
 * Glide. Clicks open other screens, and two entries go to the account binding screen instead while
 * AppState reports no binding. Logout first asks for confirmation, and bound accounts call the
 * logout endpoint before anything is cleared. On success, timeout or a request error, and for
 * unbound accounts, the user is sent to LoginActivity, a LogoutEvent is posted and shared AppState
 * and AppSet fields are reset.
 */
package com.bradarel.konka.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bradarel.konka.AppSet;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.BasicInformationActivity;
import com.bradarel.konka.more.activity.HeroActivity;
import com.bradarel.konka.more.activity.MaintainCommunityActivity;
import com.bradarel.konka.more.activity.MyCollectActivity;
import com.bradarel.konka.more.activity.QualityFeedbackActivity;
import com.bradarel.konka.more.activity.ServiceOrderActivity;
import com.bradarel.konka.more.activity.SettingActivity;
import com.bradarel.konka.more.event.LogoutEvent;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.LoginBean;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.liji.circleimageview.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多
 */

public class MoreFragment extends CpBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_userInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_hero)
    LinearLayout llHero;
    @BindView(R.id.ll_maintain)
    LinearLayout llMaintain;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    /**
     * Avatar target. getHeardLogo checks it for null before Glide loads into it, because the
     * network reply can arrive after unbinding.
     */
    @BindView(R.id.img_picture)
    CircleImageView imgPicture;

    /**
     * Passing false keeps the inflater from adding the view to the container here. The view is
     * also stored in the inherited rootView field.
     */
    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        return rootView;
    }

    /**
     * Binding needs the view returned by super, and initDatas writes into the bound TextViews. The
     * order is therefore super, bind, then the init calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initEvents();
        initDatas();
        return view;
    }

    private void initViews() {

    }

    private void initEvents() {

    }

    /**
     * Both the cached LoginBean and its data are dereferenced without checks, so a login must
     * already be stored in AppState when this view is created.
     */
    private void initDatas() {
        LoginBean loginBean = AppState.getInstance().getLoginInfo();
       tvName.setText( loginBean.data.userName);
        tvAccount.setText(loginBean.data.userCode);

    }

    /**
     * Unbinding after super clears the ButterKnife references, so the fields are null afterwards.
     * getHeardLogo's null check on imgPicture relies on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * A single handler serves every id in the annotation and switches on the clicked view's id.
     * tv_logout has no field because it is only clicked, never read.
     */
    @OnClick({R.id.ll_feedback,  R.id. ll_userInfo,  R.id. ll_hero, R.id.  ll_maintain, R.id.tv_logout, R.id.  ll_service,
            R.id.  ll_collect,R.id.ll_setting, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                openActivity(QualityFeedbackActivity.class);
                break;
            // Nothing is cleared until the user presses the confirm button in the dialog.
            case R.id.tv_logout:
                DialogUtils.showSettingTipDialog(getActivity(), "确定要退出本次登录",
                        "确定", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                // The server logout is only called for bound accounts, sending the
                                // stored token. Unbound accounts skip the request entirely.
                                if(AppState.getInstance().isBinding()) {
                                    HashMap<String,String> params=new HashMap<>();
                                    params.put("token",AppState.getInstance().getToken());
                                    OkHttpUtils.getInstance().post02("https://service.example/tsp/api/member/logout",
                                            params, getActivity(), new OnBaseDataListener<String>() {
                                                @Override
                                                public void onNewData(String data) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(data);
                                                        // Both "success" and "timeout" lead to the same
                                                        // local reset. Any other result leaves the session
                                                        // intact and only shows the reply's message field.
                                                        if ("success".equals(jsonObject.getString("result"))||"timeout".equals(jsonObject.getString("result"))) {
                                                            openActivity(LoginActivity.class);
                                                            EventBus.getDefault().post(new LogoutEvent());
                                                            // Clears login, binding and the token, and sets
                                                            // oneHeard to true, the same value getHeardLogo sets
                                                            // when no avatar is found.
                                                            AppState.getInstance().setLogin(false);
                                                            AppState.getInstance().setBinding(false);
                                                            AppState.getInstance().setOneHeard(true);
                                                            AppSet.usericon=null;
                                                            AppState.getInstance().setToken("");
                                                        }else{
                                                            showToask(jsonObject.getString("message"));
                                                        }
                                                    } catch (JSONException e) {
                                                        // A reply that is not valid JSON only prints the
                                                        // trace; no screen change or state reset happens on
                                                        // this path.
                                                        e.printStackTrace();
                                                    }

                                                }

                                                // A failed request still resets the local session,
                                                // so a network failure does not keep the user logged
                                                // in.
                                                @Override
                                                public void onError(String message) {
                                                    openActivity(LoginActivity.class);
                                                    EventBus.getDefault().post(new LogoutEvent());
                                                    AppState.getInstance().setLogin(false);
                                                    AppState.getInstance().setBinding(false);
                                                    AppState.getInstance().setOneHeard(true);
                                                    AppState.getInstance().setToken("");
                                                    AppSet.usericon=null;
                                                       }
                                            });
                                }else{
                                    // This path sends no request, and unlike the bound paths it
                                    // does not reset the binding flag or the token.
                                    openActivity(LoginActivity.class);
                                    EventBus.getDefault().post(new LogoutEvent());
                                    AppState.getInstance().setLogin(false);
                                    AppState.getInstance().setOneHeard(true);
                                    AppSet.usericon=null;
                                }

                            }
                        });
                break;
            case R.id.ll_userInfo:
                openActivity(BasicInformationActivity.class);
                break;
            case R.id.ll_hero:
                openActivity(HeroActivity.class);
                break;
            case R.id.ll_maintain:
                // Maintain and collect both require a bound account; without one the user is sent
                // to BindingAccountActivity instead.
                if (!AppState.getInstance().isBinding()) {
                    openActivity(BindingAccountActivity.class);
                }else{
                    openActivity(MaintainCommunityActivity.class);
                }
                break;
            case R.id.ll_service:
                openActivity(ServiceOrderActivity.class);
                break;
            case R.id.ll_collect:
                if (!AppState.getInstance().isBinding()) {
                    openActivity(BindingAccountActivity.class);
                }else{
                    openActivity(MyCollectActivity.class);
                }
                break;
            case R.id.ll_setting:
                openActivity(SettingActivity.class);
                break;


        }
    }

    /**
     * The avatar is fetched again on every start, so the picture is refreshed each time the
     * fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
       getHeardLogo();
    }
    /**
     * Sends aclId from the cached login. The avatar loads only for code 200 with a non-empty data
     * object that holds a non-empty acllogo. For example, {code:200,data:{acllogo:"u"}} loads "u",
     * stores it in AppSet.usericon and sets oneHeard to false. A missing or empty data or acllogo
     * sets oneHeard to true, and a non-200 code changes nothing.
     */
    public void  getHeardLogo(){
        HashMap<String,String>params=new HashMap<>();
        params.put("aclId",AppState.getInstance().getLoginInfo().data.aclId);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kuserLogo/myLogo", params, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int code=jsonObject.getInt("code");
                    if(code==200){
                        // has, isNull and isEmpty together cover data being absent, JSON null or
                        // an empty string. A non-object value then makes getJSONObject throw,
                        // which ends in the catch.
                        if(jsonObject.has("data")&&!jsonObject.isNull("data")&&!TextUtils.isEmpty(jsonObject.getString("data"))) {
                           JSONObject jsonLogo = jsonObject.getJSONObject("data");
                            if(jsonLogo.has("acllogo")&&!TextUtils.isEmpty(jsonLogo.getString("acllogo"))) {
                                // Glide runs only while both the activity and the bound ImageView
                                // still exist. The application context keeps the load from being
                                // tied to the activity.
                                if (getActivity() != null && imgPicture != null) {
                                    Glide.with(getActivity().getApplicationContext())
                                            .load(jsonLogo.getString("acllogo"))
                                            .error(R.mipmap.default_icon)
                                            .into(imgPicture);
                                }
                                // The URL is stored in the static AppSet.usericon even when no
                                // view was available to show it.
                                AppSet.usericon=jsonLogo.getString("acllogo");
                                AppState.getInstance().setOneHeard(false);
                            }else{
                                AppState.getInstance().setOneHeard(true);
                            }
                        }else{
                            AppState.getInstance().setOneHeard(true);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is treated the same as having no avatar.
                    AppState.getInstance().setOneHeard(true);
                    e.printStackTrace();
                }

            }

            // Request errors leave the current picture and the oneHeard flag unchanged.
            @Override
            public void onError(String message) {

            }
        },getActivity());
    }

}
