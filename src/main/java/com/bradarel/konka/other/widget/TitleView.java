/*
 * Builds a title bar above an activity's existing layout and exposes its left image, title, right
 * image and right text. attach has to run after the layout is set: it takes the first child of the
 * content frame, moves it into a vertical LinearLayout under the inflated bar, and puts that
 * layout back into the frame. Clicks on the left image, the title and either right view are
 * forwarded to the OnTitleEvent given to attach.
 */
package com.bradarel.konka.other.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.event.OnTitleEvent;

/**
 * The title bar of CpBaseActivty: a left image, the title text, a right image and a right text.
 * Clicks go to the activity's OnTitleEvent callbacks.
 */
public class TitleView {

    public ImageView leftImage;
    public ImageView rightImage;
    public TextView rightText;
    private TextView titleText;

    /**
     * Wraps the activity's current content under a title bar. With status, the bar is padded by the
     * status bar's height.
     */
    public static TitleView attach(Activity activity, final OnTitleEvent event, boolean status) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the first child is moved; with no child yet, the bar is placed alone.
        View page = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated with root as the parent but not attached, so the bar's layout_* attributes
        // become LinearLayout params.
        View bar = LayoutInflater.from(activity).inflate(R.layout.layout_title_bar, root, false);
        if (status) {
            // Looks up the platform status bar height; if the resource is absent, getIdentifier
            // returns 0 and no padding is added.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                bar.setPadding(0, activity.getResources().getDimensionPixelSize(id), 0, 0);
            }
        }
        root.addView(bar);
        if (page != null) {
            // The page has to leave the frame before it can be added to another parent.
            content.removeView(page);
            // A height of 0 with weight 1 gives the page all the height the bar leaves.
            root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TitleView title = new TitleView();
        title.leftImage = (ImageView) bar.findViewById(R.id.iv_title_left);
        title.rightImage = (ImageView) bar.findViewById(R.id.iv_title_right);
        title.rightText = (TextView) bar.findViewById(R.id.tv_title_right);
        title.titleText = (TextView) bar.findViewById(R.id.tv_title_center);
        title.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.onLeftClick(v);
            }
        });
        title.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.onCenterClick(v);
            }
        });
        // One listener serves both right views, so onRightClick gets the clicked view to tell them
        // apart.
        View.OnClickListener right = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.onRightClick(v);
            }
        };
        title.rightImage.setOnClickListener(right);
        title.rightText.setOnClickListener(right);
        return title;
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * An empty right text hides it.
     */
    public void setTitle(String title, String right) {
        setTitleText(title);
        setRightText(right);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Null or empty text hides the right text; any other text shows it.
        rightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setLeftImage(int res) {
        leftImage.setImageResource(res);
        // Also makes the image visible, whatever its visibility in the layout.
        leftImage.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int res) {
        rightImage.setImageResource(res);
        rightImage.setVisibility(View.VISIBLE);
    }
}
