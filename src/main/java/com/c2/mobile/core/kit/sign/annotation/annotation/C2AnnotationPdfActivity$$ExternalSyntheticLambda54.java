/*
 * Reacts to a RadioGroup selection change. It passes two LinearLayouts, three EditTexts and a
 * captured RadioGroup, followed by the firing group and checked id, to the static
 * _lambda$kgSeal$34. It keeps no activity reference, since the target is static.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public final  class C2AnnotationPdfActivity$$ExternalSyntheticLambda54 implements RadioGroup.OnCheckedChangeListener {
    /**
     * Declared first, but taken from the constructor's last argument and passed sixth, after the
     * three EditTexts.
     */
    public final /* synthetic */ RadioGroup f$5;
    public final /* synthetic */ LinearLayout f$0;
    public final /* synthetic */ LinearLayout f$1;
    public final /* synthetic */ EditText f$2;
    public final /* synthetic */ EditText f$3;
    public final /* synthetic */ EditText f$4;

    public  C2AnnotationPdfActivity$$ExternalSyntheticLambda54(LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText, EditText editText2, EditText editText3, RadioGroup radioGroup) {
        this.f$0 = linearLayout;
        this.f$1 = linearLayout2;
        this.f$2 = editText;
        this.f$3 = editText2;
        this.f$4 = editText3;
        this.f$5 = radioGroup;
    }

    @Override
    public final  void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The LinearLayouts come first here, unlike the applySealTypeSelection listener, which
        // starts with EditTexts; i is the checked id, or -1 when cleared.
        C2AnnotationPdfActivity._lambda$kgSeal$34( this.f$0,  this.f$1,  this.f$2,  this.f$3,  this.f$4,  this.f$5,  radioGroup,  i);
    }
}
