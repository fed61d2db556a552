/*
 * Keeps a fixed MediaStore column list for image queries: file path, display name, row id, bucket
 * id and bucket display name.
 */
package c2.mobile.im.kit.utils;

import android.provider.MediaStore;

public class FilePathUtil {

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns.DATA
            ,MediaStore.Images.ImageColumns.DISPLAY_NAME
            ,MediaStore.Images.ImageColumns._ID
            ,MediaStore.Images.ImageColumns.BUCKET_ID
            ,MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
}
