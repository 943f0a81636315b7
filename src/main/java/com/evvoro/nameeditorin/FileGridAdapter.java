/*
 * Feeds a grid with one cell per stored picture path. Each cell shows the picture, decoded at a
 * reduced sample size, and the matching entry of a parallel list of names. The adapter keeps the
 * two lists it is given and reads them by position on every bind.
 */
package com.evvoro.nameeditorin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * GallaryActivity's cells: each saved picture, decoded at a small size, with its file name.
 */
public class FileGridAdapter extends BaseAdapter {

    private static final int THUMBNAIL_SIZE = 300;

    private final Context context;
    /**
     * Indexed in step with fileNames. Its size alone sets getCount, so fileNames needs at least as
     * many entries.
     */
    private final List<String> absolutePaths;
    private final List<String> fileNames;

    public FileGridAdapter(Context context, List<String> absolutePaths, List<String> fileNames) {
        this.context = context;
        this.absolutePaths = absolutePaths;
        this.fileNames = fileNames;
    }

    @Override
    public int getCount() {
        return absolutePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return absolutePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and both of its views are set again below, so
        // nothing from its previous position stays.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        // Reads the size first so that only about THUMBNAIL_SIZE px of the width is decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePaths.get(position), options);
        // Whole-number division: a 1600 px wide file gives 1600 / 300 = 5, while a 40 px file
        // gives 0. max raises that 0 to 1, so small pictures decode at full size.
        options.inSampleSize = Math.max(1, options.outWidth / THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        ((ImageView) cell.findViewById(R.id.fileImage))
                .setImageBitmap(BitmapFactory.decodeFile(absolutePaths.get(position), options));
        ((TextView) cell.findViewById(R.id.fileName)).setText(fileNames.get(position));
        return cell;
    }
}
