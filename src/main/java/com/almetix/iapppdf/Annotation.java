/*
 * Holds one PDF annotation's data: author, page, position and size strings, text, font, signature
 * bytes and stroke points, each with a plain getter and setter. It is Parcelable so Android can
 * pass it between components. writeToParcel writes the fields in a fixed order, and the CREATOR's
 * readFromParcel reads them back in exactly that order through the setters, so the two must change
 * together. The two arrays travel behind an int length prefix. The four sound fields are not
 * written, so a rebuilt copy has them null or zero.
 */
package com.almetix.iapppdf;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 批注。包含批注文字、作者、创建时间、批注位置
 */
public class Annotation implements Parcelable {
	
	/**
	 * Goes first in the parcel as a long, and readFromParcel reads it first as well.
	 */
	private long annotHandle;
	
	//批注编号
	private String annotId;

	//作者id
    private String authorId;
	
	//作者名称
	private String authorName;
	
	//批注所在页
	private String pageNo;
	
	//批注位置
	private String positionX;
	private String positionY;
	
	//批注宽度 高度
	private String width;
	private String height;
	
	private String styleName;
	
	//创建时间
	private String createTime;

	//当前时间
	private String curDateTime;
	
	//批注文字内容
	private String annoContent;
	
	//批注类型
	private String unType;

	/**
	 * Public, and readFromParcel assigns it directly rather than through a setter; null and an
	 * empty array both travel as length 0 and come back as null.
	 */
	public byte[] annotSignature;   //签名数据
	
	//声音数据
	private byte[] soundData;
	/**
	 * These sound fields and soundData above are only set and read through their accessors;
	 * writeToParcel skips them, so a parcelled copy loses them.
	 */
	private long soundRate;
	private long soundChannels;
	private long soundBitspersample;

	/**
	 * Defaults are black and 12; readFromParcel overwrites both with the parcelled values, so the
	 * defaults only hold for objects built directly.
	 */
	private int annotFontColor = Color.BLACK;
	private int annotFontSize = 12;
	
	/**
	 * Starts at 1 and is parcelled as an int right after the font size.
	 */
	private int picTag = 1;
	private String uniqueName;
	private String annotInfo;    //批注信息
	private String rotate;       //旋转角度
	private String showWidth;    //显示宽度
	private String showHeight;   //显示高度
	private String annotPath;
	private long annotColor;  //签名颜色
	private float borderWidth;  //签名笔宽
	/**
	 * Flat float array of signature path values, parcelled behind its own length prefix like the
	 * signature bytes.
	 */
	private float[] annotLine;   //签名路径
	
	
	
	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each write here pairs with the read at the same position in readFromParcel; inserting or
		// reordering a field in one place without the other shifts every later value onto the
		// wrong setter.
		out.writeLong(annotHandle);
		out.writeString(annotId);
		out.writeString(authorId);
		out.writeString(authorName);
		out.writeString(pageNo);
		out.writeString(positionX);
		out.writeString(positionY);
		out.writeString(width);
		out.writeString(height);
		out.writeString(styleName);
		out.writeString(createTime);
		out.writeString(curDateTime);
		out.writeString(annoContent);
		out.writeString(unType);

		out.writeInt(annotFontColor);
		out.writeInt(annotFontSize);
		
