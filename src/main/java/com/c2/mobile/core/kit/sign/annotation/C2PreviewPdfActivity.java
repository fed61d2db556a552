/*
 * Shows a PDF named by the "pdf_uri" string extra and lets the user place a signature image on a
 * page. initView turns the URI into a local path, creates the viewer and opens the document. It
 * then branches on the returned status: a password prompt, attaching the viewer, or a damaged-file
 * dialog. The password dialog and the failure dialog call each other until the document opens or
 * the user cancels, which finishes the activity. onDestroy deletes the temporary copy made for a
 * content URI.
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
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class C2PreviewPdfActivity extends C2ViewBindActivity<ActivityBookBinding> implements AlmetixConstant {
	private static final int ROLE_CLIENT = 1;
	private static final int ROLE_HOST = 0;
	private String mFilePath;
	private Uri mContentUri;
	/**
	 * Passed to setReadMode before the document is opened; nothing in this class assigns it any
	 * value but 0.
	 */
	private int readMode = 0;

	private Context mContext;
	/**
	 * Static and shared by every instance of this class, so each initView overwrites DM and
	 * densityCoefficient with the current display's metrics.
	 */
	public static final DisplayMetrics DM = new DisplayMetrics();
	public static float densityCoefficient;
	private IAppPDFView mPdfView;
	/**
	 * Static and set from outside. It is read once in initView for the viewer and again on each
	 * signature insert, so a value set later affects only later inserts.
	 */
	public static String userName;
	private FrameLayout mFrameLayout;

	@Override
	public ActivityBookBinding inflateView() {
		return ActivityBookBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView(ActivityBookBinding activityBookBinding) {
		mContext = this;

		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(DM);
		densityCoefficient = DM.density;

		mFrameLayout = activityBookBinding.bookFrame;

		//传入的文件Uri 通过其地址来拿到本地pdf文件
		String file_name = getIntent().getStringExtra("pdf_uri");
		Uri pdf_uri = Uri.parse(file_name);

		// A file: URI is opened at its path. Any other URI (a content: URI) is copied into a file in
		// the cache first, as the viewer opens only paths.
		if (pdf_uri.getScheme().equals("file")) {
			mFilePath = pdf_uri.getPath();
		} else {
			mContentUri = pdf_uri;
			try {
				// If getPath throws, mFilePath stays null and that null is what openDocument
				// receives below.
				mFilePath = FileUtils.getPath(this, pdf_uri);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		mPdfView = new IAppPDFView(this);
		mPdfView.setUserName(userName);
		mPdfView.setReadMode(readMode);

		// Only 0 (opened), 2 (password needed) and 3 (damaged) are acted on. Any other status
		// leaves the frame empty and shows no dialog.
		long status = mPdfView.openDocument(mFilePath);
		if (status == 2l) {
			// means need input password
			handlePassword();
		}
		if (status == 0l) {
			drawView();
		} else if (status == 3l) {
			showDocumentDamaged();
		}



		//注册广播接收
		IntentFilter filter = new IntentFilter("com.almetix.iapppdf.broadcast.savepdf");
		C2SystemUtils.registerLocalReceiver(this, receiver, filter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		// A non-null mContentUri marks mFilePath as a temporary copy. Only that copy is deleted,
		// and a file passed by a file: URI is left in place.
		if (mContentUri != null && mFilePath != null) {
			new File(mFilePath).delete();
		}
	}


	/**
	 * Called once per successful open, either from initView or after a password is accepted. It
	 * adds the viewer to the frame and sets the title.
	 */
	public void drawView() {
		mFrameLayout.addView(mPdfView);


		mPdfView.setOnClickLocateViewOkBtnListener(new OnClickLocateViewOkBtnListener() {
			@Override
			public void clickOkBtn(int page, float x, float y, float signWidth, float signHeight) {

				// Each placement uses whatever image is stored at this fixed name in the app's
				// external "images" directory.
				String imagePath = getExternalFilesDir("images").getAbsolutePath() + "/testSignature.jpg";


				// Pattern is year-month-day then 24-hour time to the second, in the device's
				// default time zone.
				String signTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				mPdfView.insertHandWriteAnnotation(page, x, y, signWidth, signHeight, imagePath, userName, signTime, 1, null,null,null);
				// Redraws only the page that received the annotation, so the new signature becomes
				// visible.
				mPdfView.refreshPage(page);
			}

			@Override
			public void clickCancelBtn(int page, float x, float y, float signWidth, float signHeight) {
			}
		});

		// For a 12-page file at /docs/a.pdf the title reads "(1/12)/docs/a.pdf". It is set once
		// here and always shows page 1.
		setTitle("(" + 1 + "/" + mPdfView.getPageCount() + ")" + mFilePath);


	}

	/**
	 * OK retries openAuthenticateDocument on the same path. Success calls drawView, and failure
	 * opens showOpenDocumentFailed, whose OK calls back here, so retries have no limit. Cancel
	 * finishes the activity.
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

	/**
	 * Only exit is OK, which drops the viewer reference and finishes the activity.
	 */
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

	/**
	 * OK reopens the password prompt and Cancel finishes the activity.
	 */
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
				// The result arrives in an extra keyed by the same name as the filter's action.
				// Only the exact string "TRUE" counts as success, so a missing extra or any other
				// value shows the failure toast.
				if (resultResult != null && resultResult.equals("TRUE")) {
					Toast.makeText(C2PreviewPdfActivity.this.mContext, "save Successed", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(C2PreviewPdfActivity.this.mContext, "save failed", Toast.LENGTH_SHORT).show();
				}


			}
		}
	};

}
