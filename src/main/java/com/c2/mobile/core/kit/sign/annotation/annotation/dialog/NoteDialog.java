/*
 * Dialog holding a ListView of annotations; each row is filled from a NoteListviewLayoutBinding
 * with page number, author, creation time and content. The list starts empty and shows notes only
 * once the caller passes them to updateView, which replaces the shown contents.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.almetix.iapppdf.Annotation;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.c2.mobile.core.kit.databinding.NoteListviewLayoutBinding;

import java.util.ArrayList;

/**
 * List of the document's notes of one type: page, author, time and text of each.
 */
public class NoteDialog extends Dialog {
    /**
     * Own copy of the notes; updateView copies into it, so later changes to the caller's list
     * aren't shown.
     */
    private final ArrayList<Annotation> notes = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() { return notes.size(); }

        @Override
        public Object getItem(int position) { return notes.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of being inflated again.
            NoteListviewLayoutBinding row = convertView == null
                    ? NoteListviewLayoutBinding.inflate(getLayoutInflater(), parent, false)
                    : NoteListviewLayoutBinding.bind(convertView);
            Annotation note = notes.get(position);
            row.pageNum.setText(note.getPageNo());
            row.usernameTextView.setText(note.getAuthorName());
            row.timeTextView.setText(note.getCreateTime());
            row.noteContent.setText(note.getAnnoContent());
            return row.getRoot();
        }
    };

    public NoteDialog(Context context, IAppPDFView pdfView, int subType) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        setContentView(list);
    }

    public void updateView(ArrayList<Annotation> annots) {
        notes.clear();
        notes.addAll(annots);
        // Makes the ListView rebuild its rows from the new contents.
        adapter.notifyDataSetChanged();
    }
}
