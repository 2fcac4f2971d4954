/*
 * Read-only detail screen for one configuration-info result. onCreate reads the ConfigInfoBean
 * passed as "bean", then initViews sets the title, back icon and serial label, and initDatas
 * copies the bean's fields into the labels one to one. The serial label shows the searched text
 * from the "code" extra, not a bean field. If the bean is absent, every label except the serial
 * number keeps what the layout defines.
 */
package com.bradarel.konka.query.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.query.bean.ConfigInfoBean;

public class ConfigInfoDetailActivity extends CpBaseActivty {
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    /**
     * Taken from the intent in onCreate; null when the extra is missing, which initDatas checks.
     */
    private ConfigInfoBean bean;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_bom)
    TextView tvBom;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_power_number)
    TextView tvPowerNumber;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_power_description)
    TextView tvPowerDescription;
    @BindView(R.id.tv_screen_description)
    TextView tvScreenDescription;
    @BindView(R.id.tv_motherboard_number)
    TextView tvMotherboardNumber;
    @BindView(R.id.tv_motherboard_description)
    TextView tvMotherboardDescription;
    @BindView(R.id.tv_pcb_number)
    TextView tvPcbNumber;
    @BindView(R.id.tv_pcb_description)
    TextView tvPcbDescription;
    @BindView(R.id.tv_software_number)
    TextView tvSoftwareNumber;
    @BindView(R.id.tv_software_description)
    TextView tvSoftwareDescription;
    @BindView(R.id.tv_chip_number)
    TextView tvChipNumber;
    @BindView(R.id.tv_chip_platform)
    TextView tvChipPlatform;
    @BindView(R.id.tv_chip_description)
    TextView tvChipDescription;
    @BindView(R.id.tv_screen_number1)
    TextView tvScreenNumber1;
    @BindView(R.id.tv_screen_description1)
    TextView tvScreenDescription1;
    @BindView(R.id.tv_screen_number2)
    TextView tvScreenNumber2;
    @BindView(R.id.tv_screen_description2)
    TextView tvScreenDescription2;
    @BindView(R.id.tv_control_number)
    TextView tvControlNumber;
    @BindView(R.id.tv_control_description)
    TextView tvControlDescription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configinfodetail);
        ButterKnife.bind(this);
        // Read before initViews and initDatas, because initDatas fills the labels from it.
        bean = (ConfigInfoBean) getIntent().getSerializableExtra("bean");
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // title is inherited from CpBaseActivty and is set up by supportTitleStatus before it is
        // used.
        supportTitleStatus(true);
        title.setTitleText("配置信息详情");
        title.setLeftImage(R.mipmap.app_back);
        // The serial label shows the text the user searched, passed as "code".
        tvSerialNumber.setText(getIntent().getStringExtra("code"));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // Each label takes one getter; a getter that returns null leaves its label empty.
        if (bean != null) {
            tvModel.setText(bean.getProductCode());//产品型号
            tvBom.setText(bean.getBomNum());//BOM编码
            tvSize.setText(bean.getSize());//尺寸
            tvYear.setText(bean.getProduceYear());//生产年份
            tvCycle.setText(bean.getProduceCycle());//生产周期
            tvPowerNumber.setText(bean.getDyMatnr());//电源编码
            tvPowerDescription.setText(bean.getDyMaktx());//电源描述
            tvScreen.setText(bean.getPpMatnr());//屏编码
            tvScreenDescription.setText(bean.getPpMaktx());//屏描述
            tvMotherboardNumber.setText(bean.getMotherboardNum());//主板编码
            tvMotherboardDescription.setText(bean.getMotherboardDesc());//主板描述
            tvPcbNumber.setText(bean.getPbcBoardNum());//PCB编码
            tvPcbDescription.setText(bean.getPbcBoardDesc());//PCB描述
            tvSoftwareNumber.setText(bean.getSoftNum());//软件编码
            tvSoftwareDescription.setText(bean.getSoftDesc());//软件描述
            tvChipNumber.setText(bean.getMasterChipNum());//IC编码
            tvChipPlatform.setText(bean.getPlatform());//IC平台
            tvChipDescription.setText(bean.getMasterChipDesc());//IC描述
            tvScreenNumber1.setText(bean.getScreenLineNum1());//一根屏线编码
            tvScreenDescription1.setText(bean.getScreenLineDesc1());//一根屏线描述
            tvScreenNumber2.setText(bean.getScreenLineNum2());//二根屏线编码
            tvScreenDescription2.setText(bean.getScreenLineDesc2());//二根屏线描述
            tvControlNumber.setText(bean.getTelecontrollerNum());//遥控编码
            tvControlDescription.setText(bean.getTelecontrollerDesc());//遥控描述
        }
    }
}
