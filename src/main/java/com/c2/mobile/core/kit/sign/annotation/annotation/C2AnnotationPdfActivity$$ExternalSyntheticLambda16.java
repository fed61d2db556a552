/*
 * Holds an activity, a RadioGroup, eight EditTexts and one String. On a dialog button click, it
 * passes them, plus the dialog and button index, to the activity's _lambda$digitallySign$32
 * method. The widgets are live references, but the String is whatever value was given at
 * construction and does not follow later changes.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;

public final  class C2AnnotationPdfActivity$$ExternalSyntheticLambda16 implements DialogInterface.OnClickListener {
    public final /* synthetic */ C2AnnotationPdfActivity f$0;
    public final /* synthetic */ RadioGroup f$1;
    public final /* synthetic */ EditText f$10;
    public final /* synthetic */ EditText f$2;
    /**
     * The String is the only value here that is not a view; it sits third in both the constructor
     * and the call, between the first EditText and the rest.
     */
    public final /* synthetic */ String f$3;
    public final /* synthetic */ EditText f$4;
    public final /* synthetic */ EditText f$5;
    public final /* synthetic */ EditText f$6;
    public final /* synthetic */ EditText f$7;
    public final /* synthetic */ EditText f$8;
    public final /* synthetic */ EditText f$9;

    /**
     * Fields are filled in argument order: the RadioGroup to f$1, an EditText to f$2, the String
     * to f$3 and the remaining seven EditTexts to f$4 through f$10.
     */
    public  C2AnnotationPdfActivity$$ExternalSyntheticLambda16(C2AnnotationPdfActivity c2AnnotationPdfActivity, RadioGroup radioGroup, EditText editText, String str, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8) {
        this.f$0 = c2AnnotationPdfActivity;
        this.f$1 = radioGroup;
        this.f$2 = editText;
        this.f$3 = str;
        this.f$4 = editText2;
        this.f$5 = editText3;
        this.f$6 = editText4;
        this.f$7 = editText5;
        this.f$8 = editText6;
        this.f$9 = editText7;
        this.f$10 = editText8;
    }

    @Override
    public final  void onClick(DialogInterface dialogInterface, int i) {
        // The target receives f$1 to f$10 in numeric order even though the fields are declared
        // with f$10 second. The dialog and index i follow.
        this.f$0._lambda$digitallySign$32$com_c2_mobile_core_kit_sign_annotation_annotation_C2AnnotationPdfActivity( this.f$1,  this.f$2,  this.f$3,  this.f$4,  this.f$5,  this.f$6,  this.f$7,  this.f$8,  this.f$9,  this.f$10,  dialogInterface,  i);
    }
}
