/*
 * Shows a list of image paths or URLs as cells loaded with Glide. While fewer than max images are
 * present, it adds one extra cell at the end that shows an upload icon. A tap on that cell calls
 * onAddClick on the registered OnAddItemListener. A tap on an image calls onPicClick with the
 * image's position. getView reuses row views through a ViewHolder stored in the view tag and then
 * hands off to initView, which decides the kind of cell.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.BaseJlkfAdapter;

import java.util.List;

/**
 * 添加图片适配器
 */
public class PublicAdapter extends BaseJlkfAdapter<String> {
    /**
     * Upper limit used by getCount. Once the list holds exactly 9 entries, the upload cell is no
     * longer counted.
     */
    private final int max = 9;

    public PublicAdapter(Context context) {
        super(context);
    }

    public PublicAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public void setList(List<String> list) {
        // A null list is ignored and the current images stay. Otherwise the contents are copied
        // into the existing list object instead of replacing it.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated only when there is none to reuse, and its holder goes into the tag so
        // later calls can skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_edit_public, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initView(viewHolder, position, convertView, parent);
        return convertView;
    }

    @Override
    public int getCount() {
        // With 3 images this returns 4, and the fourth cell is the upload cell. With 9 images it
        // returns 9, so no upload cell is shown.
        return list.size() == max ? list.size() : list.size() + 1;
    }

    public void initView(ViewHolder viewHolder, final int position, View convertView, ViewGroup parent) {
        super.initView(position, convertView, parent);
        // position equals list.size() only for the extra upload cell. list.get cannot be used
        // there, so a fixed icon is loaded instead.
        if (position == list.size()) {
            // The drawable id is boxed with Integer.valueOf so Glide's load(Integer) overload
            // treats it as a resource.
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.order_upload_img))
                    .into(viewHolder.ivEditSay);
            viewHolder.ivEditSay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddItemListener.onAddClick(v);
                }
            });
        } else {
            // The listener is replaced on every call because convertView is reused. The final
            // position ties each tap to the cell's current index.
            viewHolder.ivEditSay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddItemListener.onPicClick(v, position);
                }
            });

            // The default image shows while the picture loads and stays if loading fails.
            Glide.with(context)
                    .load(list.get(position))
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .into(viewHolder.ivEditSay);
        }
    }

    /**
     * Holds the single ImageView of item_edit_public. It is looked up once per inflated view.
     */
    class ViewHolder {
        ImageView ivEditSay;

        ViewHolder(View view) {
            ivEditSay = (ImageView) view.findViewById(R.id.iv_edit_public);
        }
    }

    /**
     * Null until setOnAddItemListener is called. Both click handlers call it when a cell is
     * tapped.
     */
    OnAddItemListener onAddItemListener;

    public void setOnAddItemListener(OnAddItemListener onAddItemListener) {
        this.onAddItemListener = onAddItemListener;
    }

    /**
     * onAddClick is called for the upload cell and onPicClick for an existing image, with its
     * index in the list.
     */
    public interface OnAddItemListener {
        void onAddClick(View v);

        void onPicClick(View v, int position);
    }

}
