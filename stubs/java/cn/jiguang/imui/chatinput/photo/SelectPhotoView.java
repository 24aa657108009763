// Stand-in for jiguang aurora-imui (chatinput): cn.jiguang.imui.chatinput.photo.SelectPhotoView.
// The photo menu's list of the device's images (MediaStore, newest first), each one ticked or
// not; updateData reloads it.
package cn.jiguang.imui.chatinput.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoView extends HorizontalScrollView {
    private final LinearLayout row;
    private final List<String> paths = new ArrayList<>();

    public SelectPhotoView(Context context) {
        super(context);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void updateData() {
        paths.clear();
        row.removeAllViews();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                    CheckBox box = new CheckBox(getContext());
                    box.setText(new File(path).getName());
                    row.addView(box);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /** The ticked photos. */
    public List<FileItem> getSelectFiles() {
        List<FileItem> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (((CheckBox) row.getChildAt(i)).isChecked()) {
                files.add(new FileItem(paths.get(i)));
            }
        }
        return files;
    }

    public void resetCheckState() {
        for (int i = 0; i < row.getChildCount(); i++) {
            ((CheckBox) row.getChildAt(i)).setChecked(false);
        }
    }
}
