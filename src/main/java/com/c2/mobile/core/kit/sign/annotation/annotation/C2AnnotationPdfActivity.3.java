package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.almetix.iapppdf.SPBorderWidthDialog;
import com.almetix.iapppdf.SPColorPickerDialog;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.SPStringConstant;
import com.almetix.iapppdf.util.ToastUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Annotation activity whose toolbar buttons depend on intent extras, device type and whether the
 * document is OFD.
 */
public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant, View.OnClickListener {

    private static String TAG = "DocumentActivity";

    public enum DeviceType {
        PHONE, PAD
    }

    private IAppPDFView mPdfView;
    private DeviceType mDeviceType;
    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static boolean isPreview = false;
    private String copyright;
    private boolean isOFD = false;
    private boolean isSupportEbenT7Mode = false;//设置是否支持电纸书T7批注功能
    private boolean isVectorSign = false;// 矢量合成
    private int readMode = 0;
    private int role = 0;
    private Context mContext;
    private SparseArray<MyButton> viewMap;
    public static String userName;
    public static String title;
    private LinearLayout deptuyToolBar;
    /**
     * 当前划线批注是否开启
     */
    private boolean opendLineMode;

    /**
     * 当前划线批注线颜色
     */
    private int lineColor;
    /**
     * 当前划线批注线粗细
     */
    private float lineWidth;

    /**
     * Returns the whole file as bytes, or null if any exception occurs, so callers must check for
     * null.
     */
    private byte[] file2ByteArray(File file) {
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int n;
            byte[] buf = new byte[1024 * 2];
            // Each read fills at most the first 1024 bytes of the 2048-byte buffer, and only the n
            // bytes actually read are copied, so a short final read adds just its own bytes.
            while ((n = fis.read(buf, 0, 1024)) != -1) {
                bos.write(buf, 0, n);
            }
            fis.close();
            bos.close();
            bos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A field changes only when its extra is present; otherwise it keeps its earlier value.
     * userName, title and isPreview are static, so a value from an earlier launch stays when the
     * extra is absent.
     */
    private void initPDFParams() {
        Intent intent = getIntent();
        if (intent.hasExtra("demo_name")) {
            userName = intent.getStringExtra("demo_name");
        }

        if (intent.hasExtra("demo_filename")) {
            title = intent.getStringExtra("demo_filename");
        }

        if (intent.hasExtra("demo_pdfPreview")) {
            isPreview = intent.getBooleanExtra("demo_pdfPreview", false);
        }

        if (intent.hasExtra("demo_lic")) {
            copyright = intent.getStringExtra("demo_lic");
        }

        if (intent.hasExtra("demo_T7Mode")) {
            isSupportEbenT7Mode = intent.getBooleanExtra("demo_T7Mode", false);
        }

        if (intent.hasExtra("demo_vectorsign")) {
            isVectorSign = intent.getExtras().getBoolean("demo_vectorsign");
        }
        if (intent.hasExtra("demo_viewMode")) {
            readMode = intent.getExtras().getInt("demo_viewMode", 0);
        }

        if (intent.hasExtra("demo_meetingrole")) {
            role = intent.getExtras().getInt("demo_meetingrole", 0);
            Log.d("tbz", "role = " + role);
        }
    }

    /**
     * SparseArray keeps keys in ascending order, so the toolbar follows the key numbers, not the
     * order of put calls: 38 is put before 25 but is shown after 37. mDeviceType, isOFD and role
     * must be set before this runs.
     */
    private void initViewMap() {
        viewMap = new SparseArray<>();

        viewMap.put(0, new MyButton(this, R.drawable.almetix_pdf_save_item, R.string.document_save));

        if (mDeviceType == DeviceType.PAD) {
            viewMap.put(1, new MyButton(this, R.drawable.almetix_ebhandwrite, R.string.ebhandwrite));
            viewMap.put(2, new MyButton(this, R.drawable.almetix_finger_and_pen, R.string.finger_and_pen));
        }

        if (!isOFD) {
            viewMap.put(3, new MyButton(this, R.drawable.almetix_signature, R.string.signature));
        }
        viewMap.put(4, new MyButton(this, R.drawable.almetix_signer_full, R.string.full_signature));
        viewMap.put(5, new MyButton(this, R.drawable.almetix_signer_delete, R.string.full_signature_delete));

        if (!isOFD) {
            viewMap.put(6, new MyButton(this, R.drawable.almetix_annot, R.string.text_note));
            viewMap.put(7, new MyButton(this, R.drawable.almetix_annot_delete, R.string.note_delete));
        }

        viewMap.put(8, new MyButton(this, R.drawable.almetix_annot_freetext, R.string.freetext_note));

        if (!isOFD) {
            viewMap.put(9, new MyButton(this, R.drawable.almetix_annot_sound, R.string.sound_note));
            viewMap.put(10, new MyButton(this, R.drawable.almetix_annot_sound_del, R.string.delete_sound_note));
        }
        viewMap.put(11, new MyButton(this, R.drawable.almetix_annot_postil_list, R.string.note_list));

        if (!isOFD) {
            viewMap.put(12, new MyButton(this, R.drawable.almetix_annot_text_list, R.string.text_note_list));
            viewMap.put(13, new MyButton(this, R.drawable.almetix_annot_sound_list, R.string.annot_sound_list));

            viewMap.put(14, new MyButton(this, R.drawable.almetix_watermark, R.string.watermark));

        }

        viewMap.put(15, new MyButton(this, R.drawable.almetix_outline, R.string.bookmark_list));

        if (!isOFD) {
            viewMap.put(38, new MyButton(this, R.drawable.almetix_signature, R.string.line_annot));

            viewMap.put(25, new MyButton(this, R.drawable.almetix_signature_add, R.string.local_digital_signature));
            viewMap.put(26, new MyButton(this, R.drawable.almetix_signature_add, R.string.local_kg_seal));
            viewMap.put(29, new MyButton(this, R.drawable.almetix_signature_add, R.string.qifeng_seal));
        }

        if (isOFD) {
            viewMap.put(34, new MyButton(this, R.drawable.almetix_signature_add, R.string.ofdserver_sign));
        }

        viewMap.put(16, new MyButton(this, R.drawable.almetix_annot_import, R.string.annot_import));
        viewMap.put(17, new MyButton(this, R.drawable.almetix_annot_export, R.string.annot_export));

        viewMap.put(24, new MyButton(this, R.drawable.almetix_signer_area, R.string.area));
        viewMap.put(21, new MyButton(this, R.drawable.almetix_save_as, R.string.document_saveas));

        viewMap.put(36, new MyButton(this, R.drawable.almetix_signature_add, R.string.local_signature));

        viewMap.put(35, new MyButton(this, R.drawable.almetix_signer_full, R.string.search));

        if (isOFD) {
            viewMap.put(37, new MyButton(this, R.drawable.almetix_customtag, R.string.customtag));
        }

        // 仅 role 为 1 时显示同步按钮
        if (role == 1) {
            viewMap.put(39, new MyButton(this, R.drawable.almetix_annot_export, R.string.sync));
        }

        viewMap.put(40, new MyButton(this, R.drawable.almetix_annot_export, R.string.doc_export));
    }

    private void initDeptuyToolBar() {
        MyButton closeView = new MyButton(mContext, R.drawable.bg_close, R.string.close_line_annot_mode);
        closeView.setOnClickListener(v -> {
            Log.d(TAG, "onClick close");
            mPdfView.closeLineAnnotMode();
            // The flag is cleared together with hiding the bar, so both always reflect the closed
            // mode.
            opendLineMode = false;
            deptuyToolBar.setVisibility(View.GONE);
            ToastUtils.showToast(mContext, "关闭划线批注模式！");
        });
        MyButton colorView = new MyButton(mContext, R.drawable.bg_pen, R.string.setting_line_color);
        colorView.setOnClickListener(v -> {
            Log.d(TAG, "onClick color");
            // The picker always opens on red, whatever lineColor holds.
            SPColorPickerDialog spColorPickerDialog = new SPColorPickerDialog(mContext, Color.RED, color -> {
                Log.d(TAG, "colorChanged color = " + color);
                lineColor = color;
                mPdfView.setLineAnnotColor(lineColor);
            });
            spColorPickerDialog.show();
        });

        MyButton widthView = new MyButton(mContext, R.drawable.bg_earse, R.string.setting_line_width);
        widthView.setOnClickListener(v -> {
            Log.d(TAG, "onClick width");
            // lineWidth is 0 until the user confirms a width, so the dialog starts at 3; a
            // fractional width such as 2.7 is shown as 2.
            int width = lineWidth > 0 ? (int) lineWidth : 3;
            // The slider runs up to 20.
            SPBorderWidthDialog spBorderWidthDialog = new SPBorderWidthDialog(mContext, 20, width, SPStringConstant.SELECT_FONT + ":" + width, "设置划线线宽");
            AlertDialog.Builder builder = spBorderWidthDialog.getDialog();
            final SeekBar seekBar = spBorderWidthDialog.getSeekBar();
            final TextView showSeekView = spBorderWidthDialog.getTextView();
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar arg0) {
                    // On release, 0 is moved up to 1, so a drag alone cannot leave the width at
                    // zero.
                    if (arg0.getProgress() == 0) {
                        arg0.setProgress(1);
                    }
                }

                public void onStartTrackingTouch(SeekBar arg0) {

                }

                public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                    // Updates the label only for this dialog's own seek bar.
                    if (arg0.getId() == seekBar.getId()) {
                        showSeekView.setText(SPStringConstant.SELECT_FONT + ":" + seekBar.getProgress());
                    }
                }
            });
            builder.setPositiveButton(SPStringConstant.OKAY, (dialog, which) -> {
                // Stored so the next time the dialog opens it starts from this width.
                lineWidth = seekBar.getProgress();
                mPdfView.setLineAnnotWidth(lineWidth);

            });

            builder.setNegativeButton(SPStringConstant.CANCEL, (dialog, which) -> dialog.dismiss());
            builder.setCancelable(false);
            builder.show();
        });

        // The order of addView sets the on-screen order: close, color, width.
        deptuyToolBar.addView(closeView);
        deptuyToolBar.addView(colorView);
        deptuyToolBar.addView(widthView);
    }


    private void initToolBar() {

        // Walks by index and looks each entry up through keyAt; a null or empty map adds no
        // buttons.
        if (viewMap != null && viewMap.size() > 0) {
            for (int k = 0; k < viewMap.size(); k++) {
                addBtnView(viewMap.get(viewMap.keyAt(k)));
            }
        }
    }

}
