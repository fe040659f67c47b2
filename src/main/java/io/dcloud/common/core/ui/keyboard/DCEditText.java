package io.dcloud.common.core.ui.keyboard;

import android.content.Context;
import android.widget.EditText;

/**
 * The app's text field; ApiCompatHelper sets its insertion action-mode callback.
 */
public class DCEditText extends EditText {
    public DCEditText(Context context) {
        super(context);
    }
}
