/*
 * Stand-in for XRichText's RichTextEditor (com.sendtion.xrichtext), written from the app's callers:
 * a scrolling editor whose first child is a vertical LinearLayout of text fields and pictures,
 * starting with one text field. insertImage/insertVideo split the focused text field at the cursor
 * and put the picture (or the video's thumbnail) between the two parts; the × on a picture removes
 * it, joins the text around it and tells the OnDeleteImageOrVideoListener. Every text change in a
 * field is told to the OnEdittextTextWatch.
 */
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;

public class RichTextEditor extends ScrollView {
    public interface OnDeleteImageOrVideoListener {
        void onDeleteImageOrVideo();
    }

    public interface OnEdittextTextWatch {
        void onTextWatch(Editable s);
    }

    private final LinearLayout all;
    private OnDeleteImageOrVideoListener deleteListener;
    private OnEdittextTextWatch textWatch;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        all = new LinearLayout(context);
        all.setOrientation(LinearLayout.VERTICAL);
        addView(all, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EditText first = newEdit("");
        first.setHint("请输入内容");
        all.addView(first);
    }

    public void setOnDeleteImageOrVideoListener(OnDeleteImageOrVideoListener listener) {
        deleteListener = listener;
    }

    public void setOnEdittextTextWatch(OnEdittextTextWatch watch) {
        textWatch = watch;
    }

    public void insertImage(String imagePath, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(imagePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        insert(decode(imagePath, options), null);
    }

    /** The picture, or null when the file cannot be read as one. */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public void insertVideo(String videoPath, int width) {
        insert(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND), "▶");
    }

    private EditText newEdit(String text) {
        final EditText edit = new EditText(getContext());
        edit.setBackgroundDrawable(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setText(text);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatch != null) {
                    textWatch.onTextWatch(s);
                }
            }
        });
        return edit;
    }

    /** Splits the focused (else the last) text field at its cursor and puts the picture between. */
    private void insert(Bitmap picture, String mark) {
        View focused = all.getFocusedChild();
        EditText edit = focused instanceof EditText ? (EditText) focused : (EditText) lastEdit();
        String text = edit.getText().toString();
        int cursor = Math.max(0, Math.min(text.length(), edit.getSelectionStart()));
        edit.setText(text.substring(0, cursor));
        int index = all.indexOfChild(edit);

        final FrameLayout frame = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (picture != null) {
            image.setImageBitmap(picture);
        } else {
            image.setBackgroundColor(0xFF9E9E9E);
            image.setMinimumHeight((int) (120 * getResources().getDisplayMetrics().density));
        }
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mark != null) {
            TextView play = new TextView(getContext());
            play.setText(mark);
            play.setTextSize(32);
            play.setTextColor(0xFFFFFFFF);
            frame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setContentDescription("删除");
        delete.setTextSize(20);
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x99000000);
        delete.setGravity(Gravity.CENTER);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(frame);
            }
        });
        frame.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        all.addView(frame, index + 1);

        EditText after = newEdit(text.substring(cursor));
        all.addView(after, index + 2);
        after.requestFocus();
        after.setSelection(0);
    }

    private View lastEdit() {
        for (int i = all.getChildCount() - 1; i >= 0; i--) {
            if (all.getChildAt(i) instanceof EditText) {
                return all.getChildAt(i);
            }
        }
        EditText edit = newEdit("");
        all.addView(edit);
        return edit;
    }

    /** Removes a picture and joins the text fields before and after it. */
    private void remove(View picture) {
        int index = all.indexOfChild(picture);
        all.removeView(picture);
        View before = all.getChildAt(index - 1);
        View after = all.getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            EditText edit = (EditText) before;
            int length = edit.getText().length();
            edit.append(((EditText) after).getText());
            all.removeView(after);
            edit.requestFocus();
            edit.setSelection(length);
        }
        if (deleteListener != null) {
            deleteListener.onDeleteImageOrVideo();
        }
    }
}
