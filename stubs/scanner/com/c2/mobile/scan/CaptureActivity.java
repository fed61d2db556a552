// Stand-in for the platform's code scanner (outside code over a device, the camera): the screen at /scan/capture has the
// phone's camera take a picture (ACTION_IMAGE_CAPTURE into the app's file provider) and decodes the code in it with ZXing.
package com.c2.mobile.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c2.mobile.core.util.FileUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

/** Answers RESULT_OK with "codedContent" (the code's text) and "codedBitmap" (the picture), or RESULT_CANCELED. */
@Route(path = "/scan/capture")
public class CaptureActivity extends Activity {
    private static final int REQUEST_SHOT = 1;

    private File shot() {
        return new File(getCacheDir(), "scan_capture.jpg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            shot().delete();
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(this, shot()));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_SHOT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = resultCode == RESULT_OK ? BitmapFactory.decodeFile(shot().getPath()) : null;
        String text = picture == null ? null : decode(picture);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text).putExtra("codedBitmap", picture));
        }
        finish();
    }

    /** The text of the code in the picture, or null when it holds none. */
    private static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
