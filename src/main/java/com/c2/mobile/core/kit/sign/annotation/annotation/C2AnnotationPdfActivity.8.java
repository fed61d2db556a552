package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.istyle.pdf.core.kgsignature.KGBase64;
import com.almetix.iapppdf.Annotation;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.JsonAnnotUtil;
import com.almetix.iapppdf.util.AlmetixConstant;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding>
        implements ConstantValue, AlmetixConstant, View.OnClickListener {

    /**
     * Static, so the path outlives this activity instance and is shared by all instances.
     */
    private static String mFilePath;

    //同步注记数据文件路径
    private static final String SYNC_PATH = Environment.getExternalStorageDirectory() + "/syncdata.txt";


    private IAppPDFView mPdfView;
    private Context mContext;

    /**
     * A LinkedHashSet drops duplicate pages and keeps insertion order, so toString gives, for
     * example, "[3, 5]".
     */
    private HashSet<Integer> pageSet = new LinkedHashSet<Integer>();


    private void serialSeal(final String startPage, final String endPage, final String imgPath, final String pwd) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;
            String certBase64;
            String signBase64;
            String hash;
            int resultCode = -1;
            int startPageNo;
            int endPageNo;
            RectF[] rects;

            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the UI thread, so the dialog is shown and the page range is
                // parsed before doInBackground starts.
                progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
                //签章图片的放置位置的数组
                startPageNo = Integer.parseInt(startPage);
                endPageNo = Integer.parseInt(endPage);
                // One rectangle per page, inclusive: pages 2 to 5 give 4 rectangles. endPage must
                // not be below startPage, and both must be numeric, or this throws before the task
                // starts.
                rects = new RectF[endPageNo - startPageNo + 1];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image dimensions are read, and no bitmap is allocated. If the file
                // cannot be decoded, outWidth and outHeight are -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int baseX = 230;
                int baseY = 420;
                for (int i = 0; i < rects.length; i++) {
                    // Every page gets the same rectangle at (230, 420). A 120×60 image gives (230,
                    // 420, 350, 480).
                    rects[i] = new RectF(baseX, baseY, baseX + width, baseY + height);
                }
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL);
                SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                int result = SignatureUtil.getInstance().setPFXInfo(ConstantValue.SDCARD_PATH + "/pdfsign.pfx", pwd);
                // The hash, certificate and signature are computed only when the PFX loads with
                // result 0. Otherwise they stay null, and onPostExecute uses them only for result
                // 0.
                if (result == 0) {
                    //1.获取到文档的摘要
                    hash = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                    //2.获取到签名证书所有的原始数据
                    byte[] cert = SignatureUtil.getInstance().getCert();
                    //3.对摘要进行签名
                    byte[] signature = SignatureUtil.getInstance().sign(hash.getBytes());

                    KGBase64 kgBase64 = new KGBase64();
                    //4.对证书和签名后的摘要进行base64编码
                    certBase64 = kgBase64.encode(cert);
                    signBase64 = kgBase64.encode(signature);
                }
                // resultCode is read in onPostExecute, which AsyncTask runs on the UI thread after
                // this method returns.
                resultCode = result;
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();

                // Codes other than 0 and 301 to 305, including -1, close the dialog with no
                // message.
                if (resultCode == 0) {//setPFXInfo执行成功
                    //在连续的页码上放置签章
                    mPdfView.doSaveKGSeriesSeal(certBase64, signBase64, hash, imgPath, rects, startPageNo, endPageNo, null, insertKGSealListener);
                } else if (resultCode == 301) {
                    Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 303) {
                    Toast.makeText(mContext, R.string.pfx_algo_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 302) {
                    Toast.makeText(mContext, R.string.pfx_cert_format_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 304) {
                    Toast.makeText(mContext, R.string.pfx_file_not_found, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 305) {
                    Toast.makeText(mContext, R.string.pfx_read_error, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(R.string.dialog_save_info);
        // Sync data is exported before the document is saved. The caller then receives the file
        // path and the signed pages, with signPages left empty when no page was recorded.
        builder.setPositiveButton(R.string.btn_save, (dialog, which) -> {
            dialog.dismiss();
            exportSyncDataToDevice();
            mPdfView.saveDocument();
            String signPages = "";
            if (pageSet.size() > 0) {
                signPages = pageSet.toString();
                C2Log.d("pdfAnnotation 当前签字页码signPages：" + signPages);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("signPdfLocalPath", mFilePath);
            bundle.putString("signPages", signPages);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Sync data is still exported, but no result is set, so the caller receives
        // RESULT_CANCELED.
        builder.setNeutralButton(R.string.btn_no_save, (dialog, which) -> {
            dialog.dismiss();
            exportSyncDataToDevice();
            finish();
        });
        // Only closes the dialog. The activity stays open.
        builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();

    }

    /**
     * @param dialog
     * @Title: setDialogWindowSize
     * @Description: 设置提示框显示的尺寸
     */
    public void setDialogWindowSize(Dialog dialog) {
        // Sizes are given in dp and converted to pixels. At density 2.0 the window is 1188×546 px,
        // with a y offset of -150 px.
        final float scale = this.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.y = (int) -(75 * scale);
        params.width = (int) (594 * scale);
        params.height = (int) (273 * scale);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 读取同步文件中以分号分隔的操作记录，并依次在当前文档上重放
     */
    private void parseSyncData() {
        Log.d("annotTrace", "=====parseSyncData call666");
        String content = readFromTxt(SYNC_PATH);
        if (TextUtils.isEmpty(content)) {
            Log.d("annotTrace", "=====sync file is null");
            return;
        }
        try {
            // Records are separated by ';', so no record may contain ';' inside a string value. A
            // record that is not valid JSON, or that lacks a required key, stops the loop at that
            // point, and earlier records stay applied.
            String[] options = content.split(";");
            Log.d("annotTrace", "option size = " + options.length);
            if (options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    JSONObject obj = new JSONObject(options[i]);
                    String action = obj.getString("action");
                    if ("zoom".equals(action)) {
                        //解析到放大缩小操作，进行放大缩小操作
                        String newZoom = obj.getString("newZoom");
                        mPdfView.setPageZoom(Float.parseFloat(newZoom));
                    } else if ("move".equals(action)) {
                        //pdf移动
                        int newX = obj.getInt("x");
                        int newY = obj.getInt("y");
                        // The recorded x and y are offsets added to the current scroll position.
                        // For example, a current scroll of 100 with x = 50 targets 150, which is
                        // then clamped between the left and right limits.
                        float toScrollX = newX + mPdfView.getPDFViewScrollX();
                        float toScrollY = newY + mPdfView.getPDFViewScrollY();
                        //限制在可滚动范围内
                        int clampedX = (int) Math.min(Math.max(toScrollX, mPdfView.getViewLeftLimit()), mPdfView.getViewRightLimit());
                        int clampedY = (int) Math.min(Math.max(toScrollY, mPdfView.getViewTopLimit()), mPdfView.getViewBottomLimit());
                        mPdfView.pdfViewScrollTo(clampedX, clampedY);
                    } else if ("insertHandwriteAnnot".equals(action)) {
                        //插入手写注记
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        String width = obj.getString("width");
                        String height = obj.getString("height");
                        String imagePath = obj.getString("imagePath");
                        String createTime = obj.getString("createTime");
                        String authorName = obj.getString("author");
                        String annotId = obj.getString("annotId");
                        String uniqueName = obj.getString("uniqueName");
                        String annotInfo = obj.getString("annotInfo");
                        mPdfView.insertHandWriteAnnotation(pageNo, Float.parseFloat(x), Float.parseFloat(y), Float.parseFloat(width), Float.parseFloat(height), imagePath, authorName, createTime, 1, annotId, uniqueName, annotInfo);
                        mPdfView.refreshDocument();
                    } else if ("insertVectorAnnot".equals(action)) {
                        //插入矢量注记
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        String width = obj.getString("width");
                        String height = obj.getString("height");
                        String vectorString = obj.getString("line");
                        String createTime = obj.getString("createTime");
                        String authorName = obj.getString("author");
                        String annotId = obj.getString("annotId");
                        String uniqueName = obj.getString("uniqueName");
                        String annotInfo = obj.getString("annotInfo");
                        mPdfView.insertVectorAnnotation(pageNo, Float.parseFloat(x), Float.parseFloat(y), Float.parseFloat(width), Float.parseFloat(height), vectorString, authorName, createTime, 1, annotId, uniqueName, annotInfo);
                        mPdfView.refreshDocument();
                    } else if ("insertTextAnnot".equals(action)) {
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        String annotcontent = obj.getString("annotcontent");
                        String annotId = obj.getString("annotId");
                        String author = obj.getString("author");
                        String createTime = obj.getString("createTime");
                        mPdfView.insertTextAnnotation(pageNo, Float.parseFloat(x), Float.parseFloat(y), annotcontent, author, createTime, annotId);
                        mPdfView.refreshDocument();
                    } else if ("updateAnnotRect".equals(action)) {
                        //更新注记位置
                        String annotId = obj.getString("annotId");
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        Log.d("annotTrace", "====update annot rect annot id = " + annotId);
                        // Coordinates are truncated toward zero, so "12.7" becomes 12.
                        mPdfView.updateAnnotRect(annotId, pageNo, (int) Float.parseFloat(x), (int) Float.parseFloat(y));
                    } else if ("updateTextAnnotContent".equals(action)) {
                        //更新便签注记内容
                        String annotId = obj.getString("annotId");
                        String annotContent = obj.getString("annotcontent");
                        mPdfView.updateTextAnnotContent(annotId, annotContent);
                    } else if ("longPressDeleteAnnot".equals(action)) {
                        //长按删除注记
                        String annotIdForDel = obj.getString("annotId");
                        String uniqueNameForDel = obj.getString("uniqueName");
                        Log.d("annotTrace", "====long press delete annot id = " + annotIdForDel + ", uniqueName = " + uniqueNameForDel);
                        // Deletion by annotId takes precedence. uniqueName is used only when
                        // annotId is empty, and if both are empty nothing is deleted, but the view
                        // is still refreshed.
                        if (!TextUtils.isEmpty(annotIdForDel)) {
                            mPdfView.deleteAnnotWithId(annotIdForDel);
                        } else if (!TextUtils.isEmpty(uniqueNameForDel)) {
                            mPdfView.deleteAnnotWithUniqueName(uniqueNameForDel);
                        }
                        mPdfView.refreshDocument();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //导入注记信息
    private void importAnnot() {
        String content = readFromTxt(Environment.getExternalStorageDirectory() + "/test_annots.txt");
        ArrayList<Annotation> annotList = getAnnotsFromJson(content);
        if (annotList == null || annotList.size() == 0) return;
        for (int i = 0; i < annotList.size(); i++) {
            Annotation annot = annotList.get(i);
            String styleName = annot.getStyleName();
            // Page numbers in the file are 1-based and the view takes 0-based indices, so file
            // page 3 becomes index 2. annotationToJson adds the 1 back on export.
            int pageno = Integer.parseInt(annot.getPageNo()) - 1;
            float x = Float.parseFloat(annot.getX());
            float y = Float.parseFloat(annot.getY());
            String uname = annot.getAuthorName();
            String ctime = annot.getCreateTime();
            String annotId = annot.getAnnotId();
            String uniqueName = annot.getUniqueName();
            String annotInfo = annot.getAnnotInfo();
            Log.d("annotTrace", "annotId2 = " + annotId);
            if ("Stamp".equals(styleName) || "test".equals(styleName) || "unknown".equals(styleName)) {
                //KG签名图章
                String annotRemark = annot.getAnnoContent();
                if (annotRemark.startsWith("q")) {//矢量图形
                    mPdfView.insertVectorAnnotation(pageno, x, y, Float.parseFloat(annot.getWidth()), Float.parseFloat(annot.getHeight()),
                            annot.getAnnoContent(), uname, ctime, 1, annotId, uniqueName, annotInfo);
                } else {//手写签名
                    mPdfView.insertHandWriteAnnotation(pageno, x, y, Float.parseFloat(annot.getWidth()), Float.parseFloat(annot.getHeight()),
                            annot.getAnnoContent(), uname, ctime, 1, annotId, uniqueName, annotInfo);
                }
            } else if ("Text".equals(styleName)) {
                //文本标注
                Log.d("annotTrace", "insert text annotation");
                mPdfView.insertTextAnnotation(pageno, x, y, annot.getAnnoContent(), uname, ctime, annotId);
            } else if ("Sound".equals(styleName)) {
                //语音标注
                mPdfView.insertSoundAnnotation(annot.getUnType(), pageno, x, y, uname, annot.getSoundData(), (int) annot.getSoundRate(), (int) annot.getSoundChannels(), (int) annot.getSoundBitspersample(), ctime, null);
            }
        }
    }

    //导出所有注记信息到txt文档，返回导出的注记个数
    private int exportAllAnnot() {
        // Returns 0 and writes nothing when the list is empty. Otherwise the whole list is written
        // as one JSON string.
        ArrayList<Annotation> annotList = mPdfView.getAnnotationList(new int[]{1, 2, 4, 5, 6});
        if (annotList.size() > 0) {
            JsonAnnotUtil jsonAnnotUtil = new JsonAnnotUtil();
            String json = jsonAnnotUtil.annotationToJson(annotList);
            writeStringToTxt(json);
            return annotList.size();
        } else {
            return 0;
        }
    }

    //导出指定类型的注记信息到txt文档，返回导出的注记个数
    private int exportAnnot(int nAnnotType) {
        // Same as exportAllAnnot, but limited to the single type code passed in.
        ArrayList<Annotation> annotList = mPdfView.getAnnotationList(nAnnotType);
        if (annotList.size() > 0) {
            JsonAnnotUtil jsonAnnotUtil = new JsonAnnotUtil();
            String json = jsonAnnotUtil.annotationToJson(annotList);
            writeStringToTxt(json);
            return annotList.size();
        } else {
            return 0;
        }
    }

    /**
     * 注记数组转为json字符串
     *
     * @param annotList 注记数组，必须
     */
    public String annotationToJson(List<Annotation> annotList) {
        String jsonStr = null;
        try {
            JSONArray jsonArray = new JSONArray();
            int size = annotList.size();
            for (int i = 0; i < size; i++) {
                Annotation tempAnno = annotList.get(i);
                JSONObject jsonObj = new JSONObject();
                String authorId = tempAnno.getAuthorId();
                String authorName = tempAnno.getAuthorName();
                String pageNo = tempAnno.getPageNo();
                String x = tempAnno.getX();
                String y = tempAnno.getY();
                String width = tempAnno.getWidth();
                String height = tempAnno.getHeight();
                String styleName = tempAnno.getStyleName();
                String createTime = tempAnno.getCreateTime();
                String annoContent = tempAnno.getAnnoContent();
                String unType = tempAnno.getUnType();
                String annotId = tempAnno.getAnnotId();
                String uniqueName = tempAnno.getUniqueName();
                String annotInfo = tempAnno.getAnnotInfo();
                jsonObj.put("annotInfo", annotInfo);
                jsonObj.put("uniqueName", uniqueName);
                jsonObj.put("annotId", annotId);
                Log.d("annotTrace", "annotId = " + annotId);
                jsonObj.put("authorId", authorId);
                jsonObj.put("authorName", authorName);
                jsonObj.put("unType", unType);
                jsonObj.put("styleName", styleName);
                // This writes a 1-based page number, matching what importAnnot subtracts on
                // import.
                jsonObj.put("pageNo", Integer.parseInt(pageNo) + 1);
                jsonObj.put("X", x);
                jsonObj.put("Y", y);
                jsonObj.put("width", width);
                jsonObj.put("height", height);
                jsonObj.put("createTime", createTime);
                jsonObj.put("annotContent", annoContent);
                Log.d("annotTrace", "annotContent size : " + annoContent.length());
                if ("Stamp".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "12");
                    if (annoContent.startsWith("q")) {
                        //矢量图
                        jsonObj.put("annotSignature", "");
                    } else {
                        //手写
                        File file = new File(annoContent);
                        byte[] bytes = getBytesFromFile(file);
                        String hexStr = bytesToHexString(bytes);
                        Log.d("annotTrace", "hexStr length : " + hexStr.length());
                        jsonObj.put("annotSignature", hexStr);
                    }
                } else if ("Text".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "0");
                    jsonObj.put("annotSignature", "");
                } else if ("Sound".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "17");
                    jsonObj.put("annotSignature", "");
                    jsonObj.put("annotRate", String.valueOf(tempAnno.getSoundRate()));
                    jsonObj.put("annotChannels", String.valueOf(tempAnno.getSoundChannels()));
                    jsonObj.put("annotBitspersample", String.valueOf(tempAnno.getSoundBitspersample()));
                    jsonObj.put("soundData", bytesToHexString(tempAnno.getSoundData()));
                } else if ("Line".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "3");
                    jsonObj.put("lineColor", tempAnno.getAnnotColor());
                    jsonObj.put("lineWidth", tempAnno.getBorderWidth());
                    jsonObj.put("lineEndPoint", floatArrayToStr(tempAnno.getAnnotLine()));
                }
                jsonArray.put(jsonObj);
            }
            Log.d("annotDebug", "array.toString() : " + jsonArray.toString());
            jsonStr = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null if building the JSON fails.
        return jsonStr;
    }

    /**
     * 文件转二进制流
     */
    private byte[] getBytesFromFile(File file) {
        // Returns null for a null file or on any read error. Otherwise the whole file is read in
        // 4096-byte chunks.
        if (file == null) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
            byte[] b = new byte[4096];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            byte[] data = bos.toByteArray();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json 字符串转注记数组
     *
     * @param json 注记所有信息集合json字符串
     * @return arrayList 注记集合
     */
    @SuppressWarnings("deprecation")
    private ArrayList<Annotation> getAnnotsFromJson(String json) {
        Log.d("annotDebug", " getAnnotsFromJson ");
        // Null or empty input returns null, while a JSON parse error returns the list built so
        // far. importAnnot checks for both null and an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ArrayList<Annotation> annotsList = new ArrayList<Annotation>();
        try {
            JSONArray jsonarray = new JSONArray(json);
            Log.d("annotDebug", " jsonArray.length() : " + jsonarray.length());
            Annotation annot;
            JSONObject jsonObj;
            for (int i = 0; i < jsonarray.length(); i++) {
                // Every array element is expected to be a JSON object. Another element type fails
                // the cast.
                jsonObj = (JSONObject) jsonarray.opt(i);
                annot = new Annotation();
                if (jsonObj.has("annotId")) {
                    annot.setAnnotId(jsonObj.optString("annotId"));
                }
                annot.setPageNo(jsonObj.optString("pageNo"));
                annot.setX(jsonObj.optString("X"));
                annot.setY(jsonObj.optString("Y"));
                annot.setWidth(jsonObj.optString("width"));
                annot.setHeight(jsonObj.optString("height"));
                annot.setCreateTime(jsonObj.optString("createTime"));
                annot.setAuthorName(jsonObj.optString("authorName"));
                annot.setAuthorId(jsonObj.optString("authorId"));
                annot.setUniqueName(jsonObj.optString("uniqueName"));
                if (jsonObj.has("annotInfo")) {
                    annot.setAnnotInfo(jsonObj.optString("annotInfo"));
                }

                annot.setStyleName(jsonObj.has("styleName") ? jsonObj.optString("styleName") : "");
                annot.setUnType(jsonObj.has("unType") ? jsonObj.optString("unType") : "");
                //如果是图片/图章（注意这里有图片的判断）
                if ("Stamp".equals(jsonObj.optString("styleName")) || "test".equals(jsonObj.optString("styleName")) || "unknown".equals(jsonObj.optString("styleName"))) {
                    String annoContent = jsonObj.optString("annotContent");
                    //矢量
                    if (annoContent.startsWith("q")) {
                        annot.setAnnoContent(annoContent);
                    } else {//手写图片
                        // If annotSignature is empty, this is null. The later write then fails
                        // inside writeToFile, which catches the exception, leaving the created
                        // file empty.
                        byte[] sealBase64 = hexStr2Bytes(jsonObj.optString("annotSignature"));
                        // When annotContent is empty or does not resolve inside FILEDIR_PATH, the
                        // signature is written to a freshly named file under tempsignatures
                        // instead of the given path.
                        if (TextUtils.isEmpty(annoContent) || !isInsideDir(annoContent, FILEDIR_PATH)) {
                            // 生成文件名，并且将文件存放到指定的文件夹中
                            long timelong = System.currentTimeMillis();
                            String sealDir = FILEDIR_PATH + "/tempsignatures/";
                            // The name is a 14-digit timestamp followed by three random values
                            // from 0 to 99, joined without padding. For example, 7, 42 and 5 give
                            // "7425", so the suffix is 3 to 6 digits long.
                            String timeString = DateFormat.format("yyyyMMddkkmmss", timelong).toString();
                            Random random = new Random();
                            String randomString = "";
                            for (int j = 0; j < 3; j++) {
                                randomString += random.nextInt(100);
                            }
                            String signatureName = timeString + randomString;
                            annoContent = sealDir + signatureName;
                        }
                        File file = new File(annoContent);
                        // Missing parent directories are created before the file, because
                        // createNewFile does not create them.
                        File dir = new File(file.getParent());
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        annot.setAnnoContent(annoContent);
                        writeToFile(annoContent, sealBase64);
                    }
                }
                // 文本标注
                if ("Text".equals(jsonObj.optString("styleName"))) {
                    annot.setAnnoContent(jsonObj.optString("annotContent"));
                }
                //读取语音注记信息
                if ("Sound".equals(jsonObj.optString("styleName"))) {
                    // These fields go through Integer.parseInt. A missing or non-numeric value
                    // throws NumberFormatException, which the JSONException handler below does not
                    // catch.
                    annot.setSoundRate(Integer.parseInt(jsonObj.optString("annotRate")));
                    annot.setSoundChannels(Integer.parseInt(jsonObj.optString("annotChannels")));
                    annot.setSoundBitspersample(Integer.parseInt(jsonObj.optString("annotBitspersample")));
                    annot.setSoundData(hexStr2Bytes(jsonObj.optString("soundData")));
                }
                annotsList.add(annot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return annotsList;
    }

    private boolean isInsideDir(String path, String baseDir) {
        try {
            // Canonical paths resolve ".." segments and symbolic links before the prefix test, so
            // "base/../x" is judged by where it really points.
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Appending the separator requires a strict child. The base directory itself, or a
            // sibling such as "baseX", returns false.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, it counts as outside the directory.
            return false;
        }
    }

    private void writeToFile(String path, byte[] datas) {
        try {
            // Any existing content at the path is overwritten. All exceptions are caught and only
            // logged.
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(datas);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] hexStr2Bytes(String src) {
        if (src == null)
            return null;
        // Both null and empty input return null rather than an empty array, so callers receive
        // null for a missing hex field.
        if ("".equals(src))
            return null;
        src = src.toUpperCase();
        int m = 0, n = 0;
        // The length is halved with integer division, so an odd trailing character is ignored:
        // "1aF" becomes "1AF" and decodes to the single byte 0x1A.
        int l = src.length() / 2;
        char[] strChar = src.toCharArray();
        byte[] ret = new byte[l];
        for (int i = 0; i < l; i++) {
            m = i * 2;
            n = m + 1;
            // Each pair of characters becomes one byte, high nibble first: "AF" gives 10 << 4 | 15
            // = 175, stored as the signed byte -81.
            ret[i] = (byte) (charToByte(strChar[m]) << 4 | charToByte(strChar[n]));
        }
        return ret;
    }

    private byte charToByte(char c) {
        // A character outside 0-9 and A-F gives indexOf -1, which becomes the byte -1. When ORed
        // into the result, that sets every bit of the decoded byte.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
