/*
 * Listens for a RadioGroup selection change. It forwards three EditTexts, two LinearLayouts and a
 * captured RadioGroup, plus the group that fired and the new checked id, to the static
 * applySealTypeSelection. No activity instance is held because the target is static.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public final  class C2AnnotationPdfActivity$$ExternalSyntheticLambda53 implements RadioGroup.OnCheckedChangeListener {
    /**
     * Declared first, but filled from the last constructor argument and passed sixth, just before
     * the group that fired the change.
     */
    public final /* synthetic */ RadioGroup f$5;
    public final /* synthetic */ EditText f$0;
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ EditText f$2;
    public final /* synthetic */ LinearLayout f$3;
    public final /* synthetic */ LinearLayout f$4;

    public  C2AnnotationPdfActivity$$ExternalSyntheticLambda53(EditText editText, EditText editText2, EditText editText3, LinearLayout linearLayout, LinearLayout linearLayout2, RadioGroup radioGroup) {
        this.f$0 = editText;
        this.f$1 = editText2;
        this.f$2 = editText3;
        this.f$3 = linearLayout;
        this.f$4 = linearLayout2;
        this.f$5 = radioGroup;
    }

    @Override
    public final  void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the newly checked RadioButton id, or -1 when the selection is cleared; it is passed
        // on unchanged.
        C2AnnotationPdfActivity.applySealTypeSelection( this.f$0,  this.f$1,  this.f$2,  this.f$3,  this.f$4,  this.f$5,  radioGroup,  i);
    }
}
