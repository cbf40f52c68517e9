// Stand-in for hdodenhof's CircleImageView (not used as served): an ImageView on a round fill with a border.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    private final GradientDrawable circle = new GradientDrawable();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
    }

    public void setFillColor(int color) {
        circle.setColor(color);
    }

    public void setBorderColor(int color) {
        circle.setStroke(2, color);
    }
}
