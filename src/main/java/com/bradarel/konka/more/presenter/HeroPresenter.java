/*
 * Loads a HeroBean for the year-or-month period chosen by the view and hands it to setHeroData
 * when the code is 200; otherwise it shows the bean's msg. It also fires a second request that
 * sends no parameters.
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.more.module.HeroModule;
import com.bradarel.konka.more.view.IHeroView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class HeroPresenter extends BasePresenter{
    private HeroModule heroModule;
    private IHeroView iHeroView;
    public HeroPresenter(IView iView) {
        super(iView);
        heroModule=new HeroModule(((Activity) iView));
        // The view must be both an Activity and an IHeroView, since the constructor casts it to
        // each.
        iHeroView= (IHeroView) iView;
    }

    public void getHeroList() {
        heroModule.requestServerDataOne(new OnBaseDataListener<HeroBean>() {
            @Override
            public void onNewData(HeroBean heroBean) {
                // Success is decided only by code == 200. Any other code shows the msg field as a
                // toast.
                if (heroBean.code==200) {
                    iHeroView.setHeroData(heroBean);
                }else {
                    iHeroView.showToask(heroBean.msg);
                }
            }

            @Override
            public void onError(String s) {
                iHeroView.showToask(s);
            }
        }, iHeroView.getYearOrMonth());
    }

    /**
     * Passes an explicitly empty parameter array, so requestServerDataTwo receives parm.length ==
     * 0.
     */
    public void getUserHero() {
        heroModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {

            }

            @Override
            public void onError(String s) {

            }
        },new String[0]);
    }
}
