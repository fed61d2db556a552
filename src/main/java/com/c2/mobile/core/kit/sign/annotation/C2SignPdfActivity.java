/*
 * Opens a PDF from the "pdf_uri" extra the same way the preview activity does, and adds a
 * handwriting canvas with three buttons. The pen button saves the canvas strokes into the viewer,
 * then asks whether to save the document. Back undoes a stroke and reduction redoes one. Saving
 * writes the document and, for a content URI, copies the cached file back to that URI before
 * finishing. onDestroy then deletes the cached copy, so the copy-back has to happen before finish.
 */
package com.c2.mobile.core.kit.sign.annotation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityBookBinding;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.almetix.iapppdf.listener.OnClickLocateViewOkBtnListener;
import com.almetix.iapppdf.listener.OnHandwritingSavedListener;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;

/**
 * Serves as the click listener for the three canvas buttons that initBtnClick wires up.
 */
public class C2SignPdfActivity extends C2ViewBindActivity<ActivityBookBinding> implements AlmetixConstant, View.OnClickListener {
	private static final int ROLE_CLIENT = 1;
	private static final int ROLE_HOST = 0;
	private String mFilePath;
	private Uri mContentUri;
	private int readMode = 0;

	private Context mContext;
	public static final DisplayMetrics DM = new DisplayMetrics();
	public static float densityCoefficient;
	private IAppPDFView mPdfView;
	/**
	 * Static and set from outside. It is read in initView and on each signature insert.
	 */
	public static String userName;
	private FrameLayout mFrameLayout;
	ActivityBookBinding activityBookBinding;

	@Override
	public ActivityBookBinding inflateView() {
		return ActivityBookBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView(ActivityBookBinding activityBookBinding) {
		this.activityBookBinding = activityBookBinding;
		mContext = this;

		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(DM);
		densityCoefficient = DM.density;

		mFrameLayout = activityBookBinding.bookFrame;

		//传入的文件Uri 通过其地址来拿到本地pdf文件
		String file_name = getIntent().getStringExtra("pdf_uri");
		Uri pdf_uri = Uri.parse(file_name);

		// A file: URI is opened at its path. Any other URI (a content: URI) is copied into a file in
		// the cache first, as the viewer opens only paths; Save writes that copy back to the URI.
		if (pdf_uri.getScheme().equals("file")) {
			mFilePath = pdf_uri.getPath();
		} else {
			mContentUri = pdf_uri;
			try {
				// If getPath throws, mFilePath stays null and openDocument receives null.
				mFilePath = FileUtils.getPath(this, pdf_uri);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		mPdfView = new IAppPDFView(this);
		mPdfView.setUserName(userName);
		mPdfView.setCopyRight("ALMETIX_COPYRIGHT_PLACEHOLDER");

		mPdfView.setReadMode(readMode);
		mPdfView.setVectorSign(true);
		mPdfView.setZoomState(true);
		long status = mPdfView.openDocument(mFilePath);



		// 滚轴手写画布容器
		handwriteView_layout = View.inflate(mContext, R.layout.signature_almetix_fulls, null);

		// 提供手写画布
		full_handWriteView = handwriteView_layout.findViewById(R.id.v_canvas);

		full_handWriteView.setCopyRight(this, "ALMETIX_COPYRIGHT_PLACEHOLDER");
		full_handWriteView.setSupportEbenT7Mode(false);
//		设置当前pen状态
		full_handWriteView.setPenInfo(20.0f,getColor(R.color.viewfinder_laser),0);
		full_handWriteView.setPenColor(getColor(R.color.viewfinder_laser));
		// The canvas is attached before the status check, so it is set up even when a password is
		// needed or the file is damaged.
		mPdfView.openHandWriteAnnotation(handwriteView_layout, full_handWriteView);
		initBtnClick();
		if (status == 2l) {
			// means need input password
			handlePassword();
		}
		// Status 0 attaches the viewer, 2 prompts for a password and 3 reports damage. Other
		// values show nothing.
		if (status == 0l) {
			drawView();
		} else if (status == 3l) {
			showDocumentDamaged();
		}



		//注册广播接收
		IntentFilter filter = new IntentFilter("com.almetix.iapppdf.broadcast.savepdf");
		C2SystemUtils.registerLocalReceiver(this, receiver, filter);


		// The listener only shows a toast. It ignores the stroke array it is given.
		mPdfView.setOnHandwritingSavedListener(handwritingSavedListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		// Only the cache copy made for a content URI is deleted. A file passed by a file: URI
		// stays in place.
		if (mContentUri != null && mFilePath != null) {
			new File(mFilePath).delete();
		}
	}

	/**
	 * Each id must exist in handwriteView_layout, because findViewById returning null would throw
	 * on setOnClickListener.
	 */
	private void initBtnClick() {
		handwriteView_layout.findViewById(R.id.rel_annotation_pen).setOnClickListener(this);
		handwriteView_layout.findViewById(R.id.rel_annotation_back).setOnClickListener(this);
		handwriteView_layout.findViewById(R.id.rel_annotation_reduction).setOnClickListener(this);
	}


	public void drawView() {
		mFrameLayout.addView(mPdfView);


		mPdfView.setOnClickLocateViewOkBtnListener(new OnClickLocateViewOkBtnListener() {
			@Override
			public void clickOkBtn(int page, float x, float y, float signWidth, float signHeight) {

				String imagePath = getExternalFilesDir("images").getAbsolutePath() + "/testSignature.jpg";


				String signTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				mPdfView.insertHandWriteAnnotation(page, x, y, signWidth, signHeight, imagePath, userName, signTime, 1, null,null,null);
				mPdfView.refreshPage(page);
			}

			@Override
			public void clickCancelBtn(int page, float x, float y, float signWidth, float signHeight) {
			}
		});

		// For a 12-page file at /docs/a.pdf the title reads "(1/12)/docs/a.pdf".
		setTitle("(" + 1 + "/" + mPdfView.getPageCount() + ")" + mFilePath);


	}

	/**
	 * OK retries with the typed password: success draws the viewer and failure shows
	 * showOpenDocumentFailed, whose OK returns here. Cancel finishes the activity.
	 */
	public void handlePassword() {
		final EditText inputPassword = new EditText(this);

		inputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputPassword.setTransformationMethod(new PasswordTransformationMethod());
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(R.string.enter_password);
		builder.setView(inputPassword);

		AlertDialog dialog = builder.create();
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog1, which) -> {
			dialog1.dismiss();
			String pass = inputPassword.getText().toString();

			long status = mPdfView.openAuthenticateDocument(mFilePath, pass);
			if (status == 0l) {
				drawView();
			} else {
				showOpenDocumentFailed();
			}
		});
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog12, which) -> {
			dialog12.dismiss();
			finish();
		});

		dialog.show();

	}

