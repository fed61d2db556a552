/*
 * Builds the JSON strings for view actions (zoom, move) and annotation actions (inserting
 * handwriting, vector or text, moving, editing text, long-press delete). Each builder makes a new
 * JSONObject, puts the action name under "action", adds its fields under the key constants
 * declared below, and returns the object's text. On JSONException it prints the trace and returns
 * null, so every caller must handle null. Numbers are not written uniformly: some go in as JSON
 * numbers and others as strings, so a reader must expect each key's type as its builder writes it.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成视图操作与批注操作的JSON数据
 *
 */
public class JsonUtil {
	/**
	 * Key under which the handwriting insert stores its byte64Data argument, as given.
	 */
	public static final String IMAGEPATH = "imagePath";

	/**
	 * The zoom goes in as a string: 1.5f yields newZoom "1.5", not the number 1.5.
	 */
	public static String getViewZoomData(float zoom) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_ZOOM);
			po.put(NEWZOOM, String.valueOf(zoom));
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * x and y stay JSON numbers here, so (10, 20) gives x 10 and y 20 without quotes, unlike the
	 * insert and update builders.
	 */
	public static String getViewMovedData(int x, int y) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_MOVE);
			po.put(X, x);
			po.put(Y, y);
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getInsertHandwriteAnnotData(int index, String guid, float x, float y, float width, float height, String byte64Data, String author,
			String createTime, String uniqueName, String annotInfo) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_INSERT_HANDWRITE_ANNOT);
			po.put(INDEX, index);
			po.put(ID, guid);
			po.put(X, String.valueOf(x));
			po.put(Y, String.valueOf(y));
			// width and height go through put with a double, so a NaN or infinite value throws
			// JSONException and the method returns null. x and y are turned into strings first and
			// would not throw.
			po.put(WIDTH, width);
			po.put(HEIGHT, height);
			po.put(IMAGEPATH, byte64Data);
			po.put(AUTHOR, author);
			po.put(CREATETIME, createTime);
			po.put(UNIQUE, uniqueName);
			po.put(ANNOTINFO, annotInfo);
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike the handwriting insert, width and height are written as strings here, and the vector
	 * argument goes under the key "line".
	 */
	public static String getInsertVectorAnnotData(int index, String guid, float x, float y, float width, float height, String author, String createTime,
			String vector, String uniqueName, String annotInfo) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_INSERT_VECTOR_ANNOT);
			po.put(INDEX, index);
			po.put(ID, guid);
			po.put(X, String.valueOf(x));
			po.put(Y, String.valueOf(y));
			po.put(WIDTH, String.valueOf(width));
			po.put(HEIGHT, String.valueOf(height));
			po.put(VECTOR, vector);
			po.put(UNIQUE, uniqueName);
			po.put(AUTHOR, author);
			po.put(CREATETIME, createTime);
			po.put(ANNOTINFO, annotInfo);
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The text goes under "annotcontent"; no width or height is written for text annotations.
	 */
	public static String getInsertTextAnnotData(int index, String guid, float x, float y, String content, String author, String createTime) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_INSERT_TEXT_ANNOT);
			po.put(INDEX, index);
			po.put(ID, guid);
			po.put(X, String.valueOf(x));
			po.put(Y, String.valueOf(y));
			po.put(CONTENT, content);
			po.put(AUTHOR, author);
			po.put(CREATETIME, createTime);
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Carries page, id and string coordinates only; the size is not sent.
	 */
	public static String getUpdateAnnotRectData(String annotId, int index, float x, float y) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_UPDATE_ANNOT_RECT);
			po.put(INDEX, index);
			po.put(ID, annotId);
			po.put(X, String.valueOf(x));
			po.put(Y, String.valueOf(y));
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Carries no page number; the annotation is identified by its id alone.
	 */
	public static String getUpdateTextAnnotContentData(String annotId, String content) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_UPDATE_TEXT_ANNOT_CONTENT);
			po.put(ID, annotId);
			po.put(CONTENT, content);
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends both the id and the unique name, using the same uniqueName key the insert builders
	 * write.
	 */
	public static String getLongPressDeleteAnnotData(String annotId, String uniqueName) {
		JSONObject po = null;
		try {
			po = new JSONObject();
			po.put(ACTION, ACTION_LONG_PRESS_DELETE_ANNOT);
			po.put(ID, annotId);
			po.put(UNIQUE, uniqueName);
			return po.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/************************************************ 动作指令 **************************************************/

	/**
	 * 视图放大缩小
	 */
	public static final String ACTION_ZOOM = "zoom";
	/**
	 * 视图在手机屏幕上进行滑动
	 */
	public static final String ACTION_MOVE = "move";

	/**
	 * 插入画线批注
	 */
	public static final String ACTION_INSERT_HANDWRITE_ANNOT = "insertHandwriteAnnot";
	/**
	 * 插入几何类批注
	 */
	public static final String ACTION_INSERT_VECTOR_ANNOT = "insertVectorAnnot";
	/**
	 * 插入文本类批注
	 */
	public static final String ACTION_INSERT_TEXT_ANNOT = "insertTextAnnot";
	/**
	 * 更新文本类批注
	 */
	public static final String ACTION_UPDATE_TEXT_ANNOT_CONTENT = "updateTextAnnotContent";
	/**
	 * 更新批注位置
	 */
	public static final String ACTION_UPDATE_ANNOT_RECT = "updateAnnotRect";

	/**
	 * Action value written by getLongPressDeleteAnnotData.
	 */
	public static final String ACTION_LONG_PRESS_DELETE_ANNOT = "longPressDeleteAnnot";

	/************************************************ 指定数据格位置 **************************************************/

	/**
	 * KeyName =》 Action值
	 */
	public static final String ACTION = "action";
	/**
	 * KeyName =》 新的缩放比例
	 */
	public static final String NEWZOOM = "newZoom";
	/**
	 * KeyName =》 X坐标
	 */
	public static final String X = "x";
	/**
	 * KeyName =》 Y坐标
	 */
	public static final String Y = "y";
	/**
	 * KeyName =》 批注插入的页码
	 */
	public static final String INDEX = "pageNo";
	/**
	 * KeyName =》 批注的GUID
	 */
	public static final String ID = "annotId";

	/**
	 * KeyName =》 批注的宽度
	 */
	public static final String WIDTH = "width";
	/**
	 * KeyName =》 批注的高度
	 */
	public static final String HEIGHT = "height";

	/**
	 * KeyName =》 批注的作者
	 */
	public static final String AUTHOR = "author";
	/**
	 * KeyName =》 批注的创建时间
	 */
	public static final String CREATETIME = "createTime";
	/**
	 * KeyName =》 批注的唯一标记
	 */
	public static final String UNIQUE = "uniqueName";
	/**
	 * KeyName =》 批注的JSON原始数据
	 */
	public static final String ANNOTINFO = "annotInfo";

	/**
	 * KeyName =》 文本批注的内容数据
	 */
	public static final String CONTENT = "annotcontent";

	/**
	 * KeyName =》 插入几何类型批注时，几何类型批注信息
	 */
	public static final String VECTOR = "line";
}
