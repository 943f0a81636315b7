/*
 * Binds an array of drawable resource ids to RecyclerView rows, one ImageView per id, with the
 * array index serving as the adapter position.
 */
package com.evvoro.nameeditorin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows one thumbnail a frame in GallaryACActivity's list.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private final int[] labelIds;
    private final Context context;

    public ImageListAdapter(int[] labelIds, Context context) {
        this.labelIds = labelIds;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_label must itself be an ImageView, since the inflated view is cast and
        // used as the whole row.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A tapped row reports this same index as its position, so it also indexes the frame list
        // that is kept in the same order.
        holder.imageView.setImageResource(labelIds[position]);
    }

    @Override
    public int getItemCount() {
        return labelIds.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
