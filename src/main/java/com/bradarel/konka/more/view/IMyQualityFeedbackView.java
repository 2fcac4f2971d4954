/*
 * Contract for the form that adds a quality feedback entry. Each getter supplies one value of the
 * entry, from submitter and company through fault details and software versions to the logo.
 * isSuccess reports whether submitting the entry worked.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：新增质量反馈
 */

public interface IMyQualityFeedbackView extends IView {

    String getSubmitter();

    String getSubmittername();

    String getCompany();

    String getCompanyname();

    String getType();

    String getImei();

    String getFaultmessage();

    String getFaultcause();

    String getFailure();

    String getPlatform();

    String getSoftware();

    String getVersion();

    String getFaultdescribe();

    String getRemark();

    String getSoftwares();

    String getVersions();

    String getUpgrade();

    String getPrinting();

    String getLogo();

    void isSuccess(boolean isSuccess);
}
