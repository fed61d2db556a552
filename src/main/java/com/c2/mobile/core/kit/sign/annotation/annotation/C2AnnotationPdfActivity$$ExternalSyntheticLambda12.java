/*
 * Carries an activity and fifteen dialog widgets (five EditTexts, one RadioGroup, nine
 * CheckBoxes). When a dialog button is clicked, it hands all of them, along with the dialog and
 * the button index, to the activity's onAddWatermarkConfirmed in one call. Nothing changes after
 * construction, so each click passes the live widget references rather than values copied from
 * them.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

public final  class C2AnnotationPdfActivity$$ExternalSyntheticLambda12 implements DialogInterface.OnClickListener {
    public final /* synthetic */ C2AnnotationPdfActivity f$0;
    public final /* synthetic */ EditText f$1;
    /**
     * Fields are declared in name order, so f$10 to f$15 sit before f$2, but the constructor and
     * onClick both use numeric order f$1 to f$15.
     */
    public final /* synthetic */ CheckBox f$10;
    public final /* synthetic */ CheckBox f$11;
    public final /* synthetic */ CheckBox f$12;
    public final /* synthetic */ CheckBox f$13;
    public final /* synthetic */ CheckBox f$14;
    public final /* synthetic */ CheckBox f$15;
    public final /* synthetic */ EditText f$2;
    public final /* synthetic */ EditText f$3;
    public final /* synthetic */ EditText f$4;
    public final /* synthetic */ RadioGroup f$5;
    public final /* synthetic */ EditText f$6;
    public final /* synthetic */ CheckBox f$7;
    public final /* synthetic */ CheckBox f$8;
    public final /* synthetic */ CheckBox f$9;

    /**
     * Each argument goes to the field of the same position: f$1 to f$4 and f$6 are EditTexts, f$5
     * is the RadioGroup, and f$7 to f$15 are the CheckBoxes.
     */
    public  C2AnnotationPdfActivity$$ExternalSyntheticLambda12(C2AnnotationPdfActivity c2AnnotationPdfActivity, EditText editText, EditText editText2, EditText editText3, EditText editText4, RadioGroup radioGroup, EditText editText5, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, CheckBox checkBox9) {
        this.f$0 = c2AnnotationPdfActivity;
        this.f$1 = editText;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = radioGroup;
        this.f$6 = editText5;
        this.f$7 = checkBox;
        this.f$8 = checkBox2;
        this.f$9 = checkBox3;
        this.f$10 = checkBox4;
        this.f$11 = checkBox5;
        this.f$12 = checkBox6;
        this.f$13 = checkBox7;
        this.f$14 = checkBox8;
        this.f$15 = checkBox9;
    }

    @Override
    public final  void onClick(DialogInterface dialogInterface, int i) {
        // The order is purely positional and must match the target's parameter list. Swapping two
        // CheckBoxes would still compile but would pass the wrong widgets. The button index i is
        // forwarded unchanged.
        this.f$0.onAddWatermarkConfirmed( this.f$1,  this.f$2,  this.f$3,  this.f$4,  this.f$5,  this.f$6,  this.f$7,  this.f$8,  this.f$9,  this.f$10,  this.f$11,  this.f$12,  this.f$13,  this.f$14,  this.f$15,  dialogInterface,  i);
    }
}
