/*
 * Contract for publishing a question. It supplies the token, catalog, title, content, the images
 * string and the image files to upload. It receives the categories, the upload result, a timeout
 * flag and whether the submit succeeded.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.UploadImageBean;

import java.io.File;
import java.util.List;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：发布问题（分类、图片上传、提交）
 */

public interface IPublishPostsView extends IView {

    String getToken();

    String getCatalogId();

    String getContent();

    String getTitleText();

    String getImages();

    List<File> getFiles();

    void setIssueCatetgory(IssueCategoryBean issueCatetgory);

    void isTimeout(boolean isTimeout);

    void setUploadImage(UploadImageBean uploadImageBean);

    void isSubmitSuccess(boolean isSuccess);
}
