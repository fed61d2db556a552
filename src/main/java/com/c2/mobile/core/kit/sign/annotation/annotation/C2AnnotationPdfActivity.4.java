package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignConfigDialog;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.almetix.iapppdf.OutlineDialog;
import com.almetix.iapppdf.OutlineLink;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.ToastUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Activity for PDF annotation and signing.
 */
public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant, View.OnClickListener {
    private static String TAG = "DocumentActivity";
    private Context mContext;
    private IAppPDFView mPdfView;
    private LinearLayout deptuyToolBar;
    private PDFHandWriteView full_handWriteView;
    private View handwriteView_layout;
    private int lineColor;
    private float lineWidth;
    private boolean opendLineMode;
    private SignConfigDialog signConfigDialog;
    /**
     * The role starts at 0, and only the value 1 enables the sync button action.
     */
    private int role = 0;
    private boolean isFreeText = false;
    private boolean isOFD = false;
    private boolean isTeeSign = false;
    /**
     * This static field is passed as the user name to watermark add and delete, so it is shared by
     * every instance of this activity.
     */
    public static String userName;

    private void addBtnView(MyButton btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer tag = (Integer) btn.getTag();
                if (tag == R.string.document_save) {
                    // An unmodified document only needs confirmation before closing: sync data is
                    // exported and then the activity finishes. A modified document goes to the
                    // save dialog instead.
                    boolean isUnmodified = !mPdfView.isDocumentModified();
                    if (isUnmodified) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(C2AnnotationPdfActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(getString(R.string.dialog_title));
                        builder.setMessage(getString(R.string.close_doc_title));
                        builder.setPositiveButton(getString(R.string.ok), (di, i) -> {
                            di.dismiss();
                            exportSyncDataToDevice();
                            C2AnnotationPdfActivity.this.finish();
                        });
                        builder.setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss());
                        Dialog dialog = builder.create();
                        // The dialog cannot be cancelled, so the user has to pick OK or Cancel to
                        // close it.
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        C2AnnotationPdfActivity.this.showSaveDialog();
                    }

                } else if (tag == R.string.ebhandwrite) {
                    // no action for this button
                } else if (tag == R.string.finger_and_pen) {
                    mPdfView.openHandwriting();
                    // Each tap adds another toolbar on top of the content view.
                    FingerAndPenToolBar toolBar = new FingerAndPenToolBar(mContext, mPdfView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addContentView(toolBar, params);
                    Toast.makeText(mContext, "手笔分离状态", Toast.LENGTH_SHORT).show();
                } else if (tag == R.string.signature) { // 签名模式
                    showSignWindow(301);
                } else if (tag == R.string.full_signature) { //全屏签名
                    // The layout is inflated and the pen is configured before
                    // openHandWriteAnnotation receives the layout and canvas. Pen size, colour and
                    // type are read from SignConfigDialog under the keys given to its constructor.
                    handwriteView_layout = View.inflate(mContext, R.layout.signature_almetix_full, null);

                    full_handWriteView = (PDFHandWriteView) handwriteView_layout.findViewById(R.id.v_canvas);
                    full_handWriteView.setSupportEbenT7Mode(false);
                    //创建dialog
                    signConfigDialog = new SignConfigDialog(mContext, full_handWriteView,
                            "penMaxSize", "penColor",
                            "penType", 50);
                    full_handWriteView.setPenInfo(signConfigDialog.getPenMaxSizeFromXML("penMaxSize"),
                            signConfigDialog.getPenColorFromXML("penColor"),
                            signConfigDialog.getPenTypeFromXML("penType"));

                    //初始化按钮
                    initBtnView(handwriteView_layout);
                    mPdfView.openHandWriteAnnotation(handwriteView_layout, full_handWriteView);
                } else if (tag == R.string.full_signature_delete) {
                    //全屏签名删除

                    createDialog(1);
                } else if (tag == R.string.text_note) { // 注释模式
                    mPdfView.openTextAnnotation();
                } else if (tag == R.string.note_delete) {
                    //文字注释删除

                    createDialog(2);
                } else if (tag == R.string.freetext_note) { // 自由文字模式
                    // Free text opens the same text-annotation mode as a plain note. Only this
                    // flag tells the two modes apart afterwards.
                    isFreeText = true;
                    mPdfView.openTextAnnotation();
                } else if (tag == R.string.sound_note) {
                    mPdfView.openSoundAnnotation();
                } else if (tag == R.string.delete_sound_note) {
                    //语音注释删除

                    createDialog(4);
                } else if (tag == R.string.note_list) { // 注释列表
                    openAnnotationList(1);
                } else if (tag == R.string.text_note_list) { // 文字注释列表
                    openAnnotationList(2);
                } else if (tag == R.string.annot_sound_list) { // 音频注释列表
                    openAnnotationList(4);
                } else if (tag == R.string.watermark) {
                    Log.i(TAG, "====水印");
                    isDeleteWatermarkDialog();
                } else if (tag == R.string.area) {
                    showAreaSignWindow();
                } else if (tag == R.string.bookmark_list) { // 书签列表
                    List<OutlineLink> pdfviewList = mPdfView.getOutlineList();
                    // Both a null list and an empty list show the "outline missing" toast and stop
                    // before the dialog is created.
                    if (pdfviewList == null || pdfviewList.size() <= 0) {
                        Toast.makeText(mContext, R.string.outline_missed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new OutlineDialog(mContext, mPdfView, pdfviewList).show(); // dialog
                } else if (tag == R.string.local_signature) {
                    showColorChoiceDialog();
                } else if (tag == R.string.local_digital_signature) {
                    // The local signing actions all read the same testSignature.jpg from
                    // SDCARD_PATH.
                    digitallySign(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.local_kg_seal) {
                    kgSeal(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.handwrite_digital_signature) {
                    signDialog(0);
                } else if (tag == R.string.handwrite_kg_seal) {
                    signDialog(1);
                } else if (tag == R.string.qifeng_seal) {
                    qifengSeal(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.seal_by_text) {
                    sealByText(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.kgserver_sign) {
                    kgServerSign();
                } else if (tag == R.string.tfcard_sign) {
                    startTFSingature();
                } else if (tag == R.string.tee_sign) {
                    // For OFD documents the TEE button goes through ofdSign with isTeeSign set
                    // first, so ofdSign can tell the two entry points apart. The OFD-server button
                    // clears the flag.
                    if (!isOFD) teeSign();
                    else {
                        isTeeSign = true;
                        ofdSign();
                    }
                } else if (tag == R.string.ofdserver_sign) {
                    // The flag must be reset here because a previous TEE tap may have left it set.
                    isTeeSign = false;
                    ofdSign();
                } else if (tag == R.string.annot_import) {
                    //导入批注
                    new AsyncTask<Void, Void, Void>() {
                        ProgressDialog dialog;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            dialog = ProgressDialog.show(mContext, "", "导入批注...");
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            importAnnot();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            mPdfView.refreshDocument();
                            dialog.dismiss();
                        }
                    }.execute();

                } else if (tag == R.string.annot_export) {
                    //导出批注
                    new AsyncTask<Void, Void, Void>() {
                        ProgressDialog dialog;
                        int annotSize = 0;

                        @Override
                        protected void onPreExecute() {
                            dialog = ProgressDialog.show(mContext, "", "导出批注...");
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            // The count is set in the background and read in onPostExecute.
                            // AsyncTask makes the value visible there. A count of 0 shows the
                            // "nothing to export" toast.
                            annotSize = exportAllAnnot();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);

                            dialog.dismiss();

                            if (annotSize == 0)
                                Toast.makeText(mContext, "文档中没有批注可导出。", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(mContext, "已导出批注", Toast.LENGTH_SHORT).show();
                        }
                    }.execute();


                } else if (tag == R.string.document_saveas) {

                    //弹出窗口
                    final EditText editText = new EditText(mContext);
                    editText.setText("xxx.pdf");
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("设置文件名");
                    builder.setView(editText);
                    builder.setPositiveButton(getString(R.string.save), (di, i) -> {

                        di.dismiss();

                        // The entered name is appended straight to the external storage root, with
                        // "xxx.pdf" as the prefilled default.
                        mPdfView.saveAsDocument(Environment.getExternalStorageDirectory() + "/" + editText.getText());
                        Toast.makeText(mContext, "另存完成", Toast.LENGTH_SHORT).show();
                    });
                    builder.setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss());
                    Dialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (tag == R.string.search) {
                    SearchControls searchControls = new SearchControls(mContext, mPdfView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addContentView(searchControls, params);
                } else if (tag == R.string.customtag) {
                    // The tag list is fetched once and cached. A null result is fetched again on
                    // the next tap, while an empty list is kept and only produces the toast.
                    if (customtagList == null) {
                        customtagList = mPdfView.getCustomtagList();
                    }
                    if (customtagList == null || customtagList.size() <= 0) {
                        ToastUtils.showToast(mContext, "没有语义树结构~");
                        return;
                    }
                    new OutlineDialog(mContext, mPdfView, customtagList).show(); // dialog
                } else if (tag == R.string.line_annot) {
                    // The flag makes repeated taps a no-op once line mode is open. The toolbar is
                    // shown and the colour and width are applied only on the first tap. Only
                    // positive colour and width values are pushed to the view; any other value
                    // leaves the view's own setting in place.
                    if (!opendLineMode) {
                        deptuyToolBar.setVisibility(View.VISIBLE);
                        if (lineColor > 0) {
                            mPdfView.setLineAnnotColor(lineColor);
                        }
                        if (lineWidth > 0) {
                            mPdfView.setLineAnnotWidth(lineWidth);
                        }
                        mPdfView.openLineAnnotMode(mContext);
                        opendLineMode = true;
                    }
                } else if (tag == R.string.sync) {
                    // Sync acts only when role is 1. In any other role the button does nothing.
                    if (role == 1) {
                        parseSyncData();
                    }
                } else if (tag == R.string.doc_export) {
                    // The document is saved before it is exported, and the resulting bytes are
                    // written to modify.pdf.
                    mPdfView.saveDocument();
                    byte[] exportDocument = mPdfView.exportDocument();
                    exportToFile(exportDocument);
                }
            }
        });
    }


    private List<OutlineLink> customtagList;



    /**
     * Any existing modify.pdf in external storage is deleted and recreated, so each export
     * replaces the previous one. Exceptions are only printed, and the caller is not told when the
     * write fails.
     */
    private void exportToFile(byte[] mBuffer) {
        File exportFile = new File(Environment.getExternalStorageDirectory() + "/" + "modify.pdf");
        FileOutputStream fos;
        try {
            if (exportFile.exists()) {
                exportFile.delete();
            }
            exportFile.createNewFile();
            fos = new FileOutputStream(exportFile);
            fos.write(mBuffer);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both answers lead on to the add-watermark dialog, so deleting is an optional step before
     * adding. Deletion uses the static userName.
     */
    private void isDeleteWatermarkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage("是否删除文档中已有的水印？");
        builder.setPositiveButton(R.string.delete, (di, i) -> {
            di.dismiss();
            mPdfView.deleteTextWaterMark(-1, userName);
            mPdfView.refreshDocument();
            addWatermarkDialog();
        });

        builder.setNegativeButton(R.string.no_delete, (di, i) -> {
            di.dismiss();
            addWatermarkDialog();
        });

        builder.create().show();
    }

    /**
     * 添加水印
     */
    private void addWatermarkDialog() {

        // The page-number row stays hidden until the single-page option is chosen. The radio
        // listener shows it again for single page and hides it for whole document.
        View view = LayoutInflater.from(mContext).inflate(R.layout.watermark_dialog, null);
        final EditText watermark_content = (EditText) view.findViewById(R.id.wm_content);
        final EditText watermark_rotate = (EditText) view.findViewById(R.id.wm_rotate);
        final EditText watermark_scale = (EditText) view.findViewById(R.id.wm_scale);
        final EditText watermark_alpha = (EditText) view.findViewById(R.id.wm_alpha);
        final LinearLayout wm_page_layout = (LinearLayout) view.findViewById(R.id.wm_page_layout);
        wm_page_layout.setVisibility(View.GONE);
        final EditText watermark_page = (EditText) view.findViewById(R.id.wm_page);

        // alignment flags stored as tags on the position check boxes
        CheckBox LEFT_TOP_checkbox = (CheckBox) view.findViewById(R.id.left_top);
        // Each position box carries its alignment flag as its tag. The tag is read back as an
        // Integer when OK is pressed and passed unchanged to addTextWaterMark as the alignment
        // value.
        LEFT_TOP_checkbox.setTag(33);
        CheckBox TOP_CENTER_HORIZONTAL_checkbox = (CheckBox) view.findViewById(R.id.top_center);
        TOP_CENTER_HORIZONTAL_checkbox.setTag(34);
        CheckBox RIGHT_TOP_checkbox = (CheckBox) view.findViewById(R.id.right_top);
        RIGHT_TOP_checkbox.setTag(36);
        CheckBox LEFT_CENTER_VERTICAL_checkbox = (CheckBox) view.findViewById(R.id.middle_left);
        LEFT_CENTER_VERTICAL_checkbox.setTag(17);
        CheckBox CENTER_checkbox = (CheckBox) view.findViewById(R.id.middle_center);
        CENTER_checkbox.setTag(18);
        CheckBox RIGHT_CENTER_VERTICAL_checkbox = (CheckBox) view.findViewById(R.id.middle_right);
        RIGHT_CENTER_VERTICAL_checkbox.setTag(20);
        CheckBox LEFT_BOTTOM_checkbox = (CheckBox) view.findViewById(R.id.left_bottom);
        LEFT_BOTTOM_checkbox.setTag(9);
        CheckBox BOTTOM_CENTER_HORIZONTAL_checkbox = (CheckBox) view.findViewById(R.id.bottom_center);
        BOTTOM_CENTER_HORIZONTAL_checkbox.setTag(10);
        CheckBox RIGHT_BOTTOM_checkbox = (CheckBox) view.findViewById(R.id.bottom_right);
        RIGHT_BOTTOM_checkbox.setTag(12);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.wm_type);
        // The group's tag starts as the whole-document id and follows each change of selection.
        radioGroup.setTag(R.id.wm_document); // 默认设置全文档水印
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.wm_singlepage) {
                wm_page_layout.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.wm_document) {
                wm_page_layout.setVisibility(View.GONE);
            }
            radioGroup.setTag(group.getCheckedRadioButtonId());
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.add_watermark));
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            String watermarkContent = watermark_content.getText().toString();
            String watermarkRotate = watermark_rotate.getText().toString();
            String watermarkScale = watermark_scale.getText().toString();
            String watermarkAlpha = watermark_alpha.getText().toString();
            int watermarkRotateNumber = WATERMARK_ROTATE;
            int watermarkFlag = WATERMARK_TYPE_DOCUMENT;
            float scaleNumber = 1;
            int alphaNumber = 64;

            // Empty fields keep the defaults above. Non-empty fields must parse as numbers or the
            // parse call throws.
            if (!watermarkRotate.isEmpty()) {
                watermarkRotateNumber = Integer.valueOf(watermarkRotate);
            }
            if (!watermarkScale.isEmpty()) {
                scaleNumber = Float.parseFloat(watermarkScale);
            }
            if (!watermarkAlpha.isEmpty()) {
                alphaNumber = Integer.valueOf(watermarkAlpha);
            }

            // The checked button is read directly from the group here, not from the group's tag.
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.wm_document) { // 全文档
                watermarkFlag = WATERMARK_TYPE_DOCUMENT;
            } else if (checkedId == R.id.wm_singlepage) { // 指定页
                watermarkFlag = WATERMARK_TYPE_SINGLEPAGE;

                String watermarkPageStr = watermark_page.getText().toString();
                if (watermarkPageStr == null || watermarkPageStr.trim().equals("")) {
                    Toast.makeText(mContext, R.string.message_addwatermarkerror, Toast.LENGTH_SHORT).show();
                    return;
                }

                String[] watermarkPages = watermarkPageStr.split(",");
                int[] wmPages = new int[watermarkPages.length];
                for (int i = 0; i < watermarkPages.length; i++) {
                    // User pages are 1-based and the view pages are 0-based. For example, "1,3"
                    // becomes {0, 2}. Integer.valueOf throws NumberFormatException on text that is
                    // not a plain integer, including "1, 3" with a space.
                    wmPages[i] = Integer.valueOf(watermarkPages[i]) - 1; // 由用户页数转内部页数
                }
                // split drops trailing empty strings, so input such as "," yields zero entries and
                // reaches this error toast.
                if (wmPages.length == 0) {
                    Toast.makeText(mContext, R.string.message_addwatermarkerror, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Alignment defaults to the top-left tag when no box is checked. The checks run in a
            // fixed order and each checked box overwrites the value, so when several are checked
            // the last one in this sequence wins (top-centre beats all others). Reordering these
            // blocks changes which position is used.
            int alignType = (Integer) LEFT_TOP_checkbox.getTag();
            if (LEFT_BOTTOM_checkbox.isChecked()) {
                alignType = (Integer) LEFT_BOTTOM_checkbox.getTag();
            }
            if (BOTTOM_CENTER_HORIZONTAL_checkbox.isChecked()) {
                alignType = (Integer) BOTTOM_CENTER_HORIZONTAL_checkbox.getTag();
            }
            if (RIGHT_BOTTOM_checkbox.isChecked()) {
                alignType = (Integer) RIGHT_BOTTOM_checkbox.getTag();
            }
            if (RIGHT_TOP_checkbox.isChecked()) {
                alignType = (Integer) RIGHT_TOP_checkbox.getTag();
            }
            if (RIGHT_CENTER_VERTICAL_checkbox.isChecked()) {
                alignType = (Integer) RIGHT_CENTER_VERTICAL_checkbox.getTag();
            }
            if (CENTER_checkbox.isChecked()) {
                alignType = (Integer) CENTER_checkbox.getTag();
            }
            if (LEFT_CENTER_VERTICAL_checkbox.isChecked()) {
                alignType = (Integer) LEFT_CENTER_VERTICAL_checkbox.getTag();
            }
            if (TOP_CENTER_HORIZONTAL_checkbox.isChecked()) {
                alignType = (Integer) TOP_CENTER_HORIZONTAL_checkbox.getTag();
            }

            dialog.dismiss();
            // For a whole-document watermark the page argument is null. For a single-page
            // watermark it is the raw text typed by the user, not the converted indexes.
            mPdfView.addTextWaterMark(watermarkContent, watermarkRotateNumber, watermarkFlag,
                    alignType, userName, scaleNumber, alphaNumber, watermarkFlag == WATERMARK_TYPE_DOCUMENT ? null : watermark_page.getText().toString());
        });
        builder.setNegativeButton(R.string.cancel, (di, i) -> di.dismiss());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

}