		out.writeInt(picTag);
		out.writeString(uniqueName);
		out.writeString(annotInfo);
		out.writeString(rotate);
		out.writeString(showWidth);
		out.writeString(showHeight);
		// The prefix lets the reader size the array before readByteArray, which needs an array of
		// matching length. For a 5-byte signature this writes 5 and then the bytes; for null or an
		// empty array it writes 0 and nothing else.
		if(annotSignature == null){
			out.writeInt(0);
		}else{
			out.writeInt(annotSignature.length);
		}
		if(annotSignature !=null && annotSignature.length != 0){
			out.writeByteArray(annotSignature);
		}
		out.writeString(annotPath);
		out.writeLong(annotColor);
		out.writeFloat(borderWidth);
		// Same prefix scheme for the path floats: 0 for null or empty, otherwise the count
		// followed by the array.
		if(annotLine == null){
			out.writeInt(0);
		}else{
			out.writeInt(annotLine.length);
		}
		if(annotLine != null && annotLine.length != 0){
			out.writeFloatArray(annotLine);
		}
		
	}
	
	/**
	 * Declared with the raw Creator type, so both methods return Object and the typed helpers
	 * below do the work.
	 */
	public static final Creator<Annotation> CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel in) {
			return readFromParcel(in);
		}
		
		@Override
		public Object[] newArray(int size) {
			return newAnnotationArray(size);
		}
		public Annotation readFromParcel(Parcel in){
			// Built with the no-arg constructor, then filled field by field in writeToParcel's
			// order; setX and setY fill positionX and positionY.
			Annotation annot = new Annotation();
			annot.setAnnotHandle(in.readLong());
			annot.setAnnotId(in.readString());
			annot.setAuthorId(in.readString());
			annot.setAuthorName(in.readString());
			annot.setPageNo(in.readString());
			annot.setX(in.readString());
			annot.setY(in.readString());
			annot.setWidth(in.readString());
			annot.setHeight(in.readString());
			annot.setStyleName(in.readString());
			annot.setCreateTime(in.readString());
			annot.setCurDateTime(in.readString());
			annot.setAnnoContent(in.readString());
			annot.setUnType(in.readString());

			annot.setAnnotFontColor(in.readInt());
			annot.setAnnotFontSize(in.readInt());
			
			annot.setPicTag(in.readInt());
			annot.setUniqueName(in.readString());
			annot.setAnnotInfo(in.readString());
			annot.setRotate(in.readString());
			annot.setShowWidth(in.readString());
			annot.setShowHeight(in.readString());
			// A 0 prefix leaves annotSignature null, so an empty signature written out comes back
			// as null, not as a zero-length array.
			int len = in.readInt();
			if(len != 0){
				byte[] signature = new byte[len];
				in.readByteArray(signature);
				annot.annotSignature = signature;
			}
			annot.setAnnotPath(in.readString());
			annot.setAnnotColor(in.readLong());
			annot.setBorderWidth(in.readFloat());
			// len is reused for the path-array prefix; with 0, annotLine stays null.
			len = in.readInt();
			if(len != 0){
				float[] annotline = new float[len];
				in.readFloatArray(annotline);
				annot.setAnnotLine(annotline);
			}
			
			return annot;
		}

		public Annotation[] newAnnotationArray(int size) {
			return new Annotation[size];
		}
	};
	
	
	public long getAnnotHandle() {
		return annotHandle;
	}
	public void setAnnotHandle(long annotHandle) {
		this.annotHandle = annotHandle;
	}
	
	public String getAnnotId() {
		return annotId;
	}
	public void setAnnotId(String annotId) {
		this.annotId = annotId;
	}
	public String getAuthorId() {
		return authorId;
	}
	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}
	public String getAuthorName() {
		return authorName;
	}
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}
	public String getPageNo() {
		return pageNo;
	}
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
	

	/**
	 * Exposed as X and Y although the fields are positionX and positionY; readFromParcel fills
	 * them through these setters.
	 */
	public String getX() {
		return positionX;
	}
	public void setX(String positionX) {
		this.positionX = positionX;
	}
	public String getY() {
		return positionY;
	}
	public void setY(String positionY) {
		this.positionY = positionY;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getStyleName() {
		return styleName;
	}
	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCurDateTime() {
		return curDateTime;
	}
	public void setCurDateTime(String curDateTime) {
		this.curDateTime = curDateTime;
	}
	public String getAnnoContent() {
		return annoContent;
	}
	public void setAnnoContent(String annoContent) {
		this.annoContent = annoContent;
	}
	public String getUnType() {
		return unType;
	}
	public void setUnType(String unType) {
		this.unType = unType;
	}
	@Override
	public String toString() {
		// Shows only the text content, so an annotation with no content prints as annotation
		// content: null.
		return "annotation content: " + getAnnoContent();
	}
	
	public void setSoundData(byte[] soundData) {
		this.soundData = soundData;
	}
	public void setSoundRate(long soundRate) {
		this.soundRate = soundRate;
	}
	public void setSoundChannels(long sChannels) {
		this.soundChannels = sChannels;
	}
	public void setSoundBitspersample(long sBitspersample) {
		this.soundBitspersample = sBitspersample;
	}
	public byte[] getSoundData(){
		return soundData;
	}
	public long getSoundRate() {
		return this.soundRate;
	}
	
	public long getSoundChannels() {
		return this.soundChannels;
	}
	public long getSoundBitspersample() {
		return this.soundBitspersample;
	}
	public int getAnnotFontColor() {
		return annotFontColor;
	}
	
	public void setAnnotFontColor(int annotFontColor) {
		this.annotFontColor = annotFontColor;
	}
	public int getAnnotFontSize() {
		return annotFontSize;
	}
	public void setAnnotFontSize(int annotFontSize) {
		this.annotFontSize = annotFontSize;
	}
	
	
	public int getPicTag() {
		return picTag;
	}
	public void setPicTag(int picTag) {
		this.picTag = picTag;
	}	
	public String getUniqueName() {
		return uniqueName;
	}
	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}	
	public String getAnnotInfo() {
		return annotInfo;
	}
	public void setAnnotInfo(String annotInfo) {
	    this.annotInfo = annotInfo;
	}
	public String getRotate() {
		return rotate;
	}
	public void setRotate(String rotate) {
	    this.rotate = rotate;
	}	
	
	public String getShowWidth() {
		return showWidth;
	}
	public void setShowWidth(String showWidth) {
	    this.showWidth = showWidth;
	}
	public String getShowHeight() {
		return showHeight;
	}
	public void setShowHeight(String showHeight) {
	    this.showHeight = showHeight;
	}	

	public void setAnnotPath(String path) {
		annotPath = path;
	}
	
	public String getAnnotPath() {
		return annotPath;
	}
	
	/**
	 * Stored as a long and parcelled with writeLong, unlike annotFontColor, which is an int.
	 */
	public void setAnnotColor(long color) {
		annotColor = color;
	}
	
	
	public long getAnnotColor() {
		return annotColor;
	}
	
	public void setAnnotLine(float[] annotLine) {
		this.annotLine = annotLine;
	}
	public float[] getAnnotLine() {
		return annotLine;
	}
	
	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}
	
	public float getBorderWidth() {
		return borderWidth;
	}
}
