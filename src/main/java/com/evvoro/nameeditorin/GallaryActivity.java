/*
 * Lists every file in a folder named after the app, inside storageDir, as a one-column grid of
 * paths and names, and shows a "no data" view when the folder can't be listed or is empty. Tapping
 * an entry shares that file through a system chooser, together with a store link built from the
 * package name. onCreate has to set folderName before loadFiles runs, since loadFiles builds the
 * folder path from it. The activity, the adapter and both file lists are kept in static fields.
 */
package com.evvoro.nameeditorin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GallaryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate, so it refers to the most recently created instance and is null before the
     * first one.
     */
    public static GallaryActivity instance;
    public static FileGridAdapter adapter;
    /**
     * Filled in step with absolutePaths by loadFiles, so the same index refers to the same file in
     * both lists.
     */
    public static List<String> fileNames;
    public static List<String> absolutePaths;
    private static String folderName;
    GridView gridView;
    public TextView noDataView;
    private File[] files;


    /**
     * Returns null if no instance has been created yet.
     */
    public static GallaryActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallary);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        instance = this;
        // Must come before loadFiles, which joins this name onto storageDir.
        folderName = getString(R.string.app_name);
        loadFiles();
    }

    /**
     * Where the app folder lies: external storage when mounted, else internal files. The editor
     * saves into the same place.
     */
    public static String storageDir(Context context) {
        String createDir;
        if (isExternalStorageMounted()) {
            createDir = Environment.getExternalStorageDirectory().toString();
        } else {
            createDir = context.getFilesDir().toString();
        }
        return createDir;
    }

    /**
     * If the folder doesn't exist or isn't a directory, nothing is loaded and the views keep their
     * layout defaults.
     */
    private void loadFiles() {
        File file = new File(storageDir(this), folderName);
        if (file.isDirectory()) {
            files = file.listFiles();
            // listFiles returns null on an I/O error, which is shown the same way as having no
            // files.
            if (files == null) {
                Toast.makeText(getApplication(), "No download Found", Toast.LENGTH_LONG).show();
                gridView = findViewById(R.id.gridview);
                noDataView = findViewById(R.id.tvnodata);
                noDataView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                return;
            }
            try {
                absolutePaths = new ArrayList<>();
                fileNames = new ArrayList<>();
                // Both lists follow listFiles order, which onItemClick depends on to map a grid
                // position back to a path.
                for (int i = 0; i < files.length; i++) {
                    absolutePaths.add(files[i].getAbsolutePath());
                    fileNames.add(files[i].getName());
                }
                gridView = findViewById(R.id.gridview);
                noDataView = findViewById(R.id.tvnodata);
                adapter = new FileGridAdapter(this, absolutePaths, fileNames);
                gridView.setAdapter(adapter);
                // Both orientations get a single column.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setNumColumns(1);
                }
                // An existing but empty folder falls through to here and shows the "no data" view
                // instead of the grid.
                if (fileNames.isEmpty()) {
                    noDataView.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                }
                gridView.setOnItemClickListener(this);
            } catch (NullPointerException e) {
                Log.d("GallaryFragment", "Null Pointer Exception");
                noDataView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only for the exact MEDIA_MOUNTED state; read-only media returns a different state, so
     * files are used instead.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid position indexes absolutePaths, because the adapter was built from the same
        // list in the same order.
        shareFile(absolutePaths.get(position));
    }

    public void shareFile(String name) {
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        File file = new File(name);
        intent.putExtra(Intent.EXTRA_TEXT, appLink);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
