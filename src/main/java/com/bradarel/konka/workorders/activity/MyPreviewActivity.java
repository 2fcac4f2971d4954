/*
 * Shows a full-screen, swipeable gallery of image paths in a ViewPager, lets the user delete the
 * visible image with the title's right button, and returns the remaining paths to the caller.
 * Callers launch it through either static startActivity overload, which places the path list,
 * start index and right-button text in static fields; onCreate then reads those fields, so they
 * must be set before the activity is created. The adapter builds one ZoomImageView per path with
 * Glide, and the title shows the one-based position over the count.
 */
package com.bradarel.konka.workorders.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.widget.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPreviewActivity extends CpBaseActivty implements ZoomImageView.ZoomOnclick {

    private ZoomImageView[] mImageViews;
    static List<String> list;
    static int num;
    private ViewPager viewPager;
    static String mRightText = "删除";


    /**
     * @param activity  当前activity
     * @param list_s    图片list
     * @param num_s     图片位置
     * @param requstCode 请求码
     * @param rightTextString     右上角文字
     */
    public static void startActivity(Activity activity, List<String> list_s, int num_s, int
     requstCode,String rightTextString) {
        // Data travels in static fields rather than Intent extras, and the list reference is kept
        // as given, so removals in onRightClick act on the caller's list object.
        Intent intent = new Intent(activity, MyPreviewActivity.class);
        list = list_s;
        num = num_s;
        mRightText = rightTextString;
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startActivity(Activity activity, String pathString, int requestCode) {
        Intent intent = new Intent(activity, MyPreviewActivity.class);
        if (list == null) {
            list = new ArrayList<>();
        } else {
            // Replaces whatever list is held, leaving one passed in by the other overload intact;
            // mRightText keeps its last value.
            list = new ArrayList<>();
        }
        list.add(pathString);
        // A single-image preview always opens at index zero.
        num = 0;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_preview);
        // The static list is null only after the process was recreated, and only then does the
        // saved bundle supply the list, page index and button text.
        if (list == null && savedInstanceState != null) {
            list = savedInstanceState.getStringArrayList("list");
            num = savedInstanceState.getInt("num");
            mRightText = savedInstanceState.getString("rightText", mRightText);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // The array is sized once from the starting list, and the adapter stores each page it
        // creates at that page's position.
        mImageViews = new ZoomImageView[list.size()];
        // initViews must run before initialize, because initialize hands the adapter to the
        // ViewPager that initViews finds.
        initViews();
        initialize();
        initEvents();
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void initEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The title is one-based: selecting position 2 of five paths shows "3/5".
                title.setTitleText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Removes the path of the visible page; because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged makes the pager drop and rebuild every page.
        list.remove(viewPager.getCurrentItem());
        adapter.notifyDataSetChanged();
        // Deleting the last image closes the preview, which returns an empty list.
        if (list.size() == 0) {
            finish();
        }
        title.setTitleText((viewPager.getCurrentItem() + 1) + "/" + list.size());
    }

    @Override
    public void finish() {
        // Copies the list into the result extra, and every exit through finish() sets result code
        // 3 with the remaining paths.
        Intent intent = new Intent();
        ArrayList<String> strings = new ArrayList<>();
        strings.addAll(list);
        intent.putStringArrayListExtra("hehe", strings);//返回删除后的图片路径list
        setResult(3, intent);
        super.finish();
    }

    protected void initialize() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        // num comes from startActivity or the bundle and selects the first page, so num 0 with
        // three paths reads "1/3".
        title.setTitleText((num + 1) + "/" + list.size());
        title.setRightText(mRightText);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(num);
    }

    PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ZoomImageView that Glide loads from the path, falling back to the
            // default image if loading fails.
            ZoomImageView imageView = new ZoomImageView(getApplicationContext());
            Glide.with(MyPreviewActivity.this).load(list.get(position))
                    .dontAnimate()
                    .centerCrop()
                    .error(R.drawable.ic_default_image)
                    .into(imageView);
            imageView.setZoomOnclick(MyPreviewActivity.this);
            container.addView(imageView);
            mImageViews[position] = imageView;
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // matches them.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored for this position in mImageViews rather than the object
            // argument.
            container.removeView(mImageViews[position]);
        }
    };

    @Override
    public void Onclick(View v) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("list", new ArrayList<>(list));
        // Saves the page being viewed rather than the starting index, so recreation reopens on it.
        outState.putInt("num", viewPager.getCurrentItem());
        outState.putString("rightText", mRightText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
