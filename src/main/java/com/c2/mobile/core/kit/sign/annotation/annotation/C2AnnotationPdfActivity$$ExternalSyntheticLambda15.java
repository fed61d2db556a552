/*
 * Holds an activity, one RadioGroup and seven EditTexts fixed at construction. On a dialog button
 * click, it forwards them, plus the dialog and button index, to the activity's
 * _lambda$qifengSeal$28 method. The widget references never change, so repeated clicks pass the
 * same live views.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;

public final  class C2AnnotationPdfActivity$$ExternalSyntheticLambda15 implements DialogInterface.OnClickListener {
    public final /* synthetic */ C2AnnotationPdfActivity f$0;
    public final /* synthetic */ RadioGroup f$1;
    public final /* synthetic */ EditText f$2;
    public final /* synthetic */ EditText f$3;
    public final /* synthetic */ EditText f$4;
    public final /* synthetic */ EditText f$5;
    public final /* synthetic */ EditText f$6;
    public final /* synthetic */ EditText f$7;
    public final /* synthetic */ EditText f$8;

    /**
     * Arguments land in fields by position: the RadioGroup in f$1 and the EditTexts in f$2 through
     * f$8.
     */
    public  C2AnnotationPdfActivity$$ExternalSyntheticLambda15(C2AnnotationPdfActivity c2AnnotationPdfActivity, RadioGroup radioGroup, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7) {
        this.f$0 = c2AnnotationPdfActivity;
        this.f$1 = radioGroup;
        this.f$2 = editText;
        this.f$3 = editText2;
        this.f$4 = editText3;
        this.f$5 = editText4;
        this.f$6 = editText5;
        this.f$7 = editText6;
        this.f$8 = editText7;
    }

    @Override
    public final  void onClick(DialogInterface dialogInterface, int i) {
        // Same positional order as the constructor, followed by the dialog and the button index i
        // exactly as the dialog reported them.
        this.f$0._lambda$qifengSeal$28$com_c2_mobile_core_kit_sign_annotation_annotation_C2AnnotationPdfActivity( this.f$1,  this.f$2,  this.f$3,  this.f$4,  this.f$5,  this.f$6,  this.f$7,  this.f$8,  dialogInterface,  i);
    }
}
