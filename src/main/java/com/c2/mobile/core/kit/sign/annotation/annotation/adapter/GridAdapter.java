/*
 * Backs a grid of seal images built from SignatureInfo entries. Each entry's bytes are decoded
 * into an ImageView, and the item whose position equals selectedId gets a red background.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.almetix.signatureserver.SignatureInfo;

import java.util.List;

/**
 * Seal pictures of the signature server in a grid; the selected one is framed.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<SignatureInfo> list;
    /**
     * Position of the framed item; -1 frames none. setSelectedId does not refresh the grid, so
     * notifyDataSetChanged is needed before the change shows.
     */
    private int selectedId = -1;

    public GridAdapter(Context context, List<SignatureInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, but the bitmap is decoded again on each bind.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        byte[] data = list.get(position).getSignData();
        image.setImageBitmap(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
        image.setPadding(4, 4, 4, 4);
        // The 4 px padding leaves the background visible as a border.
        image.setBackgroundColor(position == selectedId ? Color.RED : Color.TRANSPARENT);
        return image;
    }
}
