/*
 * Contract for the hero ranking screen: it supplies the year-or-month choice for the request and
 * receives the ranking data.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：英雄榜（月度/年度排名与奖励）
 */

public interface IHeroView extends IView {

    String getYearOrMonth();

    void setHeroData(HeroBean heroData);
}
