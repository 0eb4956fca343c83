/*
 * Compound two-option radio control: the constructor reads leftText and rightText attributes,
 * inflates the layout, labels and preselects the left button, then installs a RadioCheckListener
 * that forwards checks to the registered RadioGroupListener.
 */
package cn.com.zenvifen.tulifang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.zenvifen.tulifang.R;

public class MyRadioGroupView extends LinearLayout
{
    /**
     * Initial values are overwritten in the constructor; the null checks there restore the same
     * defaults when an attribute is absent.
     */
    private String leftText = "左选项";

    private String rightText = "右选项";

    private RadioButton rightButton;

    /**
     * Package-private so RadioCheckListener can compare the checked id against this button.
     */
    RadioButton leftButton;

    private RadioGroup radioGroup;

    RadioGroupListener listener;

    public MyRadioGroupView(Context context)
    {
        // Both shorter constructors chain to the three-argument one, so attribute parsing and
        // inflation happen exactly once.
        this(context, null);
    }

    public MyRadioGroupView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);

    }

    public MyRadioGroupView(Context context, AttributeSet attrs,
        int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray typedAttrs = context.obtainStyledAttributes(attrs,
            R.styleable.MyRadioGroupView);

        leftText = typedAttrs.getString(R.styleable.MyRadioGroupView_leftText);
        if (leftText == null)
        {
            leftText = "左选项";
        }

        rightText = typedAttrs.getString(R.styleable.MyRadioGroupView_rightText);
        if (rightText == null)
        {
            rightText = "右选项";
        }

        // Recycle only after both strings are read; the TypedArray must not be used afterwards.
        typedAttrs.recycle();

        // attachToRoot true adds the inflated children to this view, which lets the findViewById
        // calls below locate them.
        LayoutInflater.from(context).inflate(R.layout.view_my_radio_group, this, true);

        leftButton = (RadioButton)findViewById(R.id.rb_left);
        rightButton = (RadioButton)findViewById(R.id.rb_right);
        radioGroup = (RadioGroup)findViewById(R.id.radio_group);

        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // Checking the left button before the listener is installed keeps this initial state from
        // firing onLeftChecked.
        leftButton.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
    }

    public void setRadioGroupListener(RadioGroupListener listener)
    {
        this.listener = listener;
    }
}
