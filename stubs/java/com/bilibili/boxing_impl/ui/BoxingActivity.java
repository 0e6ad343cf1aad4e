// Stand-in for the Boxing picker UI (not served by any registry here): lists the pictures in the
// device's storage (external storage, all folders but Android/, newest first) one a row by file
// name. In single mode a tap returns that picture; otherwise taps select and unselect (up to the
// config's max count, those passed in as selected start selected) and 确定 returns the selection.
// The picks go back under "com.bilibili.boxing.result" as ImageMedia; back returns RESULT_CANCELED.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxingActivity extends Activity {
    protected final ArrayList<File> picked = new ArrayList<>();
    protected int max = 1;
    protected String kind = "图片";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable config = getIntent().getSerializableExtra("com.bilibili.boxing.config");
        if (config instanceof BoxingConfig) {
            BoxingConfig c = (BoxingConfig) config;
            max = c.getMode() == BoxingConfig.Mode.SINGLE_IMG ? 1 : c.getMaxCount();
        }
        Serializable selected = getIntent().getSerializableExtra("com.bilibili.boxing.selected_media");
        if (selected instanceof List) {
            for (Object m : (List<?>) selected) {
                File f = new File(((BaseMedia) m).getPath());
                if (f.isFile() && picked.size() < max) picked.add(f);
            }
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(max > 1 ? "选择" + kind + "（最多" + max + "个）" : "选择" + kind);
        screen.addView(title);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        List<File> media = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), media);
        media.sort((a, b) -> a.lastModified() != b.lastModified() ? Long.compare(b.lastModified(), a.lastModified())
                : a.getName().compareTo(b.getName()));
        for (File f : media) {
            TextView row = new TextView(this);
            row.setPadding(0, 24, 0, 24);
            mark(row, f);
            row.setOnClickListener(v -> tapped(row, f));
            rows.addView(row);
        }
        if (media.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("没有" + kind);
            rows.addView(none);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (max > 1) {
            Button ok = new Button(this);
            ok.setText("确定");
            ok.setOnClickListener(v -> deliver());
            screen.addView(ok);
        }
        setContentView(screen);
    }

    private void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory() && !(dir.equals(Environment.getExternalStorageDirectory()) && f.getName().equals("Android"))) {
                collect(f, out);
            } else if (f.isFile() && accepts(f.getName().toLowerCase())) {
                out.add(f);
            }
        }
    }

    /** Whether the picker lists a file of this (lower-case) name. */
    protected boolean accepts(String name) {
        return name.matches(".*\\.(jpe?g|png|webp|gif|bmp)");
    }

    private void mark(TextView row, File f) {
        row.setText((picked.contains(f) ? "✓ " : "") + f.getName());
    }

    private void tapped(TextView row, File f) {
        if (max == 1) {
            picked.clear();
            picked.add(f);
            deliver();
            return;
        }
        if (picked.contains(f)) {
            picked.remove(f);
        } else if (picked.size() < max) {
            picked.add(f);
        } else {
            Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
        }
        mark(row, f);
    }

    /** Returns the picked files to the caller and closes. */
    protected void deliver() {
        ArrayList<BaseMedia> result = new ArrayList<>();
        for (File f : picked) result.add(new ImageMedia(f));
        setResult(RESULT_OK, new Intent().putExtra("com.bilibili.boxing.result", result));
        finish();
    }
}