	public void showDocumentDamaged() {
		TextView errStr = new TextView(mContext);
		errStr.setText(getString(R.string.error_file));
		errStr.setTextColor(Color.BLACK);
		errStr.setHeight(100);
		errStr.setGravity(Gravity.CENTER);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		builder.setView(errStr).setTitle("错误").setPositiveButton(getString(R.string.ok),
				(dialog, which) -> {
					mPdfView = null;
					finish();
				}).show();
	}

	public void showOpenDocumentFailed() {
		TextView failedStr = new TextView(mContext);
		failedStr.setText(R.string.password_error);
		failedStr.setTextColor(Color.BLACK);
		failedStr.setHeight(100);
		failedStr.setGravity(Gravity.CENTER);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		builder.setView(failedStr).setPositiveButton(getString(R.string.ok),
				(dialog, which) -> handlePassword()).setNegativeButton(
				getString(R.string.cancel), (dialog, which) -> {
					mPdfView = null;
					finish();
				}).show();
	}




	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("".equals(intent.getAction())) {

				//获得广播里面的数据
				String resultResult = intent.getStringExtra("com.almetix.iapppdf.broadcast.savepdf");
				String resultFileName = intent.getStringExtra("fileName");
				// The result is read from an extra keyed by the action name. Only "TRUE" shows
				// success, and null or anything else shows failure.
				if (resultResult != null && resultResult.equals("TRUE")) {
					Toast.makeText(C2SignPdfActivity.this.mContext, "save Successed", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(C2SignPdfActivity.this.mContext, "save failed", Toast.LENGTH_SHORT).show();
				}


			}
		}
	};



	/**
	 * Declared here but assigned in initView. Both stay null until that runs, and onClick relies
	 * on them.
	 */
	private View handwriteView_layout;
	private PDFHandWriteView full_handWriteView;
	private OnHandwritingSavedListener handwritingSavedListener = new OnHandwritingSavedListener() {
		@Override
		public void onHandwritingSaved(JSONArray array) {
			ToastUtils.showToast(C2SignPdfActivity.this, "手写笔迹保存成功");
		}
	};

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.rel_annotation_pen) {
			// Pushes the canvas strokes into the viewer before the dialog opens, so a Save choice
			// in that dialog includes them.
			mPdfView.doSaveHandwriteInfo(false, false, full_handWriteView);
			showSaveDialog();//弹出对话框，是否保存手写批注
		} else if (view.getId() == R.id.rel_annotation_back) {
			mPdfView.undoHandwriting();//撤销手写
		} else if (view.getId() == R.id.rel_annotation_reduction) {
			mPdfView.redoHandwriting();//重做手写
		}
	}

	/**
	 * Save writes the document, copies it back for a content URI, then finishes. Don't Save
	 * finishes without writing. Cancel only closes the dialog and keeps the user on the canvas.
	 */
	private void showSaveDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		alertDialog.setTitle(R.string.dialog_title);
		alertDialog.setMessage(R.string.dialog_save_info);
		alertDialog.setPositiveButton(R.string.btn_save, (dialog, e) -> {
					dialog.dismiss();
					mPdfView.saveDocument();
					if (mContentUri != null) {
						// Must run after saveDocument, so the copy carries the new content, and
						// before finish, since onDestroy deletes the cached file.
						copyDocumentBack();
					}
					finish();
				}
		);

		alertDialog.setNeutralButton(R.string.btn_no_save, (dialog, e) -> {
			dialog.dismiss();
			finish();
		});
		alertDialog.setNegativeButton(R.string.cancel, (dialog, e) -> dialog.dismiss());
		alertDialog.create().show();

	}

	/**
	 * Writes the saved copy in the cache back to the document's content: URI. A failure is printed.
	 */
	private void copyDocumentBack() {
		// Mode "wt" truncates the target, so a saved file shorter than the old one leaves no
		// trailing old bytes. Try-with-resources closes both streams.
		try (OutputStream out = getContentResolver().openOutputStream(mContentUri, "wt");
			 InputStream in = new FileInputStream(mFilePath)) {
			byte[] buffer = new byte[8192];
			// Writes exactly the n bytes each read returns until read gives -1. A 20000-byte file
			// goes out as 8192, 8192, then 3616 bytes.
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the given bytes to a fixed file name in the app's external "images" directory,
	 * replacing any existing file. An exception is printed and the write stops at that point.
	 */
	private void exportToFile(byte[] bytes) {
		File file = new File(getExternalFilesDir("images").getAbsolutePath() + File.separator + "test副本.pdf");
		try {
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(bytes);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
