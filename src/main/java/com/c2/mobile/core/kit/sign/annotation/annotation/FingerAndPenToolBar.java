/*
 * A toolbar for a handwriting session on an IAppPDFView: it inflates its button layout into itself
 * and routes clicks on close, clear, save and eraser to the view. Eraser mode is state held by the
 * view. The eraser button enters it and hides the other wired buttons except close, and close then
 * leaves it and restores them instead of ending the session. Save, and close outside eraser mode,
 * end the session by removing all child views and hiding the bar, so showing it again needs a new
 * instance. ColorAdapter lists the fixed pen palette as swatches.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.c2.mobile.core.kit.R;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;

public class FingerAndPenToolBar extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private PopupWindow mSettingWindow;
	 
    /**
     * There are three swatches, and ColorAdapter takes both its row count and each row's color
     * from this array.
     */
    private final static int[] m_penColors = new int[]{Color.BLACK, Color.RED, Color.BLUE}; 

    private IAppPDFView mPDFView;
    private Button mBtnClose;
    private Button mBtnClear;
    private Button mBtnSave;
    private Button mBtnPen;
    
    private Button mBtnUndo;
    private Button mBtnRedo;
    private Button mBtnEarse; 

    public FingerAndPenToolBar(Context context, IAppPDFView pdfView) {
        super(context);
        mContext = context;
        mPDFView = pdfView;
		LayoutInflater factory = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's buttons become children of this bar and the
        // findViewById calls below can reach them.
        factory.inflate(R.layout.eb_handwrite_tool_bar, this, true);
        
        mBtnClose 		= (Button) findViewById(R.id.btn_ebclose);
        mBtnClear 		= (Button) findViewById(R.id.btn_ebclear);
        mBtnSave 		= (Button) findViewById(R.id.btn_ebsave);
        mBtnPen 		= (Button) findViewById(R.id.btn_ebpen);
        // Pen, undo and redo stay INVISIBLE, keeping their space in the row, and never get a click
        // listener.
        mBtnPen.setVisibility(View.INVISIBLE);
        
        mBtnUndo = (Button) findViewById(R.id.btn_ebundo);
        mBtnUndo.setVisibility(View.INVISIBLE);
        
        mBtnRedo= (Button) findViewById(R.id.btn_ebredo);
        mBtnRedo.setVisibility(View.INVISIBLE);
        
        mBtnEarse = (Button) findViewById(R.id.btn_ebearse);
        
        mBtnClose.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mBtnEarse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	int id = v.getId();
		if (id == R.id.btn_ebclose) {
    		// In eraser mode, close only exits eraser mode. The pen button goes back to INVISIBLE,
    		// matching its state from the constructor.
    		if(mPDFView.isEraser()){
    			mPDFView.doEraserHandwriting(false);
    			mBtnClear.setVisibility(View.VISIBLE);
    			mBtnPen.setVisibility(View.INVISIBLE);

    			mBtnSave.setVisibility(View.VISIBLE);
    			mBtnEarse.setVisibility(View.VISIBLE);
    		}else{
    	        mPDFView.doCloseHandwriting();
    	        // Removing the inflated buttons means this bar cannot be shown again; a new
    	        // toolbar must be built.
    	        this.removeAllViews();
    	        this.setVisibility(GONE);
    		}
		}else if (id == R.id.btn_ebclear) {
            mPDFView.doClearHandwriting();
		}else if (id == R.id.btn_ebsave) {
	        mPDFView.doSaveHandwriting();
	        this.removeAllViews();
	        this.setVisibility(GONE);
		}else if (id == R.id.btn_ebearse) {
            mPDFView.doEraserHandwriting(true);
            // GONE collapses these buttons, leaving close as the only way out of eraser mode.
            mBtnClear.setVisibility(View.GONE);
            mBtnPen.setVisibility(View.GONE);

            mBtnSave.setVisibility(View.GONE);
            mBtnEarse.setVisibility(View.GONE);
		}
    }

    /**
     * Does what the save button does, but without checking eraser mode first.
     */
    public void save() {
        mPDFView.doSaveHandwriting();
        this.removeAllViews();
        this.setVisibility(GONE);
    }
    
    private void dismiss() {
        if (mSettingWindow != null) {
        	mSettingWindow.dismiss();
        }
    }
    
	class ViewHolder {
		ImageView color_imageView;
	}
	
	public class ColorAdapter extends BaseAdapter{
		private Context context;
		private int 	selectColorId;

		public ColorAdapter(Context context, int selectColorId) {
			this.context = context;
			this.selectColorId = selectColorId;
		}
		
		/**
		 * Stores the selection and calls notifyDataSetChanged so the list redraws its rows.
		 */
		public void setColorId(int color){
			selectColorId = color;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return m_penColors.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the color; callers look the color up in m_penColors.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A row is inflated only when no recycled view is given, and its ImageView is cached
			// in the tag; later calls reuse the cached holder.
			if(convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.pencolor, null);
				viewHolder = new ViewHolder();
				viewHolder.color_imageView = (ImageView) convertView.findViewById(R.id.pen_color);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.color_imageView.setBackgroundColor(m_penColors[position]);
			convertView.setBackgroundResource(R.color.transparent);
				
			return convertView;
		}
	
	}

}
