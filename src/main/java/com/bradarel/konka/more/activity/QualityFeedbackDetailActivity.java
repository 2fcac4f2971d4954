/*
 * Shows one quality feedback record, read from the launching Intent, in a form of text fields and
 * an image grid. onCreate inflates the layout and binds the views before calling initViews,
 * initEvents and initDatas in that order. initViews fills each field from the record. It also
 * splits the record's logo string on commas into pathList and hands that list to the PublicAdapter
 * behind the grid. initEvents has to run after initViews, because it registers listeners on the
 * adapter that initViews creates.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.QualityFeedbackBean;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.adapter.PublicAdapter;

import java.util.ArrayList;
import java.util.List;

public class QualityFeedbackDetailActivity extends CpBaseActivty {

    @BindView(R.id.tv_banner)
    TextView mTvBanner;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.img_scan)
    ImageView mImgScan;
    @BindView(R.id.et_type)
    EditText mEtType;
    @BindView(R.id.et_malfunction)
    TextView mEtMalfunction;
    @BindView(R.id.et_cause)
    TextView mEtCause;
    @BindView(R.id.et_place)
    EditText mEtPlace;
    @BindView(R.id.et_platform)
    EditText mEtPlatform;
    @BindView(R.id.et_ol_software_number)
    EditText mEtOlSoftwareNumber;
    @BindView(R.id.et_ol_software_version)
    EditText mEtOlSoftwareVersion;
    @BindView(R.id.et_new_software_number)
    EditText mEtNewSoftwareNumber;
    @BindView(R.id.et_new_software_version)
    EditText mEtNewSoftwareVersion;
    @BindView(R.id.et_new_info)
    EditText mEtNewInfo;
    @BindView(R.id.et_new_info_printer)
    EditText mEtNewInfoPrinter;
    @BindView(R.id.et_fault_info_describe)
    EditText mEtFaultInfoDescribe;
    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Image paths parsed from the record's logo field; this one list is what the adapter receives
     * through setList.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Separator for the logo field, used for both the contains test and split; split reads it as a
     * regex, but a comma has no special meaning there, so it splits literally.
     */
    private final String KEY = ",";
    private PublicAdapter mPublicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_feedback_detail);
        // Binding must come before initViews, since initViews writes into the bound view fields
        // and would otherwise find them null.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because it uses mPublicAdapter, which initViews creates.
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        supportTitle(true);
        title.setTitleText("质量反馈详情");
        title.setLeftImage(R.mipmap.app_back);

        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);

        // The launching Intent must carry extras; the record is read under the key
        // "qualityFeedbackBean" and cast to DataEntity, and an absent key yields null, which the
        // check below handles.
        QualityFeedbackBean.DataEntity qualityFeedbackBean =
                (QualityFeedbackBean.DataEntity) getIntent().getExtras().getSerializable("qualityFeedbackBean");

        if (qualityFeedbackBean != null) {
            mEtNumber.setText(qualityFeedbackBean.imei);
            mEtType.setText(qualityFeedbackBean.type);
            mEtMalfunction.setText(qualityFeedbackBean.faultmessage);
            mEtCause.setText(qualityFeedbackBean.faultcause);
            mEtPlace.setText(qualityFeedbackBean.failure);
            mEtPlatform.setText(qualityFeedbackBean.platform);
            mEtOlSoftwareNumber.setText(qualityFeedbackBean.software);
            mEtOlSoftwareVersion.setText(qualityFeedbackBean.version);
            mEtNewSoftwareNumber.setText(qualityFeedbackBean.softwares);
            mEtNewSoftwareVersion.setText(qualityFeedbackBean.versions);
            mEtNewInfo.setText(qualityFeedbackBean.upgrade);
            mEtNewInfoPrinter.setText(qualityFeedbackBean.printing);
            mEtFaultInfoDescribe.setText(qualityFeedbackBean.faultdescribe);

            // Emptied before filling, so calling initViews again does not duplicate paths.
            pathList.clear();

            // A null or empty logo adds no paths and never calls setList, so the grid keeps the
            // adapter's initial contents.
            if (!TextUtils.isEmpty(qualityFeedbackBean.logo)) {


                // Example: "a.jpg,b.jpg" gives two paths; split drops trailing empty strings, so
                // "a.jpg," gives one, while a leading comma yields an empty first entry.
                if (qualityFeedbackBean.logo.contains(KEY)) {
                    String[] logo = qualityFeedbackBean.logo.split(KEY);
                    int length = logo.length;
                    for (int i = 0; i < length; i++) {
                        pathList.add(logo[i]);
                    }
                    mPublicAdapter.setList(pathList);

                } else {
                    // Without a comma the whole string is one path, the same result split would
                    // give.
                    pathList.add(qualityFeedbackBean.logo);
                    mPublicAdapter.setList(pathList);
                }
            }
        }
    }

    @Override
    protected void initEvents() {
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onAddClick(View v) {

            }

            @Override
            public void onPicClick(View v, int position) {

            }
        });
    }

    @Override
    protected void initDatas() {

    }
}
