/*
 * Stand-in for ImageSelector's ImgSelConfig (com.yuyh.library.imgsel), written from the app's callers:
 * the settings of one ImgSelActivity run, made with the Builder. Every caller sets needCrop(false),
 * so the crop size is kept but no cropping is done.
 */
package com.yuyh.library.imgsel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings of one image-picker run, copied field by field from the Builder. Unlike the
 * library's config, which keeps the crop flag and crop size, this stub's Builder stores needCrop
 * and cropSize but never copies them into the built object, so any crop setting has no effect.
 */
public class ImgSelConfig {
    final ImageLoader loader;
    final boolean multiSelect;
    final List<String> imageList;
    final int btnTextColor;
    final int backResId;
    final String title;
    final int titleColor;
    final int titleBgColor;
    final boolean needCamera;
    final int maxNum;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        imageList = builder.imageList;
        btnTextColor = builder.btnTextColor;
        backResId = builder.backResId;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        needCamera = builder.needCamera;
        maxNum = builder.maxNum;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private List<String> imageList = new ArrayList<>();
        private int btnTextColor = 0xFFFFFFFF;
        private int backResId;
        private String title = "图片";
        private int titleColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFF393A3E;
        private boolean needCrop;
        private int[] cropSize = {1, 1, 500, 500};
        private boolean needCamera = true;
        private int maxNum = 9;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** The pictures chosen before: they start ticked and stay in the result unless unticked. */
        public Builder setImageList(List<String> imageList) {
            this.imageList = imageList == null ? new ArrayList<String>() : imageList;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            cropSize = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
