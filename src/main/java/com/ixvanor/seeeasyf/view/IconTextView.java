package com.ixvanor.seeeasyf.view;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.ixvanor.seeeasyf.R;

public class IconTextView extends ConstraintLayout {
    Context context;
    ImageView icon;
    TextView text;

    public IconTextView(Context context) {
        super(context);
        init(context);
    }


    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * resId must be a dimension resource. The resolved pixel size is passed to the TextView in px,
     * so it is not scaled again. For example, 14sp at density 2 becomes 28px and is shown as 14sp.
     */
    public void setTextSize(int resId) {
        if (text != null) {
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(resId);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
        }
    }


    private void init(Context context) {

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.icon_text_layout, this);
        // The fields are found only after inflation. The null checks below guard calls made before
        // that.
        icon = view.findViewById(R.id.icon);
        text = view.findViewById(R.id.text);

    }

    public void setIcon(int resId) {
        // 0 means no resource and is ignored.
        if (resId != 0) {
            if (icon != null) {
                icon.setBackgroundResource(resId);
            }
        }
    }

    public void setText(int resId) {
        if (resId != 0) {
            if (text != null) {
                String string = context.getResources().getString(resId);
                text.setText(string);
            }
        }
    }

    /**
     * Unlike the setters, this assumes text is bound.
     */
    public String getText() {
        return text.getText().toString();
    }

    public void setIcon(int resIdicon, int resTextId) {
        setIcon(resIdicon);
        setText(resTextId);
    }


}
