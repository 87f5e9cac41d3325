// Stand-in for ImagePicker (com.lzy.imagepicker.ui.ImageGridActivity): opens the system picker (ACTION_GET_CONTENT,
// image/*), copies the picked image into the cache dir (when crop is set, cropped to its centre square and scaled to
// outPutX x outPutY) and returns it as RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;  // the picker is already open
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e("ImagePicker", "no image picker", e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        Uri uri = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && uri != null) {
            try {
                ImageItem item = new ImageItem();
                File file = copy(uri);
                ImagePicker picker = ImagePicker.getInstance();
                if (picker.isCrop()) crop(file, picker.getOutPutX(), picker.getOutPutY());
                item.path = file.getAbsolutePath();
                // The result always holds exactly one item, even with multi mode set, unlike the
                // library's grid, which lets several images be chosen.
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
            } catch (IOException e) {
                Log.e("ImagePicker", "cannot read " + uri, e);
            }
        }
        finish();
    }

    private static void crop(File file, int outPutX, int outPutY) throws IOException {
        Bitmap picked = BitmapFactory.decodeFile(file.getPath());
        if (picked == null) throw new IOException("not an image: " + file);
        // This stub always keeps the centre square, scaled to outPutX by outPutY. The library
        // instead lets the user move and zoom the image under a focus frame of focusWidth by
        // focusHeight in the chosen style, and saves that area.
        int side = Math.min(picked.getWidth(), picked.getHeight());
        Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2,
                (picked.getHeight() - side) / 2, side, side);
        Bitmap cropped = Bitmap.createScaledBitmap(square, outPutX, outPutY, true);
        OutputStream out = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    private File copy(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("no content");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
