/*
 * Renders one service record as a card. The card's layout is inflated once at construction, and
 * setData fills it from either a repair record or a second record kind, chosen by which id is
 * nonzero. The last-updated time becomes a relative label from TimeUtils, and that label also
 * picks the colour of the date badge.
 */
package com.bradarel.konka.query.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.utils.TimeUtils;
import com.bradarel.konka.query.bean.ServiceRecordRootBean;

public class ServiceRecordView extends LinearLayout {

    /**
     * Looked up once in init from the inflated layout; setData only writes to them.
     */
    private TextView tv_date,tv_code,tv_name,tv_phone,tv_malfunction,tv_address,tv_title;

    private Context context;
    /**
     * Unlike the other two constructors, this one keeps LinearLayout's default gravity and
     * orientation.
     */
    public ServiceRecordView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public ServiceRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        init();
    }

    public ServiceRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        init();
    }
    /**
     * Inflation reads the context field, so every constructor assigns it before calling this.
     */
    private void init(){
        // Inflating with a null parent drops the root's XML layout attributes; addView then
        // applies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_servicerecord, null);
        addView(view);
        tv_date = view.findViewById(R.id.tv_date);
        tv_code = view.findViewById(R.id.tv_code);
        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_malfunction = view.findViewById(R.id.tv_malfunction);
        tv_address = view.findViewById(R.id.tv_address);
        tv_title= view.findViewById(R.id.tv_title);
    }

    /**
     * A null bean, or one whose fixId and wlId are both 0, leaves every field as it was; a nonzero
     * fixId takes priority over wlId.
     */
    public void setData(ServiceRecordRootBean.DataBean bean) {
        if (bean != null) {
            if(bean.getFixId()!=0){
                tv_code.setText(bean.getFixNum());
                tv_name.setText(bean.getPurchaserName());
                tv_title.setText("·"+bean.getBillCodeName());
                String mobile = bean.getPurchaserMobile();
                try {
                    // Keeps the first three characters and everything from index 6 on, e.g.
                    // 13812345678 becomes 138***45678; a number shorter than six characters throws
                    // inside the try, so the phone text stays unchanged.
                    tv_phone.setText(mobile.substring(0,3)+"***"+mobile.substring(6,mobile.length()));
                }catch (Exception e){

                }
                tv_malfunction.setText(bean.getUserFaultDesc());
                tv_address.setText(bean.getAddress());

                // The date string is parsed and turned into a relative label, and the same label
                // is recomputed below to choose the badge.
                tv_date.setText(TimeUtils.converTime02(StringUtil.getStringToDate(bean.getLastUpdatedDateString())));

                String time = TimeUtils.converTime02(StringUtil.getStringToDate(bean.getLastUpdatedDateString()));
                // Badge tiers: the just-now label, any minutes label, or up to 4 hours get the
                // default shape; 5 to 7 hours get the ye shape; anything else, including 8 or more
                // hours and longer units, gets red. E.g. 6小时前 parses to 6 and takes the ye shape.
                if("刚刚".equals(time)){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg));
                }else if(time.contains("分钟")){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg));

                }else if(time.contains("小时前")&&Integer.parseInt(time.replace("小时前",""))<=4){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg));

                }else if(time.contains("小时前")&&Integer.parseInt(time.replace("小时前",""))>4
                        &&Integer.parseInt(time.replace("小时前","")) < 8){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_ye));

                }else {
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_red));
                }

            }else if(bean.getWlId()!=0){
                tv_code.setText(bean.getWlNum());
                tv_title.setText("·"+bean.getSeriesName());
                tv_name.setText(bean.getPurchaserName());
                tv_phone.setText(bean.getPurchaserMobile());
                tv_malfunction.setText(bean.getWlFixLookupCodeName());
                tv_address.setText(bean.getPurchaserAddress());

                tv_date.setText(TimeUtils.converTime02(StringUtil.getStringToDate(bean.getLastUpdatedDateString())));

                String time = TimeUtils.converTime02(StringUtil.getStringToDate(bean.getLastUpdatedDateString()));
                if("刚刚".equals(time)){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg));
                }else if(time.contains("分钟")){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg));

                }else if(time.contains("小时前")&&Integer.parseInt(time.replace("小时前",""))<=4){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg));

                }else if(time.contains("小时前")&&Integer.parseInt(time.replace("小时前",""))>4
                        &&Integer.parseInt(time.replace("小时前","")) < 8){
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_ye));

                }else {
                    tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_red));
                }
            }
        }
    }
}
