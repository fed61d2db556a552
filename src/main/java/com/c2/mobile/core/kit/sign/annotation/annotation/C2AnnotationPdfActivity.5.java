package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.ToastUtils;
import com.almetix.signatureserver.ConnectStampSystemUtil;
import com.almetix.signatureserver.SignatureInfo;
import com.almetix.signatureserver.SignatureServer;
import java.io.File;
import java.util.List;

/**
 * Viewer screen that adds text watermarks, locate-to-stamp seals, server seals and OFD seals to
 * the document shown in mPdfView. All AsyncTask callbacks touch mPdfView and mContext, so those
 * must be set before any action starts.
 */
public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant,
        View.OnClickListener {

    private static String TAG = "DocumentActivity";
    private Context mContext;
    private PDFSignType mPDFSignType = PDFSignType.KG_SEAL;

    /**
     * The enum value chosen decides which save call gbSealTask makes. Values the task does not
     * test make it download the seal but save nothing.
     */
    public enum PDFSignType {
        DIGITAL_GM, DIGITAL_GB, KG_GM_SEAL, KG_GB_SEAL, KG_SEAL, OFD_SIGN,// 印章/手写
        KG_QFZ_SEAL, KG_GM_QFZ_SEAL, KG_GB_QFZ_SEAL// 骑缝章
    }

    private static String mFilePath;

    private IAppPDFView mPdfView;

    private List<SignatureInfo> signatureInfos;

    public static String userName;
    private String esid;
    private String appid;
    private String salt;

    private String keySn;
    private String keyPwd;
    private String serverUrl;

    public void onAddWatermarkConfirmed(EditText wmContent, EditText rotation, EditText alpha, EditText alignType, RadioGroup wmScope,
                                        EditText scopePageNO, CheckBox leftTop, CheckBox topCenter, CheckBox rightTop, CheckBox middleLeft,
                                        CheckBox middleCenter, CheckBox middleRight, CheckBox leftBottom, CheckBox bottomCenter,
                                        CheckBox bottomRight, DialogInterface dialog, int which) {
        String wmContentText;
        boolean createNewPDF = true;
        int pageIndex = 1;
        int rotationDegree;
        try {
            wmContentText = wmContent.getText().toString();
            rotationDegree = Integer.parseInt(rotation.getText().toString());
            // The text of the alpha field becomes the scaling and the text of the alignType field
            // becomes the opacity, in that order.
            float scaling = Float.parseFloat(alpha.getText().toString());
            float alphas = Float.parseFloat(alignType.getText().toString());
            // Opacity is kept in range: 1.7 becomes 1 and -0.2 becomes 0.5, while values from 0 to
            // 1 pass unchanged.
            alphas = (alphas > 1f) ? 1f : alphas;
            alphas = (alphas < 0f) ? 0.5f : alphas;

            // anything other than a single page applies to the whole document
            if ((Integer) wmScope.getTag() == R.id.wm_singlepage) {
                // The page number is typed 1-based and used 0-based. Entering 3 gives index 2, and
                // only 0 to pageCount-1 is accepted.
                String pagenoStr = scopePageNO.getText().toString();
                pageIndex = Integer.parseInt(pagenoStr);
                pageIndex--;
                if (pageIndex < 0 || pageIndex > mPdfView.getPageCount() - 1) {
                    Toast.makeText(mContext, R.string.seal_error_pageno_invalid, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a valid single page turns off the whole-document path. The default
                // pageIndex of 1 is ignored when createNewPDF stays true.
                createNewPDF = false;
            }

            // Every number is parsed before this point, so a bad entry adds no watermark at all.
            // Each ticked box then adds its own watermark, with the alignment held in that box's
            // Integer tag.
            if (leftTop.isChecked()) {
                int align = (Integer) leftTop.getTag();
                Log.i(TAG, "====alignType leftTop: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (topCenter.isChecked()) {
                int align = (Integer) topCenter.getTag();
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (rightTop.isChecked()) {
                int align = (Integer) rightTop.getTag();
                Log.i(TAG, "====alignType rightTop: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (middleLeft.isChecked()) {
                int align = (Integer) middleLeft.getTag();
                Log.i(TAG, "====alignType middleLeft: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (middleCenter.isChecked()) {
                int align = (Integer) middleCenter.getTag();
                Log.i(TAG, "====alignType middleCenter: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (middleRight.isChecked()) {
                int align = (Integer) middleRight.getTag();
                Log.i(TAG, "====alignType middleRight: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (leftBottom.isChecked()) {
                int align = (Integer) leftBottom.getTag();
                Log.i(TAG, "====alignType leftBottom: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (bottomCenter.isChecked()) {
                int align = (Integer) bottomCenter.getTag();
                Log.i(TAG, "====alignType bottomCenter: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (bottomRight.isChecked()) {
                int align = (Integer) bottomRight.getTag();
                Log.i(TAG, "====alignType bottomRight: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
        } catch (NumberFormatException numberFormatException) {
            Toast.makeText(mContext, R.string.param_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A single page is stamped and redrawn at once on the calling thread. Whole-document marks go
     * to a background task instead.
     */
    private void addWaterMark(boolean createNewPDF, int pageIndex, String text, int alignType, int rotationDegree,
                              float scaling, float opacity) {
        if (createNewPDF) {
            addWaterMarkBatch(text, alignType, rotationDegree, scaling, opacity);
        } else {
            mPdfView.addTextWaterMark(pageIndex, null, text, userName, 0, 0, alignType, rotationDegree,
                    opacity, scaling, 2, false, false);
            mPdfView.refreshPage(pageIndex);
        }

    }

    /**
     * Stamping every page runs off the UI thread behind a progress dialog. Each call starts a
     * separate task, so several ticked positions run several tasks.
     */
    private void addWaterMarkBatch(final String text, final int type, final int rotationDegree, final float scaling,
                                   final float alpha) {

        new AsyncTask<Void, Void, Boolean>() {
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = ProgressDialog.show(mContext, "", "添加水印中...");
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isSuccess;
                isSuccess = mPdfView.addTextWaterMarkInDocument(null, text, userName, 0, 0, type, rotationDegree,
                        alpha, scaling, 2, false, false);
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                dialog.dismiss();
                if (isSuccess) {
                    // The whole document is redrawn only on success. A failure leaves the view as
                    // it was and shows a toast.
                    mPdfView.refreshDocument();
                } else {
                    Toast.makeText(mContext, "添加水印失败！", Toast.LENGTH_LONG).show();
                }

            }
        }.execute();
    }


    /*********** 定位盖章 ***********/
    private void showColorChoiceDialog() {
        // The item index picks a fill and stroke colour pair. Index 0 is the first pair, and any
        // other index falls to the default pair.
        String[] items = new String[]{"绯红", "碧蓝"};
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("选择颜色");
        builder.setItems(items, (dialog, which) -> {
            dialog.dismiss();
            String strokeColor;
            String fillColor;
            switch (which) {
                case 0:
                    fillColor = "#FEEDEB";
                    strokeColor = "#FF1B0D";
                    break;
                default:
                    fillColor = "#EBF5FE";
                    strokeColor = "#2F57F0";
                    break;
            }
            try {
                // Loading the bundled asset, decoding it and parsing the colours all share one
                // catch. Any failure only shows a toast.
                Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open("teststamp.png"));
                mPdfView.openLocateSignatureNew(bitmap, 0, Color.parseColor(fillColor), Color.parseColor(strokeColor));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "定位盖章失败！");
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed without picking a colour.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showTextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("输入文字");
        View layout = LayoutInflater.from(mContext).inflate(R.layout.test_dialog, null);
        EditText et = layout.findViewById(R.id.edittext_content);
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        builder.setView(layout);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            //点击确定事件
            String content = et.getText().toString();
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setTextSize(15);
            // The bitmap is exactly as wide as the text at size 15 and a fixed 200 high. The
            // layout wraps at that width, so the text stays on one line.
            int w = (int) paint.measureText(content);
            int h = 200;
            Bitmap backBm =
                    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backBm);
            canvas.drawBitmap(backBm, 0, 0, null);
            StaticLayout myStaticLayout = new StaticLayout(content, paint,
                    backBm.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            myStaticLayout.draw(canvas);
            // The rendered text is written to a file and also passed directly to the
            // locate-signature view.
            saveBitmap2File("/sdcard/testStamp.jpg", backBm, Bitmap.CompressFormat.JPEG);
            mPdfView.openLocateSignature(backBm, 0, Color.parseColor("#fff2cc"));
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /*********** 服务器签名 ***********/
    private void kgServerSign() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.keysn_login_dialog, null);
        EditText et_keysn = layout.findViewById(R.id.keysn);
        EditText et_pwd = layout.findViewById(R.id.keysn_pwd);
        EditText et_url = layout.findViewById(R.id.service_url);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.login));
        builder.setView(layout);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            String keysn = et_keysn.getText().toString();
            String password = et_pwd.getText().toString();
            String url = et_url.getText().toString();
            // Checks run in order key, password, then URL. The first empty one shows its message
            // and stops, so no request is made.
            if (TextUtils.isEmpty(keysn)) {
                Toast.makeText(mContext, R.string.username_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(mContext, R.string.password_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mContext, R.string.url_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            mPDFSignType = PDFSignType.KG_SEAL;
            loadServerPic(keysn, password, url, false);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Result codes: 1001 no network, 1002 password check failed, 1003 no seals returned, 1004
     * success. Only 1004 opens the seal list.
     */
    private void loadServerPic(String keysn, String password, String url, boolean isLoadGMSeal) {
        new AsyncTask<Void, Void, Integer>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "",
                        getString(R.string.download_signature));
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                if (!SignatureServer.checkNetConnected(mContext)) {
                    return 1001;
                }
                if (SignatureServer.verifyPassword(keysn, password, url)) {
                    if (!isLoadGMSeal) {
                        signatureInfos = SignatureServer.loadStamp(keysn, url);
                    } else
                        signatureInfos = SignatureServer.loadOFDStamp(keySn, serverUrl, 1);
                    if (signatureInfos == null || signatureInfos.isEmpty()) {
                        return 1003;
                    } else {
                        // The key and URL are stored only after seals load, so later signing uses
                        // the last login that worked.
                        keySn = keysn;
                        serverUrl = url;
                        return 1004;
                    }
                }
                return 1002;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                switch (result) {
                    case 1001:
                        Toast.makeText(mContext, R.string.network_connection_error, Toast.LENGTH_SHORT).show();
                        break;
                    case 1002:
                        int errorType = SignatureServer.getErrorType();
                        // Error types 100, 101 and 102 each get a message. Any other type shows an
                        // empty toast.
                        String message = "";
                        switch (errorType) {
                            case 100:
                                message = SignatureServer.getErrorMsg();
                                break;
                            case 102:
                                message = "程序发生异常！";
                                break;

                            case 101:
                                message = "服务器连接失败!";
                                break;
                        }
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                        break;
                    case 1003:
                        Toast.makeText(mContext, R.string.get_signature_fail, Toast.LENGTH_SHORT).show();
                        break;
                    case 1004:
                        showSignaturePictureList();
                        break;
                    default:
                        break;

                }
            }
        }.execute();
    }

    /*********** 国标盖章 ***********/
    private void gbSealTask() {
        new AsyncTask<Void, Void, Integer>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "",
                        getString(R.string.download_signature));
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                if (!SignatureServer.checkNetConnected(mContext)) {
                    return 1001;
                }
                // The connection uses the serverUrl, salt, appid and esid fields as they are when
                // the task runs.
                ConnectStampSystemUtil util = new ConnectStampSystemUtil(serverUrl, salt, appid, esid);
                SignatureInfo signatureInfo = null;
                try {
                    signatureInfo = util.getSealByEsid();
                    if (signatureInfo != null) {
                        byte[] img = signatureInfo.getSignData();
                        Bitmap bitmapStamp = BitmapFactory.decodeByteArray(img, 0, img.length);
                        String stampSDpath = SDCARD_PATH + "/gbSeal.jpg";
                        // The seal image is saved to a file first because both save calls take it
                        // by path.
                        saveBitmap2File(stampSDpath, bitmapStamp, Bitmap.CompressFormat.JPEG);
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String fileName = new File(mFilePath).getName();
                        // This second helper also carries the current time and the document's file
                        // name, so mFilePath must be set.
                        ConnectStampSystemUtil connectInit = new ConnectStampSystemUtil(serverUrl, salt, appid, esid,
                                timestamp, fileName);// 文件名

                        if (mPDFSignType == PDFSignType.DIGITAL_GB) {
                            mPdfView.doSaveGBSealForPDF(350f, 600f, 150f, 150f, 0, stampSDpath, "",
                                    signatureInfo, connectInit);
                        } else if (mPDFSignType == PDFSignType.KG_GB_SEAL) {
                            mPdfView.doSaveGBKGSeal(stampSDpath, 150f, 150f, 350f, 600f, 0, signatureInfo,
                                    connectInit);
                        } else if (mPDFSignType == PDFSignType.KG_GB_QFZ_SEAL) {
                            // The QFZ mode is set on the shared SignatureUtil before the save call
                            // that uses it.
                            SignatureUtil.getInstance().setSignSeal(SignatureUtil.SignSeal.QFZ);
                            //骑缝章
                            mPdfView.doSaveGBKGSeal(stampSDpath, 150f, 150f, 350f, 600f, 0, signatureInfo,
                                    connectInit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                // Only the first page is redrawn after sealing.
                mPdfView.refreshPage(0);
                if (result == 1001) {
                    Toast.makeText(mContext, R.string.network_connection_error, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /*********** OFD签章 ***********/
    private void ofdSign() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.keysn_login_dialog, null);
        EditText et_keysn = layout.findViewById(R.id.keysn);
        et_keysn.setText("test002");
        EditText et_url = layout.findViewById(R.id.service_url);
        et_url.setText("http://203.0.113.10:8084/iSignatureServer/OfficeServer.jsp");
        EditText et_pwd = layout.findViewById(R.id.keysn_pwd);
        et_pwd.setText("YOUR_KEY_PASSWORD");
        // This looks up the same view as et_url.
        EditText url = layout.findViewById(R.id.service_url);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.login));
        builder.setView(layout);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            // The fields are overwritten before validation, so even a rejected entry replaces the
            // stored key, password and URL.
            keySn = et_keysn.getText().toString();
            keyPwd = et_pwd.getText().toString();
            serverUrl = url.getText().toString();
            if (TextUtils.isEmpty(keySn)) {
                Toast.makeText(mContext, R.string.username_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(keyPwd)) {
                Toast.makeText(mContext, R.string.password_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(serverUrl)) {
                Toast.makeText(mContext, R.string.url_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // The OFD type is set before the load starts, and loadServerPic is asked for OFD
            // seals.
            mPDFSignType = PDFSignType.OFD_SIGN;
            loadServerPic(keySn, keyPwd, serverUrl, true);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * position indexes the signatureInfos list filled by the last successful loadServerPic, so
     * that list must be loaded first.
     */
    private void ofdSignTask(int position) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "",
                        "请求密管系统...");
            }

            @Override
            protected Void doInBackground(Void... voids) {
                SignatureInfo signatureInfo = signatureInfos.get(position);// 选中的印章信息

                byte[] toSignedData = "123".getBytes();
                SignatureInfo signSignatureinfo =
                        SignatureServer.sign(keySn, serverUrl, signatureInfo.getSignSN(), toSignedData);
                // The server's cert context is Base64 text and is decoded here to raw bytes for
                // the OFD save.
                byte[] signedData = Base64.decode(signSignatureinfo.getCertContext(), Base64.DEFAULT);//密文数据
                try {
                    // Only errors from the save are caught. A failed sign call or decode above is
                    // not caught.
                    mPdfView.doSaveOFDSeal(signatureInfo, signedData, 400, 400, 0, serverUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                mPdfView.refreshPage(0);

            }
        }.execute();
    }

}
